/*
 * Shape of one second-hand post; userLikeNum and userLikeFlag are the only var fields, so like
 * state can change in place.
 */
package com.syvara.yh.runtang.bean

data class SecondHand(
    val primaryKey: String,
    val content: String,
    val nickname: String,
    val attachmentList: List<Attachment>?,
    val avatarUrl: String,
    var userLikeNum: Int,
    val commentNum: Int,
    val transmitNum: Int,
    var userLikeFlag: Boolean,
    val categoryList: List<String>?,
    val createTime: Long,
    val createTimeStr: String,
    val idleInfo: IdleInfo
)
