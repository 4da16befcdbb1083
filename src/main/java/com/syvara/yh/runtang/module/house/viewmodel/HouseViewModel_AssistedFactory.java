/*
 * Builds HouseViewModel instances through the androidx Hilt assisted factory interface, taking an
 * ApiRepository from the held provider on each create call.
 */
package com.syvara.yh.runtang.module.house.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HouseViewModel_AssistedFactory implements ViewModelAssistedFactory<HouseViewModel> {
  private final Provider<ApiRepository> repository;

  @Inject
  HouseViewModel_AssistedFactory(Provider<ApiRepository> repository) {
    this.repository = repository;
  }

  @Override
  public HouseViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is ignored; every call resolves the provider again and returns a new
    // view model.
    return new HouseViewModel(repository.get());
  }
}
