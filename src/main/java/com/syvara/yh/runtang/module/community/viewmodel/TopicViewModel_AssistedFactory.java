package com.syvara.yh.runtang.module.community.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds TopicViewModel and ignores the SavedStateHandle it receives.
 */
public final class TopicViewModel_AssistedFactory implements ViewModelAssistedFactory<TopicViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  TopicViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public TopicViewModel create(SavedStateHandle handle) {
    // Takes the repository from the provider each time a view model is created.
    return new TopicViewModel(mRepo.get());
  }
}
