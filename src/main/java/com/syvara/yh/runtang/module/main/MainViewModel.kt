/*
 * Loads home-screen data through the repository and publishes each result into its own LiveData
 * for the screen to observe. Every request is added to the inherited disposable. Most requests
 * call onLoading first, call onSuccess when a result arrives, and send errors to ErrorConsumer
 * bound to the shared state. The current project runs through the most steps. It is restored from
 * SPUtils at construction and confirmed by the server. Choosing a community, either the first one
 * or the nearest by GPS, calls updateProject, which fetches the current project again and persists
 * it.
 */
package com.syvara.yh.runtang.module.main

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.base.BaseViewModel
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.bean.Conversation
import com.syvara.yh.runtang.bean.HouseKeeper
import com.syvara.yh.runtang.bean.Lock
import com.syvara.yh.runtang.bean.LockSecretKey
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.bean.Project
import com.syvara.yh.runtang.extend.applyScheduler
import com.syvara.yh.runtang.extend.preProcess
import com.syvara.yh.runtang.module.lock.OpenLockRecordBean
import com.syvara.yh.runtang.network.ErrorConsumer
import com.syvara.yh.runtang.network.Results
import com.syvara.yh.runtang.util.IMUtils
import com.syvara.yh.runtang.util.LocationUtils

/**
 * All network data comes from repo, while disposable, state, onLoading, onSuccess and onFail come
 * from BaseViewModel.
 */
