/*
 * Resolves the owner through the given producer on each call and returns its ViewModelStore, so
 * the owner is looked up lazily.
 */
package com.syvara.yh.runtang.base.web

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 说明：[ViewModelStore] 的创建者
 */
class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
