/*
 * Names the string keys that screens use to hand values to each other. It also holds p-prefixed
 * names for fields such as ids, paging, times and coordinates, plus one Int page size. They sit in
 * the interface's companion object, so code reads them as IExtra.id and so on without implementing
 * IExtra. A value is found only when writer and reader use the same string; the constant's name
 * does not count. Several constants here share one string and so address the same entry.
 */
package com.fennolia.base.global

interface IExtra {

    companion object {
        const val id = "id"
        const val title = "title"
        const val doubleTitle = "doubleTitle"

        /**
         * 传递页面数据
         */
        const val data = "data"

        const val detail = "detail"

        /**
         * Stored as "user_type"; pUserType further down is "userType", a different key.
         */
        const val user_type = "user_type"

        /**
         * 传递认领小区变更的的城市名
         */
        const val cityName = "cityName"

        /**
         * 传递额外数据
         */
        const val content = "content"

        /**
         * 传递租户key
         */
        const val userKey = "userKey"

        const val unitKey = "unitKey"

        /**
         * 租户认领小区code
         */
        const val code = "code"

        /**
         * 传递租户key
         */
        const val key = "key"

        /**
         * 传递认领房间信息
         */
        const val roomInfo = "roomInfo"

        /**
         * 传递token过期判断
         */
        const val tokenOverdate = "tokenOverdate"

        /**
         * 传递审批
         */
        const val joinTeam = "approval"

        /**
         * 传递审批搜索
         */
        const val actId = "actId"

        /**
         * 跳转
         */
        const val navigateOrderCreate = "navigateOrderCreate"

        /**
         * 跳转
         */
        const val goToOutcome = "goToOutcome"

        /**
         * 跳转
         */
        const val goToPicture = "goToPicture"

        const val toLogin = "toLogin"

        /**
         * 传递返回认领小区提交信息
         */
        const val uploadFile = "uploadFile"

        /**
         * Same string as wPhone, so either name reaches the same entry.
         */
        const val phone = "phone"

        const val userInfo = "userInfo"


        /**
         * 传递设置文本输入框的信息
         */
        const val setValue = "setValue"

        /**
         * 传递获取文本输入框的信息
         */
        const val getValue = "getValue"

        /**
         * 传递滑动第几个地点
         */
        const val showSpot = "showSpot"

        /**
         * 传递选择的要进入的地点列表
         */
        const val listString = "listString"

        /**
         * 传递进入的结果
         */
        const val result = "result"

        /**
         * 传递选择的要进入的地点Id
         */
        const val num = "num"

        const val formKey = "formKey"


        const val task_type = "task_type"

        const val typeOfWorkOrder = "typeOfWorkOrder"

        /**
         * The value differs from the name: the key is "tag_list".
         */
        const val tagList = "tag_list"

        const val from = "from"

        /**
         * The key is "setNavTitle", not the constant's spelling.
         */
        const val setNaviagtionTitle = "setNavTitle"

        const val callPhone = "callPhone"

        /**
         * 传递地址
         */
        const val address = "address"


        const val deleteResident= "deleteResident"

        /**
         * 编辑信息跳转
         */
        const val edit_type = "editType"

        /**
         * 编辑信息传递更新信息
         */
        const val EditSuccessful= "EditSuccessful"

        /**
         * 跳转
         */
        const val navigateBack= "navigateBack"

        //维修人员属性
        const val pProjectKey = "projectKey" //项目key
        const val pNoticeId = "noticeId" //noticeId
        /**
         * The key is "sex".
         */
        const val pGender = "sex" //性别
        const val pMobile = "mobile" //手机号码
        const val pImg = "img" //头像
        const val pRoomId = "roomId" //房间id
        const val pUnitId= "unitId" //单元id
        const val pBuildId= "buildingId" //楼栋id
        const val pCommunityKey= "communityKey" //小区key
        const val pFloorId= "floorId" //楼层id
        const val pMemberId= "memberId" //成员id
        /**
         * Same string as key above, so pKey and key address one entry.
         */
        const val pKey= "key" //key
        const val pPublicKey= "publicKey" //公共
        const val pPrimaryKey= "primaryKey" //primaryKey
        /**
         * pPage and pSize only name the fields "currentPage" and "pageSize"; the number itself is
         * pageSize below.
         */
        const val pPage = "currentPage"   //  页码
        const val pSize = "pageSize"   //  页面大小
        /**
         * An Int, 20, not a key string, though it shares the companion with the keys.
         */
        const val pageSize = 20

        //巡检
        const val pName= "name" //巡检名字
        const val pTypeId= "typeId" //巡检类型
        /**
         * "projectId" differs from pProjectKey's "projectKey"; the two are not interchangeable.
         */
        const val pProjectId= "projectId"
        const val pServiceType= "serviceType" //服务类型
        const val pTrack= "track" //轨迹线
        const val pTelNumber= "telNumber" //telNumber
        /**
         * The key string is "severId", which the reader must match exactly.
         */
        const val pServerId= "severId" //维修人员ID
        const val pStartTime= "startTime" //开始时间
        const val pEndTime= "endTime" //结束时间
        const val pPoints= "points" //巡查点
        const val pStatus= "status"
        const val pType= "type" //item的type值
        const val pPatrolModel= "patrolModel"

        /**
         * A separate key from pType: "patrolType" versus "type".
         */
        const val pPatrolType= "patrolType" //巡检的type值
        const val pQuoItemId= "quotationItemId" //quotationItemId

        ///////////////////////////////// 家庭成员 认领小区 ////////////////////////////////
        //登录注册
        const val loginMode = "loginMode"

        /**
         * 用户身份
         */
        const val pUserType = "userType"

        const val pIsWebView= "isWebView"

        const val pBaseUrl= "baseUrl"

        const val pToken = "token"


        /**
         * Separate keys from pStartTime and pEndTime, which are "startTime" and "endTime".
         */
        const val pStartExecuteDate= "startExecuteDate"

        const val pEndExecuteDate= "endExecuteDate"



        ///////////////////////////////// 订单 预约 ////////////////////////////////

        const  val time = "time"

        /**
         * The key is "totalMoney", not "money".
         */
        const  val money = "totalMoney"

        const  val orderShare = "orderShare"

        const  val levyFeesShare = "levyFeesShare"

        const val pOrderId = "orderId" //订单id

        ///////////////////////////////// 分享游客页 ////////////////////////////////
        const val pItemId = "itemId"


        ///////////////////////////////// 展馆工人注册 ////////////////////////////////
        const val wName = "name"
        /**
         * wName and wPhone repeat the strings of pName and phone, so each pair reaches one entry.
         */
        const val wPhone = "phone"
        const val rUrl = "rUrl"
        const val where  = "where"


        ///////////////////////////////// 巡查点编辑创建 ////////////////////////////////
        const val pLongitude = "longitude" //经度
        const val pLatitude = "latitude" //纬度
        /**
         * longitude and latitude repeat the strings of pLongitude and pLatitude, so each pair
         * reaches one entry.
         */
        const val longitude = "longitude" //经度
        const val latitude = "latitude" //纬度
        /**
         * Same string as content above.
         */
        const val pContent = "content" //中文描述
        const val pUrl = "url" //url地址


    }
}
