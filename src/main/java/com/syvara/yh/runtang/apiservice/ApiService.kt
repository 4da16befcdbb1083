/*
 * Declares the backend calls that Retrofit turns into HTTP requests: door-lock keys and unlock
 * records, home menus, banners and popups, posts, house search and details, mall goods and cart,
 * IM sessions, and file transfer. Each method returns an RxJava Observable, and the request is
 * sent only when that Observable is subscribed. Most POSTs are form-encoded, so every entry of the
 * caller's map becomes one field, and the caller chooses the names. Replies are parsed into the
 * shared Results wrapper, except the raw download stream and the upload's string. Some methods
 * share a path and differ only in the fields sent and the type the reply is parsed into.
 */
package com.syvara.yh.runtang.apiservice

import com.syvara.yh.runtang.bean.ActivityVo
import com.syvara.yh.runtang.bean.Banner
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.bean.Cart
import com.syvara.yh.runtang.bean.Commodity
import com.syvara.yh.runtang.bean.CommodityCategory
import com.syvara.yh.runtang.bean.Community
import com.syvara.yh.runtang.bean.Convention
import com.syvara.yh.runtang.bean.Conversation
import com.syvara.yh.runtang.bean.EmptyResult
import com.syvara.yh.runtang.bean.FilterGroup
import com.syvara.yh.runtang.bean.House
import com.syvara.yh.runtang.bean.HouseDetail
import com.syvara.yh.runtang.bean.HouseKeeper
import com.syvara.yh.runtang.bean.HouseLayout
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.LifeBackground
import com.syvara.yh.runtang.bean.LifeMenu
import com.syvara.yh.runtang.bean.Lock
import com.syvara.yh.runtang.bean.LockSecretKey
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.Merchant
import com.syvara.yh.runtang.bean.MoreHouse
import com.syvara.yh.runtang.bean.MyRight
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.bean.NullBean
import com.syvara.yh.runtang.bean.ParticularsUrl
import com.syvara.yh.runtang.bean.PositingVo
import com.syvara.yh.runtang.bean.Project
import com.syvara.yh.runtang.bean.Rows
import com.syvara.yh.runtang.bean.SecondHand
import com.syvara.yh.runtang.bean.Topic
import com.syvara.yh.runtang.bean.UpgradeDataBean
import com.syvara.yh.runtang.module.lock.OpenLockRecordBean
import com.syvara.yh.runtang.network.Results

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

@JvmSuppressWildcards
interface ApiService {

    //获取设备列表控制权限
    @FormUrlEncoded
    @POST("rtapp/v1/doorlock/list")
    fun getDoorlockList(@FieldMap map: Map<String, Any>): Observable<Results<List<Lock>>>

    //获取密钥
    @FormUrlEncoded
    @POST("rtapp/v1/doorlock/get")
    fun getLockSecretKey(@FieldMap map: Map<String, Any>): Observable<Results<LockSecretKey>>

    //上传开锁记录
    @POST("rtapp/v1/doorlock/add/record")
    fun addOpenLockRecord(@Body body: OpenLockRecordBean): Observable<Results<NullBean>>

    /*
     * 获取app版本信息
     */
    @GET("rtapp/v1/system/version/1")
    fun getUpgradeVersion(): Observable<Results<UpgradeDataBean>>

    //首页数据菜单
    @POST("rtapp/v1/nologin/current/menu/list")
    @FormUrlEncoded
    fun getMenuData(@FieldMap map: Map<String, Any>): Observable<Results<MenuData>>

    //获取轮播图
    @POST("rtapp/v1/rtapp/nologin/banner/list")
    fun getBanner(): Observable<Results<List<Banner>>>

    //获取商城轮播图
    @POST("rtapp/v1/rtapp/nologin/banner/list")
    @FormUrlEncoded
    fun getBannerList(@FieldMap map: Map<String, Any>): Observable<Results<List<BannerVo>>>

    //获取首页弹窗内容
    @POST("rtapp/v1/rtapp/message/bounced")
    fun getBounced(): Observable<Results<List<Bounced>>>

    //处理首页弹窗内容
    @POST("rtapp/v1/rtapp/message/dealwith")
    @FormUrlEncoded
    fun getDealwith(@FieldMap map: Map<String, Any>): Observable<Results<Bounced>>

    //提交首页开门后数据
    @POST("rtapp/v1/rtapp/message/bounced/open/doorlock/after")
    @FormUrlEncoded
    fun openLockAfter(@FieldMap map: Map<String, Any>): Observable<Results<List<Bounced>>>

