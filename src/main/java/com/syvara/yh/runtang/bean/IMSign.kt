/*
 * Response model whose JSON keys map onto fields through Gson SerializedName.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * key accepts any JSON type or null.
 */
data class IMSign(
    @SerializedName("code")
    var code: String,
    @SerializedName("extend")
    var extend: Extend,
    @SerializedName("key")
    var key: Any?,
    @SerializedName("message")
    var message: String,
    @SerializedName("sign")
    var sign: String,
    @SerializedName("success")
    var success: Boolean
)
