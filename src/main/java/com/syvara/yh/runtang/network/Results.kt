/*
 * Gson model of a response envelope with code, success flag, message and payload; key and all may
 * be absent.
 */
package com.syvara.yh.runtang.network

import com.google.gson.annotations.SerializedName

open class Results<out T>(
    @field:SerializedName("code")
    val code: String,
    @field:SerializedName("success")
    val success: Boolean,
    @field:SerializedName("message")
    val message: String,
    val key: String?,
    val data: T,
    val all: String? = null
)
