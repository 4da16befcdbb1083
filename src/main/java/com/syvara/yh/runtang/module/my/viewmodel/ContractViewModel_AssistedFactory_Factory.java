/*
 * Lets the dependency graph build ContractViewModel_AssistedFactory from two providers. create
 * stores them, and get forwards both unchanged through newInstance, so neither provider is read
 * here.
 */
package com.syvara.yh.runtang.module.my.viewmodel;

import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContractViewModel_AssistedFactory_Factory implements Factory<ContractViewModel_AssistedFactory> {
  private final Provider<AuthRepository> mRepoProvider;

  private final Provider<ApiRepository> mApiRepoProvider;

  /**
   * Both providers are kept by reference. The auth provider is stored as mRepoProvider and the API
   * provider as mApiRepoProvider, and that pairing must match the parameter order of newInstance.
   */
  public ContractViewModel_AssistedFactory_Factory(Provider<AuthRepository> mRepoProvider,
      Provider<ApiRepository> mApiRepoProvider) {
    this.mRepoProvider = mRepoProvider;
    this.mApiRepoProvider = mApiRepoProvider;
  }

  @Override
  public ContractViewModel_AssistedFactory get() {
    // Every get call returns a new assisted factory, and each one shares these same two providers.
    return newInstance(mRepoProvider, mApiRepoProvider);
  }

  public static ContractViewModel_AssistedFactory_Factory create(
      Provider<AuthRepository> mRepoProvider, Provider<ApiRepository> mApiRepoProvider) {
    return new ContractViewModel_AssistedFactory_Factory(mRepoProvider, mApiRepoProvider);
  }

  public static ContractViewModel_AssistedFactory newInstance(Provider<AuthRepository> mRepo,
      Provider<ApiRepository> mApiRepo) {
    return new ContractViewModel_AssistedFactory(mRepo, mApiRepo);
  }
}
