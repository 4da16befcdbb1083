/*
 * Gson-mapped banner: image and link URLs, a name, and the response code, message and success
 * flag.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * key is Any? so any JSON value or null fits.
 */
data class LifeBackground (
    @SerializedName("bannerUrl")
    var bannerUrl: String,
    @SerializedName("code")
    var code: String,
    @SerializedName("key")
    var key: Any?,
    @SerializedName("linkUrl")
    var linkUrl: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("success")
    var success: Boolean)
