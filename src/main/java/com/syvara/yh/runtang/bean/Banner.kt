package com.syvara.yh.runtang.bean

/**
 * 首页轮播对象
 */
data class Banner(
    val primaryKey: String,
    /**
     * 跳转类型
     */
    val jumpType: Int,
    /**
     *  跳转地址
     */
    val jumpUrl: String,
    /**
     * 标题
     */
    val title: String,
    /**
     * 封面地址
     */
    val coverUrl: String
)
