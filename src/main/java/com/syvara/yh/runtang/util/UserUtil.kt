/*
 * Keeps the signed-in user's state in shared preferences. User objects are stored as Gson JSON
 * strings, and the token and public key are stored as plain strings. The getters return null or an
 * empty string when a key is missing, and logout calls both removal methods so that every key
 * written here is cleared.
 */
package com.syvara.yh.runtang.util

import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.bean.User
import com.syvara.yh.runtang.bean.UserDetail
import com.google.gson.Gson

object UserUtil {

    fun save(user: User) {
        SPUtils.getInstance().putString("user", Gson().toJson(user))
    }

    fun saveUserDetail(detail: UserDetail) {
        SPUtils.getInstance().putString("user_detail", Gson().toJson(detail))
    }

    /**
     * Also clears the IM signature, user key, IM login flag and current project keys, which are
     * written elsewhere. Token and public key are left in place.
     */
    fun removeUser() {
        SPUtils.getInstance().remove("user")
        SPUtils.getInstance().remove("imsig")
        SPUtils.getInstance().remove("user_detail")
        SPUtils.getInstance().remove("userKey")
        SPUtils.getInstance().remove("isImLogin")
        SPUtils.getInstance().remove("KEY_CURRENT_PROJECT_ID")
        SPUtils.getInstance().remove("KEY_CURRENT_PROJECT_NAME")
    }

    fun logout() {
        removeUser()
        removeTokenAndKey()
    }

    fun getUserDetail(): UserDetail? {
        val userJson = SPUtils.getInstance().getString("user_detail", "")
        // A missing key yields the empty default, so the method returns null instead of parsing
        // it.
        return if (userJson.isEmpty()) {
            null
        } else {
            Gson().fromJson<UserDetail>(userJson, UserDetail::class.java)

        }
    }

    fun getUserDetailJson(): String {
        return SPUtils.getInstance().getString("user_detail", "")
    }

    fun isOneStart(): Boolean {
        return if (SPUtils.getInstance().getBoolean("isonestart", false)) {
            true
        } else {
            false
        }
    }

    fun getUser(): User? {
        val userJson = SPUtils.getInstance().getString("user", "")
        return if (userJson.isEmpty()) {
            null
        } else {
            Gson().fromJson<User>(userJson, User::class.java)

        }
    }


    /**
     * The key comes first and the token second, which is the reverse of the write order.
     */
    fun saveTokenAndKey( key: String,token: String) {
        SPUtils.getInstance().putString("Token", token)
        SPUtils.getInstance().putString("public_key", key)
    }

    fun removeTokenAndKey() {
        SPUtils.getInstance().remove("Token")
        SPUtils.getInstance().remove("public_key")
    }

    fun getToken(): String {
        return SPUtils.getInstance().getString("Token", "")
    }
    fun getPublicKey(): String {
        return SPUtils.getInstance().getString("public_key", "")
    }

    fun isLogin(): Boolean {
        // True when either the basic user or the detail is stored, so a saved detail alone counts
        // as logged in.
        return getUser() != null||UserUtil.getUserDetail()!=null
    }


}
