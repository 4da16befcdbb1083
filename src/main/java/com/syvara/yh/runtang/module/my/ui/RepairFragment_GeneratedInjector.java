/*
 * Declares the hook the component calls to inject a RepairFragment.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface RepairFragment_GeneratedInjector {
  void injectRepairFragment(RepairFragment repairFragment);
}
