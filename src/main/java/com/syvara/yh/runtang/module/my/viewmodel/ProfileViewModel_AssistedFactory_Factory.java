/*
 * Lets the dependency graph construct ProfileViewModel_AssistedFactory. create stores the auth
 * repository provider, and get and newInstance wrap that same provider in a new assisted factory
 * without reading it.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory_Factory implements Factory<ProfileViewModel_AssistedFactory> {
  private final Provider<AuthRepository> mRepoProvider;

  public ProfileViewModel_AssistedFactory_Factory(Provider<AuthRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public ProfileViewModel_AssistedFactory get() {
    // The provider itself is forwarded, not its value, so the repository is resolved later inside
    // the assisted factory.
    return newInstance(mRepoProvider);
  }

  public static ProfileViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> mRepoProvider) {
    return new ProfileViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static ProfileViewModel_AssistedFactory newInstance(Provider<AuthRepository> mRepo) {
    return new ProfileViewModel_AssistedFactory(mRepo);
  }
}
