/*
 * Dagger members injector that fills the mRepo and mApiRepo fields of a CommonWebFragment that
 * already exists. injectMembers takes one value from each provider and writes it through the
 * static inject methods. Those methods assign the fields directly, so both fields must be
 * non-private and reachable from this package.
 */
package com.syvara.yh.runtang.base.web;

import com.syvara.yh.runtang.apiservice.ApiRepository;
import com.syvara.yh.runtang.apiservice.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommonWebFragment_MembersInjector implements MembersInjector<CommonWebFragment> {
  private final Provider<AuthRepository> mRepoProvider;

  private final Provider<ApiRepository> mApiRepoProvider;

  public CommonWebFragment_MembersInjector(Provider<AuthRepository> mRepoProvider,
      Provider<ApiRepository> mApiRepoProvider) {
    this.mRepoProvider = mRepoProvider;
    this.mApiRepoProvider = mApiRepoProvider;
  }

  public static MembersInjector<CommonWebFragment> create(
      Provider<AuthRepository> mRepoProvider, Provider<ApiRepository> mApiRepoProvider) {
    return new CommonWebFragment_MembersInjector(mRepoProvider, mApiRepoProvider);
  }

  @Override
  public void injectMembers(CommonWebFragment instance) {
    // The AuthRepository is fetched and stored before the ApiRepository, which matters only if a
    // provider has side effects.
    injectMRepo(instance, mRepoProvider.get());
    injectMApiRepo(instance, mApiRepoProvider.get());
  }

  public static void injectMRepo(CommonWebFragment instance, AuthRepository mRepo) {
    instance.mRepo = mRepo;
  }

  public static void injectMApiRepo(CommonWebFragment instance, ApiRepository mApiRepo) {
    instance.mApiRepo = mApiRepo;
  }
}
