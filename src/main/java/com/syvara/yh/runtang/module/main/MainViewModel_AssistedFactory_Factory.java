/*
 * Lets the dependency graph construct MainViewModel_AssistedFactory. create stores the repository
 * provider, and get and newInstance wrap that same provider in a new assisted factory without
 * reading it.
 */
package com.syvara.yh.runtang.module.main;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<ApiRepository> repoProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<ApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    // The provider itself is passed on, not its value, so the repository is resolved later inside
    // the assisted factory's create call.
    return newInstance(repoProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<ApiRepository> repoProvider) {
    return new MainViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(Provider<ApiRepository> repo) {
    return new MainViewModel_AssistedFactory(repo);
  }
}
