/*
 * Error handler for the login countdown timer; accepts each error without acting.
 */
package com.syvara.yh.runtang.module.login.viewmodel

import io.reactivex.functions.Consumer

internal object LoginCountDownErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
