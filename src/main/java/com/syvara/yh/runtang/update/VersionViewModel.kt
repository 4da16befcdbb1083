/*
 * Fetches version data once, as soon as the view model is constructed, and publishes the
 * response's data to observers through the version LiveData. Errors are handed to an ErrorConsumer
 * built with the inherited state, and the subscription joins the inherited disposable collection.
 */
package com.syvara.yh.runtang.update

import androidx.lifecycle.MutableLiveData

import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.UpgradeDataBean
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class VersionViewModel(val repo: ApiRepository) : BaseViewModel() {
    val version = MutableLiveData<UpgradeDataBean.Data>()

    init {
        val disposable = repo
            .getVersion()
            .applyScheduler()
            .preProcess()
            .subscribe({ t ->
                version.value = t.data
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }
}
