/*
 * Supplies a Converter.Factory through RetrofitModule.provideStringConverterFactory, calling the
 * module afresh on each get.
 */
package com.syvara.yh.runtang.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class RetrofitModule_ProvideStringConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideStringConverterFactoryFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideStringConverterFactory(module);
  }

  public static RetrofitModule_ProvideStringConverterFactoryFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideStringConverterFactoryFactory(module);
  }

  public static Converter.Factory provideStringConverterFactory(RetrofitModule instance) {
    // Throws NullPointerException when the module returns null, so a Retrofit built from this
    // converter never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideStringConverterFactory());
  }
}
