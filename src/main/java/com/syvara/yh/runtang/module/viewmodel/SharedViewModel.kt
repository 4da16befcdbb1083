/*
 * Holds two LiveData values that let screens ask for a page refresh and report whether it
 * succeeded.
 */
package com.syvara.yh.runtang.module.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.base.BaseViewModel

class SharedViewModel : BaseViewModel() {
    val refresh = MutableLiveData<Page>()
    val refreshResult = MutableLiveData<Boolean>()

    enum class Page {
        REPAIR, CONTRACT, RIGHT, CONVENTION, ACTIVITY, TOPIC, SECOND_HAND, HOUSE_BANNER, COMMUNITY_BANNER,HOUSE_LIST
    }

    /**
     * Observers of refresh compare the page value to decide which screen reloads.
     */
    fun refresh(page: Page) {
        refresh.value = page
    }

    /**
     * Both outcomes write to the same LiveData: true for success, false for failure.
     */
    fun refreshSuccess() {
        refreshResult.value = true
    }

    fun refreshFailed() {
        refreshResult.value = false
    }

}
