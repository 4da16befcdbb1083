/*
 * Holds the names under which login flags, the current community, room and project, user and
 * manager info, phone location and a cached patrol track are saved in SharedPreferences. Each
 * string is the stored name itself, so renaming a value leaves data saved under the old name
 * unread.
 */
package com.fennolia.base.global

/**
 * 基础SharedPreference存储的数据Key
 *
 */
object SPKeyGlobal {

    /**
     * 当前小区的key
     */
    const val COMMUNITY_KEY = "community_key"

    /**
     * 当前小区的名称
     */
    const val COMMUNITY_NAME = "community_name"

    /**
     * 登录标识
     */
    const val IS_LOGIN = "is_login"

    /**
     * 是否是第一次进入App
     */
    const val FIRST_ENTER_APP= "first_enter_app"

    /**
     * 存储用户信息
     */
    const val USER_INFO = "user_info"

    /**
     * 租户在家庭还是在业主界面
     */
    const val USER_STATUS = "user_status"

    /**
     * 是否是客服主管
     */
    const val IS_MANAGER = "is_manager"

    /**
     * 是否是全权账号
     */
    const val IS_ACCOUNT = "isAccount"

    /**
     * 存储客服主管信息
     */
    const val MANAGER_INFO = "manager_info"

    /**
     * 存储keyList
     */
    const val KEY_LIST = "key_list"

    /**
     * Has no doc comment; it uses the same snake_case form as most keys here, unlike IS_ACCOUNT's
     * "isAccount".
     */
    const val USER_KEY = "user_key"

    const val IM_SIGN = "im_sign"

    /**
     * 当前roomId
     */
    const val ROOM_ID = "room_id"
    /**
     * 当前projectId
     */
    const val PROJECT_ID = "project_id"

    ///////////////////////////// 定位 ////////////////////////////
    /**
     * 存储的是手机当前经度
     */
    const val LONGITUDE = "longitude"

    /**
     * 存储的是手机当前纬度
     */
    const val LATITUDE = "latitude"

    ///////////////////////////// 巡检发布多段轨迹 //////////////////////////////
    const val CACHE_PATROL = "cache_patrol"


}
