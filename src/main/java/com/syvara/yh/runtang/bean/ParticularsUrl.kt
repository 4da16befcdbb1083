/*
 * Wraps one mutable url string, which Gson maps to the JSON key url.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

data class ParticularsUrl(
    @SerializedName("url") var url: String
)
