/*
 * Declares the hook the component calls to inject a ConventionFragment.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface ConventionFragment_GeneratedInjector {
  void injectConventionFragment(ConventionFragment conventionFragment);
}
