/*
 * Holds one house listing's name, cover, prices and activity; discountPrice, activityKey and
 * activityDesc may be null.
 */
package com.syvara.yh.runtang.bean

data class MoreHouse(
    val primaryKey: String,
    val name: String,
    val coverUrl: String,
    val baseDesc: String,
    val mouthPrice: Float,
    val discountPrice: Float?,
    val discountFlag: Boolean,
    val activityKey: String?,
    val activityDesc: String?
)
