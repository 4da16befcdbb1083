/*
 * Holds a user's cart at one merchant: totals and its commodity rows.
 */
package com.syvara.yh.runtang.bean

data class Cart(
    val userId: String,
    val merchantId: String,
    val totalAmount: Float,
    val totalNumber: Int,
    val rows: List<Commodity>
)
