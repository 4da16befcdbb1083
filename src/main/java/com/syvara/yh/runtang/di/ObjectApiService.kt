/*
 * Dagger qualifier for telling apart bindings of one type.
 */
package com.syvara.yh.runtang.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ObjectApiService{
}
