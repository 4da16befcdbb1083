/*
 * Dagger-side factory for LockViewModel_AssistedFactory. The get method delegates to the static
 * newInstance and passes the stored provider itself rather than a resolved ApiRepository, so the
 * repository lookup waits until a view model is actually created.
 */
package com.syvara.yh.runtang.module.lock;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LockViewModel_AssistedFactory_Factory implements Factory<LockViewModel_AssistedFactory> {
  private final Provider<ApiRepository> repoProvider;

  public LockViewModel_AssistedFactory_Factory(Provider<ApiRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public LockViewModel_AssistedFactory get() {
    return newInstance(repoProvider);
  }

  /**
   * Only wraps the provider; nothing is resolved until get runs.
   */
  public static LockViewModel_AssistedFactory_Factory create(Provider<ApiRepository> repoProvider) {
    return new LockViewModel_AssistedFactory_Factory(repoProvider);
  }

  public static LockViewModel_AssistedFactory newInstance(Provider<ApiRepository> repo) {
    return new LockViewModel_AssistedFactory(repo);
  }
}
