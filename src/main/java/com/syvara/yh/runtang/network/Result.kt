/*
 * Gson model for responses where the error text decides success; each field also reads an
 * alternate JSON key.
 */
package com.syvara.yh.runtang.network

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * 统一返回格式
 */
class Result<T>(err: String, success: String, data: T) {

    @SerializedName(value = "err_msg", alternate = ["error_msg"])
    var err: String = err
    @SerializedName(value = "success", alternate = ["success_msg"])
    var success: String = success
    @SerializedName("data")
    var data: T = data

    /**
     * True when err is null or empty, whatever success holds.
     */
    fun success(): Boolean {
        return TextUtils.isEmpty(err)
    }
}
