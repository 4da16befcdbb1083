package com.syvara.yh.runtang.bean

/**
 * categoryCover is nullable, so a category may lack an icon.
 */
data class CommodityCategory(
    val channelId: String,// 渠道ID
    val merchantId: String,// 商家ID
    val categoryId: String,// 分类PK
    val categoryName: String,// 分类名称
    val categoryCover: String?// 分类图标
)
