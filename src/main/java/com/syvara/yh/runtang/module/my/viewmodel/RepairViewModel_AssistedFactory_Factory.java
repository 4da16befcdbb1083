/*
 * Lets the dependency graph construct RepairViewModel_AssistedFactory. create stores the auth
 * repository provider, and get and newInstance wrap that same provider in a new assisted factory
 * without reading it.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepairViewModel_AssistedFactory_Factory implements Factory<RepairViewModel_AssistedFactory> {
  private final Provider<AuthRepository> mRepoProvider;

  public RepairViewModel_AssistedFactory_Factory(Provider<AuthRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public RepairViewModel_AssistedFactory get() {
    // The provider itself is forwarded, not its value, so the repository is resolved later inside
    // the assisted factory.
    return newInstance(mRepoProvider);
  }

  public static RepairViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> mRepoProvider) {
    return new RepairViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static RepairViewModel_AssistedFactory newInstance(Provider<AuthRepository> mRepo) {
    return new RepairViewModel_AssistedFactory(mRepo);
  }
}
