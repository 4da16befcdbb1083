package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.network.interceptor.ParameterInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ParameterInterceptor from RetrofitModule.provideParamInterceptor.
 */
public final class RetrofitModule_ProvideParamInterceptorFactory implements Factory<ParameterInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideParamInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public ParameterInterceptor get() {
    // Calls the module on every get(); nothing is cached here.
    return provideParamInterceptor(module);
  }

  public static RetrofitModule_ProvideParamInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideParamInterceptorFactory(module);
  }

  public static ParameterInterceptor provideParamInterceptor(RetrofitModule instance) {
    // Throws if provideParamInterceptor returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideParamInterceptor());
  }
}
