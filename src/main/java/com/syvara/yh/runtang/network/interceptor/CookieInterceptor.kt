/*
 * OkHttp interceptor that replaces the User-Agent header and sets Cookie from
 * NetService.getCookie() on every request before passing it on.
 */
package com.syvara.yh.runtang.network.interceptor

import com.syvara.yh.runtang.network.NetService
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
            .header("User-Agent", "")
            .header("Cookie", NetService.getCookie())
            .build()
        return chain.proceed(request)
    }
}
