/*
 * Declares the hook the component calls to fill a MainActivity's injected members.
 */
package com.syvara.yh.runtang.module.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
