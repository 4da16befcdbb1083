/*
 * Returns the host activity's ViewModelStore when invoked, so view models resolved through it
 * outlive the fragment.
 */
package com.syvara.yh.runtang.module.house.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class HouseFragmentNewActivityViewModelStore(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
