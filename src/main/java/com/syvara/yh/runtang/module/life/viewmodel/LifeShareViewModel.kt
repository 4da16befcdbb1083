/*
 * Holds the current merchant and a selected category as observable values that anything observing
 * this view model can read.
 */
package com.syvara.yh.runtang.module.life.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Merchant

class LifeShareViewModel : BaseViewModel() {
    val currentMerchant: MutableLiveData<Merchant> = MutableLiveData<Merchant>()

    val category: MutableLiveData<Pair<String, String>> = MutableLiveData<Pair<String, String>>()

    /**
     * The pair holds the merchant ID first and the category ID second.
     */
    fun setCategory(merchantId: String, categoryId: String) {
        category.value = Pair(merchantId, categoryId)
    }
}
