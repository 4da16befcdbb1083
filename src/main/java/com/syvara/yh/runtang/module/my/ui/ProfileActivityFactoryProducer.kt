/*
 * Supplies, on every call, the host activity's default ViewModel factory; requireActivity throws
 * if the fragment is detached.
 */
package com.syvara.yh.runtang.module.my.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ProfileActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
