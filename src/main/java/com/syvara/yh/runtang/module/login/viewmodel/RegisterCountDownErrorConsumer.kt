package com.syvara.yh.runtang.module.login.viewmodel

import io.reactivex.functions.Consumer

/**
 * Error handler for the register countdown timer; accepts each error without acting.
 */
internal object RegisterCountDownErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
