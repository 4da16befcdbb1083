/*
 * Turns a failed RxJava stream's throwable into a LoadState.Fail posted to a LiveData, choosing
 * the code and message by exception type. ApiException also calls the onApiError hook, which
 * subclasses override.
 */
package com.syvara.yh.runtang.network

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.base.LoadState
import com.google.gson.JsonSyntaxException
import io.reactivex.functions.Consumer
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

open class ErrorConsumer<T : Throwable>(private val error: MutableLiveData<LoadState>) : Consumer<T> {

    override fun accept(t: T) {
        t.printStackTrace()
        when (t) {
            is ApiException -> {
                // An ApiException whose message is the literal text "null" posts nothing and skips
                // onApiError, so observers see no failure.
                if (!t.errMsg.equals("null")) {
                    onApiError(t.code, t.errMsg)
                    error.postValue(LoadState.Fail(t.code, t.errMsg))
                }
            }

            is HttpException -> {
                // HTTP errors keep the status as the code, e.g. 404 becomes "404"; every other
                // branch except ApiException posts an empty code.
                error.postValue(LoadState.Fail(t.code().toString(), t.localizedMessage ?: "请求出错"))
            }

            is JsonSyntaxException -> {
                error.postValue(LoadState.Fail("", "数据解析错误"))
            }

            is UnknownHostException -> {
                error.postValue(LoadState.Fail("", "当前网络不可用，请检查网络设置"))
            }

            is SocketTimeoutException -> {
                error.postValue(LoadState.Fail("", "请求超时"))
            }

            else -> {
                error.postValue(LoadState.Fail("", t.localizedMessage ?: "请求失败"))
            }
        }
    }

    open fun onApiError(code: String, msg: String) {}
}
