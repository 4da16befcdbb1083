package com.syvara.yh.runtang.module.community.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds CommunityViewModel and ignores the SavedStateHandle it receives.
 */
public final class CommunityViewModel_AssistedFactory implements ViewModelAssistedFactory<CommunityViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  CommunityViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public CommunityViewModel create(SavedStateHandle handle) {
    // Takes the repository from the provider each time a view model is created.
    return new CommunityViewModel(mRepo.get());
  }
}
