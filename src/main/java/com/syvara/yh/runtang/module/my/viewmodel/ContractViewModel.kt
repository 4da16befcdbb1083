/*
 * Loads a user's contract list, downloads a contract PDF, and asks the server to email a contract.
 * Each request reports loading and success through the BaseViewModel helpers, passes errors to an
 * ErrorConsumer built on state, and adds its subscription to the shared disposable. Results reach
 * the UI through the LiveData fields.
 */
package com.syvara.yh.runtang.module.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.apiservice.AuthRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Contract
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import com.syvara.yh.runtang.util.ToastUtil

class ContractViewModel(
    private val mRepo: AuthRepository,
    private val mApiRepo: ApiRepository
) :
    BaseViewModel() {


    /**
     * Receives the list for whichever page getContract fetched.
     */
    val _refreshData = MutableLiveData<List<Contract>>()
    val _loadMoreData = MutableLiveData<List<Contract>>()
    /**
     * Absolute path of the most recently downloaded contract file.
     */
    val downloadPath = MutableLiveData<String>()
    /**
     * Set to true when sending mail fails with API error code "0035041".
     */
    val isToCenter=MutableLiveData<Boolean>()

    fun getContract(page: Int) {
        // isInList = true is passed to onLoading for this list request only.
        onLoading(isInList = true)
        val disposable = mRepo.getContractList(page)
            .applyScheduler().preProcess()
            .subscribe({

                onSuccess()

                _refreshData.value = it

            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

    fun downloadContract(url: String, key: String) {
        onLoading()
        // Unlike the other calls in this class, this chain has no preProcess step, so the raw
        // response is used and its data supplies the file path.
        val disposable = mApiRepo.downloadPdf(url)
            .applyScheduler()
            .subscribe({
                // The path is stored under "contract_" plus the key, so a later read with the same
                // key can find the downloaded file. It is saved before downloadPath is published.
                SPUtils.getInstance().putString("contract_$key", it.data.absolutePath)
                onSuccess()
                downloadPath.value = it.data.absolutePath
            }, ErrorConsumer(state))
        this.disposable.add(disposable)
    }

    fun sendmail(key: String) {
        onLoading()
        val disposable = mApiRepo.sendmail(key)
            .applyScheduler()
            .preProcess()
            .subscribe({
                onSuccess()
                ToastUtil.show("发送成功")
            }, object : ErrorConsumer<Throwable>(state) {
                override fun onApiError(code: String, msg: String) {
                    super.onApiError(code, msg)
                    if (code=="0035041")
                    {
                        // postValue is used here, so the flag can be set from whatever thread
                        // delivers the error.
                        isToCenter.postValue(true)
                    }
                }

            })
        this.disposable.add(disposable)
    }

}
