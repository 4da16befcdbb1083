/*
 * Builds a LoginViewModel on request and asks the injected provider for an AuthRepository on each
 * create call, not when the factory itself is constructed.
 */
package com.syvara.yh.runtang.module.login.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<AuthRepository> mRepo;

  @Inject
  LoginViewModel_AssistedFactory(Provider<AuthRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public LoginViewModel create(SavedStateHandle arg0) {
    return new LoginViewModel(mRepo.get());
  }
}
