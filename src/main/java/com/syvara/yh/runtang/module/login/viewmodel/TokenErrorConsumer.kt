package com.syvara.yh.runtang.module.login.viewmodel

import io.reactivex.functions.Consumer

/**
 * Error handler for the token request; accepts each error without acting.
 */
internal object TokenErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
