/*
 * Named group of filters; Gson fills items from the JSON key "list".
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

data class FilterGroup(
    val serviceLabel: String,
    val name: String,
    @SerializedName("list") val items: List<Filter>
)
