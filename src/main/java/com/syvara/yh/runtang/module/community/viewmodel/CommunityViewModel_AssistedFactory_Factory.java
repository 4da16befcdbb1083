package com.syvara.yh.runtang.module.community.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CommunityViewModel_AssistedFactory, and the provider is only passed through.
 */
public final class CommunityViewModel_AssistedFactory_Factory implements Factory<CommunityViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public CommunityViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public CommunityViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory around the same provider.
    return newInstance(mRepoProvider);
  }

  public static CommunityViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new CommunityViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static CommunityViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new CommunityViewModel_AssistedFactory(mRepo);
  }
}
