/*
 * Holds the house screen's data as LiveData fed by ApiRepository requests, each one reporting
 * progress through the base class's loading, success and error state. The home data reload is
 * driven by the current project of a MainViewModel, and refresh repeats it for the last project
 * key. The two paged queries send page 1 results to a refresh LiveData and later pages to a
 * load-more LiveData.
 */
package com.syvara.yh.runtang.module.house.viewmodel

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.HouseLayout
import com.syvara.yh.runtang.bean.MoreHouse
import com.syvara.yh.runtang.bean.Rows
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.module.main.MainViewModel
import com.syvara.yh.runtang.network.ErrorConsumer

import io.reactivex.functions.Consumer

/**
 * 房源
 * */
class HouseViewModel(private val repository: ApiRepository) :
    BaseViewModel() {

    /**
     * Last project key requested, kept so refresh can repeat the same request.
     */
    private var mProjectKey: String? = null

    private val _homeData = MutableLiveData<List<MultiItemEntity>>()
    private val _allData = MutableLiveData<Map<String, List<MultiItemEntity>>>()
    val allData: MutableLiveData<Map<String, List<MultiItemEntity>>>
        get() = _allData
    val refreshMoreHouse = MutableLiveData<List<MoreHouse>>()
    val loadMoreHouse = MutableLiveData<List<MoreHouse>>()
    val house = MutableLiveData<List<HouseLayout>>()
    val refreshHouseType = MutableLiveData<List<Rows>>()
    val loadMoreHouseType = MutableLiveData<List<Rows>>()

    /**
     * Each change of currentProject stores its projectId and reloads the home data for it.
     */
    fun setMainViewModel(vm: MainViewModel) {
        vm.currentProject.observeForever {
            mProjectKey = it!!.projectId
            getData(it.projectId)
        }
    }

    /**
     * The response is posted to house.
     */
    private fun getData(projectKey: String) {
        mProjectKey = projectKey
        onLoading()
        val params = mutableMapOf<String, Any>()
        params["projectKey"] = projectKey
        val disposable = repository.getHomeData(params)
            .applyScheduler()
            .preProcess()
            .subscribe(Consumer {
                onSuccess()
                house.value = it
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

    fun refresh() {
        getData(mProjectKey ?: "")
    }

    /**
     * Example: page 1 posts to refreshHouseType so the observer can replace the list, while page 3
     * posts to loadMoreHouseType so it can append.
     */
    fun getHouseByType(primaryKey: String, page: Int) {
        onLoading(isInList = true)
        val disposable =
            repository.getHouseByType(primaryKey, page).applyScheduler().preProcess().subscribe(
                Consumer {
                    onSuccess()
                    if (page == 1) {
                        refreshHouseType.value = it
                    } else {
                        loadMoreHouseType.value = it
                    }
                }, ErrorConsumer(state)
            )
        this.disposable.add(disposable)
    }

    /**
     * Uses the same page-1 split as getHouseByType, with refreshMoreHouse for the first page and
     * loadMoreHouse for every later page.
     */
    fun getMoreHouse(currentPage: Int) {
        onLoading()
        val disposable =
            repository.getMoreHouse(currentPage).applyScheduler().preProcess().subscribe(
                Consumer {
                    onSuccess()
                    if (currentPage == 1) {
                        refreshMoreHouse.value = it
                    } else {
                        loadMoreHouse.value = it
                    }
                }, ErrorConsumer(state)
            )
        this.disposable.add(disposable)
    }
}
