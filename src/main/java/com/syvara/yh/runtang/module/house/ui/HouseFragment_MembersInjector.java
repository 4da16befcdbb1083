/*
 * Fills the mRepo field of a HouseFragment from a Provider of ApiRepository. create wraps the
 * provider. Each injectMembers call then takes one repository from it and passes it to
 * injectMRepo.
 */
package com.syvara.yh.runtang.module.house.ui;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HouseFragment_MembersInjector implements MembersInjector<HouseFragment> {
  private final Provider<ApiRepository> mRepoProvider;

  public HouseFragment_MembersInjector(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  public static MembersInjector<HouseFragment> create(Provider<ApiRepository> mRepoProvider) {
    return new HouseFragment_MembersInjector(mRepoProvider);
  }

  @Override
  public void injectMembers(HouseFragment instance) {
    // get runs on every injection, so whether two fragments share one repository depends on the
    // provider's scope.
    injectMRepo(instance, mRepoProvider.get());
  }

  /**
   * Static, so a repository can be assigned without any provider; this needs mRepo to be reachable
   * from this package.
   */
  public static void injectMRepo(HouseFragment instance, ApiRepository mRepo) {
    instance.mRepo = mRepo;
  }
}
