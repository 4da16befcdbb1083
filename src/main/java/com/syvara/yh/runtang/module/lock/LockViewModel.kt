/*
 * Fetches lock screen data and publishes it to LiveData: a device's secret key, the open banners,
 * and the adverts shown before and after unlocking. The user key is read from SPUtils under
 * "userKey" and defaults to "". Only the banner call uses preProcess and receives the list itself.
 * The other calls take the raw Results: the key call unwraps .data, while the two advert calls
 * store the whole wrapper. Only getLockSecretKey toggles loading state.
 */
package com.syvara.yh.runtang.module.lock

import androidx.lifecycle.MutableLiveData
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.bean.LockSecretKey
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import com.syvara.yh.runtang.network.Results
import io.reactivex.functions.Consumer

class LockViewModel(private val repo: ApiRepository) : BaseViewModel() {

    //LiveData
    val getLockSecretKey = MutableLiveData<LockSecretKey>()

    val _banners = MutableLiveData<List<BannerVo>>()

    /**
     * Hold the unprocessed Results wrappers, so observers unwrap the list themselves.
     */
    val before = MutableLiveData<Results<List<Bounced>>>()
    val after = MutableLiveData<Results<List<Bounced>>>()


    fun getLockSecretKey(deviceKey: String) {
        //显示加载状态
        onLoading()

        // An empty user key is still sent here, unlike in openLockAfter.
        var userKey = SPUtils.getInstance().getString("userKey", "");
        disposable.add(repo.getLockSecretKey(userKey, deviceKey)
            .applyScheduler()
            .subscribe(Consumer {
                onSuccess()
                // There is no preProcess on this chain, so the payload is taken from it.data by
                // hand.
                getLockSecretKey.value = it.data
            }, ErrorConsumer(state))
        )
    }

    fun getBanners() {
        // The banner list is requested with the fixed argument "open", and preProcess hands the
        // list straight to the consumer.
        disposable.add(
            repo.getBannerList("open")
                .applyScheduler()
                .preProcess()
                .subscribe(Consumer {
                    _banners.value = it
                }, ErrorConsumer(state))
        )
    }


    /**
     * 获取解锁前广告
     */
    fun openLockBefore(){
        // As with the secret key, an empty userKey is sent unchanged.
        var userKey = SPUtils.getInstance().getString("userKey", "");
        disposable.add(
            repo.openLockBefore(userKey)
                .applyScheduler()
                .subscribe(Consumer {
                    before.value = it
                }, ErrorConsumer(state))
        )
    }

    /**
     * 获取解锁后广告
     */
    fun openLockAfter(){
        var userKey = SPUtils.getInstance().getString("userKey", "");
        // With no stored user key, no request is made and after keeps its previous value.
        if (!userKey.equals("")){
            disposable.add(
                repo.openLockAfter(userKey)
                    .applyScheduler()
                    .subscribe(Consumer {
                        after.value = it
                    }, ErrorConsumer(state))
            )
        }

    }


}
