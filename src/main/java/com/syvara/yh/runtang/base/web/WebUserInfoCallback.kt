/*
 * On a user detail response, builds a JSON reply for the JS bridge from the stored public key,
 * token and project id and the cached user's nickname and phone. It then merges every top-level
 * field of the response into that reply. Response fields replace stored ones with the same key.
 */
package com.syvara.yh.runtang.base.web

import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.extend.toJson
import com.syvara.yh.runtang.jsbridge.CallBackFunction
import com.syvara.yh.runtang.util.UserUtil
import com.google.gson.Gson

import io.reactivex.functions.Consumer

import org.json.JSONObject

/**
 * 说明：获取用户详情的回调
 */
class WebUserInfoCallback(private val function: CallBackFunction) : Consumer<UserDetail> {

    override fun accept(userInfo: UserDetail?) {
        val sp = SPUtils.getInstance()
        val publicKey = sp.getString(SPUtils.PUBLIC_KEY, "")
        val token = sp.getString(SPUtils.TOKEN_KEY, "")
        val projectId = sp.getString("KEY_CURRENT_PROJECT_ID", "")
        val userDetail = UserUtil.getUser()
        // The received object is serialized with Gson and reparsed below so its fields can be
        // copied one by one.
        val string = Gson().toJson(userInfo)
        // 获取用户详情成功后，在JS回调中返回用户信息
        try {
            // Missing cached user values become empty strings rather than null.
            val userName: String = userDetail?.nickname ?: ""
            val userPhone = userDetail?.phone ?: ""
            val map = mutableMapOf<String, Any>(
                "publicKey" to publicKey,
                "token" to token,
                "userName" to userName,
                "userPhone" to userPhone,
                "projectKey" to projectId
            )
            // 需要把phone换成userPhone
            val json = JSONObject(string)
            // getString throws if the response has no phone field; the catch then swallows it and
            // no callback is sent.
            json.put("userPhone", json.getString("phone"))
            val iterator = json.keys()
            var key: String
            var value: Any
            while (iterator.hasNext()) {
                key = iterator.next()
                value = json.get(key)
                // Same-named keys are overwritten, so userPhone ends up as the response's phone,
                // not the cached user's.
                map[key] = value
            }
            function.onCallBack(map.toJson())
        } catch (e: Exception) {
            // Ignore
        }
    }
}
