/*
 * Declares the hook the dependency graph calls to fill a LoginAuthCodeActivity's injected members.
 */
package com.syvara.yh.runtang.module.login.ui;

public interface LoginAuthCodeActivity_GeneratedInjector {
  void injectLoginAuthCodeActivity(LoginAuthCodeActivity loginAuthCodeActivity);
}
