/*
 * Builds ConventionViewModel instances on request. The API repository provider is injected once
 * and read only when a view model is created.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ConventionViewModel_AssistedFactory implements ViewModelAssistedFactory<ConventionViewModel> {
  private final Provider<ApiRepository> repo;

  @Inject
  ConventionViewModel_AssistedFactory(Provider<ApiRepository> repo) {
    this.repo = repo;
  }

  @Override
  public ConventionViewModel create(SavedStateHandle arg0) {
    // Each call constructs a new view model from the current provider value.
    return new ConventionViewModel(repo.get());
  }
}
