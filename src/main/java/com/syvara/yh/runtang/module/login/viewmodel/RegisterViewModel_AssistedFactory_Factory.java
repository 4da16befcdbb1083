/*
 * Dagger-side factory for RegisterViewModel_AssistedFactory. The get method delegates to the
 * static newInstance and passes the stored provider itself instead of a resolved AuthRepository,
 * which keeps the repository lookup deferred until RegisterViewModel_AssistedFactory.create runs.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory_Factory implements Factory<RegisterViewModel_AssistedFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RegisterViewModel_AssistedFactory_Factory(
      Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegisterViewModel_AssistedFactory get() {
    return newInstance(authRepositoryProvider);
  }

  /**
   * Only wraps the provider; nothing is resolved until get runs, and each get call yields a new
   * factory instance.
   */
  public static RegisterViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RegisterViewModel_AssistedFactory_Factory(authRepositoryProvider);
  }

  public static RegisterViewModel_AssistedFactory newInstance(
      Provider<AuthRepository> authRepository) {
    return new RegisterViewModel_AssistedFactory(authRepository);
  }
}
