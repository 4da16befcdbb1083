/*
 * Builds ContractViewModel instances from two providers, one for the auth repository and one for
 * the API repository. Both are injected once and read at each create call.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.AuthRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ContractViewModel_AssistedFactory implements ViewModelAssistedFactory<ContractViewModel> {
  private final Provider<AuthRepository> mRepo;

  private final Provider<ApiRepository> mApiRepo;

  @Inject
  ContractViewModel_AssistedFactory(Provider<AuthRepository> mRepo,
      Provider<ApiRepository> mApiRepo) {
    this.mRepo = mRepo;
    this.mApiRepo = mApiRepo;
  }

  @Override
  public ContractViewModel create(SavedStateHandle arg0) {
    // Argument order matters here: the auth repository goes first and the API repository second,
    // matching the view model constructor.
    return new ContractViewModel(mRepo.get(), mApiRepo.get());
  }
}
