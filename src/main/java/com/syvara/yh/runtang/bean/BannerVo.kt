/*
 * Holds a banner's cover path, jump type and target, key and title; every field except jumpType
 * may be null.
 */
package com.syvara.yh.runtang.bean

data class BannerVo(
    /**
     * 封面路径
     */
    val coverUrl: String?,
    /**
     * 跳转类型
     */
    val jumpType: Int,
    /**
     * 跳转地址
     */
    val jumpUrl: String?,
    val primaryKey: String?,
    val title: String?
)
