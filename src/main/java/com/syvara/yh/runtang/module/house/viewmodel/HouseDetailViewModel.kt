/*
 * Loads one house's detail by its primary key and publishes the result through houseDetail.
 */
package com.syvara.yh.runtang.module.house.viewmodel

import androidx.lifecycle.MutableLiveData

import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.HouseDetail
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

import io.reactivex.functions.Consumer

class HouseDetailViewModel(private val mRepo: ApiRepository) : BaseViewModel() {
    val houseDetail = MutableLiveData<HouseDetail>()
    /**
     * Signals loading before the request and success just before posting the value; a failure goes
     * to ErrorConsumer with the shared state instead.
     */
    fun getHouseDetail(primaryKey: String) {
        onLoading()
        val disposable =
            mRepo.getHouseDetail(primaryKey)
                .applyScheduler()
                .preProcess()
                .subscribe(Consumer {
                    onSuccess()
                    houseDetail.value = it
                }, ErrorConsumer(state))
        // Adds the subscription to the view model's disposable collection together with its other
        // requests.
        this.disposable.add(disposable)
    }
}
