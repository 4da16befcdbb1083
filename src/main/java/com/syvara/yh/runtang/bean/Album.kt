package com.syvara.yh.runtang.bean

/**
 * 相册对象
 */
data class Album(
    /**
     * 分类名称
     */
    val name: String,
    /**
     * 分类类型
     */
    val type: Int,
    /**
     * 相片数据
     */
    val rows: List<String>
)
