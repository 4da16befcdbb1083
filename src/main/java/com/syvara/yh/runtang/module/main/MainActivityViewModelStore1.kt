/*
 * Function object that returns the activity's ViewModelStore, so ViewModels are scoped to that
 * activity.
 */
package com.syvara.yh.runtang.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore1(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
