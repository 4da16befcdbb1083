/*
 * Exposes construction of CategoryViewModel_AssistedFactory as a Dagger Factory. create stores the
 * repository provider. Each get hands that provider, unresolved, to newInstance, which returns a
 * new assisted factory.
 */
package com.syvara.yh.runtang.module.life.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_AssistedFactory_Factory implements Factory<CategoryViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public CategoryViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public CategoryViewModel_AssistedFactory get() {
    // The provider itself is passed so the repository is only looked up when a view model is
    // built.
    return newInstance(mRepoProvider);
  }

  public static CategoryViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new CategoryViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static CategoryViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new CategoryViewModel_AssistedFactory(mRepo);
  }
}
