/*
 * A function returning the activity's ViewModelStore, so view models obtained through it share the
 * activity's store and lifetime.
 */
package com.syvara.yh.runtang.module.lock

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

//提供 Activity 的 ViewModelStore
class ViewModelStoreProducer2(val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
