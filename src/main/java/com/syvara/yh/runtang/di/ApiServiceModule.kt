/*
 * Dagger module that builds the ApiService implementation from the injected Retrofit; both
 * providers make the same create call and are scoped as singletons.
 */
package com.syvara.yh.runtang.di

import com.syvara.yh.runtang.apiservice.ApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiServiceModule {

    @Singleton
    @Provides
    fun provideService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideStringService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

}
