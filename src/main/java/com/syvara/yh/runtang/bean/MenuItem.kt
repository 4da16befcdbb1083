/*
 * Describes one bottom-bar entry of MenuData as Gson reads it, using the same JSON keys as
 * MenuData.Function. Only icon and url are declared nullable here.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

data class MenuItem(
    @SerializedName("code")
    var code: String,
    @SerializedName("disable")
    var disable: Boolean,
    @SerializedName("disableClues")
    var disableClues: String,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("jumpType")
    var jumpType: String,
    @SerializedName("key")
    var key: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("url")
    var url: String?
)
