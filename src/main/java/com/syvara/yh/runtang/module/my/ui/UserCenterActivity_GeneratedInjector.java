/*
 * Declares the hook the component calls to inject a UserCenterActivity.
 */
package com.syvara.yh.runtang.module.my.ui;

public interface UserCenterActivity_GeneratedInjector {
  void injectUserCenterActivity(UserCenterActivity userCenterActivity);
}
