/*
 * Builds a RegisterViewModel on request and asks the injected provider for an AuthRepository on
 * each create call, so the repository is resolved when a view model is made rather than when this
 * factory is built.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  private final Provider<AuthRepository> authRepository;

  @Inject
  RegisterViewModel_AssistedFactory(Provider<AuthRepository> authRepository) {
    this.authRepository = authRepository;
  }

  @Override
  public RegisterViewModel create(SavedStateHandle arg0) {
    return new RegisterViewModel(authRepository.get());
  }
}