    //提交首页开门前数据
    @POST("rtapp/v1/rtapp/message/bounced/open/doorlock/before")
    @FormUrlEncoded
    fun openLockBefore(@FieldMap map: Map<String, Any>): Observable<Results<List<Bounced>>>

    /**
     * 获取动态列表
     */
    @POST("rtapp/v1/rtapp/nologin/topic/list")
    @FormUrlEncoded
    fun getPostingList(@FieldMap map: Map<String, Any>): Observable<Results<List<PositingVo>>>

    //动态点赞
    @POST("rtapp/v1/rtapp/topic/user/like")
    @FormUrlEncoded
    fun like(@FieldMap map: Map<String, Any>): Observable<Results<EmptyResult>>

    //取消动态点赞
    @POST("rtapp/v1/rtapp/topic/un/user/like")
    @FormUrlEncoded
    fun unLike(@FieldMap map: Map<String, Any>): Observable<Results<EmptyResult>>

    //获取动态话题列表
    @POST("rtapp/v1/rtapp/nologin/topic/list")
    @FormUrlEncoded
    fun getTopics(@FieldMap map: Map<String, Any>): Observable<Results<List<Topic>>>


    /**
     * 获取生活轮播图
     */
    @POST("rtapp/v1/rtapp/nologin/menu/canteen/long/figure")
    fun getLifePic(): Observable<Results<LifeBackground>>

    /**
     * 获取生活列表
     */
    @POST("rtapp/v1/rtapp/nologin/menu/list")
    @FormUrlEncoded
    fun getLifeMenu(@FieldMap map: Map<String, Any>): Observable<Results<List<LifeMenu>>>

    /**
     * 新增问卷调查
     */
    @POST("rtapp/v1/rtapp/nologin/menu/survey/questionnaire")
    @FormUrlEncoded
    fun collectible(@FieldMap map: Map<String, Any>): Observable<Results<LifeBackground>>

    /**
     * 获取搜索筛选条件
     */
    @POST("rtapp/v1/rtapp/nologin/homepage/spacegoods/search/conditions")
    fun getSearchFilter(): Observable<Results<List<FilterGroup>>>

    /**
     * 获取筛选级联显示数据
     */
    @POST("rtapp/v1/nologin/android/spacegoods/condition")
    @FormUrlEncoded
    fun searchFilterCascade(@FieldMap map: Map<String, Any>): Observable<Results<Any>>

    /**
     * 搜索筛选
     */
    @POST("rtapp/v1/rtapp/nologin/homepage/spacegoods/search/list")
    @FormUrlEncoded
    fun search(@FieldMap map: Map<String, Any>): Observable<Results<List<House>>>

    /**
     * 闲置列表
     */
    @POST("rtapp/v1/rtapp/idle/list")
    @FormUrlEncoded
    fun getSecondHandList(@FieldMap map: Map<String, Any>): Observable<Results<List<SecondHand>>>

    /**
     * 获取详情跳转地址
     */
    @POST("rtapp/v1/nologin/android/spacegoods/jump/address")
    @FormUrlEncoded
    fun getParticularsUrl(@FieldMap map: Map<String, Any>): Observable<Results<ParticularsUrl>>

    /**
     * 切换项目
     */
    @POST("rtapp/v1/rtapp/nologin/update/project")
    @FormUrlEncoded
    fun upDateProject(@FieldMap map: Map<String, Any>): Observable<Results<Any>>

    /**
     * 我的权益
     */
    @POST("rtapp/v1/rtapp/nologin/my/rights")
    fun getMyRight(): Observable<Results<List<MyRight>>>

    /**
     * 我的公约
     */
    @POST("rtapp/v1/rtapp/nologin/my/convention")
    fun getMyConvention(): Observable<Results<List<Convention>>>

    /**
     * 获取商家列表
     */
    @POST("rtapp/v1/business/unify/mall/merchant/list")
    fun getMerchants(): Observable<Results<List<Merchant>>>

    /**
     * 获取商城商品分类
     */
    @POST("rtapp/v1/business/unify/mall/category/list")
    @FormUrlEncoded
    fun getCommodityCategories(@FieldMap map: Map<String, Any>): Observable<Results<List<CommodityCategory>>>

    /**
     * 获取商品列表
     */
    @POST("rtapp/v1/business/unify/mall/commodity/list")
    @FormUrlEncoded
    fun getCommodities(@FieldMap map: Map<String, Any>): Observable<Results<List<Commodity>>>

