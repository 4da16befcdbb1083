/*
 * Logs in to the IM SDK and records the outcome under the isImLogin preference. That flag becomes
 * true only on success and false on any error, and UserUtil.removeUser clears it.
 */
package com.syvara.yh.runtang.util

import android.util.Log

import com.syvara.core.utils.SPUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

object IMUtils {
    fun IMLogin(key: String, sig: String) {
        // An empty key or signature shows a toast and returns before the SDK is called, so the
        // flag is left unchanged.
        if (key.equals("") || sig.equals("")) {
            ToastUtil.show("IM登录失败: + key:" + key + "  sig" + sig)
            return
        }
        V2TIMManager.getInstance().login(key, sig, object : V2TIMCallback {
            override fun onSuccess() {
                Log.e("IMUtils", "IM登录成功")
                SPUtils.getInstance().putBoolean("isImLogin", true)
            }

            override fun onError(code: Int, error: String) {
                SPUtils.getInstance().putBoolean("isImLogin", false)
                Log.e("IMUtils", "IM登录失败: + code:" + code + "  mes" + error)
            }
        })
    }
}
