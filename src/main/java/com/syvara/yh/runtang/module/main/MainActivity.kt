package com.syvara.yh.runtang.module.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvara.core.scan.view.ScanCodeActivity
import com.syvara.core.utils.DeviceUtils
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.bean.Lock
import com.syvara.yh.runtang.bean.MenuItem
import com.syvara.yh.runtang.constant.Const
import com.syvara.yh.runtang.databinding.ActivityMainBinding
import com.syvara.yh.runtang.databinding.ViewIsoneBinding
import com.syvara.yh.runtang.databinding.ViewLockWindowBinding
import com.syvara.yh.runtang.dialog.DialogHelper
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.extend.toWebForResult
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.community.CommunityFragment
import com.syvara.yh.runtang.module.house.ui.HouseFragment
import com.syvara.yh.runtang.module.im.TUIC2CChatActivity
import com.syvara.yh.runtang.module.life.ui.LifeFragment2
import com.syvara.yh.runtang.module.lock.AdvertisingActivity
import com.syvara.yh.runtang.module.login.ui.LoginAuthCodeActivity
import com.syvara.yh.runtang.module.my.ui.ProfileFragment
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.update.UpgradeApkActivity
import com.syvara.yh.runtang.update.VersionViewModel
import com.syvara.yh.runtang.util.LocationUtils
import com.syvara.yh.runtang.util.UserUtil
import com.syvara.yh.runtang.view.CustomPopWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * 首页: the current project at the top, the bottom tabs from the server menu (house, life,
 * community, my and the door lock), the queued popup messages, search, scan and customer service.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    companion object {
        const val TAB = "tab"

        /**
         * The tab codes in the order of the tab argument of getIntent.
         */
        private val TAB_CODES = arrayOf(
            Const.MENU_SPACEGOODS_KEY,
            Const.MENU_LIFE_KEY,
            Const.MENU_COMMUNITY_KEY,
            Const.MENU_MY_KEY
        )

        /**
         * tab: 0 房源, 1 生活, 2 社区, 3 我的.
         */
        fun getIntent(context: Context, tab: Int): Intent {
            return Intent(context, MainActivity::class.java).putExtra(TAB, tab)
        }
    }

    @Inject
    lateinit var mRepo: ApiRepository

    val mBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    val mViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        MainActivityViewModelStore1(this),
        MainActivityViewModelFactory1(this)
    )

    /**
     * Asks the server for its newest version as soon as it is created.
     */
    private val mVersionViewModel: VersionViewModel by ViewModelLazy(
        VersionViewModel::class,
        MainActivityViewModelStore1(this),
        MainActivityViewModelFactory1(this)
    )

    /**
     * The view model the tab fragments share through activityViewModels, in this activity's store.
     */
    private val mSharedViewModel: SharedViewModel by ViewModelLazy(
        SharedViewModel::class,
        MainActivityViewModelStore2(this),
        MainActivityViewModelFactory2(this)
    )

    private val mLockAdapter by lazy(MainActivityLockAdapterFactory)

    /**
     * Tab fragments by menu code; shown and hidden in the frame layout.
     */
    private val mFragments = HashMap<String, Fragment>()

    /**
     * The tab asked for by the intent, see getIntent.
     */
    private var mTab = 0

    private var mCurrentCode = ""

    private var mLockTitle = ""

    /**
     * 弹窗消息队列: the position of the popup shown and the number of queued popups.
     */
    var index = 0
    var listSize = 0
    lateinit var mAddressPop: CustomPopWindow

    var permissionHintWindow: CustomPopWindow? = null

    val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val code = result.data?.getStringExtra(ScanCodeActivity.SCAN_RESULT)
                if (!code.isNullOrEmpty()) {
                    toWeb(code, true)
                }
            }
        }

    private val switchProjectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("projectKey")?.let { mViewModel.updateProject(it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mTab = intent.getIntExtra(TAB, 0)
        initView()
        initObserver()
        if (UserUtil.isLogin()) {
            mViewModel.getImSign()
            mViewModel.loadBounced()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        mTab = intent?.getIntExtra(TAB, 0) ?: 0
        // Kept as the current tab, so a menu still on its way selects it too.
        mCurrentCode = TAB_CODES[mTab]
        selectTab(mCurrentCode)
    }

    override fun onResume() {
        super.onResume()
        if (UserUtil.isLogin()) {
            mViewModel.getNoticeList(true)
        }
    }

    private fun initView() {
        mBinding.bottomTabView.outlineProvider = MainActivityBottomTabOutlineProvider()
        mBinding.bottomTabView.setOnTabClickListener { _, item -> onTabClick(item) }
        mBinding.textCurrentProject.setOnClickListener {
            toWebForResult(Const.H5_URL.SWITCH_PROJECT, switchProjectLauncher)
        }
        mBinding.textSearch.setOnClickListener {
            startActivity(Intent(this, SearchFilterActivity::class.java))
        }
        mBinding.icScan.setOnClickListener(MainActivityCameraClickListener(this))
        mBinding.icKefu.setOnClickListener {
            if (!UserUtil.isLogin()) {
                startActivity(LoginAuthCodeActivity.getIntent(this))
                return@setOnClickListener
            }
            if (!SPUtils.getInstance().getBoolean("isImLogin", false)) {
                mViewModel.getImSign()
            }
            mViewModel.getConversationID()
        }
        mBinding.icNo.setOnClickListener { toWeb(Const.H5_URL.PROJECT_NOTICE_LIST, true) }
    }

    private fun initObserver() {
        observeState(mViewModel.state)
        mViewModel.currentProject.observe(this, MainActivityCurrentProjectObserver(this))
        mViewModel.menuData.observe(this) { menu ->
            val bottomList = menu.bottomList
            // The tab fragments load their own sub-menus through this view model; only the top
            // menu carries the bottom tabs.
            if (bottomList.isEmpty()) return@observe
            // LifeFragment2 and ProfileFragment read their menu's key under its code.
            bottomList.forEach { SPUtils.getInstance().putString(it.code, it.key) }
            if (bottomList != mBinding.bottomTabView.tabs || mFragments.isEmpty()) {
                mBinding.bottomTabView.setTabs(bottomList)
                selectTab(if (mCurrentCode.isNotEmpty()) mCurrentCode else TAB_CODES[mTab])
            }
        }
        mVersionViewModel.version.observe(this) {
            if (it.versionCode.toInt() > DeviceUtils.getVersionCode(this)) {
                startActivity(Intent(this, UpgradeApkActivity::class.java).putExtra("data", it))
            }
        }
        mViewModel.menuError.observe(this) {
            if (it.isNotEmpty()) toast(it)
        }
        mViewModel.bounced.observe(this) {
            index = 0
            listSize = it.size
            if (listSize > 0) initPopupWindow()
        }
        mViewModel.mLockList.observe(this) { result ->
            val locks = result.data
            if (locks.isNullOrEmpty()) {
                toast(result.message)
            } else {
                showLockWindow(locks)
            }
        }
        mViewModel.getLockSecretKey.observe(this) { key ->
            when (key.adapterModel) {
                AdvertisingActivity.MARS_TIANYIYUN_HTTP_DOOR -> startActivity(
                    AdvertisingActivity.getMT390Intent(
                        this, mLockTitle, key.resultData, key.bluetoothMac ?: "",
                        key.devicePrimaryKey, key.adapterModel
                    )
                )
                AdvertisingActivity.NORBETRO_DOOR_LOCK_HTTP -> startActivity(
                    AdvertisingActivity.getNorbetroIntent(
                        this, mLockTitle, key.resultData, key.bluetoothMac ?: "",
                        key.devicePrimaryKey, key.adapterModel
                    )
                )
                AdvertisingActivity.MARS_HTTP -> startActivity(
                    AdvertisingActivity.getMT430Intent(
                        this, mLockTitle, key.resultData, key.devicePrimaryKey, key.adapterModel
                    )
                )
                else -> toast(key.message)
            }
        }
        mViewModel.getConversationID.observe(this) {
            startActivity(
                Intent(this, TUIC2CChatActivity::class.java)
                    .putExtra("chatId", it.seatId)
                    .putExtra("chatName", it.seatNum)
            )
        }
        mViewModel.noticeList.observe(this) {
            mBinding.tvIsMessage.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        mViewModel.houseKeeper.observe(this) {
            DialogHelper.showChooseListDialog(this, CallKeFuAdapter().apply {
                setList(it)
            })
        }
    }

    private fun onTabClick(item: MenuItem) {
        when {
            item.code == Const.MENU_DOORLOCK_KEY -> openLock()
            item.code == Const.MENU_LOCK_DISABLE || item.disable -> toast(item.disableClues)
            else -> selectTab(item.code)
        }
    }

    /**
     * Shows the fragment of the tab with this code and hides the others; a code the menu lacks
     * shows the first tab that has a fragment.
     */
    private fun selectTab(code: String) {
        val tabs = mBinding.bottomTabView.tabs
        var position = tabs.indexOfFirst { it.code == code && createFragment(it.code) != null }
        if (position < 0) position = tabs.indexOfFirst { createFragment(it.code) != null }
        if (position < 0) return
        val tabCode = tabs[position].code
        val fragment = mFragments.getOrPut(tabCode) { createFragment(tabCode)!! }
        val transaction = supportFragmentManager.beginTransaction()
        mFragments.values.forEach { if (it != fragment && it.isAdded) transaction.hide(it) }
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(mBinding.frameLayout.id, fragment, tabCode)
        }
        transaction.commitAllowingStateLoss()
        mCurrentCode = tabCode
        mBinding.bottomTabView.setCurrentItem(position)
    }

    private fun createFragment(code: String): Fragment? {
        return when (code) {
            Const.MENU_SPACEGOODS_KEY -> HouseFragment()
            Const.MENU_LIFE_KEY -> LifeFragment2()
            Const.MENU_COMMUNITY_KEY -> CommunityFragment()
            Const.MENU_MY_KEY -> ProfileFragment()
            else -> null
        }
    }

    /**
     * Drops every tab fragment, e.g. when the current project changes; the next menu builds them
     * again.
     */
    fun removeFragmentAll() {
        val transaction = supportFragmentManager.beginTransaction()
        mFragments.values.forEach { transaction.remove(it) }
        transaction.commitAllowingStateLoss()
        mFragments.clear()
    }

    /**
     * Reloads the bottom tabs, e.g. after the user switched house.
     */
    fun refreshTabMenu() {
        mViewModel.getMenuData("")
    }

    /**
     * Shows the queued popup at index: confirming opens it, cancelling moves to the next one.
     */
    fun initPopupWindow() {
        val bounced = mViewModel.bounced.value?.getOrNull(index) ?: return
        val contentView = ViewIsoneBinding.inflate(layoutInflater, mBinding.root, false)
        contentView.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        contentView.tvTitle.text = bounced.title
        contentView.btnYes.text = bounced.confirmText
        contentView.btnNot.text = bounced.cancelText
        contentView.tvNr.text = bounced.content
        mAddressPop = CustomPopWindow.PopupWindowBuilder(this).setView(contentView.root)
            .size(900, 1000)
            .setAnimationStyle(R.style.PopupBottomTranslate)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(false)
            .create()
        contentView.btnNot.setOnClickListener(MainActivityPopupDealtClickListener(bounced, this))
        contentView.btnYes.setOnClickListener(MainActivityPopupOpenClickListener(bounced, this))
        mAddressPop.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)
    }

    private fun openLock() {
        if (!UserUtil.isLogin()) {
            startActivity(LoginAuthCodeActivity.getIntent(this))
            return
        }
        mViewModel.getDoorlockList(SPUtils.getInstance().getString("userKey", ""))
    }

    /**
     * 门锁列表: a tapped lock asks for its secret key, which opens the lock screen.
     */
    private fun showLockWindow(locks: List<Lock>) {
        val lockWindow = Ref.ObjectRef<CustomPopWindow?>()
        val binding = ViewLockWindowBinding.inflate(layoutInflater, mBinding.root, false)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = mLockAdapter
        mLockAdapter.setList(locks)
        mLockAdapter.setOnItemClickListener { _, _, position ->
            val lock = mLockAdapter.getItem(position)
            mLockTitle = lock.upperRightAssetName
            lockWindow.element?.dissmiss()
            mViewModel.getLockSecretKey(lock.deviceKey)
        }
        binding.tvClose.setOnClickListener(MainActivityLockWindowCloseListener(lockWindow))
        lockWindow.element = CustomPopWindow.PopupWindowBuilder(this).setView(binding.root)
            .size(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels / 2)
            .setAnimationStyle(R.style.PopupBottomTranslate)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(true)
            .create()
        lockWindow.element!!.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Request code 1 is the location request of MainActivityCurrentProjectRunnable: with the
     * permission and a location the nearest community becomes the project, else the first one.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1) return
        permissionHintWindow?.dissmiss()
        permissionHintWindow = null
        if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            LocationUtils.getInstance(this).showLocation()?.let {
                mViewModel.getCommunityList(it.latitude, it.longitude)
            } ?: mViewModel.getCommunityList()
        } else {
            mViewModel.getCommunityList()
        }
    }
}
