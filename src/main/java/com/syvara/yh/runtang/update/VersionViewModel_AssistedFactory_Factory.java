/*
 * Dagger factory for VersionViewModel_AssistedFactory. get() passes the Provider itself rather
 * than a resolved repository, so the repository is looked up only when a view model is created.
 * Every get() returns a new assisted factory.
 */
package com.syvara.yh.runtang.update;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionViewModel_AssistedFactory_Factory implements Factory<VersionViewModel_AssistedFactory> {
  private final Provider<ApiRepository> repoProvider;

  public VersionViewModel_AssistedFactory_Factory(Provider<ApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VersionViewModel_AssistedFactory get() {
    return newInstance(repoProvider);
  }

  public static VersionViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> repoProvider) {
    return new VersionViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static VersionViewModel_AssistedFactory newInstance(Provider<ApiRepository> repo) {
    return new VersionViewModel_AssistedFactory(repo);
  }
}
