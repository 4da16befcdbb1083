/*
 * Lets the dependency graph construct RightViewModel_AssistedFactory. create stores the repository
 * provider, and get and newInstance wrap that same provider in a new assisted factory without
 * reading it.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightViewModel_AssistedFactory_Factory implements Factory<RightViewModel_AssistedFactory> {
  private final Provider<ApiRepository> repoProvider;

  public RightViewModel_AssistedFactory_Factory(Provider<ApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RightViewModel_AssistedFactory get() {
    // The provider itself is forwarded, not its value, so the repository is resolved later inside
    // the assisted factory.
    return newInstance(repoProvider);
  }

  public static RightViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> repoProvider) {
    return new RightViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static RightViewModel_AssistedFactory newInstance(Provider<ApiRepository> repo) {
    return new RightViewModel_AssistedFactory(repo);
  }
}
