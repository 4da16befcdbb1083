/*
 * Declares the hook the dependency graph calls to fill an AdvertisingActivity's injected members.
 */
package com.syvara.yh.runtang.module.lock;

public interface AdvertisingActivity_GeneratedInjector {
  void injectAdvertisingActivity(AdvertisingActivity advertisingActivity);
}
