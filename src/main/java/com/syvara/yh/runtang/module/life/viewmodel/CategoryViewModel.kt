/*
 * Loads a merchant's commodity categories from the repository and publishes them through
 * categories for the UI to observe. getCategories calls onLoading, subscribes, and keeps the
 * subscription in disposable. Errors go to ErrorConsumer with the shared state.
 */
package com.syvara.yh.runtang.module.life.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.CommodityCategory
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class CategoryViewModel(private val mRepo: ApiRepository) : BaseViewModel() {
    private val _categories = MutableLiveData<List<CommodityCategory>>()

    fun getCategories(merchantId: String) {
        onLoading()
        val d = mRepo.getCommodityCategories(merchantId)
            .applyScheduler()
            .preProcess()
            .subscribe({
                // Each successful load replaces the whole list.
                _categories.value = it
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    val categories: MutableLiveData<List<CommodityCategory>>
        get() = _categories
}
