package com.syvara.yh.runtang.bean

/**
 * 用户基本信息
 */
data class User(
        val sex: Int,
        val birthday: String?,
        val nickname: String,
        val avatarPrimaryKey: String?,
        val avatarUrl: String?,
        val phone: String,
        val key: String
)
