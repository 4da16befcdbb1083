package com.syvara.yh.runtang.bean

/**
 * 活动附件对象
 */
data class Attachment(
    val primaryKey: String,
    /**
     * 文件类型
     */
    val type: String,
    /**
     * 文件名
     */
    val name: String,
    /**
     * 文件路径
     */
    val url: String
)
