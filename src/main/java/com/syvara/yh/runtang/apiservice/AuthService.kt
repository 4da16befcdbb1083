/*
 * Declares the Retrofit endpoints, all POST, that AuthRepository calls, each returning an RxJava
 * Observable of a Results wrapper. The security call takes no body and returns the token and
 * public key; register, SMS code and login take one String body that the repository has already
 * encrypted; the rest are either bodiless or form-encoded through a @FieldMap of plain values.
 * @JvmSuppressWildcards keeps Map<String, Any> as Map<String, Object> in the Java signatures,
 * which Retrofit needs to resolve those parameter types.
 */
package com.syvara.yh.runtang.apiservice

import com.syvara.yh.runtang.bean.Contract
import com.syvara.yh.runtang.bean.EmptyResult
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.RegisterBean
import com.syvara.yh.runtang.bean.Rent
import com.syvara.yh.runtang.bean.Repair
import com.syvara.yh.runtang.bean.TokenAndSecurityCode
import com.syvara.yh.runtang.bean.User
import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.network.Results
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 登陆注册相关接口调用
 */
@JvmSuppressWildcards
interface AuthService {

    /***1.获取token和公钥*/
    @POST("uas-2/v1/uas/security")
    @Headers(
        "secretKey:\"YOUR_SECRET_KEY\""
    )
    /**
     * Sends a fixed secretKey header, and its reply supplies the public key that the three
     * encrypted calls below depend on.
     */
    fun getTokenAndSecurityCode(): Observable<Results<TokenAndSecurityCode>>

    /***2.账号注册*/
    @POST("rtapp/v1/frameworks/systems/user/app/register")
    fun register(
        @Body base64Parameter: String
    ): Observable<Results<RegisterBean>>

    /***3.获取最近短信验证码*/
    @POST("rtapp/v1/frameworks/systems/user/send/verification/code")
    fun getAuthCode(
        @Body phone: String
    ): Observable<Results<EmptyResult>>

    /***4.用户登陆*/
    @POST("rtapp/v1/frameworks/systems/user/app/login")
    fun login(
        @Body base64Parameter: String
    ): Observable<Results<User>>

    /***5.获取用户详情*/
    @POST("rtapp/v1/rtapp/user/detail")
    fun getUserDetail(): Observable<Results<UserDetail>>

    /***6.获取用户租赁列表*/
    @POST("rtapp/v1/rtapp/user/rent/spacegoods/list")
    fun getUserRentList(): Observable<Results<List<Rent>>>

    /***7.切换地址*/
    @FormUrlEncoded
    @POST("rtapp/v1/rtapp/user/rent/spacegoods/switch")
    fun switchAddress(
        @FieldMap params: Map<String, Any>
    ): Observable<Results<EmptyResult>>

    /***8.获取报修列表*/
    @FormUrlEncoded
    @POST("rtapp/v1/rtapp/user/repair/list")
    fun getRepairList(
        @FieldMap params: Map<String, Any>
    ): Observable<Results<List<Repair>>>

    /***9.获取租赁合同列表*/
    @FormUrlEncoded
    @POST("rtapp/v1/rtapp/contract/rent/list")
    fun getContractList(
        @FieldMap params: Map<String, Any>
    ): Observable<Results<List<Contract>>>

    /**10.获取当前用户IM签名*/
    @FormUrlEncoded
    @POST("rtapp/v1/im/sign/get")
    fun getImSign(
        @FieldMap params: Map<String, Any>
    ): Observable<Results<IMSign>>
}
