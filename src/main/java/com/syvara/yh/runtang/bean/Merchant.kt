package com.syvara.yh.runtang.bean

/**
 * @ClassName: Merchant
 * @Description: 商户实体
 */
data class Merchant(
    val channelId: String,
    val merchantId: String,
    val merchantName: String,
    val merchantCover: String,
    val businessStatus: Boolean,
    val businessTimes: List<BusinessTime>
)
