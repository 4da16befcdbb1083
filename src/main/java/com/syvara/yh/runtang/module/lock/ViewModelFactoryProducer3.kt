/*
 * A no-argument function that returns the activity's defaultViewModelProviderFactory each time it
 * is called, so it can be passed wherever a factory-producer lambda is expected.
 */
package com.syvara.yh.runtang.module.lock

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

//提供 Activity 默认的 ViewModel Factory
class ViewModelFactoryProducer3(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
