/*
 * Keeps a level name, optional rows and selection, with downSpaceType defaulting to 0.
 */
package com.syvara.yh.runtang.bean

data class SearchFilterItemExtraBean(
    var currentSpaceTypeName: String,
    var rows: List<SearchFilterItem>?=null,
    var downSpaceType: Int = 0,
    var selectName:String? = null
)
