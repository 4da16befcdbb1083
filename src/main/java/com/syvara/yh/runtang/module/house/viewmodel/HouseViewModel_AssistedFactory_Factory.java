/*
 * Exposes construction of HouseViewModel_AssistedFactory as a Dagger Factory. create stores the
 * repository provider. Each get hands that provider, unresolved, to newInstance, which returns a
 * new assisted factory.
 */
package com.syvara.yh.runtang.module.house.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseViewModel_AssistedFactory_Factory implements Factory<HouseViewModel_AssistedFactory> {
  private final Provider<ApiRepository> repositoryProvider;

  public HouseViewModel_AssistedFactory_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HouseViewModel_AssistedFactory get() {
    // Handing over the provider instead of calling get here defers the repository lookup until a
    // view model is created.
    return newInstance(repositoryProvider);
  }

  public static HouseViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    return new HouseViewModel_AssistedFactory_Factory(repositoryProvider);
  }

  public static HouseViewModel_AssistedFactory newInstance(Provider<ApiRepository> repository) {
    return new HouseViewModel_AssistedFactory(repository);
  }
}
