/*
 * Supplies ApiService through ApiServiceModule.provideStringService, fed by a Retrofit from the
 * provider given to create. Which Retrofit that is depends on the provider the caller wires in,
 * since it has the same Provider<Retrofit> type as the one for provideService.
 */
package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.apiservice.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideStringServiceFactory implements Factory<ApiService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceModule_ProvideStringServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // No caching is done here; each get asks the provider for a Retrofit and calls the module
    // method again.
    return provideStringService(module, retrofitProvider.get());
  }

  public static ApiServiceModule_ProvideStringServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceModule_ProvideStringServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideStringService(ApiServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideStringService(retrofit));
  }
}
