/*
 * Declares the hook the component calls to inject a SplashActivity.
 */
package com.syvara.yh.runtang.module.main;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
