/*
 * Declares the hook the component calls to inject a RightFragment.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface RightFragment_GeneratedInjector {
  void injectRightFragment(RightFragment rightFragment);
}
