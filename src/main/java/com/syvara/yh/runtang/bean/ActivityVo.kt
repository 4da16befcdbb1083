package com.syvara.yh.runtang.bean

/**
 * Description:活动列表
 */
data class ActivityVo(

    val address: String?,

    val coverUrl: String?,

    val endTime: Long,

    val latitude: String?,

    val longitude: String?,

    val primaryKey: String?,

    val startTime: Long,

    val applyStartTime: Long,

    val applyEndTime: Long,

    val title: String?,

    val applyNum: String?,

    val finishFlag: Boolean,

    val applyFlag: Boolean,

    val type: String,

    val applyAvatarList: List<String>?,

    var createTime: String?
)
