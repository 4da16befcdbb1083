/*
 * Supplies AuthService by asking the stored Provider<Retrofit> for a Retrofit and passing it to
 * AuthServiceModule.provideService. The module and provider are only stored at construction, so
 * nothing is built before get is called.
 */
package com.syvara.yh.runtang.di;

import com.syvara.yh.runtang.apiservice.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthServiceModule_ProvideServiceFactory implements Factory<AuthService> {
  private final AuthServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthServiceModule_ProvideServiceFactory(AuthServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideService(module, retrofitProvider.get());
  }

  public static AuthServiceModule_ProvideServiceFactory create(AuthServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthServiceModule_ProvideServiceFactory(module, retrofitProvider);
  }

  public static AuthService provideService(AuthServiceModule instance, Retrofit retrofit) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideService(retrofit));
  }
}
