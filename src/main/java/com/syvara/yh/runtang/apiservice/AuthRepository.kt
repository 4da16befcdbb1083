/*
 * Wraps the Retrofit service in Rx streams for sign-up, SMS codes, login, the user's profile and
 * paged lists. Register, SMS code and login each build a JSON body, fetch a token and public key
 * through getTokenAndSecurity, then encrypt the body with that key inside flatMap, so the key is
 * always obtained first within the same chain. Token, key and user detail are cached through
 * UserUtil and served locally when present; the other calls only shape a parameter map and pass
 * straight through to AuthService.
 */
package com.syvara.yh.runtang.apiservice

import android.text.TextUtils
import com.syvara.core.utils.SPUtils
import com.syvara.framework.mobile.common.security.SyvaraSecurity
import com.syvara.yh.runtang.bean.Contract
import com.syvara.yh.runtang.bean.EmptyResult
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.RegisterBean
import com.syvara.yh.runtang.bean.RegisterParameter
import com.syvara.yh.runtang.bean.Rent
import com.syvara.yh.runtang.bean.Repair
import com.syvara.yh.runtang.bean.TokenAndSecurityCode
import com.syvara.yh.runtang.bean.User
import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.extend.jsonToBean
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.util.UserUtil
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

/**
 * Receives AuthService by constructor injection and holds no other fields, so every cached value
 * here lives in UserUtil.
 */
class AuthRepository @Inject constructor(private val authService: AuthService) {

    /**
     * 获取token和公钥
     */
    fun getTokenAndSecurity(): Observable<Results<TokenAndSecurityCode>> {
        val token = UserUtil.getToken()
        val publicKey = UserUtil.getPublicKey()
        // Both values must be non-empty to skip the network; a cached token with an empty key
        // still triggers a fresh request.
        if (token.isNotEmpty() && publicKey.isNotEmpty()) {
            return Observable.create {
                // Emits a synthetic successful Results around the cached pair, so downstream code
                // reads data.publicSecurityCode the same way as for a server reply.
                it.onNext(Results("", true, "", "", TokenAndSecurityCode(token, publicKey)))
            }
        }
        return authService.getTokenAndSecurityCode()
            .doOnNext { res ->
                if (res.success)
                    // Only successful replies are cached; a failed reply still passes downstream
                    // unchanged.
                    UserUtil.saveTokenAndKey(res.data.publicSecurityCode, res.data.token)
            }
    }

    /**
     * 账号注册
     */
    fun register(registerParameter: RegisterParameter): Observable<Results<RegisterBean>> {
        // Returns early without touching the network when isParameterAllSet reports missing
        // fields, emitting a failed result with an empty RegisterBean.
        if (!registerParameter.isParameterAllSet()) {// 判断参数是否传值完整
            return Observable.create {
                it.onNext(Results("", false, "参数不完整", "", RegisterBean("")))
            };
        }
        // The whole parameter object is serialised to one JSON string, which is then encrypted as
        // a unit with the fetched public key.
        val param = Gson().toJson(registerParameter)
        return this.getTokenAndSecurity().flatMap { tuk ->
            authService.register(
                SyvaraSecurity.encryptByPublicKey(
                    param,
                    tuk.data.publicSecurityCode
                )
            )
        }
    }

    /**
     * 获取短信验证码
     */
    fun getAuthCode(phone: String): Observable<Results<EmptyResult>> {
        val json = JSONObject()
        // The body is a single-field object of the form {"phone": phone} before encryption.
        json.put("phone", phone)
        return getTokenAndSecurity()
            .flatMap {
                authService.getAuthCode(
                    SyvaraSecurity.encryptByPublicKey(
                        json.toString(),
                        it.data.publicSecurityCode
                    )
                )
            }
    }

    /**
     * 使用账号密码登陆
     * phone：手机号
     * password:密码
     */
    fun loginByPassword(phone: String, password: String): Observable<Results<User>> {
        // identityType loginname makes login send the password under the credential field.
        return login(phone, password, null, "loginname")
    }

