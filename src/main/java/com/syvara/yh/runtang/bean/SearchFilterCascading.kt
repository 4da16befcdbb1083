/*
 * Shape of one level of a cascading search filter as read by Gson: rows holds the selectable
 * items, with success, message and total alongside; selectName has no SerializedName annotation.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

data class SearchFilterCascading(
    @SerializedName("downSpaceType")
    var downSpaceType: Int,
    @SerializedName("currentSpaceTypeName")
    var currentSpaceTypeName: String,
    @SerializedName("key")
    var key: Any?,
    @SerializedName("message")
    var message: String,
    @SerializedName("rows")
    var rows: List<SearchFilterItem>,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("total")
    var total: Int,
    var selectName: String?
)
