/*
 * Fetches the MyRight list in one request and publishes it to refreshData after reporting success.
 * Loading is flagged as a list load, errors go to an ErrorConsumer on state, and the subscription
 * is kept in the shared disposable.
 */
package com.syvara.yh.runtang.module.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.MyRight
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class RightViewModel(private val repo :ApiRepository) : BaseViewModel() {
    val refreshData = MutableLiveData<List<MyRight>>()
    val loadMoreData = MutableLiveData<List<MyRight>>()

    fun getMyRight() {
        onLoading(isInList = true)
        val d=repo.getMyRight()
            .applyScheduler().preProcess()
            .subscribe({
                onSuccess()
                refreshData.value = it
            },ErrorConsumer(state))
        disposable.add(d)
    }

}
