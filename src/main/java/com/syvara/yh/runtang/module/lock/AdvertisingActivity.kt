/*
 * Shows an advertising screen with a banner image and, on a tap anywhere, opens a Bluetooth door
 * lock through one of three vendor SDKs chosen by the TYPE extra, then saves an open-lock record
 * through MainViewModel. The launch intent built by the companion factories carries the lock data
 * as JSON in RESULTDATA, plus the lock MAC and a device key. onCreate lays out the view, prepares
 * the NORBETRO SDK ahead of the tap, starts the banner and pre-open message fetches, and installs
 * the tap handler. Messages that LockViewModel returns before and after opening are queued in list
 * and shown one popup at a time, with index tracking the current entry across resumes.
 */
package com.syvara.yh.runtang.module.lock

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.syvara.core.utils.DeviceUtils
import com.syvara.core.utils.DialogUtils
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.databinding.ActivityAdvertisingBinding
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.main.MainViewModel
import com.syvara.yh.runtang.module.my.ui.MyContractActivity
import com.syvara.yh.runtang.util.StatusBarUtils
import com.syvara.yh.runtang.view.CustomPopWindow
import com.google.gson.Gson
import com.torsavio.marsbluelock.BlueLockUtils
import com.torsavio.marsblueopenlock.bean.CommandData
import com.torsavio.marsbluelock.bean.LockData
import com.torsavio.marsblueopenlock.BlueOpenLockUtils
import com.torsavio.marsblueopenlock.bean.OpenLockInParams
import com.torsavio.marsblueopenlock.net.base.InitNetworkManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.norbetro.ydbleapi.blecallback.YDBleCallback
import com.norbetro.ydbleapi.manager.YDBleManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * Hilt injects this activity, which is why the view models below can be obtained with viewModels()
 * without a custom factory.
 */
