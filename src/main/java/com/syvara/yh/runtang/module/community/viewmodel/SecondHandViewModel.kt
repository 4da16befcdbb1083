/*
 * Loads one page of second-hand listings and routes it by page number: page 1 goes to refreshData
 * to replace the list, and any other page goes to loadData to append. Loading state is raised
 * before the request and cleared on success. Errors go to ErrorConsumer with the shared state, and
 * the subscription is added to disposable.
 */
package com.syvara.yh.runtang.module.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.SecondHand
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import io.reactivex.functions.Consumer

class SecondHandViewModel(private val mRepo: ApiRepository) : BaseViewModel() {

    val refreshData = MutableLiveData<List<SecondHand>>()
    val loadData = MutableLiveData<List<SecondHand>>()

    fun getSecondHandList(currentPage: Int, time: Long? = 0L) {
        onLoading()
        val d = mRepo.getSecondHands(currentPage, time = time)
            .applyScheduler()
            .preProcess()
            .subscribe(Consumer {
                onSuccess()
                if (currentPage == 1)    //刷新
                    refreshData.value = it
                else
                    loadData.value = it  //加载更多
            }, ErrorConsumer(state))
        disposable.add(d)
    }
}
