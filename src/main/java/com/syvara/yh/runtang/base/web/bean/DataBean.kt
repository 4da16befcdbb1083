/*
 * Nullable keys: primaryKey and key are fixed, the other four are reassignable.
 */
package com.syvara.yh.runtang.base.web.bean

data class DataBean(
    val primaryKey: String?,
    val key: String?,
    var formKey: String?,
    var scoutingType: String?,
    var communityKey: String?,
    var communityDetailUrl: String?
)
