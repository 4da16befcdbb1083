/*
 * Holds string constants that serve as key names for key-value data, grouped by the inline
 * comments into result, get/set, paging, common, system, owner and business keys. All of them live
 * in the companion object, so they are read as IExtra.result and need no implementing class.
 * Several names share one value, so code that reads either name addresses the same key.
 */
package com.syvara.yh.runtang.jsbridge

interface IExtra {
    companion object {
        // 成功 K-V
        const val result = "result"

        // 返回 K-V
        const val EditSuccessful = "EditSuccessful"
        const val edit_type = "editType"
        const val levyFeesShare = "levyFeesShare"
        const val orderShare = "orderShare"
        const val contractKey = "contractKey"
        const val formKey = "formKey"
        /**
         * The name and the value differ: money resolves to the string totalMoney.
         */
        const val money = "totalMoney"
        const val navigateOrderCreate = "navigateOrderCreate"
        const val deleteResident = "deleteResident"
        //get
        const val getValue = "getValue"

        //set
        const val setValue = "setValue"

        /**
         * joinTeam resolves to approval, so a lookup by value will not match the word joinTeam.
         */
        const val joinTeam = "approval"
        const val title = "title"
        /**
         * Same value as pKey below, so key and pKey name one entry.
         */
        const val key = "key"
        const val from = "from"

        const val data = "data"

        /**
         * The name keeps its spelling, while the value is the shorter setNavTitle.
         */
        const val setNaviagtionTitle = "setNavTitle"

        //隐藏状态栏
        const val showTitleBar = "showTitleBar"

        //隐藏红点
        const val showSpot = "showSpot"
        const val navigateBack = "navigateBack"
        const val detail = "detail"
        const val num = "num"
        const val goToPicture = "goToPicture"
        const val typeOfWorkOrder = "typeOfWorkOrder"
        const val goToOutcome = "goToOutcome"
        const val task_type = "task_type"
        const val toLogin = "toLogin"

        const val doubleTitle = "doubleTitle"

        // 检测token是否过期
        const val tokenOverdate = "tokenOverdate"
        // 路由URL
        const val rUrl = "rUrl"
        //用户信息
        const val userInfo = "userInfo"

        // 协议服务URL
        const val pServerId = "severId"
        // 服务类型 key
        const val pServiceType = "serviceType"
        // 注册账号 Name
        const val wName = "name"
        // 注册电话 Phone
        const val wPhone = "phone"
        // 公用的 K-V
        const val pPage = "currentPage"
        /**
         * Paired with pPage; the values are currentPage and pageSize.
         */
        const val pSize = "pageSize"
        const val pKey = "key"
        const val pPoints = "points"
        //公共型Key
        const val pProjectKey = "projectKey"
        const val pPublicKey = "publicKey"
        const val where = "where"
        const val userKey = "userKey"
        const val unitKey = "unitKey"
        const val pImg = "img"
        const val pContent = "content"
        const val pCommunityKey = "communityKey"
        const val pProjectId = "projectId"
        const val pBuildId = "buildingId"
        const val pUnitId = "unitId"
        const val pRoomId = "roomId"
        const val pFloorId = "floorId"
        const val pTypeId = "typeId"
        const val pTrack = "track"
        const val pPrimaryKey = "primaryKey"
        const val id = "id"
        const val actId = "actId"
        /**
         * id, actId and code take values equal to their names.
         */
        const val code = "code"
        //系统型key
        const val pToken = "token"
        const val pBaseUrl = "baseUrl"
        /**
         * pBaseUrl and pUrl differ only by prefix in their values, baseUrl and url.
         */
        const val pUrl = "url"
        const val pTelNumber = "telNumber"
        // 业主类型key
        const val pIsWebView = "isWebView"
        const val pStartTime = "startTime"
        const val pEndTime = "endTime"
        //--业主维修key start
        const val pStartExecuteDate = "startExecuteDate"
        const val pEndExecuteDate = "endExecuteDate"
        const val pQuoItemId = "quotationItemId"
        //--业主维修key end
        //业务型key
        const val pType = "type"
        /**
         * The value is sex, not gender.
         */
        const val pGender = "sex"
        const val pMobile = "mobile"
        /**
         * Same value as wName, so both name the name entry.
         */
        const val pName = "name"
        const val pItemId = "itemId"
        const val pNoticeId = "noticeId"
        const val pStatus = "status"
        /**
         * pLatitude and pLongitude carry the same values as latitude and longitude further down.
         */
        const val pLatitude = "latitude"
        const val pLongitude = "longitude"
        // 删除考勤记录时的key
        const val pMemberId = "memberId"
        // 入职档案添加信息时的key
        const val pUserType = "userType"
        // 跳转到巡更页面的key
        const val pPatrolType = "patrolType"
        const val pPatrolModel = "patrolModel"
        // 跳转到扫码页面的key
        const val forceUpdate = "forceUpdate"
        /**
         * Same value as pContent.
         */
        const val content = "content"
        const val pOrderId = "orderId"

        const val roomInfo = "roomInfo"
        const val longitude = "longitude"
        const val latitude = "latitude"
        const val address = "address"
        const val callPhone = "callPhone"

        const val listString = "listString"
        const val cityName = "cityName"
        /**
         * The value uses an underscore, like task_type and user_type, while most values here are
         * camelCase.
         */
        const val tagList = "tag_list"
        const val time = "time"
        const val user_type = "user_type"
        const val loginMode = "loginMode"
        /**
         * Same value as wPhone.
         */
        const val phone = "phone"
        const val uploadFile = "uploadFile"
    }
}
