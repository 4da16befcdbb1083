/*
 * Holds the fields of a registration request, with identityType defaulting to "loginname", plus
 * one check that the required text fields are filled in.
 */
package com.syvara.yh.runtang.bean

import android.text.TextUtils

/**
 * Description: 注册请求参数实体
 */
data class RegisterParameter(
    // 昵称
    val nickname: String,
    // 性别，0:女，1:男
    val sex: Int,
    // 电话
    val phone: String,
    // 三方登录时传微信unionId，qq传openId,否则传用户名
    val identityType: String = "loginname",
    // 密码
    val identifier: String,
    // 确认密码
    val credential: String,
    // 验证码
    val code: String
) {

    /**
     *
     * @return boolean 校验所有参数全部设置完毕
     */
    fun isParameterAllSet(): Boolean {
        // Only nickname, phone, identifier, credential and code are checked, so an empty one
        // fails. Neither sex nor identityType is checked.
        return !TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(
            credential
        ) && !TextUtils.isEmpty(code)
    }
}
