/*
 * Rewrites outgoing requests by method: form POST bodies are re-sent as a JSON object, empty POST
 * bodies as an empty JSON object, and GET URLs gain a token query parameter. Other methods and
 * other POST bodies pass through unchanged.
 */
package com.syvara.yh.runtang.network.interceptor

import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class ParameterInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val method = original.method
        when(method) {
            "POST" -> {
                val body = original.body
                if (body is FormBody) {
                    return chain.proceed(convertFormBodyToJsonBody(body, original))
                }
                // Reached only by non-form bodies; a null body fails the type check, and a body of
                // unknown length (-1) also passes through untouched.
                if (body is RequestBody && body.contentLength() == 0L) {
                    return chain.proceed(convertEmptyRequestBodyToJsonBody(original))
                }
            }
            "GET" -> {
                return chain.proceed(addGetParameter(original.url, original))
            }
        }
        return chain.proceed(original)
    }

    private fun convertFormBodyToJsonBody(body: FormBody, req: Request): Request {
        val jsonObject = JSONObject()
        for (i in 0 until body.size) {
            // Names stay encoded but values are decoded, e.g. a=1&b=x%20y becomes {"a":"1","b":"x
            // y"}; a repeated name keeps only its last value because put overwrites.
            jsonObject.put(body.encodedName(i), body.value(i))
        }

        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaType())
        return req.newBuilder().post(requestBody).build()
    }

    private fun convertEmptyRequestBodyToJsonBody(req: Request): Request {
        val jsonObject = JSONObject()

        val requestBody: RequestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaType())
        return req.newBuilder().post(requestBody).build()
    }

    private fun addMultipartBodyParameter(body: MultipartBody, req: Request): Request {
        return req.newBuilder().post(body).build()
    }

    private fun addGetParameter(url: HttpUrl, req: Request): Request {
        // addQueryParameter appends, so an existing token parameter stays and a second one is
        // added.
        val newUrl = url.newBuilder()
            .addQueryParameter("token", "YOUR_API_TOKEN")
            .build()
        return req.newBuilder().url(newUrl).build()
    }
}
