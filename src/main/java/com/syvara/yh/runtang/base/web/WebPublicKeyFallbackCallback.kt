/*
 * When fetching user details fails, prints the error and still answers the JS callback with the
 * stored public key and token as JSON. This way the page always gets a reply.
 */
package com.syvara.yh.runtang.base.web

import com.syvara.yh.runtang.extend.toJson
import com.syvara.yh.runtang.jsbridge.CallBackFunction
import com.syvara.yh.runtang.util.UserUtil

import io.reactivex.functions.Consumer

/**
 * 说明：获取用户详情失败的回调/兜底
 */
class WebPublicKeyFallbackCallback(private val function: CallBackFunction) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        // 获取用户信息失败回调原始public和Token信息
        val publicKey = UserUtil.getPublicKey()
        val token = UserUtil.getToken()
        val map = mutableMapOf(
            "publicKey" to publicKey,
            "token" to token
        )
        // Only these two keys are sent; no user fields are included in the fallback reply.
        function.onCallBack(map.toJson())
    }

}
