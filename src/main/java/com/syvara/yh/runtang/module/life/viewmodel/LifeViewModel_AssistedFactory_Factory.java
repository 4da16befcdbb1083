/*
 * Exposes construction of LifeViewModel_AssistedFactory as a Dagger Factory. create stores the
 * repository provider. Each get hands that provider, unresolved, to newInstance, which returns a
 * new assisted factory.
 */
package com.syvara.yh.runtang.module.life.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifeViewModel_AssistedFactory_Factory implements Factory<LifeViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public LifeViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public LifeViewModel_AssistedFactory get() {
    // Handing over the provider defers the repository lookup until a view model is created.
    return newInstance(mRepoProvider);
  }

  public static LifeViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new LifeViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static LifeViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new LifeViewModel_AssistedFactory(mRepo);
  }
}
