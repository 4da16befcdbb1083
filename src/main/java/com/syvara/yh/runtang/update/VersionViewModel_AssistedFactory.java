/*
 * Builds VersionViewModel for Hilt's view-model factory, taking a fresh ApiRepository from the
 * provider on each create call and not using the SavedStateHandle.
 */
package com.syvara.yh.runtang.update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class VersionViewModel_AssistedFactory implements ViewModelAssistedFactory<VersionViewModel> {
  private final Provider<ApiRepository> repo;

  @Inject
  VersionViewModel_AssistedFactory(Provider<ApiRepository> repo) {
    this.repo = repo;
  }

  @Override
  public VersionViewModel create(SavedStateHandle handle) {
    return new VersionViewModel(repo.get());
  }
}
