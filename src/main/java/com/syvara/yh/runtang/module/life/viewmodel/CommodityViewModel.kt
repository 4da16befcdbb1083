/*
 * Wraps repository calls for a category's commodities and for cart changes. getCommodities
 * publishes its result through commodities, while the cart calls only report the outcome. A
 * successful add shows a fixed message through onSuccess, and every call sends its errors to
 * ErrorConsumer with the shared state. Subscriptions made by the public methods are kept in
 * disposable.
 */
package com.syvara.yh.runtang.module.life.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Commodity
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

class CommodityViewModel(private val mRepo: ApiRepository) : BaseViewModel() {
    private val _commodities = MutableLiveData<List<Commodity>>()

    /**
     * Unlike getCategories, this does not call onLoading before subscribing.
     */
    fun getCommodities(categoryId: String) {
        val d = mRepo.getCommodities(categoryId)
            .applyScheduler()
            .preProcess()
            .subscribe({
                _commodities.value = it
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    val commodities: MutableLiveData<List<Commodity>>
        get() = _commodities

    /**
     * The quantity goes to the repository as given, with no range check here.
     */
    fun addShoppingCar(merchantId: String, commodityId: String, quantity: Int) {
        val d = mRepo.addShoppingCar(merchantId, commodityId, quantity)
            .applyScheduler()
            .preProcess()
            .subscribe({
                onSuccess("加入购物车成功")
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    fun deleteShoppingCar(merchantId: String, commodityId: String, quantity: Int) {
        val d = mRepo.deleteShoppingCar(merchantId, commodityId, quantity)
            .applyScheduler()
            .preProcess()
            .subscribe({

            }, ErrorConsumer(state))
        disposable.add(d)
    }

    private fun getCart(merchantId: String) {
        mRepo.getCart(merchantId)
            .applyScheduler()
            .preProcess()
            .subscribe({

            }, ErrorConsumer(state))
    }
}
