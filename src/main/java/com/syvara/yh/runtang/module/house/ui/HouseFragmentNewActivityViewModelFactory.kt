/*
 * Supplies the fragment's host activity's default ViewModel factory each time it is invoked, for
 * activity-scoped view models.
 */
package com.syvara.yh.runtang.module.house.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class HouseFragmentNewActivityViewModelFactory(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
