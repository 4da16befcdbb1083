package com.syvara.yh.runtang.bean

/**
 * @ClassName: Notice
 * @Description:公告
 */
data class Notice(
    val title: String,
    val primaryKey: String,
    val iconUrl: String,
    val body: String,
    val jumpType: Int,
    val jumpUrl: String,
    val readFlag: Boolean,
    val topFlag: Boolean
)
