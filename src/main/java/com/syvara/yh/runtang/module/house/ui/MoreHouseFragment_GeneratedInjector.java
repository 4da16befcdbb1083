/*
 * Declares one method that takes a MoreHouseFragment, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.house.ui;

public interface MoreHouseFragment_GeneratedInjector {
  void injectMoreHouseFragment(MoreHouseFragment MoreHouseFragment);
}
