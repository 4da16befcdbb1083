/*
 * Models the upgrade-check response that Gson maps from JSON: an outer envelope with code, message
 * and success flag wraps a Data payload with the download URL, force-update flag and version
 * fields. Data implements Serializable, so it can be written with Java serialization.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description:上传更新Bean
 */
data class UpgradeDataBean(
    @SerializedName("bundle")
    var bundle: Any?,
    @SerializedName("code")
    var code: String,
    @SerializedName("data")
    var data: Data,
    @SerializedName("message")
    var message: String,
    @SerializedName("success")
    var success: Boolean
) {
    data class Data(
        @SerializedName("code")
        var code: String,
        @SerializedName("downloadUrl")
        var downloadUrl: String,
        @SerializedName("extend")
        var extend: Extend,
        @SerializedName("forceUpdate")
        var forceUpdate: Boolean,
        @SerializedName("key")
        var key: Any?,
        @SerializedName("message")
        var message: String,
        @SerializedName("success")
        var success: Boolean,
        @SerializedName("versionCode")
        var versionCode: String,
        var versionName: String?,
        @SerializedName("versionType")
        var versionType: Int
    ) : Serializable
}
