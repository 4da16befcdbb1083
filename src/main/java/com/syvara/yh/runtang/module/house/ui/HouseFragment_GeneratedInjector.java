/*
 * Declares one method that takes a HouseFragment, for an implementing component to inject into.
 */
package com.syvara.yh.runtang.module.house.ui;

public interface HouseFragment_GeneratedInjector {
  void injectHouseFragment(HouseFragment HouseFragment);
}
