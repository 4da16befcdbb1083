/*
 * Data record for a listed item with prices, delivery, sale and status codes, and collect count.
 */
package com.syvara.yh.runtang.bean

/**
 * Category, type, prices and unit can hold null.
 */
data class IdleInfo(
    val primaryKey: String,
    // 闲置物品id
    val topicId: String,
    val categoryId: String?,
    // 分类id
    val idleType: String?,
    val sellingPrice: Float?,
    // 售卖价
    val originPrice: Float?,
    // 原价
    val priceUnit: String?,
    // 单位
    val deliveryMode: String,
    // 交付方式
    val deliveryPrice: String,
    val saleStatus: Int,
    val brandNew: Int,
    val damageDegree: String,
    val status: Int,
    val statusName: String,
    val collectNum: Int
)
