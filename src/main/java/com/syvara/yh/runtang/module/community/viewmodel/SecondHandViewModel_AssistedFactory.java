package com.syvara.yh.runtang.module.community.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds SecondHandViewModel and ignores the SavedStateHandle it receives.
 */
public final class SecondHandViewModel_AssistedFactory implements ViewModelAssistedFactory<SecondHandViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  SecondHandViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public SecondHandViewModel create(SavedStateHandle handle) {
    // Takes the repository from the provider each time a view model is created.
    return new SecondHandViewModel(mRepo.get());
  }
}