    /**
     * 使用手机号验证码登陆
     * phone：手机号
     * authCode：验证码
     */
    fun loginByAuthCode(phone: String, authCode: String): Observable<Results<User>> {
        // identityType phone makes login send authCode under the code field instead of credential.
        return login(phone, null, authCode, "phone")
    }

    /**
     * 获取个人信息详情
     * @param forceRefresh 是否强制刷新，即不获取本地用户详情，默认获取本地数据
     */
    fun getUserDetail(forceRefresh: Boolean = false): Observable<Results<UserDetail>> {
        // 优先返回本地数据
        val json = UserUtil.getUserDetailJson()
        // The cached JSON is used unless forceRefresh is true or nothing is stored;
        // getUserDetail() with a stored profile does not hit the network.
        return if (!forceRefresh && !TextUtils.isEmpty(json)) {
            Observable.create<Results<UserDetail>> {
                it.onNext(
                    Results(
                        "", true, "", "",
                        json.jsonToBean(UserDetail::class.java)
                    )
                )
            }
        } else {
            // Failed replies are filtered out, so the subscriber gets no emission for them, and
            // only successful detail is saved for later local reads.
            authService.getUserDetail()
                .filter { it.success }
                .doOnNext { UserUtil.saveUserDetail(it.data) }
        }
    }

    /**
     * 登陆接口
     * phone：手机号
     * password:密码
     * authCode：短信验证码
     * type: loginname使用账号密码登陆，phone使用手机号验证码登陆
     */
    private fun login(
        phone: String,
        password: String?,
        authCode: String?,
        type: String
    ): Observable<Results<User>> {
        val json = JSONObject()
        val extend = JSONObject()
        // deviceType is fixed at 1 and deviceId comes from shared preferences, falling back to an
        // empty string when unset.
        extend.put("deviceType", 1)
        extend.put("deviceId", SPUtils.getInstance().getString("ali_device_id", ""))
        json.put("extend", extend)
        json.put("identityType", type)
        // Any type other than loginname takes the code branch, so credential is sent only for
        // password login.
        if (type == "loginname") {
            json.put("identifier", phone)
            // With org.json, putting a null password removes the credential key instead of sending
            // a null value.
            json.put("credential", password)
        } else {
            json.put("identifier", phone)
            json.put("code", authCode)
        }
        return getTokenAndSecurity()
            .flatMap {
                authService.login(
                    SyvaraSecurity.encryptByPublicKey(
                        json.toString(),
                        it.data.publicSecurityCode
                    )
                )
            }
    }

    /**
     * 获取用户租赁信息
     */
    fun getUserRentList(): Observable<Results<List<Rent>>> {
        return authService.getUserRentList()
    }

    /**
     * 切换地址
     */
    fun switchAddress(primaryKey: String): Observable<Results<EmptyResult>> {
        val map = mutableMapOf<String, Any>()
        // Sent as a form field, matching the @FieldMap declaration in AuthService.
        map["primaryKey"] = primaryKey
        return authService.switchAddress(map)
    }

    /**
     * 获取报修列表
     */
    fun getRepairList(currentPage: Int): Observable<Results<List<Repair>>> {
        val map = mutableMapOf<String, Any>()
        map["currentPage"] = currentPage
        // Page size is fixed at 20 and currentPage is passed through unchanged, so the caller
        // decides where paging starts.
        map["pageSize"] = 20
        return authService.getRepairList(map)
    }

    /**
     * 获取合同列表
     */
    fun getContractList(currentPage: Int): Observable<Results<List<Contract>>> {
        val map = mutableMapOf<String, Any>()
        map["currentPage"] = currentPage
        // Uses the same fixed page size of 20 as the repair list.
        map["pageSize"] = 20
        return authService.getContractList(map)
    }

    /**
     * 获取当前用户IM签名
     */
    fun getImSign(userKey: Any): Observable<Results<IMSign>> {
        val map = mutableMapOf<String, Any>()
        // userKey is typed Any and placed in the map unchanged; Retrofit turns it into a string
        // when encoding the form field.
        map["userKey"] = userKey
        return authService.getImSign(map)
    }
}
