/*
 * Builds HouseDetailViewModel instances through the androidx Hilt assisted factory interface,
 * taking an ApiRepository from the held provider on each create call.
 */
package com.syvara.yh.runtang.module.house.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HouseDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<HouseDetailViewModel> {
  private final Provider<ApiRepository> mRepo;

  @Inject
  HouseDetailViewModel_AssistedFactory(Provider<ApiRepository> mRepo) {
    this.mRepo = mRepo;
  }

  @Override
  public HouseDetailViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on; each call does a new provider lookup and returns a
    // new view model.
    return new HouseDetailViewModel(mRepo.get());
  }
}
