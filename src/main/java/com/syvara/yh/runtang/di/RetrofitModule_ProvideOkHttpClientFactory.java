/*
 * Builds an OkHttpClient from three interceptors: a ParameterInterceptor, an
 * HttpLoggingInterceptor and a HeaderInterceptor. Each one comes from its own provider and is
 * passed to RetrofitModule.provideOkHttpClient. The providers are only stored at construction, so
 * the interceptors are resolved lazily on each get. Nothing is cached here, so whether repeated
 * calls share a client depends on the providers and on the module.
 */
package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.network.interceptor.HeaderInterceptor;
import com.syvara.yh.runtang.network.interceptor.ParameterInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<ParameterInterceptor> paramInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public RetrofitModule_ProvideOkHttpClientFactory(RetrofitModule module,
      Provider<ParameterInterceptor> paramInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.paramInterceptorProvider = paramInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are asked in order param, logging,
    // header. Their positions must match provideOkHttpClient's parameter list, because swapping
    // two arguments of different types would not compile.
    return provideOkHttpClient(module, paramInterceptorProvider.get(), loggingInterceptorProvider.get(), headerInterceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClientFactory create(RetrofitModule module,
      Provider<ParameterInterceptor> paramInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new RetrofitModule_ProvideOkHttpClientFactory(module, paramInterceptorProvider, loggingInterceptorProvider, headerInterceptorProvider);
  }

  /**
   * The static form lets a caller that already holds the three interceptors build a client without
   * constructing this factory.
   */
  public static OkHttpClient provideOkHttpClient(RetrofitModule instance,
      ParameterInterceptor paramInterceptor, HttpLoggingInterceptor loggingInterceptor,
      HeaderInterceptor headerInterceptor) {
    // Throws NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(paramInterceptor, loggingInterceptor, headerInterceptor));
  }
}
