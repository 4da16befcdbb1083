/*
 * Loads banner lists for one of three page positions and publishes each result to a LiveData for
 * observers. A request passes through applyScheduler and preProcess; errors go to ErrorConsumer
 * with the shared state.
 */
package com.syvara.yh.runtang.module.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class BannerViewModel(private val mRepo: ApiRepository) : BaseViewModel() {
    val _banners = MutableLiveData<List<BannerVo>>()

    /**
     * Each constant carries the string passed to getBannerList.
     */
    enum class Position(val p:String){
        HOUSE("house"),LIFE("life"),COMMUNITY("community")
    }

    fun getBanners(position: Position){
        val nextFn = mRepo.getBannerList(position.p)
        val disposable = nextFn.applyScheduler().preProcess().subscribe({
            _banners.value=it
        },ErrorConsumer(state))
        // Added to the base class's disposable set so the request can be disposed with the view
        // model.
        this.disposable.add(disposable)
    }
}
