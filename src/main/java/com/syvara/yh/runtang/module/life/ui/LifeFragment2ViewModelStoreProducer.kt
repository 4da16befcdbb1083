/*
 * Supplies a ViewModelStore by asking the given producer for its owner each time it is invoked.
 */
package com.syvara.yh.runtang.module.life.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class LifeFragment2ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
