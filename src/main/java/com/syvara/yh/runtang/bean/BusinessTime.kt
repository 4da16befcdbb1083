/*
 * Pairs a business id and name with start and end times, all strings.
 */
package com.syvara.yh.runtang.bean

data class BusinessTime(
    val bizId: String,
    val name: String,
    val startTime: String,
    val endTime: String
)
