/*
 * Dagger factory that builds an ApiRepository from two ApiService providers. get() pulls one
 * instance from each provider, service first and then stringService, and passes them by position
 * to the static newInstance. Callers that already hold both services can use newInstance directly.
 * Each get() asks both providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.syvara.yh.runtang.apiservice;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<ApiService> stringServiceProvider;

  public ApiRepository_Factory(Provider<ApiService> serviceProvider,
      Provider<ApiService> stringServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.stringServiceProvider = stringServiceProvider;
  }

  @Override
  public ApiRepository get() {
    return newInstance(serviceProvider.get(), stringServiceProvider.get());
  }

  public static ApiRepository_Factory create(Provider<ApiService> serviceProvider,
      Provider<ApiService> stringServiceProvider) {
    return new ApiRepository_Factory(serviceProvider, stringServiceProvider);
  }

  public static ApiRepository newInstance(ApiService service, ApiService stringService) {
    return new ApiRepository(service, stringService);
  }
}
