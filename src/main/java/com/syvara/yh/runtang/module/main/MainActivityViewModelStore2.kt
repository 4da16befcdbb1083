/*
 * Returns the activity's ViewModelStore on each invocation, keeping created ViewModels tied to
 * that activity.
 */
package com.syvara.yh.runtang.module.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
