/*
 * Builds ProfileViewModel instances on request. The auth repository provider is injected once and
 * read only when a view model is created.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.AuthRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ProfileViewModel_AssistedFactory implements ViewModelAssistedFactory<ProfileViewModel> {
  private final Provider<AuthRepository> mRepo;

  @Inject
  ProfileViewModel_AssistedFactory(Provider<AuthRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public ProfileViewModel create(SavedStateHandle arg0) {
    // Each call constructs a new view model from the current provider value.
    return new ProfileViewModel(mRepo.get());
  }
}
