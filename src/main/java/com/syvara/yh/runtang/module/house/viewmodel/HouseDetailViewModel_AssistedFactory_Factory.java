/*
 * Exposes construction of HouseDetailViewModel_AssistedFactory as a Dagger Factory. create stores
 * the repository provider. Each get passes that provider itself, not a resolved repository, to
 * newInstance, which returns a new assisted factory.
 */
package com.syvara.yh.runtang.module.house.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseDetailViewModel_AssistedFactory_Factory implements Factory<HouseDetailViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public HouseDetailViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public HouseDetailViewModel_AssistedFactory get() {
    // Passing the provider defers the repository lookup until the assisted factory's create runs.
    return newInstance(mRepoProvider);
  }

  public static HouseDetailViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new HouseDetailViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static HouseDetailViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new HouseDetailViewModel_AssistedFactory(mRepo);
  }
}
