package com.syvara.yh.runtang.module.community.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SecondHandViewModel_AssistedFactory, and the provider is only passed through.
 */
public final class SecondHandViewModel_AssistedFactory_Factory implements Factory<SecondHandViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public SecondHandViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public SecondHandViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory around the same provider.
    return newInstance(mRepoProvider);
  }

  public static SecondHandViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new SecondHandViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static SecondHandViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new SecondHandViewModel_AssistedFactory(mRepo);
  }
}
