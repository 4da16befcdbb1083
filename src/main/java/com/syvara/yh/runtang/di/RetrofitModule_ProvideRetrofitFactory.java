/*
 * Assembles a Retrofit from an OkHttpClient, a Converter.Factory and a CallAdapter.Factory, each
 * taken from a stored provider and handed to RetrofitModule.provideRetrofit. Which converter is
 * used depends on the provider passed to create, because more than one Converter.Factory source
 * has the same type.
 */
package com.syvara.yh.runtang.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Typed only as Converter.Factory, so the compiler cannot tell which converter is wired in; the
   * caller of create decides.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are queried on every call, in argument order, before the module builds
    // the Retrofit.
    return provideRetrofit(module, okHttpClientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }

  public static Retrofit provideRetrofit(RetrofitModule instance, OkHttpClient okHttpClient,
      Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory) {
    // A null Retrofit from the module becomes a NullPointerException, so the service factories
    // that take this Retrofit always get a usable instance.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, converterFactory, callAdapterFactory));
  }
}
