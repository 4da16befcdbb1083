/*
 * Declares the hook the dependency graph calls to fill a LoginPasswordActivity's injected members.
 */
package com.syvara.yh.runtang.module.login.ui;

public interface LoginPasswordActivity_GeneratedInjector {
  void injectLoginPasswordActivity(LoginPasswordActivity loginPasswordActivity);
}
