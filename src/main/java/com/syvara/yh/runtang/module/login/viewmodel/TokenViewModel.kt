/*
 * Fetches a token and security code once, when the ViewModel is created, and publishes it through
 * tokenAndSecurityCode.
 */
package com.syvara.yh.runtang.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.TokenAndSecurityCode
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess

class TokenViewModel(private val mRepo: AuthRepository) : BaseViewModel() {
    private val _tokenAndSecurityCode = MutableLiveData<TokenAndSecurityCode>()

    val tokenAndSecurityCode: MutableLiveData<TokenAndSecurityCode> get() = _tokenAndSecurityCode

    /**
     * Runs at construction, so each new instance makes exactly one request. The subscription is
     * held in disposable, and errors go to TokenErrorConsumer.
     */
    init {
        val d = mRepo.getTokenAndSecurity()
            .applyScheduler()
            .preProcess()
            .subscribe({
                tokenAndSecurityCode.value = it
            }, TokenErrorConsumer)
        disposable.add(d)
    }
}
