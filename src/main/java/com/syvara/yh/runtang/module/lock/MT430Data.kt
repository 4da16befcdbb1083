/*
 * Holds lock credentials that Gson maps to and from JSON objects.
 */
package com.syvara.yh.runtang.module.lock

import com.google.gson.annotations.SerializedName

/**
 * SerializedName pins each JSON key, so renaming a property leaves the JSON unchanged.
 */
data class MT430Data(
    @SerializedName("certificateUserKey")
    var certificateUserKey: String,
    @SerializedName("deviceId")
    var deviceId: String,
    @SerializedName("expireTime")
    var expireTime: Long,
    @SerializedName("marsAppId")
    var marsAppId: String,
    @SerializedName("marsPwdId")
    var marsPwdId: String,
    @SerializedName("token")
    var token: String
)
