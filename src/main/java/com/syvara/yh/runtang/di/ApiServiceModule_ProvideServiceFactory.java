/*
 * Supplies ApiService instances by passing a Retrofit from the injected provider to
 * ApiServiceModule.provideService. create and the constructor only store their arguments, so no
 * Retrofit is asked for until get runs.
 */
package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.apiservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideService(ApiServiceModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }
}
