/*
 * Builds CategoryViewModel instances through the androidx Hilt assisted factory interface, taking
 * an ApiRepository from the held provider on each create call.
 */
package com.syvara.yh.runtang.module.life.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CategoryViewModel_AssistedFactory implements ViewModelAssistedFactory<CategoryViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  CategoryViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public CategoryViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each call resolves the provider anew and returns a
    // new view model.
    return new CategoryViewModel(mRepo.get());
  }
}
