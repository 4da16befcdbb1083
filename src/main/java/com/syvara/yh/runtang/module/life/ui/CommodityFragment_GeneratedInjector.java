/*
 * Declares one method that takes a CommodityFragment, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.life.ui;

public interface CommodityFragment_GeneratedInjector {
  void injectCommodityFragment(CommodityFragment CommodityFragment);
}
