/*
 * Supplies a Converter.Factory from RetrofitModule.provideConverterFactory, calling the module
 * anew on every get with no stored result.
 */
package com.syvara.yh.runtang.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideConverterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module);
  }

  public static RetrofitModule_ProvideConverterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideConverterFactoryFactory(module);
  }

  public static Converter.Factory provideConverterFactory(RetrofitModule instance) {
    // checkNotNullFromProvides rejects a null from the module with NullPointerException, which
    // keeps the later Retrofit build from receiving null.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
