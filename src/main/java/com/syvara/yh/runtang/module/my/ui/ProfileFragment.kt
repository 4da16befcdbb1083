/*
 * Shows the signed-in user's profile tab: a header with avatar, name, verification status and
 * current rental listing, a row of top shortcuts and two four-column menu grids. onViewCreated
 * wires views, registers observers and, when logged in, asks ProfileViewModel for the user and
 * rent list. Menu data comes from the activity-scoped MainViewModel and is requested again on
 * resume, on pull-to-refresh, after each user update and after each rent switch. The rent list
 * follows one of two paths, chosen by the isok flag: it either silently switches to the first rent
 * or opens a wheel picker, and a confirmed pick flows back through currentRentInfo. The
 * isCLickHouse field, set from the rent count, decides whether the address row responds to taps.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.Rent
import com.syvara.yh.runtang.constant.Const
import com.syvara.yh.runtang.databinding.FragmentProfileBinding
import com.syvara.yh.runtang.extend.setDrawableLeft
import com.syvara.yh.runtang.extend.startToWeb
import com.syvara.yh.runtang.extend.toWebForResult
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.main.MainActivity
import com.syvara.yh.runtang.module.main.MainViewModel
import com.syvara.yh.runtang.module.my.adapter.MyModuleAdapter
import com.syvara.yh.runtang.module.my.viewmodel.ProfileViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.util.StatusBarUtils
import com.syvara.yh.runtang.util.UserUtil
import com.syvara.yh.runtang.view.CustomPopWindow
import com.zyyoona7.wheel.WheelView
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.support.v4.startActivity

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so none may run before the view
     * exists.
     */
    private lateinit var mBinding: FragmentProfileBinding
    private val mViewModel: ProfileViewModel by viewModels()

    /**
     * True only while the last rentSize value was above 1; cleared again when the user has no
     * current listing name. The two address click handlers do nothing while it is false.
     */
    private var isCLickHouse = false

    /**
     * Both are scoped to the host activity, so other fragments of the same activity see the same
     * instances and results.
     */
    private val mShareViewModel: SharedViewModel by activityViewModels()
    private val mMainViewModel: MainViewModel by activityViewModels()

    /**
     * Each grid gets its own adapter, built lazily on first access in initView.
     */
    private val mModule1Adapter: MyModuleAdapter by lazy {
        MyModuleAdapter()
    }
    private val mModule2Adapter: MyModuleAdapter by lazy {
        MyModuleAdapter()
    }

    /**
     * Replaced by a new popup on every call to initPopupWindow.
     */
    private lateinit var mAddressPop: CustomPopWindow

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = FragmentProfileBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters and click handlers are set up before observe(), so menu data delivered to the
        // observers always has an adapter to fill.
        initView()
        init()
        observe()
        // Guests skip the user and rent requests, so the header keeps its layout defaults until
        // login.
        if (UserUtil.isLogin()) {
            mViewModel.getUserInfo()
            mViewModel.getRentList(false)
        }
    }

    private fun initView() {
        mBinding.header.profileItemRecycler1.run {
            layoutManager = GridLayoutManager(activity, 4)
            adapter = mModule1Adapter
        }

        mBinding.header.profileItemRecycler2.run {
            layoutManager = GridLayoutManager(activity, 4)
            adapter = mModule2Adapter
        }

        // The cast assumes every grid item is a MenuData.Function; any other item type would throw
        // ClassCastException.
        mModule1Adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MenuData.Function
            startToWeb(bean)
        }

        mModule2Adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MenuData.Function
            // "inform" is the key of the item that observe() appends locally, so that entry opens
            // the native settings screen instead of a web page.
            if ("inform" == bean.key) {
                startActivity<InformSettingActivity>()
            } else {
                startToWeb(bean)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty string is passed when no key is stored; reloading here refreshes the menus each
        // time the tab comes back into view.
        val menuKey =
            SPUtils.getInstance().getString(Const.MENU_MY_KEY, "")
        mMainViewModel.getMenuData(menuKey)
    }

    /**
     * 我的-顶部
     */
    fun setTopList(list: List<MenuData.Function>) {
        // An empty list leaves the previously built entries in place instead of clearing them.
        if (list.isEmpty()) return
        // The row is rebuilt on every menu delivery, so old entries are removed first to avoid
        // duplicates.
        if (mBinding.header.llMyContractNav.childCount > 0) {
            mBinding.header.llMyContractNav.removeAllViews()
        }
        list.forEach {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.my_contractnav_view, null)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            view.layoutParams = layoutParams
            val icon = view.findViewById<ImageView>(R.id.iv_icon)
            val title = view.findViewById<TextView>(R.id.tv_title)
            Glide.with(this).load(it.icon).into(icon)
            title.text = it.name
            // The listener uses the outer it, the menu item, so each entry opens its own target
            // rather than the clicked view.
            view.setOnClickListener { _ ->
                startToWeb(it)
            }
            mBinding.header.llMyContractNav.addView(view)
        }
        mBinding.header.llMyContractNav.invalidate()
    }

    private fun init() {
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        // The menu is reloaded even for guests. Logged-in users also refresh four shared pages
        // plus user and rents. The spinner is stopped by whichever arrives first: refreshResult,
        // menuData, user, or onFail.
        mBinding.smartRefreshLayout.setOnRefreshListener {
            val menuKey =
                SPUtils.getInstance().getString(Const.MENU_MY_KEY, "")
            mMainViewModel.getMenuData(menuKey)
            if (!UserUtil.isLogin()) return@setOnRefreshListener
            mShareViewModel.refresh(SharedViewModel.Page.CONTRACT)
            mShareViewModel.refresh(SharedViewModel.Page.CONVENTION)
            mShareViewModel.refresh(SharedViewModel.Page.REPAIR)
            mShareViewModel.refresh(SharedViewModel.Page.RIGHT)
            mViewModel.getUserInfo()
            mViewModel.getRentList(false)
        }

        mBinding.header.textVerifyStatus.setOnClickListener {
            toWebForResult(Const.H5_URL.ID_CARD)
        }

        mBinding.header.ivAvatar.setOnClickListener {
            toUserCenter()
        }

        mBinding.header.textUserName.setOnClickListener {
            toUserCenter()
        }

        // Taps only reload the rent list when more than one rent exists. With isok not set, the
        // result opens the picker popup.
        mBinding.header.llAddress.setOnClickListener {
            if (!isCLickHouse) {
                return@setOnClickListener
            }
            mViewModel.getRentList()
        }

        mBinding.header.ivAddress.setOnClickListener {
            if (!isCLickHouse) {
                return@setOnClickListener
            }
            mViewModel.getRentList()
        }
    }

    private fun toUserCenter() {
        toWebForResult(Const.H5_URL.USER_CENTER)
    }


    private fun observe() {
        mShareViewModel.refreshResult.observe(viewLifecycleOwner) {
            mBinding.smartRefreshLayout.finishRefresh()
        }
        observeState(mViewModel.state)
        mMainViewModel.menuData.observe(viewLifecycleOwner) {
            mBinding.smartRefreshLayout.finishRefresh()
            // Rebuilds the shortcut row; a null list keeps the current row.
            it.myContractNavList?.let { it1 -> setTopList(it1) }
            it.myAboutUsList?.let {
                mModule2Adapter.setList(it)
                // The local settings entry is added after the server list, so it always sits last
                // in the second grid.
                mModule2Adapter.addData(MenuData.Function(disable = false).apply {
                    icon = R.mipmap.ic_inform
                    name = "消息推送设置"
                    key = "inform"
                })
                mModule2Adapter.notifyDataSetChanged()
            }
            it.myFunctionList?.let {
                mModule1Adapter.setList(it)
            }
        }

        // For example, a count of 1 hides the arrow and disables address taps, while a count of 2
        // shows it and enables them.
        mViewModel.rentSize.observe(viewLifecycleOwner) {
            if (it <= 1) {
                isCLickHouse = false
                mBinding.header.ivAddress.visibility = View.GONE
            } else {
                isCLickHouse = true
                mBinding.header.ivAddress.visibility = View.VISIBLE
            }
        }

        // Each user update requests the menu again. A user with no current listing name gets isok
        // set and the rent list fetched, so the rentList observer switches to the first rent
        // automatically.
        mViewModel.user.observe(viewLifecycleOwner) {
            mBinding.smartRefreshLayout.finishRefresh()
            val menuKey =
                SPUtils.getInstance().getString(Const.MENU_MY_KEY, "")
            mMainViewModel.getMenuData(menuKey)
            if (TextUtils.isEmpty(it.currentSpaceGoodName)) {
                mViewModel.isok.value = true
                mViewModel.getRentList()
            }
            // An empty listing name also disables address taps and hides the arrow, overriding
            // rentSize until that value changes again.
            mBinding.header.textAddress.text = if (TextUtils.isEmpty(it.currentSpaceGoodName)) {
                isCLickHouse = false
                mBinding.header.ivAddress.setVisibility(View.GONE)
                "暂无房源"
            } else {
                it.currentSpaceGoodName
            }
            Glide.with(this@ProfileFragment).load(it.avatarUrl).transform(CircleCrop())
                .placeholder(R.mipmap.ic_default_avatar).into(mBinding.header.ivAvatar)
            mBinding.header.textUserName.text = it.nickname

            // Certified users get the verified icon and colour. Otherwise certificationStatus 0
            // picks the not-yet-certified text, and any other value picks the failed text.
            if (it.isCertified) {
                mBinding.header.textVerifyStatus.run {
                    setDrawableLeft(R.mipmap.ic_verify_status_verified)
                    text = "已认证"
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.col_verified
                        )
                    )
                }
            } else {
                mBinding.header.textVerifyStatus.run {
                    text = if (it.certificationStatus == 0) {
                        "未认证"
                    } else {
                        "认证未成功"
                    }
                    setDrawableLeft(R.mipmap.ic_verify_status_not_verified)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.col_55
                        )
                    )
                }
            }
        }

        mViewModel.rentList.observe(viewLifecycleOwner) {
            // When isok is true, the first rent becomes current without showing a picker. The flag
            // is then cleared, even for an empty list, so later list results open the popup
            // instead.
            if (mViewModel.isok.value == true) {
                it?.firstOrNull()?.let { it1 -> mViewModel.switchAddress(it1) }
                mViewModel.isok.value = false
            } else {
                initPopupWindow(it)
            }
        }

        // After a switch the header text updates, the host is cast to MainActivity to refresh its
        // tabs, and the menu is requested again; a different host activity would make the cast
        // throw.
        mViewModel.currentRentInfo.observe(viewLifecycleOwner) {
            mBinding.header.textAddress.text = it.name
            (activity as MainActivity).refreshTabMenu()
            val menuKey =
                SPUtils.getInstance().getString(Const.MENU_MY_KEY, "")
            mMainViewModel.getMenuData(menuKey)
        }
    }

    private fun initPopupWindow(address: List<Rent>) {
        // An empty list shows a toast and opens no popup.
        if (address.isEmpty()) {
            toast("暂无房源")
            return
        }
        val rootView: View = requireActivity().findViewById(android.R.id.content)
        var mSwitchAddress: Rent? = null
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.layout_address_popup_window, mBinding.root, false)
        view.measure(0, 0)
        // The popup spans the full screen width and the screen height minus the status bar; for
        // example, 2400 px minus an 80 px status bar gives 2320 px.
        mAddressPop = CustomPopWindow.PopupWindowBuilder(context)
            .setView(view)
            .size(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels - StatusBarUtils.getStatusBarHeight(
                    requireContext()
                )
            )
            .setAnimationStyle(R.style.PopupBottomTranslate)
            .enableBackgroundDark(true)
            .enableOutsideTouchableDissmiss(true)
            .create()
        mAddressPop.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        val wheelView = view.findViewById<WheelView<Rent>>(R.id.wheel_view)
        wheelView.setData(address)
        // The first rent is preselected, so confirming without scrolling switches to it.
        mSwitchAddress = address[0]
        wheelView.setOnItemSelectedListener { wheelView, o, position ->
            mSwitchAddress = o as Rent
        }
        view.findViewById<View>(R.id.text_confirm).setOnClickListener {
            // The popup closes before the switch; the result arrives later through the
            // currentRentInfo observer.
            mAddressPop.dissmiss()
            mSwitchAddress?.let { it1 -> mViewModel.switchAddress(it1) }
        }
        // Tapping the layout's root view closes the popup without switching.
        view.findViewById<View>(R.id.root).setOnClickListener {
            mAddressPop.dissmiss()
        }
    }

    /**
     * 网页返回后刷新用户信息
     */
    private val webResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Registered as a property initializer, so it exists before the fragment starts; guests
        // trigger no request on return.
        if (UserUtil.isLogin()) mViewModel.getUserInfo()
    }

    private fun toWebForResult(path: String) {
        // Both the identity-card page and the user-center page open through this launcher, so
        // returning from either reloads the user.
        toWebForResult(path, webResultLauncher)
    }

    override fun onFail(code: String, msg: String) {
        super.onFail(code, msg)
        // A failed request stops the refresh spinner, so it does not keep spinning.
        mBinding.smartRefreshLayout.finishRefresh()
    }

    companion object {
        val CONTRACT = "contract"
    }

}
