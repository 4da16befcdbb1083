package com.syvara.yh.runtang.bean

/**
 * 描述：注册请求参数结构体
 */
data class RegisterBean(val nickname: String)
