/*
 * Resolves the store lazily: each call runs the owner producer again and returns that owner's
 * ViewModelStore.
 */
package com.syvara.yh.runtang.module.my.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ProfileOwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
