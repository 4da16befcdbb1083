/*
 * Builds MainViewModel instances on request. The repository provider is injected once, and it is
 * read only when a view model is created.
 */
package com.syvara.yh.runtang.module.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<ApiRepository> repo;

  @Inject
  MainViewModel_AssistedFactory(Provider<ApiRepository> repo) {
    this.repo = repo;
  }

  @Override
  public MainViewModel create(SavedStateHandle arg0) {
    // Each call constructs a new view model from the current provider value.
    return new MainViewModel(repo.get());
  }
}
