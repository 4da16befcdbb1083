/*
 * Dagger module that turns the injected Retrofit into one singleton AuthService implementation via
 * retrofit.create.
 */
package com.syvara.yh.runtang.di

import com.syvara.yh.runtang.apiservice.AuthService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthServiceModule {

    @Singleton
    @Provides
    fun provideService(retrofit: Retrofit): AuthService {
        return retrofit.create(AuthService::class.java)
    }


}
