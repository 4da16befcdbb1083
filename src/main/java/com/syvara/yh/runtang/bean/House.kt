/*
 * One rentable space in a listing: its id, size, floor, orientation, unit, price, cover image and
 * promotion or signing flags.
 */
package com.syvara.yh.runtang.bean

/**
 * Only discountFee is declared nullable; rent and area arrive as Float numbers.
 */
data class House(
    val spaceId: String,
    val spaceGoodsName: String,
    val area: Float,
    val floorName: String,
    val orientation: String,
    val coverUrl: String,
    val unitName: String,
    val discountFlag: Boolean,
    val discountFee: String?,
    val rentFee: Float,
    val signFlag: Boolean,
    val recommendFlag: Boolean,
    val reserveFlag: Boolean,
    val exchangeSignFlag: Boolean,
    val activityKey: String,
    val activityDesc: String
)
