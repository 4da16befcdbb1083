/*
 * Passes the single combined location-permission result from InitEventClickListener to the
 * activity's openLock.
 */
package com.syvara.yh.runtang.module.lock

import io.reactivex.functions.Consumer

class LocationPermissionConsumer(val listener: InitEventClickListener) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        listener.activity.openLock(t!!)
    }
}
