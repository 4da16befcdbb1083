/*
 * Gathers app-wide compile-time values: refresh and request codes, user-role and task-type
 * strings, status numbers, paging size and share targets. Each const val is copied into the code
 * that reads it, so changing one needs its users rebuilt. Numbers repeat across groups, so a value
 * only means something next to the group it is checked against.
 */
package com.fennolia.base.global

object Constants {
    ////////////////////////////////// Tab页面 //////////////////////////////////////
    const val REFRESH_AVATAR = 1
    const val REFRESH_ZONE = 2
    const val REFRESH_TASK = 3
    const val REFRESH_TASK_POOLS_HAVE_SEND = 5

    //租户，物业和家庭
    const val USER_TENANT = "tenant" //租客
    /**
     * Roles are plain strings, so checks must match this text exactly, case included.
     */
    const val USER_MASTER = "proprietor" //业主
    const val USER_FAMILY = "family" //家属
    const val STAY_JOB = "mgzs" //在职

    //注册登录相关
    const val GENDER_MALE  = 0
    const val GENDER_FEMALE = 1
    /**
     * 0X01 is hex for 1, the same number as GENDER_FEMALE.
     */
    const val SELECT_BULIDING = 0X01 //选择楼栋
    const val SELECT_CITY = "select_city"
    const val SELECT_COMMUINTY = "select_community"
    const val SELECT_USER_TYPE = "select_user_type"
    const val REGISTER_MODE ="register_mode"
    const val LOGIN_MODE = "login_mode"
    //任务的类型
    const val TASK_COMMUNICATION = "2"//2沟通任务
    /**
     * Task states are the strings "0", "1" and "2", so compare them as text, not as Ints.
     */
    const val TASK_PROCESSED = "1"//已处理
    const val WAIT_PROCESS = "0"//待处理
    const val TASK_WORK_ORDER = ""//工单
    const val TASK_TEMP = "temp" //临时提醒
    const val TASK_REPORT= "report" //举报任务
    const val TASK_RESULT= "result" //结果任务
    const val TASK_CLEANING= "cleaning" //保洁提醒
    /**
     * Starts with a capital letter, unlike the other codes, and string comparison is
     * case-sensitive, so "renovation" would not match.
     */
    const val TASK_RENOVATION= "Renovation" //装修任务
    const val TASK_DECORATION= "decoration" //管辖装修
    const val TASK_DEPOSIT_REFUND= "depositRefund" //保证金退款
    const val TASK_DECORATION_DETAILS= "decorationDetails" //装修工单
    const val TASK_MONITOR = "monitor"
    const val TASK_CLEAN_PLAN = "clean_plan" //保洁计划详情
    const val TASK_ENGINEERING = "engineering" //工程巡查详情
    const val TASK_REPAIR = "repair" //工程工单详情
    /**
     * These are Ints, separate from the REGISTER_MODE and LOGIN_MODE strings above.
     */
    const val REGISTER = 2
    const val LOG_IN = 4

    //客服主管选择项目
    const val PROJECT_MANAGER = "project_manager"


    //图片视频
    const val TYPE_IMAGE = 1
    /**
     * Video is 0, so a Java int field left at its default value reads as video.
     */
    const val TYPE_VIDEO =  0


    /////////////////////////////////  消息
    const val IM_MSG_NUM = 102


    ///////////////////////////  员工健康登记   ////////////////////////////
    const val RESIDENT_HEALTH = 0
    const  val EMPLOYEE_HEALTH = 1
    const val RESIDENT_DETAIL = 2

    /////////////////////////////  装修页面///////////////////////////////////
    const val CREATE_FITMENT = 0
    const  val FITMENT_DETAIL = 3


    /////////////////////////  创建外出登记，返回码///////////////////////////////////
    const  val CREATE_OUT_DOOR = 1

    const  val OUT_DOOR_DETAIL = 4

    /////////////////////////  查看垃圾费返回码///////////////////////////////////
    const val LEVY_TYPE = 1
    const val LEVY_RECORD_TYPE = 2
    const val LEVY_TYPE_GONE_RIGHT = 3
    const val RMB = "¥"

    //跳转绑定房间是注册还是编辑(添加和编辑)
    const val ADD_ROOM = 0
    const val EDIT_ROOM = 1

    //拜访开门返回码
    const val QRCODE_BUILD_IN = 1
    const val QRCODE_BUILD_OUT = 0
    const val QRCODE_DOOR = 2

    /////////////////////////  循环任务 ///////////////////////////////////
    const val CLEANING = "cleaning"
    /**
     * Same strings as TASK_CLEANING and TASK_ENGINEERING, so either name matches the same value.
     */
    const val ENGINEERING = "engineering"
    const val CONSUL_MANAGER = "consul"

    ////////////////////////////////// 图片选择器///////////////////////////////

    const val PHOTO_COUNT_PER_LINE = 4      //  一行中显示照片的数量
    /**
     * With 4 per line, the 9-photo maximum fills three rows: 4, 4, then 1.
     */
    const val APPRAISE_SELECT_PHOTO_TOTAL = 9   //  评价可以选择的总照片数

    ///////////////////////////// 非业委互助群 //////////////////////////////
    const val ENSURE_PUBLIC = "security_staff"
    const val CHAT_INFO = "chatInfo"

    ///////////////////////////  对话跳转 ////////////////////////////
    const val GUEST_INFO = "security/guest"
    const val OUT_DOOR_INFO = "security/exit"


    ///////////////////////////////////////////////////////////////
    ////////////////////////// 装修管理审批 ////////////////////////
    ///////////////////////////////////////////////////////////////
    const val STATUS_CREATE = 1//申请中
    const val STATUS_PASSED = 2
    const val STATUS_REFUSED = 3
    const val STATUS_REMOVED = 4
    const val STATUS_REPORTED = 4//已举报
    const val STATUS_REPORT_DONE = 5//已完成
    /**
     * Approval statuses reuse the numbers above: 1, 2 and 3 each have two names, e.g.
     * STATUS_APPROVALING and STATUS_CREATE are both 1.
     */
    const val STATUS_APPROVALING = 1
    const val STATUS_DISPATCHED = 2
    const val STATUS_ACCEPTED = 3
    const val STATUS_END = 6
    const val STATUS_WAIT_OVER_CHECK = 9
    const val STATUS_PAY_DONE = 8
    const val STATUS_WAIT_PAY = 7
    /**
     * Ten items; IExtra.pageSize is 20, so the two are not interchangeable.
     */
    const val PAGE_SIZE = 10
    //////////////////////////////////////////////////////////////////
    ////////////////////////// 游客分享 ////////////////////////
    ///////////////////////////////////////////////////////////////
    const val SHARE_TO_WX = 0
    /**
     * CommonShareDialog passes these to onShareClick: 0 for tv_share_wx, 1 for tv_share_wx_circle.
     */
    const val SHARE_TO_WXCIRCLE = 1
    ///////////////////////////////////////////////////////////////
    ////////////////////////// 工单寄语 ////////////////////////
    ///////////////////////////////////////////////////////////////
    const val FINISH = 6
    /**
     * FINISH (6) and this (4) repeat the numbers of STATUS_END and STATUS_REMOVED.
     */
    const val DECORATION_DETAILS = 4

}
