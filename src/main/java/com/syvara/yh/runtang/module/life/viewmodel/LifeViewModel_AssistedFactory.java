/*
 * Builds LifeViewModel instances through the androidx Hilt assisted factory interface, taking an
 * ApiRepository from the held provider on each create call.
 */
package com.syvara.yh.runtang.module.life.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LifeViewModel_AssistedFactory implements ViewModelAssistedFactory<LifeViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  LifeViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public LifeViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; every call resolves the provider again and returns a new
    // view model.
    return new LifeViewModel(mRepo.get());
  }
}
