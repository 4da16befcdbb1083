/*
 * Declares one method that takes a HouseDetailActivity, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.house.ui;

public interface HouseDetailActivity_GeneratedInjector {
  void injectHouseDetailActivity(HouseDetailActivity HouseDetailActivity);
}
