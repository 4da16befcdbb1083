/*
 * Declares the hook the component calls to inject a ProfileFragment.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
