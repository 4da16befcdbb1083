/*
 * Returns the activity's default ViewModelProvider.Factory on every invocation, so a ViewModel can
 * be created through it.
 */
package com.syvara.yh.runtang.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory2(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
