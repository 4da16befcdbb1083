/*
 * Loads the life page's data through the repository and publishes it to LiveData: the notice list,
 * the menu entries and the background picture. It also marks a notice as read. Each request is an
 * RxJava chain run through applyScheduler, and all but the read mark also run through preProcess.
 * Each chain's subscription is added to the base class's disposable, and failures go to
 * ErrorConsumer(state). The menu and background requests wrap their work in onLoading and
 * onSuccess, while the notice list request leaves the loading state alone.
 */
package com.syvara.yh.runtang.module.life.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.LifeBackground
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import io.reactivex.functions.Consumer

class LifeViewModel(private val mRepo: ApiRepository) : BaseViewModel() {


    val noticeList = MutableLiveData<List<Notice>>()

    val menuList = MutableLiveData<MutableList<MenuData.Function>>()

    val lifePic = MutableLiveData<LifeBackground>()

    val timeFrame = MutableLiveData<Long>()

    /**
     * 获取生活公告列表
     */
    fun getNoticeList(justUnreadFlag: Boolean) {
        disposable.add(
            mRepo.getLifeMessageList(justUnreadFlag)
                .applyScheduler()
                .preProcess()
                .subscribe(Consumer { result ->
                    if (result.isNotEmpty()) {
                        // An empty result is dropped, so the last non-empty list stays in place
                        // and observers are not notified.
                        noticeList.value = result
                    }
                }, ErrorConsumer(state))
        )
    }

    /**
     * 获取生活页面菜单
     */
    fun getMenuList(parentId: String) {
        // Loading state is raised before subscribing and cleared in the success consumer.
        onLoading()
        disposable.add(
            mRepo.getMenuData(parentId)
                .applyScheduler()
                .preProcess()
                .subscribe(Consumer { result ->
                    onSuccess()
                    // onSuccess runs even when lifeServiceList is null; in that case menuList
                    // keeps its old value, and otherwise it gets a mutable copy.
                    result.lifeServiceList?.let { menuList.value = it.toMutableList() }
                }, ErrorConsumer(state))
        )
    }

    /**
     * 获取生活页面背景图
     */
    fun collectible() {
        onLoading()
        disposable.add(
            mRepo.collectible()
                .applyScheduler()
                .preProcess()
                .subscribe(Consumer { result ->
                    onSuccess()
                    lifePic.value = result
                }, ErrorConsumer(state))
        )
    }

    /**
     * No preProcess and no loading state here, but the subscription is still held in disposable.
     */
    fun noticeClicked(primaryKey: String) {
        //标记消息已读，结果与错误都不做处理
        disposable.add(
            mRepo.setLifeMessageRead(primaryKey)
                .applyScheduler()
                .subscribe({
                }, {
                })
        )
    }
}
