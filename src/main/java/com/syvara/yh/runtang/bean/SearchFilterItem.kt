/*
 * A filter option with a key and a name; as an IWheelEntity, a wheel shows its name.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName
import com.zyyoona7.wheel.IWheelEntity

data class SearchFilterItem(
    @SerializedName("key")
    var key: String = "",
    @SerializedName("name")
    var name: String = ""
) : IWheelEntity {
    override fun getWheelText(): String = name
}
