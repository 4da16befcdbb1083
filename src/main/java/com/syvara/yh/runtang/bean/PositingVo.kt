/*
 * Mutable holder for one post's display data: author, text, cover, creation time, like state and
 * counts.
 */
package com.syvara.yh.runtang.bean

/**
 * Only attachmentList lacks a default, so every caller must pass it.
 */
data class PositingVo(
    var avatarUrl: String? = null,
    var categoryList: List<String>? = emptyList(),
    var content: String = "",
    var coverUrl: String = "",
    var createTimeStr: String = "",
    var nickname: String = "",
    var primaryKey: String = "",
    var userLikeFlag: Boolean = false,
    var userLikeNum: Int = 0,
    var commentNum: Int = 0,
    var transmitNum: Int = 0,
    val attachmentList: List<Attachment>
)
