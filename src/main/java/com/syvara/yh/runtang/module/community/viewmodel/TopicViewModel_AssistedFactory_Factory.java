package com.syvara.yh.runtang.module.community.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TopicViewModel_AssistedFactory, and the provider is only passed through.
 */
public final class TopicViewModel_AssistedFactory_Factory implements Factory<TopicViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public TopicViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public TopicViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory around the same provider.
    return newInstance(mRepoProvider);
  }

  public static TopicViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new TopicViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static TopicViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new TopicViewModel_AssistedFactory(mRepo);
  }
}