class MainViewModel(private val repo: ApiRepository
) : BaseViewModel() {

    /**
     * 回显当前选中项目
     */
    val currentProject = MutableLiveData<Project>()

    /**
     * Runs once per instance, so currentProject is filled before any screen asks for it.
     */
    init {
        val projectId = SPUtils.getInstance().getString("KEY_CURRENT_PROJECT_ID", "")
        val projectName = SPUtils.getInstance().getString("KEY_CURRENT_PROJECT_NAME", "")
        // When no id is stored, a Project built from the stored values is posted without a network
        // call; otherwise the server is asked and the result replaces it.
        if (projectId == "") {
            currentProject.postValue(Project(projectId, projectName))
        } else {
            getCurrentProjectFromServer(projectId)
        }
    }

    /**
     * 获取管家列表
     */
    val houseKeeper = MutableLiveData<List<HouseKeeper>>()
    /**
     * The type argument is passed unchanged to the repository, and the unwrapped list from
     * preProcess is assigned with setValue.
     */
    fun getHouseKeeper(type: Int) {
        onLoading()
        disposable.add(
            repo.getHousekeeper(type)
                .applyScheduler()
                .preProcess()
                .subscribe(
                    {
                        onSuccess()
                        houseKeeper.value = it
                    }, ErrorConsumer(state)
                )
        )
    }

    /**
     * 拉取消息列表
     */
    val bounced = MutableLiveData<List<Bounced>>()

    /**获取消息详情*/
    val dealwith = MutableLiveData<Bounced>()
    /**
     * primaryKey and flag go straight to the repository, and the single Bounced it returns
     * replaces dealwith.
     */
    fun getDealwith(primaryKey: String, flag: Boolean) {
        onLoading()
        disposable.add(
            repo.getDealwith(
                primaryKey,
                flag
            ).applyScheduler()
                .preProcess()
                .subscribe({
                    onSuccess()
                    dealwith.value = it
                }, ErrorConsumer(state))
        )
    }

    /**
     * postValue is used here, so this assignment could also come from a background thread.
     */
    fun loadBounced() {
        onLoading()
        disposable.add(
            repo.getBounced()
                .applyScheduler()
                .preProcess()
                .subscribe(
                    { bounced ->
                        onSuccess()
                        this.bounced.postValue(bounced)
                    }, ErrorConsumer(state)
                )
        )
    }

    /**
     * 获取项目下公告列表
     */
    val noticeList = MutableLiveData<List<Notice>>()
    /**
     * Runs quietly, without onLoading or onSuccess, and a null list is skipped so observers keep
     * the previous notices.
     */
    fun getNoticeList(justUnreadFlag: Boolean) {
        disposable.add(

            repo.getLifeMessageList(justUnreadFlag)
                .applyScheduler()
                .preProcess()
                .subscribe(
                    { data ->
                        data?.let {
                            noticeList.value = it
                        }
                    },
                    ErrorConsumer(state)
                )
        )
    }

    /**
     * 首页菜单数据
     */
    val menuData = MutableLiveData<MenuData>()
    /**
     * Carries either an empty string, meaning the response had no data, or the error's message.
     */
    val menuError = MutableLiveData<String>()
    /**
     * Skips preProcess and inspects the raw result, so a response with null data still counts as
     * onSuccess and is reported as menuError "" instead of a menuData update.
     */
    fun getMenuData(parentId: String) {
        onLoading()
        disposable.add(
            repo.getMenuData(parentId)
                .applyScheduler()
                .subscribe(
                    { result ->
                        onSuccess()
                        if (result.data == null) {
                            menuError.postValue("")
                            return@subscribe
                        }
                        menuData.value = result.data
                    }, {
                        // An error with a null message posts nothing, and onSuccess is not called
                        // on this path.
                        it.message?.let { error ->
                            menuError.postValue(error)
                        }
                    }
                )
        )
    }


    /**
     * 获取门锁列表
     */
    val mLockList = MutableLiveData<Results<List<Lock>>>()
    /**
     * Publishes the whole Results wrapper rather than its data, so observers must inspect the
     * status fields themselves.
     */
    fun getDoorlockList(userKey: String) {
        onLoading()
        disposable.add(
            repo.getDoorlockList(userKey)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                        mLockList.value = it
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * 获取门锁secretkey
     */
    val getLockSecretKey = MutableLiveData<LockSecretKey>()
    fun getLockSecretKey(
        deviceKey: String
    ) {
        onLoading()
        // The user key is read from SPUtils on each call; if none is stored, the default "" is
        // sent.
        val userKey = SPUtils.getInstance().getString("userKey", "")
        disposable.add(
            repo.getLockSecretKey(userKey, deviceKey)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                        // it.data is assigned as is, so observers can receive null.
                        getLockSecretKey.value = it.data
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * 获取会话ID
     */
    val getConversationID = MutableLiveData<Conversation>()
    fun getConversationID() {
        onLoading()
        val userKey = SPUtils.getInstance().getString("userKey", "")
        disposable.add(
            repo.getConversationID(userKey)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                        getConversationID.postValue(it.data)
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * 创建会话
     */
    fun createMessage(
        id: String,
        name: String
    ) {
        // Issues no onLoading but still calls onSuccess, and the response body is discarded.
        val userKey = SPUtils.getInstance().getString("userKey", "")
        disposable.add(
            repo.createMessage(id, name, userKey)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * 开锁记录添加
     */
    fun addOpenLockRecord(bean: OpenLockRecordBean) {
        disposable.add(
            repo.addOpenLockRecord(bean)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * 获取IM签名并登录IM
     */
    fun getImSign() {
        onLoading()
        val userKey = SPUtils.getInstance().getString("userKey", "")
        disposable.add(
            repo.getImSign(userKey)
                .applyScheduler()
                .subscribe(
                    {
                        onSuccess()
                        // Nothing is stored or logged in when the signature data is null.
                        // Otherwise the sign is persisted under "imsig" before the IM login with
                        // the same userKey.
                        it.data?.let {
                            SPUtils.getInstance().putString("imsig", it.sign)
                            IMUtils.IMLogin(userKey, it.sign)
                        }
                    }, ErrorConsumer(state)
                )

        )
    }

    /**
     * Shows the splash layout as a full-screen, focusable popup over the activity's decor view;
     * context must be an Activity because of the cast below.
     */
    fun showWindow(context: Context) {
        val popView =
            LayoutInflater.from(context).inflate(R.layout.activity_splash, null)
        popView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )


        val text = popView.findViewById<TextView>(R.id.skip_view_count_down)
        // Copies the root's visibility onto the countdown text, so the text is visible whenever
        // the inflated root is.
        text.visibility = popView.visibility

        val childpop =
            PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
            )
        childpop.isFocusable = true
        childpop.setBackgroundDrawable(BitmapDrawable())
        childpop.showAtLocation((context as Activity).window.decorView, Gravity.NO_GRAVITY, 0, 0)


        // Tapping the countdown text loads the top-level menu with parent id "" and closes the
        // popup.
        text.setOnClickListener {
            // 拉取菜单数据
            getMenuData("")
            childpop.dismiss()
        }


    }


    /**
     * onSuccess runs only in the completion callback, so an error path leaves state at onFail.
     */
    fun getCurrentProjectFromServer(projectId: String) {
        onLoading()
        disposable.add(
            repo.getCurrentProject(projectId)
                .applyScheduler()
                .preProcess()
                .subscribe(
                    {
                        // 项目未变化时不重复更新
                        if (it.projectId == currentProject.value?.projectId) {
                            // Returning here also skips writing to SPUtils, so the stored id and
                            // name change only when the project id actually changes.
                            return@subscribe
                        }
                        currentProject.postValue(it)
                        // 更新下持久化的projectId、projectName
                        SPUtils.getInstance().putString("KEY_CURRENT_PROJECT_ID", it.projectId)
                        SPUtils.getInstance().putString("KEY_CURRENT_PROJECT_NAME", it.projectName)
                    }, {
                        onFail("", it.localizedMessage ?: "加载失败")
                    }, {
                        onSuccess()
                    }
                )
        )
    }

    /**
     * Selects the first community returned and hands it to updateProject without touching SPUtils;
     * persistence happens later in getCurrentProjectFromServer if the id changed.
     */
    fun getCommunityList() {
        onLoading()
        disposable.add(
            repo.getCommunityList()
                .applyScheduler()
                .preProcess()
                .subscribe(
                    {
                        updateProject(it.get(0).primaryKey)
                    }, ErrorConsumer(state)
                )
        )
    }

    fun getCommunityList(latA: Double, lngA: Double) {
        onLoading()
        // Declared outside the callback and captured by it, so it stays 0 when the first entry is
        // already the nearest.
        var defIndex = 0
        disposable.add(
            repo.getCommunityList()
                .applyScheduler()
                .preProcess()
                .subscribe(
                    {
                        // The first entry seeds the running minimum, so without both coordinates on it
                        // the whole search is abandoned and nothing is selected.
                        if (it.get(0).latitude == null || it.get(0).longitude == null) {
                            return@subscribe
                        }
                        var minDistance = LocationUtils.gps2m(
                            lngA,
                            latA,
                            it.get(0).longitude!!.toDouble(),
                            it.get(0).latitude!!.toDouble()
                        )
                        // Index 0 is measured again here, which is harmless. The strict comparison
                        // keeps the earlier index on ties, and entries missing either coordinate
                        // are skipped. For example, with distances 500, missing, 120, the loop
                        // selects index 2.
                        for (index in it.indices) {
                            if (it.get(index).longitude == null || it.get(index).latitude == null) {
                                continue
                            }
                            val tmpDistance = LocationUtils.gps2m(
                                lngA,
                                latA,
                                it.get(index).longitude!!.toDouble(),
                                it.get(index).latitude!!.toDouble()
                            )
                            if (minDistance > tmpDistance) {
                                minDistance = tmpDistance
                                defIndex = index
                            }
                        }
                        // Persisting before updateProject means the stored id and name change even
                        // if the server-side switch later fails.
                        SPUtils.getInstance().putString("KEY_CURRENT_PROJECT_ID", it.get(defIndex).primaryKey)
                        SPUtils.getInstance().putString("KEY_CURRENT_PROJECT_NAME", it.get(defIndex).name)
                        updateProject(it.get(defIndex).primaryKey)
                    }, ErrorConsumer(state)
                )
        )
    }


    /**
     * 选中项目后，切换projectId并重新拉取当前项目
     */
    fun updateProject(projectId: String) {
        // Switches the project on the server first, then re-reads it so currentProject reflects
        // the server's view.
        onLoading()
        disposable.add(
            repo.updateProject(projectId)
                .applyScheduler()
                .preProcess()
                .subscribe(
                    {
                        // The nested fetch calls onLoading itself, while this request's completion
                        // calls onSuccess separately, without waiting for that fetch to finish.
                        getCurrentProjectFromServer(projectId)
                    },
                    {
                        onFail("", it.localizedMessage ?: "加载失败")
                    },
                    {
                        onSuccess()
                    }
                )
        )
    }
}
