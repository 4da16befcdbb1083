/*
 * Dagger module that wires the HTTP stack. Singleton interceptors feed one OkHttpClient, which is
 * combined with a converter factory and an RxJava2 call adapter factory to build Retrofit
 * instances. Each Retrofit takes its base URL from the runtang.api.url system property, falling
 * back to a fixed default, and the service modules call create on it.
 */
package com.syvara.yh.runtang.di

import com.syvara.yh.runtang.network.ResponseConverterFactory
import com.syvara.yh.runtang.network.interceptor.HeaderInterceptor
import com.syvara.yh.runtang.network.interceptor.ParameterInterceptor
import dagger.Module
import dagger.Provides
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class RetrofitModule {

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient,
                        converterFactory: Converter.Factory,
                        callAdapterFactory: CallAdapter.Factory): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl(URL(System.getProperty("runtang.api.url", "https://api.example/server-api/")))
                .build()
    }
    @Singleton
    @Provides
    fun provideStringRetrofit(okHttpClient: OkHttpClient,
                              converterFactory: Converter.Factory,
                              callAdapterFactory: CallAdapter.Factory): Retrofit {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl(URL(System.getProperty("runtang.api.url", "https://api.example/server-api/")))
                .build()
    }

    @Singleton
    @Provides
    fun provideStringConverterFactory(): Converter.Factory {
        // The scalars converter handles String and primitive bodies as they are, rather than
        // parsing them into objects.
        return ScalarsConverterFactory.create()
    }

    @Singleton
    @Provides
    fun provideCallAdapterFactory(): CallAdapter.Factory {
        // Lets service methods return RxJava2 types such as Observable instead of Call.
        return RxJava2CallAdapterFactory.create()
    }

    @Singleton
    @Provides
    fun provideConverterFactory(): Converter.Factory {
        return ResponseConverterFactory.create()
    }


    @Singleton
    @Provides
    fun provideOkHttpClient(paramInterceptor: ParameterInterceptor,
                            loggingInterceptor: HttpLoggingInterceptor,
                            headerInterceptor: HeaderInterceptor): OkHttpClient {
        // Connect timeout stays at the OkHttp default; only the read and write waits are set to 20
        // seconds.
        return OkHttpClient.Builder()
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(paramInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .build()

    }


    @Singleton
    @Provides
    fun provideParamInterceptor(): ParameterInterceptor {
        return ParameterInterceptor()
    }


    @Singleton
    @Provides
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    @Singleton
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Level NONE passes requests and responses through without logging anything.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }
}
