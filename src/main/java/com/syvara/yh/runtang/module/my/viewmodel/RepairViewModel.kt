/*
 * Loads the repair list one page at a time and sends page 1 and later pages to different LiveData
 * fields. Errors go to an ErrorConsumer on state, and the subscription is added to the shared
 * disposable.
 */
package com.syvara.yh.runtang.module.my.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Repair
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class RepairViewModel(private val mRepo: AuthRepository) : BaseViewModel() {
    val _refreshData = MutableLiveData<List<Repair>>()
    val _loadMoreData = MutableLiveData<List<Repair>>()

    fun getRepairList(currentPage: Int) {
        Log.e("tag", currentPage.toString())

        mRepo.getRepairList(currentPage)
            .applyScheduler().preProcess()
            .subscribe({
                Log.e("tag", currentPage.toString())
                // Page 1 goes to _refreshData. Any other page, for example 2, goes to
                // _loadMoreData.
                if (currentPage == 1)
                    _refreshData.value = it
                else
                    _loadMoreData.value = it

            },ErrorConsumer(state))

            .apply { disposable.add(this) }
    }

}
