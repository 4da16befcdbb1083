/*
 * Dagger-side factory for LoginViewModel_AssistedFactory. The get method routes through the static
 * newInstance and passes the stored provider unchanged rather than a resolved AuthRepository, so
 * the repository is only looked up once a view model is created.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  private final Provider<AuthRepository> mRepoProvider;

  public LoginViewModel_AssistedFactory_Factory(Provider<AuthRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public LoginViewModel_AssistedFactory get() {
    return newInstance(mRepoProvider);
  }

  /**
   * Only wraps the provider; nothing is resolved until get runs.
   */
  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> mRepoProvider) {
    return new LoginViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static LoginViewModel_AssistedFactory newInstance(Provider<AuthRepository> mRepo) {
    return new LoginViewModel_AssistedFactory(mRepo);
  }
}
