/*
 * Drives registration. It enables the code button as the phone number is typed, requests an SMS
 * code with a 60-second countdown, and registers and then loads the user detail. It also fetches
 * an IM signature for the IM login. Results go out through LiveData, and progress goes through the
 * BaseViewModel state calls.
 */
package com.syvara.yh.runtang.module.login.viewmodel

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.IMSign
import com.syvara.yh.runtang.bean.RegisterParameter
import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.containIllegalCharacter
import com.syvara.yh.runtang.extend.isValidPhoneNumber
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.util.IMUtils
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RegisterViewModel(private val authRepository: AuthRepository) : BaseViewModel() {
    private val _countDown = MutableLiveData(0L)
    /**
     * Whether the send-code button should be enabled. The watcher sets it on every edit, and
     * getAuthCode leaves it true.
     */
    private val _authCodeStatus = MutableLiveData<Boolean>()
    private val _authCodeText = MutableLiveData<String>()
    private val _userInfo = MutableLiveData<UserDetail>()
    private val _getImSign = MutableLiveData<Results<IMSign>>()

    val getImSign: MutableLiveData<Results<IMSign>> get() = _getImSign

    val authCodeStatus: MutableLiveData<Boolean> get() = _authCodeStatus

    val authCodeText: MutableLiveData<String> get() = _authCodeText

    val userInfo: MutableLiveData<UserDetail> get() = _userInfo


    /**
     * After each edit, this posts whether the whole text is a valid phone number. It is meant to
     * be attached to the phone input field.
     */
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            _authCodeStatus.value = s.toString().isValidPhoneNumber()
        }
    }

    fun getAuthCode(phone: String) {
        // While a countdown is running, repeat requests are dropped. An invalid number shows a
        // toast, and no request is made.
        if (_countDown.value != 0L) return
        if (!phone.isValidPhoneNumber()) {
            showToast("请输入正确的手机号")
            return
        }
        _authCodeStatus.value = false
        onLoading()
        _authCodeStatus.value = true
        authRepository.getAuthCode(phone)
            .applyScheduler()
            .subscribe({
                onSuccess("验证码已发送")
                // The countdown starts only after the server accepts the request, so a failed send
                // does not block a retry.
                countDown(60)
            }, ErrorConsumer(state))
    }

    /**
     * A nickname with illegal characters is rejected with a toast before any request is made.
     */
    fun register(registerParameter: RegisterParameter) {
        if (registerParameter.nickname.containIllegalCharacter()) {
            showToast("姓名不能包含特殊字符")
            return
        }
        onLoading()
        // The register response itself is discarded. flatMap chains a getUserDetail(true) call,
        // and only that detail reaches userInfo, so the new user appears logged in.
        val d = authRepository.register(registerParameter)
            .flatMap {
                //注册成功后调用获取用户信息直接登录
                authRepository.getUserDetail(true)
            }
            .applyScheduler()
            .preProcess()
            .subscribe({
                _userInfo.value = it
                onSuccess()
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    /**
     * 倒计时
     */
    private fun countDown(total: Long) {
        val d = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(total)
            .applyScheduler()
            .subscribe({
                _countDown.value = total - it - 1
                _authCodeText.value = "${total - it - 1}s"
                if (it == total - 1) _authCodeText.value = "发送验证码"
            }, RegisterCountDownErrorConsumer)
        disposable.add(d)
    }

    /**
     * Behaves like LoginViewModel.getImSign. With no stored user key, no request is made; a
     * returned sign is saved under "imsig" and passed to IMUtils.IMLogin.
     */
    fun getImSign() {
        onLoading()
        val key = SPUtils.getInstance().getString("userKey", "")
        if (key == "") return
        val d = authRepository.getImSign(key)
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

}
