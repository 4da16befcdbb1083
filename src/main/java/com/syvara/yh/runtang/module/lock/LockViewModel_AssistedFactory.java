/*
 * Builds a LockViewModel on request and asks the injected provider for an ApiRepository on each
 * create call, not when the factory itself is built.
 */
package com.syvara.yh.runtang.module.lock;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LockViewModel_AssistedFactory implements ViewModelAssistedFactory<LockViewModel> {
  private final Provider<ApiRepository> repo;

  @Inject
  LockViewModel_AssistedFactory(Provider<ApiRepository> repo) {
    this.repo = repo;
  }

  @Override
  public LockViewModel create(SavedStateHandle arg0) {
    return new LockViewModel(repo.get());
  }
}
