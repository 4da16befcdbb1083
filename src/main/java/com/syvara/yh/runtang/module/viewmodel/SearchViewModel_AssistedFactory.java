/*
 * Supplies SearchViewModel instances to the Hilt ViewModel factory, building each one from an
 * injected ApiRepository provider.
 */
package com.syvara.yh.runtang.module.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  SearchViewModel_AssistedFactory(Provider<ApiRepository> repo) {
    this.mRepo = repo;
  }

  @Override
  public SearchViewModel create(SavedStateHandle arg0) {
    // The repository is fetched from the provider on each call, and the SavedStateHandle is not
    // passed on to the view model.
    return new SearchViewModel(mRepo.get());
  }
}
