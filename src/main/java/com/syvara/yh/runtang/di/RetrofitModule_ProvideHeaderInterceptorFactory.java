/*
 * Supplies HeaderInterceptor by calling RetrofitModule.provideHeaderInterceptor. It needs no other
 * dependency, and every get calls the module again.
 */
package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.network.interceptor.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHeaderInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return provideHeaderInterceptor(module);
  }

  public static RetrofitModule_ProvideHeaderInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideHeaderInterceptorFactory(module);
  }

  public static HeaderInterceptor provideHeaderInterceptor(RetrofitModule instance) {
    // Fails with NullPointerException if the module yields null, since the OkHttpClient factory
    // passes this value on to the module without checking it.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderInterceptor());
  }
}
