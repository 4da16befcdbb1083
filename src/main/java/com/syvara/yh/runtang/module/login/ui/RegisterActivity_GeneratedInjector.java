/*
 * Declares the hook the dependency graph calls to fill a RegisterActivity's injected members.
 */
package com.syvara.yh.runtang.module.login.ui;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
