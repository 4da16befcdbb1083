/*
 * Holds load state and toast messages in LiveData for the UI to observe, and disposes collected Rx
 * subscriptions once the ViewModel is cleared; postValue lets every method run off the main
 * thread.
 */
package com.syvara.yh.runtang.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    val state = MutableLiveData<LoadState>()

    val toast = MutableLiveData<String>()

    val disposable = mutableListOf<Disposable>()

    open fun onLoading(msg: String? = "加载中", isInList: Boolean = false) {
        // Passing null explicitly as msg throws here.
        state.postValue(LoadState.Loading(msg!!, isInList))
    }

    open fun onSuccess(msg: String = "") {
        state.postValue(LoadState.Success(msg))
    }

    open fun onFail(code: String, msg: String) {
        state.postValue(LoadState.Fail(code, msg))
    }

    open fun showToast(msg:String){
        toast.postValue(msg)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.forEach {
            it.dispose()
        }
    }

}