    /**
     * 加入购物车
     */
    @POST("rtapp/v1/business/unify/mall/add/cart")
    @FormUrlEncoded
    fun addShoppingCar(@FieldMap map: Map<String, Any>): Observable<Results<EmptyResult>>

    /**
     * 获取购物车列表
     */
    @POST("rtapp/v1/business/unify/mall/cart/list")
    @FormUrlEncoded
    fun getShoppingCar(@FieldMap map: Map<String, Any>): Observable<Results<Cart>>

    /**
     * 删除购物车
     */
    @POST("rtapp/v1/business/unify/mall/cart/delete")
    @FormUrlEncoded
    fun deleteShoppingCar(@FieldMap map: Map<String, Any>): Observable<Results<EmptyResult>>

    /**
     * 获取活动列表
     */
    @POST("rtapp/v1/rtapp/nologin/activity/list")
    @FormUrlEncoded
    fun getActivityList(@FieldMap map: Map<String, Any>): Observable<Results<List<ActivityVo>>>

    /*
     * 管家
     */
    @POST("rtapp/v1/rtapp/house/keeper/list")
    @FormUrlEncoded
    fun findHouseKeeper(@FieldMap map: Map<String, Any>): Observable<Results<List<HouseKeeper>>>

    /*
     * 获取IM初始化配置参数
     */
    @POST("rtapp/v1/im/sign/get")
    @FormUrlEncoded
    fun getImSign(@FieldMap map: Map<String, Any>): Observable<Results<IMSign>>

    /*
     * 获取两个用户间的会话ID
     */
    @POST("rtapp/v1/im/session/create")
    @FormUrlEncoded
    fun createMessage(@FieldMap map: Map<String, Any>): Observable<Results<Conversation>>

    /*
     * 获取会话ID
     */
    @POST("rtapp/v1/im/seats/get")
    @FormUrlEncoded
    fun getConversationID(@FieldMap map: Map<String, Any>): Observable<Results<Conversation>>

    /*
     * 获取项目列表
     */
    @POST("rtapp/v1/rtapp/nologin/project/list")
    fun getCommunityList(): Observable<Results<List<Community>>>

    /*
     * 获取生活信息列表
     */
    @POST("rtapp/v1/rtapp/message/list")
    @FormUrlEncoded
    fun getLifeMessageList(@FieldMap map: Map<String, Any>): Observable<Results<List<Notice>>>

    /*
     * 设置已读
     */
    @POST("rtapp/v1/rtapp/message/list")
    @FormUrlEncoded
    fun setLifeMessageRead(@FieldMap map: Map<String, Any>): Observable<Results<EmptyResult>>

    /*
     * 获取当前项目在APP展示的项目名称
     */
    @POST("rtapp/v1/rtapp/nologin/top/left/corner/project")
    @FormUrlEncoded
    fun getCurrentProject(@FieldMap map: Map<String, Any>): Observable<Results<Project>>

    /*
     * 获取首页样式
     */
    @POST("rtapp/v1/nologin/homepage/spaceproduct/list")
    @FormUrlEncoded
    fun getHouse(@FieldMap map: Map<String, Any>): Observable<Results<List<HouseLayout>>>

    /*
     * 根据房屋樣式获取數據
     */
    @POST("rtapp/v1/nologin/homepage/spaceproduct/style/list")
    @FormUrlEncoded
    fun getHouseByType(@FieldMap map: Map<String, Any>): Observable<Results<List<Rows>>>

    /*
     * 房屋详情
     */
    @POST("rtapp/v1/rtapp/nologin/spacegoods/detail")
    @FormUrlEncoded
    fun getHouseDetail(@FieldMap map: Map<String, Any>): Observable<Results<HouseDetail>>

    /*
     * 获取推荐房屋列表
     */
    @POST("rtapp/v1/rtapp/nologin/homepage/recommend/list")
    @FormUrlEncoded
    fun getMoreHouse(@FieldMap map: Map<String, Any>): Observable<Results<List<MoreHouse>>>

    //分发合同
    @GET("rtapp/v1/contract/send/mail")
    fun sendMail(
            @Query("contractKey") contractKey: String
    ): Observable<Results<Any>>

    /*
     * 下载文件
     */
    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>

    /*
     * 上传文件
     */
    @Multipart
    @POST("rtapp/v1/files/uploads")
    fun uploadFiles(@Part partList: List<MultipartBody.Part>): Observable<String>
}
