/*
 * Supplies the CallAdapter.Factory for Retrofit by calling
 * RetrofitModule.provideCallAdapterFactory each time get runs. The factory keeps no result of its
 * own.
 */
package com.syvara.yh.runtang.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class RetrofitModule_ProvideCallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideCallAdapterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallAdapterFactory(module);
  }

  public static RetrofitModule_ProvideCallAdapterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideCallAdapterFactoryFactory(module);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(RetrofitModule instance) {
    // Throws NullPointerException if the module returns null, so the Retrofit factory that
    // consumes this never sees a null adapter factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCallAdapterFactory());
  }
}
