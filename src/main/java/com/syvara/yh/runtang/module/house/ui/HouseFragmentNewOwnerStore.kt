/*
 * Resolves a ViewModelStore lazily, calling the owner producer again on every invoke instead of
 * caching the owner.
 */
package com.syvara.yh.runtang.module.house.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class HouseFragmentNewOwnerStore(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
