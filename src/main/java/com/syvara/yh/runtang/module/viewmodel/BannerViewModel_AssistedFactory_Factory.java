/*
 * Dagger factory that produces BannerViewModel_AssistedFactory objects, handing each one the
 * ApiRepository provider it was built with rather than a resolved repository.
 */
package com.syvara.yh.runtang.module.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerViewModel_AssistedFactory_Factory implements Factory<BannerViewModel_AssistedFactory> {
  private final Provider<ApiRepository> mRepoProvider;

  public BannerViewModel_AssistedFactory_Factory(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public BannerViewModel_AssistedFactory get() {
    // Each get call builds a new assisted factory, and no instance is cached here.
    return newInstance(mRepoProvider);
  }

  public static BannerViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> mRepoProvider) {
    return new BannerViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static BannerViewModel_AssistedFactory newInstance(Provider<ApiRepository> mRepo) {
    return new BannerViewModel_AssistedFactory(mRepo);
  }
}
