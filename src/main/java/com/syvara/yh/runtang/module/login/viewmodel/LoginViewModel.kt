/*
 * Drives login: password or SMS-code login, requesting an SMS code with a 60-second resend
 * countdown, and fetching an IM signature for the IM service login. Each request reports through
 * the BaseViewModel loading and success calls, and its results are published through LiveData.
 */
package com.syvara.yh.runtang.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.User
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.isValidPhoneNumber
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.util.IMUtils
import com.syvara.yh.runtang.util.UserUtil
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LoginViewModel(private val mRepo: AuthRepository) : BaseViewModel() {
    private val _userInfo = MutableLiveData<User>()
    /**
     * Seconds left before another code may be requested. It starts at 0, so the first getAuthCode
     * passes its guard, and countDown brings it back to 0.
     */
    private val _countDown = MutableLiveData(0L)
    private val _authCodeText = MutableLiveData<String>()
    private val _getImSign = MutableLiveData<Results<IMSign>>()

    val getImSign: MutableLiveData<Results<IMSign>> get() = _getImSign

    val authCodeText: MutableLiveData<String> get() = _authCodeText

    val userInfo: MutableLiveData<User> get() = _userInfo

    /**
     * On success the user is saved through UserUtil, then posted to userInfo, and only then is the
     * success state set. Errors go to ErrorConsumer with the shared state.
     */
    fun loginByPassword(phone: String, password: String) {
        onLoading()
        val d = mRepo.loginByPassword(phone, password)
            .applyScheduler()
            .preProcess()
            .subscribe({
                UserUtil.save(it)
                _userInfo.value = it
                onSuccess()
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    fun loginByAuthCode(phone: String, authCode: String) {
        onLoading()
        val d = mRepo.loginByAuthCode(phone, authCode)
            .applyScheduler()
            .preProcess()
            .subscribe({
                UserUtil.save(it)
                _userInfo.value = it
                onSuccess()
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    /**
     * With no stored user key, this returns before any request. A returned sign is saved under
     * "imsig" and passed with the key to IMUtils.IMLogin, and the full Results is posted even when
     * its data is null.
     */
    fun getImSign() {
        onLoading()
        val key = SPUtils.getInstance().getString("userKey", "")
        if (key == "") return
        val d = mRepo.getImSign(key)
            .applyScheduler()
            .subscribe({
                onSuccess()
                if (it.data != null) {
                    SPUtils.getInstance().putString("imsig", it.data!!.sign)
                    IMUtils.IMLogin(key, it.data!!.sign)
                }
                getImSign.value = it
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    fun getAuthCode(phone: String) {
        // A nonzero countdown means a code was sent less than a minute ago, so the call is
        // dropped.
        if (_countDown.value != 0L) return
        if (!phone.isValidPhoneNumber()) {
            onFail("", "请输入正确的手机号码")
            return
        }
        onLoading()
        mRepo.getAuthCode(phone)
            .applyScheduler()
            .subscribe({
                onSuccess("验证码已发送")
                countDown(60)
            }, ErrorConsumer(state))
    }

    /**
     * 倒计时
     */
    private fun countDown(total: Long) {
        // interval(0, 1s) emits 0 at once, then 1, 2 and so on, and take(total) stops after total
        // ticks. With total = 60, ticks 0 to 59 post 59 down to 0, and the last tick restores the
        // send-code label.
        val d = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(total)
            .applyScheduler()
            .subscribe({
                _countDown.value = total - it - 1
                _authCodeText.value = "${total - it - 1}s"
                if (it == total - 1) _authCodeText.value = "发送验证码"
            }, LoginCountDownErrorConsumer)
        disposable.add(d)
    }
}
