/*
 * Declares one method that takes a HouseFragmentNew, for an implementing component to inject into.
 */
package com.syvara.yh.runtang.module.house.ui;

public interface HouseFragmentNew_GeneratedInjector {
  void injectHouseFragmentNew(HouseFragmentNew HouseFragmentNew);
}
