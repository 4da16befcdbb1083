/*
 * Adapts an RxJava Observer into simpler hooks: onStart at subscription, onSuccess per item, and
 * onEnd after completion or error. Errors are shown as a toast picked by exception type before
 * onEnd runs.
 */
package com.syvara.yh.runtang.network

import com.syvara.yh.runtang.util.ToastUtil
import com.google.gson.JsonSyntaxException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException

abstract class RxCallback<T : Any> : Observer<T> {

    override fun onComplete() {
        onEnd()
    }

    override fun onSubscribe(d: Disposable) {
        onStart()
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    /**
     * ApiException calls onApiError first and then toasts the server message; other types get
     * fixed texts, and anything unlisted falls to the generic retry message.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()

        when (e) {
            is ApiException -> {
                onApiError(e.code, e.errMsg)
                ToastUtil.show(e.errMsg)
            }

            is JsonSyntaxException -> {
                ToastUtil.show("服务器开小差了，请耐心等待一会儿")
            }

            is UnknownHostException -> {
                ToastUtil.show("当前网络不可用，请检查网络设置")
            }

            is SocketTimeoutException -> {
                ToastUtil.show("请求超时")
            }

            else -> {
                ToastUtil.show("请求失败，请稍后重试")
            }
        }
        onEnd()
    }

    open fun onApiError(code: String, err: String) {}

    abstract fun onSuccess(t: T)

    open fun onStart() {}

    open fun onEnd() {}

}
