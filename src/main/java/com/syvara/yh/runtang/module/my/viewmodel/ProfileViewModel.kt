package com.syvara.yh.runtang.module.my.viewmodel

import android.util.MutableBoolean
import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Rent
import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer

/**
 * Loads the user's details and rent list and switches the active address. Each call reports
 * loading, publishes its result to a LiveData field on success, and sends errors to an
 * ErrorConsumer built on state. The subscription is added to the shared disposable.
 */
class ProfileViewModel(private val mRepo: AuthRepository) : BaseViewModel() {

    private val _userInfo = MutableLiveData<UserDetail>()
    /**
     * Callers get the backing _userInfo object itself through this MutableLiveData getter.
     */
    val user: MutableLiveData<UserDetail> get() = _userInfo

    val rentList = MutableLiveData<List<Rent>>()

    val rentSize = MutableLiveData<Int>()

    val currentRentInfo = MutableLiveData<Rent>()

    var isok = MutableBoolean(false)
    fun getUserInfo() {
        onLoading()
        val disposable = mRepo.getUserDetail(true).applyScheduler().preProcess()
            .subscribe({
                onSuccess()
                _userInfo.value = it
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

    /**
     * isDelivery decides what is published. When it is true, the list goes to rentList. When it is
     * false, only the count goes to rentSize.
     */
    fun getRentList(isDelivery: Boolean = true) {
        onLoading()
        val disposable = mRepo.getUserRentList().applyScheduler().preProcess()
            .subscribe({
                onSuccess()

                if (isDelivery) {
                    // A null or empty list publishes nothing, so rentList keeps its previous
                    // value.
                    if (it == null || it.size == 0) return@subscribe
                    rentList.value = it
                } else {
                    if (it == null) return@subscribe
                    // An empty list publishes 0 here, while the true branch above would publish
                    // nothing for the same list. For example, three rents give a rentSize of 3.
                    rentSize.value = it.size

                }
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

    fun switchAddress(rent: Rent) {
        onLoading()
        // Only the rent's primaryKey is sent to the server.
        val disposable = mRepo.switchAddress(rent.primaryKey).applyScheduler().preProcess()
            .subscribe({
                onSuccess("切换成功")
                // The rent passed in becomes currentRentInfo only after the server accepts the
                // switch.
                currentRentInfo.value = rent
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

}
