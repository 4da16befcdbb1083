/*
 * Fills the repository field of an already-built MainActivity. create or the constructor stores a
 * provider, and injectMembers reads that provider and hands the value to the static setter. This
 * path is needed because the activity is not constructed by the component.
 */
package com.syvara.yh.runtang.module.main;

import com.syvara.yh.runtang.apiservice.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ApiRepository> mRepoProvider;

  public MainActivity_MembersInjector(Provider<ApiRepository> mRepoProvider) {
    this.mRepoProvider = mRepoProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<ApiRepository> mRepoProvider) {
    return new MainActivity_MembersInjector(mRepoProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The provider is read on each injection call, not when this injector is built, so each
    // activity receives whatever the binding yields at that moment.
    injectMRepo(instance, mRepoProvider.get());
  }

  public static void injectMRepo(MainActivity instance, ApiRepository mRepo) {
    // The field is assigned directly, so mRepo must stay visible to this class, which means it
    // cannot be private.
    instance.mRepo = mRepo;
  }
}
