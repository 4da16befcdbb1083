/*
 * Dagger qualifier for marking one binding apart from others of its type.
 */
package com.syvara.yh.runtang.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StringApiService{
}
