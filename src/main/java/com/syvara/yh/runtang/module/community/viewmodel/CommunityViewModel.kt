/*
 * Loads community activities, postings and banners from the repository and publishes each result
 * to its own LiveData for the UI to observe. Each loader subscribes to a repository stream through
 * applyScheduler and preProcess, sends failures to an ErrorConsumer built on the base class's
 * state, and adds the subscription to the base class's disposable.
 */
package com.syvara.yh.runtang.module.community.viewmodel

import androidx.lifecycle.MutableLiveData

import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.ActivityVo
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.PositingVo
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class CommunityViewModel constructor(private val mRepo: ApiRepository) : BaseViewModel() {

    /**
     * Each list holds only the latest result delivered, because a new call replaces the previous
     * value rather than appending to it.
     */
    val _activityList = MutableLiveData<List<ActivityVo>>()
    val _positionList = MutableLiveData<List<PositingVo>>()
    val _bannerList = MutableLiveData<List<BannerVo>>()

    fun getActivityList(currentPage: Int, pageSize: Int, createTime: String? = null) {
        // Assigning value directly requires the success callback to run on the main thread.
        mRepo.getActivityList(currentPage, createTime).applyScheduler()
            .preProcess()
            .subscribe({ list ->
                _activityList.value = list
            }, ErrorConsumer(state)).also {
                disposable.add(it)
            }

    }


    fun getPostingList(currentPage: Int, pageSize: Int){
        mRepo.getPostingList(currentPage).applyScheduler()
            .preProcess()
            .subscribe({list ->
                _positionList.value = list
            },ErrorConsumer(state)).also {
                disposable.add(it)
            }
    }

    fun getBannerList(banner: String ){
        mRepo.getBannerList(banner).applyScheduler()
            .preProcess()
            .subscribe({list ->
                _bannerList.value = list
            },ErrorConsumer(state)).also {
                disposable.add(it)
            }
    }
}
