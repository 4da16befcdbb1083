/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels kept there are shared
 * across that activity.
 */
package com.syvara.yh.runtang.module.my.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ProfileActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
