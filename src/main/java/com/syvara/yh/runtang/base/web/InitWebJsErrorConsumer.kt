/*
 * Drops any Throwable handed to accept without logging or rethrowing it.
 */
package com.syvara.yh.runtang.base.web

import io.reactivex.functions.Consumer

/**
 * 屏蔽掉错误，不做处理
 */
object InitWebJsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
    }
}
