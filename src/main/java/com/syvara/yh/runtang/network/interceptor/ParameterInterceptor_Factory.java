/*
 * Dagger factory for ParameterInterceptor that builds a fresh interceptor on each get call, while
 * the factory itself is a lazily created singleton held in InstanceHolder.
 */
package com.syvara.yh.runtang.network.interceptor;

import dagger.internal.Factory;

public final class ParameterInterceptor_Factory implements Factory<ParameterInterceptor> {
  @Override
  public ParameterInterceptor get() {
    return newInstance();
  }

  public static ParameterInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParameterInterceptor newInstance() {
    return new ParameterInterceptor();
  }

  private static final class InstanceHolder {
    private static final ParameterInterceptor_Factory INSTANCE = new ParameterInterceptor_Factory();
  }
}
