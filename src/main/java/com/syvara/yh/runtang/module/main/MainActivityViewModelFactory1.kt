/*
 * Function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked, for building ViewModels.
 */
package com.syvara.yh.runtang.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
