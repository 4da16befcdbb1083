/*
 * Fetches the convention list in one request and publishes it to refreshData. Loading is flagged
 * as a list load, success is reported before the data is set, errors go to an ErrorConsumer on
 * state, and the subscription is kept in the shared disposable.
 */
package com.syvara.yh.runtang.module.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Convention
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class ConventionViewModel(private val repo :ApiRepository) : BaseViewModel() {
    val refreshData = MutableLiveData<List<Convention>>()
    val loadMoreData = MutableLiveData<List<Convention>>()
    fun getConvention() {
        onLoading(isInList = true)
        val d=repo.getConvention()
            .applyScheduler().preProcess()
            .subscribe({
                onSuccess()
                refreshData.value = it
            }, ErrorConsumer(state))
        disposable.add(d)
    }
}
