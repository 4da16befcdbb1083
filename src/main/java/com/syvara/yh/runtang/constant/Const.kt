/*
 * Gathers the app's string constants in one object: stored-entry key names, menu key strings, a
 * video-snapshot query suffix and, in the nested H5_URL object, relative page paths. Nothing here
 * is computed. Callers read the values, and for paths ending in "=" or "?" they append a key or a
 * query string to build a full page address.
 */
package com.syvara.yh.runtang.constant

object Const {

    /**
     * 一次性
     */
    const val ISONESTART = "isonestart"
    /**
     * Values saved under one of these names can only be found again with the same string, so
     * renaming a constant's value leaves earlier saved data unreachable.
     */
    const val SPUTIL_FILE_NAME = "runtang_app"
    const val KEY_CURRENT_PROJECT_ID = "KEY_CURRENT_PROJECT_ID"
    const val KEY_CURRENT_PROJECT_NAME = "KEY_CURRENT_PROJECT_NAME"
    const val USER = "user" // 用户
    const val USER_DETAIL = "user_detail" // 用户详情

    /**
     * Starts with "?", so it is meant for a bare video address with no query of its own; a URL
     * that already has a query would end up with a second "?".
     */
    const val VIDEO_THUMB_SUFFIX = "?x-oss-process=video/snapshot,t_10000,m_fast"

    /**
     *菜单key
     */
    val MENU_SPACEGOODS_KEY = "spacegoods"
    /**
     * The menu keys are plain vals, not const, so they are read through the object at run time
     * instead of being inlined into callers at compile time.
     */
    val MENU_LIFE_KEY = "life"
    val MENU_COMMUNITY_KEY = "community"
    val MENU_MY_KEY = "my"
    val MENU_DOORLOCK_KEY = "doorlock"
    //{权限: 禁用},
    val MENU_LOCK_DISABLE = "lock_disable"

    /**
     * Paths have no leading slash and no host, so a base address must be put in front; those
     * ending in "=" take one value, e.g. ORDER_HOUSE + "k1" gives
     * "process/reserve/form?houseKey=k1".
     */
    object H5_URL {

        // H5界面
        const val MY_RESERVE = "process/reserve/list"// 我的预订
        const val MY_ACTIVITY = "activity/user/list"// 政策
        const val MY_TOPIC = "community/topic/list" // 我的话题
        const val ADD_TOPIC = "community/topic/add" // 发话题
        const val MY_SECOND_HAND = "community/idle/my/list"//二手交易
        const val PUBLISH_SECOND_HAND = "community/idle/publish"//发布商品
        const val USER_CENTER = "project/user/info"//用户信息
        /**
         * Ends in "?", so the caller supplies whole name=value pairs, not a bare value.
         */
        const val RESERVE_HOUSE = "project/house/select?" // 选房
        const val HOME_HOUSE_DETAIL = "project/house/type/details?productItemKey=" // 房源详情
        const val ORDER_HOUSE = "process/reserve/form?houseKey=" // 预约
        const val HOUSE_DETAIL = "project/house/details?houseKey=" // 预约房源详情
        const val ISONE = "project/agreement/privacy" // 隐私协议
        const val ACTIVITY_DETAIL = "activity/offline/album?id=" // 影像空间详情
        const val ACTIVITY_APPLY = "activity/offline/details?id=" // 影像空间活动申报
        const val ACTIVITY_ON_LINE = "activity/survey?activitKey=" // 影像空间活动申报
        const val LEASE_INFO = "process/sign/step/details"// 租约明细
        const val HOUSE_SIGN_HOUSE = "project/house/select?"// 签约房源
        const val SIGN_HOUSE = "process/sign/step?assetKey="// 签约
        const val HOUSE_TYPE_DETAIL = "project/house/type/details?themeKey="//房态
        const val SWITCH_PROJECT= "project/community/list" //项目切换
        const val BILL= "project/bill/list" //缴费
        const val COUPON= "project/coupon/list" //优惠券
        const val ID_CARD= "process/idcard/info"//身份证
        const val AGREEMENT= "project/agreement/register"//用户协议
        const val PROJECT_NOTICE_LIST= "project/notice/list"//通知
        const val ROOM_MATE= "process/customer/list"//系客户列表（合租人）
        const val ORDER= "project/order/list"//订单列表
        const val REPAIR_LIST= "project/repair/order/list"//维修列表
        const val REPAIR_DETAIL= "project/repair/order/info?repairOrderKey="//维修详情
        const val CLEAN_RECORD= "project/clean/list " //保洁记录
        const val CONTRACT_DETAIL= "process/sign/details?contractKey="//合同详情
        /**
         * Already carries type=rerent, so only the previous contract's key is appended after
         * previousKey=.
         */
        const val CONTRACT_RENEW= "process/sign/step?type=rerent&previousKey="//合同续签
        const val CONTRACT_CHANGE= "process/sign/change?contractKey="//合同变更
        const val CONTRACT_CANCEL= "process/sign/refund?contractKey="//合同退租
        const val COMPLAIN = "project/complaint/info"//投诉
        const val TO_VR = "project/house/album?"   // vr看房
        const val TO_ALBUM= "project/house/album?" //图集
        const val MODIFY_PASSWORD = "project/module/password" // 密码
        const val HOUSING_CONFIGURATION = "project/housing/allocation" // 房屋配置
        const val DOOR_PASSWORD = "project/module/door" // 开门记录
        const val MODIFY_WIFI_PASSWORD = "project/module/wifi" // 开门通行
        const val MODIFY_INTEGRAL="project/integral/info"//我的积分
        const val TOPIC_DETAIL = "community/topic/details?id=" // 话题详情页
        const val SEARCH_HOUSE_DETAIL = "project/house/details?houseKey=" // 房东房屋详情
        const val SECOND_HAND_DETAIL = "community/idle/details?id=" // 二手交易详情页


    }
}
