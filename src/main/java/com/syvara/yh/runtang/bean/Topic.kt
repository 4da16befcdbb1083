package com.syvara.yh.runtang.bean

/**
 * @Description: 话题实体
 */
data class Topic(
        // 主键
        val primaryKey: String,
        // 内容
        val content: String,
        // 用户的昵称
        val nickname: String,
        // 附件
        val attachmentList: List<Attachment>?,
        // 用户头像地址
        val avatarUrl: String,
        // 点赞数量
        var userLikeNum: Int,
        // 评论数量
        val commentNum: Int,
        // 转发数量
        val transmitNum: Int,
        // 用户是否点赞
        var userLikeFlag: Boolean,
        // 话题标签
        val categoryList: List<String>?,
        // 创建时间
        val createTime: Long,
        val createTimeStr: String
)
