/*
 * Response envelope from Gson holding a page of Layout rows, with a status code, message, success
 * flag and total count.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be reassigned after parsing; key is Any? and takes whatever JSON
 * value arrives.
 */
data class HomeHouse(
    @SerializedName("code")
    var code: String,
    @SerializedName("extend")
    var extend: Extend,
    @SerializedName("key")
    var key: Any?,
    @SerializedName("message")
    var message: String,
    @SerializedName("rows")
    var rows: List<Layout>,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("total")
    var total: Int
)