@AndroidEntryPoint
class AdvertisingActivity : Hilt_AdvertisingActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so the views
     * exist before initView touches them.
     */
    private val mViewBinding by lazy {
        ActivityAdvertisingBinding.inflate(layoutInflater)
    }

    /**
     * Supplies the banners, the before and after message lists and openLockAfter; MainViewModel
     * stores open-lock records and receives the popup answers.
     */
    private val mViewModel by viewModels<LockViewModel>()
    private val mMainViewModel by viewModels<MainViewModel>()
    /**
     * Position of the popup now on screen within list; onResume reads it to show that popup again,
     * and the click handlers advance it or reset it to 0.
     */
    private var index = 0
    /**
     * Popup queue, replaced whenever the before or after list arrives and set to an empty list
     * once the last popup is answered, so showWindow then returns at once.
     */
    private var list: List<Bounced> = ArrayList()
    /**
     * Order matters: initView needs the binding set as content, initialize starts the NORBETRO
     * setup so it can finish before the user taps, and initData starts the fetches whose observers
     * fill the popup queue.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        StatusBarUtils.fullScreen(this)
        initView()
        initialize()
        initData()
        initEvent()
        InitNetworkManager.getInstance().init("1")
    }

    private fun initEvent() {
        // A tap asks for permissions; the NORBETRO type here, the other lock types through
        // InitEventClickListener. Both then run openLock.
        mViewBinding.root.setOnClickListener {
            when (intent.getStringExtra(TYPE)) {
                NORBETRO_DOOR_LOCK_HTTP ->
                    RxPermissions(this)
                        .request(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                        .subscribe { has -> openLock(has) }
                else -> InitEventClickListener(this).onClick(it)
            }
        }
    }

    /**
     * has is the result of the permission request made by the tap handler; it is false when any
     * requested permission was refused.
     */
    fun openLock(has: Boolean) {
        if (has) {
            // enable() only starts switching the adapter on and returns at once, so when Bluetooth
            // was off the isEnabled check can still be false and the tap then does nothing; a
            // later tap finds it on.
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            defaultAdapter.enable()
            if (defaultAdapter.isEnabled && defaultAdapter.isEnabled) {
                // TYPE is read again here, so the extra chooses both the permission path in
                // initEvent and the SDK used.
                when (intent.getStringExtra(TYPE)) {
                    NORBETRO_DOOR_LOCK_HTTP -> openYDBle()
                    MARS_HTTP -> {
                        val stringExtra = intent.getStringExtra(RESULTDATA)
                        // With no RESULTDATA extra the MARS_HTTP branch does nothing at all: no
                        // dialog, no toast and no record.
                        if (stringExtra != null) {
                            val mt430Data = Gson().fromJson(stringExtra, MT430Data::class.java)
                            opeMT430Lock(mt430Data)
                        }
                    }
                    MARS_TIANYIYUN_HTTP_DOOR -> opeMT390Lock()
                    else -> toast("未知类型")
                }
            }
        } else {
            toast("权限获取失败")


        }
    }

    /**
     * Opens a NORBETRO lock using the MAC extra and the uuid from the NorbetroBean JSON, and saves
     * a record with openStatus 1 on success or 0 on any failure.
     */
    private fun openYDBle() {
        val bluetoothMac = intent.getStringExtra(BLUETOOTHMAC)
        val norbetroBean = getNorbetroBean()
        // The record is filled with app and phone details up front so that each outcome below only
        // has to add its result, reason and timing.
        val openLockRecordBean = OpenLockRecordBean()
        openLockRecordBean.openDoorStartTime = System.currentTimeMillis()
        openLockRecordBean.appName = DeviceUtils.getAppName(this@AdvertisingActivity)
        openLockRecordBean.appVersion = DeviceUtils.getVersionCode(this@AdvertisingActivity)
        openLockRecordBean.devicePrimaryKey = intent.getStringExtra(DEVICEPRIMARYKEY)
        openLockRecordBean.phoneSystemType = "1"
        openLockRecordBean.phoneSystemVersion = DeviceUtils.DEVICE_RELEASE_VERSION
        openLockRecordBean.phoneType = DeviceUtils.DEVICE_BRAND
        // norbeTroInit is only set when both setAccessToken and init succeed in initialize. Until
        // then, tapping records a failed attempt and does not try the lock.
        if (!norbeTroInit) {
            toast("初始化失败,请退出重试")
            openLockRecordBean.failReason = "初始化失败"
            openLockRecordBean.remark = "初始化失败"
            openLockRecordBean.openStatus = 0
            openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
            openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
            mMainViewModel.addOpenLockRecord(openLockRecordBean)
            return
        }
        DialogUtils.showLoad(this@AdvertisingActivity, "开锁中", false)
        // Both callbacks hide the loading dialog shown just above, then stamp the end time,
        // compute useTime and hand the record to MainViewModel.
        YDBleManager.getInstance()
            .openLock(this@AdvertisingActivity, bluetoothMac, norbetroBean.uuid, "", object : YDBleCallback.GeneralCallback {
                override fun onSuccess(vararg objects: Any) {
                    DialogUtils.hideLoadingDialog()
                    toast("开锁成功")
                    openLockRecordBean.remark = "开锁成功"
                    openLockRecordBean.openStatus = 1
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }

                override fun onError(i: Int, s: String) {
                    DialogUtils.hideLoadingDialog()
                    var msg = s
                    if (TextUtils.isEmpty(s)) {
                        msg = ""
                    }
                    toast(msg)
                    openLockRecordBean.failReason = msg
                    openLockRecordBean.remark = msg
                    openLockRecordBean.openStatus = 0
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }
            })
    }

    /**
     * Opens a lock through BlueOpenLockUtils with the fields of the MT430Data parsed from
     * RESULTDATA; this path needs no MAC extra.
     */
    private fun opeMT430Lock(mt430Data: MT430Data) {
        DialogUtils.showLoad(this@AdvertisingActivity, "开锁中", false)
        val openLockRecordBean = OpenLockRecordBean()
        openLockRecordBean.openDoorStartTime = System.currentTimeMillis()
        openLockRecordBean.appName = DeviceUtils.getAppName(this@AdvertisingActivity)
        openLockRecordBean.appVersion = DeviceUtils.getVersionCode(this@AdvertisingActivity)
        openLockRecordBean.devicePrimaryKey = intent.getStringExtra(DEVICEPRIMARYKEY)
        openLockRecordBean.phoneSystemType = "1"
        openLockRecordBean.phoneSystemVersion = DeviceUtils.DEVICE_RELEASE_VERSION
        openLockRecordBean.phoneType = DeviceUtils.DEVICE_BRAND
        // deviceId and marsPwdId are converted to Long for OpenLockInParams; the remaining fields
        // are passed as they are.
        val openLockInParams = OpenLockInParams(mt430Data.deviceId.toLong(),
            mt430Data.marsPwdId.toLong(), mt430Data.certificateUserKey, mt430Data.marsAppId, mt430Data.token)
        BlueOpenLockUtils.getInstance().openLock(this, openLockInParams) { code, msg ->
            Log.e("opeMT430nLock", "code:" + code + "  msg:" + msg)
            // Code 0 counts as success; 3, 4, 5, 22 and 10 count as failures. Any other code is
            // only logged, leaving the loading dialog shown and saving no record.
            when (code) {
                0 -> {
                    DialogUtils.hideLoadingDialog()
                    toast("开锁成功")
                    openLockRecordBean.failReason = "开锁成功"
                    openLockRecordBean.remark = "开锁成功"
                    openLockRecordBean.openStatus = 1
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }
                // For these three codes the SDK's own msg becomes the failure reason; the toast is
                // skipped when msg is null, but the null still goes into the record.
                4, 5, 3 -> {
                    DialogUtils.hideLoadingDialog()
                    if (msg != null) {
                        toast(msg)
                    }
                    openLockRecordBean.failReason = msg
                    openLockRecordBean.remark = msg
                    openLockRecordBean.openStatus = 0
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }
                22 -> {
                    DialogUtils.hideLoadingDialog()
                    toast("设备未找到")
                    openLockRecordBean.failReason = "设备未找到"
                    openLockRecordBean.remark = "设备未找到"
                    openLockRecordBean.openStatus = 0
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }
                10 -> {
                    DialogUtils.hideLoadingDialog()
                    toast("蓝牙未开启")
                    openLockRecordBean.failReason = "蓝牙未开启"
                    openLockRecordBean.remark = "蓝牙未开启"
                    openLockRecordBean.openStatus = 0
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                }
            }
        }
    }

    /**
     * Opens a lock through BlueLockUtils, which reports through several callbacks; a success
     * record is saved only after both the status and the command list have come back.
     */
    private fun opeMT390Lock() {
        DialogUtils.showLoad(this@AdvertisingActivity, "开锁中", false)
        val openLockRecordBean = OpenLockRecordBean()
        val stringExtra = intent.getStringExtra(RESULTDATA)
        val gson = Gson()
        // RESULTDATA must be present here, because the !! throws a NullPointerException when the
        // extra is missing.
        val lockData = gson.fromJson(stringExtra!!, LockData::class.java)
        openLockRecordBean.openDoorStartTime = System.currentTimeMillis()
        // Local flags that the listener callbacks capture and update; isNext(isCodeCallback,
        // isListCallback) is true only once both kinds of callback have run.
        var isCodeCallback = false
        var isListCallback = false
        openLockRecordBean.appName = DeviceUtils.getAppName(this@AdvertisingActivity)
        openLockRecordBean.appVersion = DeviceUtils.getVersionCode(this@AdvertisingActivity)
        openLockRecordBean.devicePrimaryKey = intent.getStringExtra(DEVICEPRIMARYKEY)
        openLockRecordBean.phoneSystemType = "1"
        openLockRecordBean.phoneSystemVersion = DeviceUtils.DEVICE_RELEASE_VERSION
        openLockRecordBean.phoneType = DeviceUtils.DEVICE_BRAND
        val bluetoothMac = intent.getStringExtra(BLUETOOTHMAC)
        BlueLockUtils.getInstance().startOpenLock(this@AdvertisingActivity, bluetoothMac, object : BlueLockUtils.LockStaticListener {
            // The SDK asks for the lock parameters during the connection and gets the LockData
            // parsed above.
            override fun getDoorMsg() {
                BlueLockUtils.getInstance().sendDoorMsg(lockData)
            }

            override fun openDoorBlueStatus(status: Int, msg: String?) {
                Log.e("openDoorBlueStatus", "status: $status")
                Log.e("openDoorBlueStatus", "msg: $msg")
                // Status 0 counts as success, while 22 and 10 count as failures; any other status
                // is only logged.
                when (status) {
                    0 -> {
                        DialogUtils.hideLoadingDialog()
                        toast("开锁成功")
                        openLockRecordBean.remark = "开锁成功"
                        openLockRecordBean.openStatus = 1
                        openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                        isCodeCallback = true
                        openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                        // On success the record waits for uploadDoorCommands, so that blueToothCmd
                        // is filled in before it is saved. Example: status 0 arrives first,
                        // isNext(true, false) is false and nothing is saved; when the command list
                        // arrives, isNext(true, true) saves the record.
                        if (isNext(isCodeCallback, isListCallback)) {
                            mMainViewModel.addOpenLockRecord(openLockRecordBean)
                            BlueLockUtils.getInstance().onDestroy()
                        }
                    }
                    // Failure statuses save the record straight away and release the SDK, without
                    // waiting for the command list.
                    22 -> {
                        DialogUtils.hideLoadingDialog()
                        toast("设备未找到")
                        openLockRecordBean.failReason = "设备未找到"
                        openLockRecordBean.remark = "设备未找到"
                        openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                        openLockRecordBean.openStatus = 0
                        isCodeCallback = true
                        openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                        mMainViewModel.addOpenLockRecord(openLockRecordBean)
                        BlueLockUtils.getInstance().onDestroy()
                    }
                    10 -> {
                        DialogUtils.hideLoadingDialog()
                        toast("蓝牙未开启")
                        openLockRecordBean.failReason = "蓝牙未开启"
                        openLockRecordBean.remark = "蓝牙未开启"
                        openLockRecordBean.openStatus = 0
                        openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                        isCodeCallback = true
                        openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                        mMainViewModel.addOpenLockRecord(openLockRecordBean)
                        BlueLockUtils.getInstance().onDestroy()
                    }
                }
            }

            // A result other than "00" is treated as a failure and saved with the text as its
            // reason. "00" sets openStatus 1 and asks LockViewModel for the after-open messages,
            // whose observer then replaces the popup queue; this branch saves no record itself.
            override fun openDoorBlueStatus(result: String) {
                DialogUtils.hideLoadingDialog()
                BlueLockUtils.getInstance().onDestroy()
                if (result != "00") {
                    toast(result)
                    openLockRecordBean.failReason = result
                    openLockRecordBean.remark = result
                    openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                    openLockRecordBean.openStatus = 0
                    isCodeCallback = true
                    openLockRecordBean.useTime = getTimePoor(openLockRecordBean.openDoorStartTime, openLockRecordBean.openDoorEndTime)
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
                } else {
                    openLockRecordBean.openStatus = 1
                    mViewModel.openLockAfter()
                }
            }

            // Sets the list flag, stores the commands as JSON in blueToothCmd and saves the record
            // if the status callback has already set its flag.
            override fun uploadDoorCommands(list: List<CommandData>?) {
                isListCallback = true
                val commandsJson = Gson().toJson(list)
                Log.e("uploadDoorCommands", "toJson: $commandsJson")
                openLockRecordBean.blueToothCmd = commandsJson
                openLockRecordBean.openDoorEndTime = System.currentTimeMillis()
                if (isNext(isCodeCallback, isListCallback))
                    mMainViewModel.addOpenLockRecord(openLockRecordBean)
            }
        })
    }

    /**
     * Starts the banner and pre-open message requests and observes their results; LiveData
     * observers bound to this activity run only while it is at least started.
     */
    private fun initData() {
        observeState(mViewModel.state)
        mViewModel.getBanners()
        mViewModel.openLockBefore()
        mViewModel._banners.observe(this) {
            // Only the first banner is used, and its cover URL is cached under "advertising" so
            // that initView can show it on the next launch before the request returns.
            if (it.size > 0) {
                Glide.with(this).load(it[0].coverUrl).into(mViewBinding.ivImg)
                SPUtils.getInstance().putString("advertising", it[0].coverUrl)
            }
        }
        // Both lists use the same handling: the queue is replaced, index restarts at 0 and the
        // first popup is shown. Whichever list arrives later replaces the one before it.
        mViewModel.before.observe(this) { listResults ->
            listResults.data?.let {
                list = it
                index = 0
                showWindow(it, index)
            }
        }
        mViewModel.after.observe(this) { listResults ->
            listResults.data?.let {
                list = it
                index = 0
                showWindow(it, index)
            }
        }
    }

    /**
     * Formats both instants to whole seconds and parses them back, so milliseconds are dropped
     * before subtracting. Example: a start at 12:00:00.900 and an end at 12:00:02.100 give 2000,
     * not 1200.
     */
    fun getTimePoor(start: Long, end: Long): Long {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startTime = simpleDateFormat.parse(simpleDateFormat.format(start))
        val endTime = simpleDateFormat.parse(simpleDateFormat.format(end))
        return endTime.time - startTime.time
    }

    /**
     * Releases both lock SDKs when the screen closes, in case an attempt is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        BlueLockUtils.getInstance().onDestroy()
        BlueOpenLockUtils.getInstance().onDestroys()
    }

    /**
     * Shows the current popup again on every resume, including right after onCreate, when list is
     * still empty and showWindow returns.
     */
    override fun onResume() {
        super.onResume()
        showWindow(list, index)
    }

    /**
     * Builds one popup for list[index]. Each button sends the answer for the entry's primaryKey
     * and then shows the next entry through a recursive call; after the last entry it clears the
     * queue. Example with 3 entries: answering entry 0 shows entry 1, and answering entry 2 sets
     * index to 0 and list to empty.
     */
    fun showWindow(list: List<Bounced>, index: Int) {
        if (list.size == 0) return
        // Local copy of the position that the cancel handler increments before it writes the value
        // back to the index field.
        var subscript = index
        val bounced: Bounced = list.get(index)

        val contentView = LayoutInflater.from(this).inflate(R.layout.view_isone, mViewBinding.root, false)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val quxiao = contentView.findViewById<Button>(R.id.btn_not)
        val queding = contentView.findViewById<Button>(R.id.btn_yes)
        val title = contentView.findViewById<TextView>(R.id.tv_title)
        val nr = contentView.findViewById<TextView>(R.id.tv_nr)
        title.text = bounced.title
        queding.text = bounced.confirmText
        quxiao.text = bounced.cancelText
        nr.text = bounced.content
        val window: CustomPopWindow = CustomPopWindow.PopupWindowBuilder(this).setView(contentView)
            .size(900, 1000)
            .setAnimationStyle(R.style.PopupBottomTranslate)//显示的动画
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(false)
            .create()
        // Cancel reports the entry as declined (false) when it has a primaryKey, then moves on to
        // the next entry.
        quxiao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val rid = bounced.primaryKey
                if (rid != null) {
                    mMainViewModel.getDealwith(rid,
                        false
                    )
                }
                window.dissmiss()
                // Inside the listener, index and list are the parameters of showWindow, so the
                // last-entry check uses the position this popup was built for and not the field.
                if (index != list.size - 1) {
                    subscript++
                    this@AdvertisingActivity.index = subscript
                    showWindow(list, subscript)
                } else {
                    this@AdvertisingActivity.index = 0
                    this@AdvertisingActivity.list = ArrayList<Bounced>()
                }
            }
        })
        // Confirm closes the popup, reports the entry as accepted (true) when it has a primaryKey,
        // then opens its target.
        queding.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                window.dissmiss()
                val rid = bounced.primaryKey
                if (rid != null) {
                    mMainViewModel.getDealwith(rid,
                        true
                    )
                }
                // Entries of type 5 open MyContractActivity and return before the position
                // advances, so on coming back onResume shows the same entry again; other entries
                // open href in a web page when it is present.
                if (bounced.messageType == 5) {
                    val intent = Intent(this@AdvertisingActivity, MyContractActivity::class.java)
                    startActivity(intent)
                    return
                } else {
                    val href = bounced.href
                    if (href != null) {
                        this@AdvertisingActivity.toWeb(href)
                    }
                }
                if (index != list.size - 1) {
                    this@AdvertisingActivity.index = this@AdvertisingActivity.index + 1
                    showWindow(list, this@AdvertisingActivity.index)
                } else {
                    this@AdvertisingActivity.index = 0
                    this@AdvertisingActivity.list = ArrayList<Bounced>()
                }
            }
        })
        window.showAtLocation(contentView, Gravity.CENTER, 0, 0)
    }

    /**
     * The activity draws under the status bar (fullScreen in onCreate), so the toolbar is pushed
     * down by the status bar height and given a fully transparent background.
     */
    private fun initView() {
        val layoutParams = mViewBinding.toolbar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        mViewBinding.toolbar.layoutParams = layoutParams
        mViewBinding.toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"))

        val text = intent.getStringExtra(TEXT_TITLE)
        if (text != null) {
            setHeaderTitle(mViewBinding.toolbar, text)
        }
        // Shows the cover cached by the banner observer on an earlier run; on a first launch the
        // cached value is empty and the image is left as it is until the banner arrives.
        val url = SPUtils.getInstance().getString("advertising", "")
        if (url != "")
            Glide.with(this).load(url).into(mViewBinding.ivImg)
    }

    /**
     * Parses RESULTDATA again on each call, so initialize and openYDBle each work on their own
     * NorbetroBean instance.
     */
    fun getNorbetroBean(): NorbetroBean {
        return Gson().fromJson(intent.getStringExtra(RESULTDATA), NorbetroBean::class.java)
    }


    /**
     * Becomes true only in the success callback of init; init's error resets it, and a failed
     * setAccessToken leaves it unchanged, so openYDBle refuses to open until the whole chain has
     * succeeded.
     */
    var norbeTroInit = false
    /**
     * This runs before the user taps. The NORBETRO SDK setup is a chain: the token must be accepted
     * before init with the MAC is attempted. The permission request on API 31 and above does not
     * block this setup.
     */
    fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissions(this@AdvertisingActivity).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
            )
                .subscribe { aBoolean ->
                    if (!aBoolean) {
                        // A refusal here only shows a toast; the SDK setup below continues anyway.
                        toast("未初始化权限")
                    }
                }
        }
        // Only the NORBETRO lock needs setup before the tap; the other types prepare their SDK
        // when openLock runs.
        when (intent.getStringExtra(TYPE)) {
            NORBETRO_DOOR_LOCK_HTTP -> {
                // This dialog stays on screen until one of the callbacks below hides it, so each
                // error path hides it as well.
                DialogUtils.showLoad(this@AdvertisingActivity, "初始化中", false)
                val bluetoothMac = intent.getStringExtra(BLUETOOTHMAC)
                val norbetroBean = getNorbetroBean()
                // Logging and the app mark are set on the shared manager before the token, because
                // everything later goes through the same getInstance().
                YDBleManager.getInstance().setLogCat(true)
                YDBleManager.getInstance().setLog(true)
                YDBleManager.getInstance()
                    .setYDAppMark("ydapp_opa", "https://saas-sdk.dding.net/", "https://passport.dding.net/")
                YDBleManager.getInstance()
                    .setAccessToken(this@AdvertisingActivity, norbetroBean.token, object : YDBleCallback.GeneralCallback {
                        override fun onSuccess(vararg objects: Any) {
                            // init with the MAC runs only inside the token's success callback,
                            // which puts the two steps in a fixed order.
                            YDBleManager.getInstance().init(this@AdvertisingActivity, bluetoothMac, object : YDBleCallback.GeneralCallback {
                                override fun onSuccess(vararg objects: Any) {
                                    DialogUtils.hideLoadingDialog()
                                    norbeTroInit = true
                                }

                                override fun onError(i: Int, s: String) {
                                    DialogUtils.hideLoadingDialog()
                                    var msg = s
                                    if (TextUtils.isEmpty(s)) {
                                        msg = ""
                                    }
                                    toast(msg)
                                    norbeTroInit = false
                                }
                            })
                        }

                        // A rejected token shows a toast and never calls init, so norbeTroInit
                        // keeps its previous value.
                        override fun onError(i: Int, s: String) {
                            DialogUtils.hideLoadingDialog()
                            toast("初始化失败,请退出重试")
                        }
                    })
            }
            else -> {
            }
        }
    }


    private val PERMISSIONS_STORAGE = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * Used by opeMT390Lock to hold back saving the success record until both the status callback
     * and the command list have arrived.
     */
    fun isNext(v1: Boolean, v2: Boolean): Boolean {
        return v1 && v2
    }

    /**
     * Intent extra keys and lock type values shared by the factory methods below and the readers
     * in this activity; TYPE takes one of the three type constants.
     */
    companion object {
        val TEXT_TITLE = "title"
        val RESULTDATA = "resultData"
        val BLUETOOTHMAC = "bluetoothMac"
        val DEVICEPRIMARYKEY = "devicePrimaryKey"
        val TYPE = "type"

        //天毅云智能门锁
        val MARS_TIANYIYUN_HTTP_DOOR = "MARS_TIANYIYUN_HTTP_DOOR"

        //云丁智能门锁
        val NORBETRO_DOOR_LOCK_HTTP = "NORBETRO_DOOR_LOCK_HTTP"

        // 智能设备
        val MARS_HTTP = "MARS_HTTP"
        /**
         * Builds the intent for a BlueLockUtils lock; RESULTDATA must hold the LockData JSON that
         * opeMT390Lock parses, and BLUETOOTHMAC is the MAC it connects to.
         */
        fun getMT390Intent(context: Context, title: String, resultData: String, bluetoothMac: String, devicePrimaryKey: String, type: String): Intent {
            return Intent(context, AdvertisingActivity::class.java)
                .putExtra(TEXT_TITLE, title)
                .putExtra(RESULTDATA, resultData)
                .putExtra(BLUETOOTHMAC, bluetoothMac)
                .putExtra(DEVICEPRIMARYKEY, devicePrimaryKey)
                .putExtra(TYPE, type)
        }

        /**
         * Leaves out BLUETOOTHMAC, because opeMT430Lock reads only RESULTDATA (as MT430Data JSON)
         * and DEVICEPRIMARYKEY.
         */
        fun getMT430Intent(context: Context, title: String, resultData: String, devicePrimaryKey: String, type: String): Intent {
            return Intent(context, AdvertisingActivity::class.java)
                .putExtra(TEXT_TITLE, title)
                .putExtra(RESULTDATA, resultData)
                .putExtra(DEVICEPRIMARYKEY, devicePrimaryKey)
                .putExtra(TYPE, type)
        }

        /**
         * resultData：NorbetroBean 的 JSON {
         *     uuid：设备的uuid
         *     token：访问令牌
         * }
         *
         */
        fun getNorbetroIntent(context: Context, title: String, resultData: String, bluetoothMac: String, devicePrimaryKey: String, type: String): Intent {
            // Takes the same extras as getMT390Intent; the lock type actually used is whatever the
            // caller passes as type, not the name of the factory.
            return Intent(context, AdvertisingActivity::class.java)
                .putExtra(TEXT_TITLE, title)
                .putExtra(RESULTDATA, resultData)
                .putExtra(BLUETOOTHMAC, bluetoothMac)
                .putExtra(DEVICEPRIMARYKEY, devicePrimaryKey)
                .putExtra(TYPE, type)
        }
    }
}
