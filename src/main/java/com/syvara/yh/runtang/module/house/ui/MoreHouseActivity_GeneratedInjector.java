/*
 * Declares one method that takes a MoreHouseActivity, for an implementing component to inject
 * into.
 */
package com.syvara.yh.runtang.module.house.ui;

public interface MoreHouseActivity_GeneratedInjector {
  void injectMoreHouseActivity(MoreHouseActivity MoreHouseActivity);
}
