/*
 * Dagger-side factory for TokenViewModel_AssistedFactory. The get method routes through the static
 * newInstance and passes the stored provider unchanged rather than a resolved AuthRepository, so
 * the repository is only looked up once a view model is created.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenViewModel_AssistedFactory_Factory implements Factory<TokenViewModel_AssistedFactory> {
  private final Provider<AuthRepository> mRepoProvider;

  public TokenViewModel_AssistedFactory_Factory(Provider<AuthRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  @Override
  public TokenViewModel_AssistedFactory get() {
    return newInstance(mRepoProvider);
  }

  /**
   * Only wraps the provider; nothing is resolved until get runs.
   */
  public static TokenViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> mRepoProvider) {
    return new TokenViewModel_AssistedFactory_Factory(mRepoProvider);
  }

  public static TokenViewModel_AssistedFactory newInstance(Provider<AuthRepository> mRepo) {
    return new TokenViewModel_AssistedFactory(mRepo);
  }
}
