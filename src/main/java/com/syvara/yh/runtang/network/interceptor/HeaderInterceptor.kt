/*
 * OkHttp interceptor that adds a token header from UserUtil.getToken() to each request.
 */
package com.syvara.yh.runtang.network.interceptor

import com.syvara.yh.runtang.util.UserUtil
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends, so a request already carrying token sends two values.
        builder.addHeader("token", UserUtil.getToken())
        return chain.proceed(builder.build())
    }
}
