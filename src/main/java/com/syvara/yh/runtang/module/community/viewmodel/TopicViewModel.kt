/*
 * Fetches topic pages and toggles likes. getTopics sends page 1 to refreshData and later pages to
 * loadMoreData, and unlike likeOrNot it raises no loading state. likeOrNot sends the current flag;
 * on success it updates the same Topic object and posts it with its list position in likeData, so
 * the screen can redraw just that row.
 */
package com.syvara.yh.runtang.module.community.viewmodel

import androidx.lifecycle.MutableLiveData
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Topic
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.network.ErrorConsumer
import io.reactivex.functions.Consumer

class TopicViewModel(private val mRepo: ApiRepository) : BaseViewModel() {
    val refreshData = MutableLiveData<List<Topic>>()
    val loadMoreData = MutableLiveData<List<Topic>>()
    val likeData = MutableLiveData<Like>()

    fun getTopics(currentPage: Int, lastTime: Long? = 0L) {
        val d = mRepo.getTopics(currentPage, time = lastTime)
            .applyScheduler()
            .preProcess()
            .subscribe(Consumer {
                if (currentPage == 1)    //刷新
                    refreshData.value = it
                else {
                    //加载更多
                    loadMoreData.value = it
                }
            }, ErrorConsumer(state))
        disposable.add(d)
    }

    fun likeOrNot(primaryKey: String, item: Topic, position: Int) {
        onLoading()
        // The flag sent is the state before the toggle. The item changes only in the success
        // callback, so a failed request leaves the count and the flag untouched.
        val d = mRepo.likeOrNot(primaryKey, item.userLikeFlag)
            .applyScheduler()
            .preProcess()
            .subscribe(Consumer {
                onSuccess()
                // userLikeFlag is still the old state here: a liked topic was just unliked.
                if (item.userLikeFlag)
                    // For example, a liked topic with 5 likes becomes 4 with the flag false, and
                    // an unliked one with 5 becomes 6 with the flag true.
                    item.userLikeNum--
                else
                    item.userLikeNum++
                item.userLikeFlag = !item.userLikeFlag
                likeData.value = Like(item, position)
            }, ErrorConsumer(state))
        disposable.add(d)
    }


    data class Like(val item: Topic, val position: Int)

}
