/*
 * Shows a lifestyle tab with a notice ticker, an image banner and a four-column menu grid. Each
 * section loads only through refresh(), which asks the view models for data. The LiveData
 * observers in onViewCreated then fill in the views. The menu items are copied into the fragment's
 * own menuList, and MenuAdapter reads from that list. bannerHelper reads mViewBinding, so it must
 * not be touched before onCreateView has run.
 */
package com.syvara.yh.runtang.module.life.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseFragment
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.constant.Const
import com.syvara.yh.runtang.databinding.FragmentLifeNewBinding
import com.syvara.yh.runtang.databinding.ItemLifeMenuBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.life.viewmodel.LifeViewModel
import com.syvara.yh.runtang.module.main.MainViewModel
import com.syvara.yh.runtang.module.viewmodel.BannerViewModel
import com.syvara.yh.runtang.view.CommonItemDecoration
import com.quavivio.core.banner.BannerHelper
import com.quavivio.core.banner.bean.DataBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LifeFragment2 : Hilt_LifeFragment2() {

    /**
     * Set in onCreateView; reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var mViewBinding: FragmentLifeNewBinding

    internal val mViewModel by viewModels<LifeViewModel>()
    private val mBannerViewModel by viewModels<BannerViewModel>()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    internal val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Backing data for MenuAdapter; each menuList emission clears it and fills it again.
     */
    private val menuList = mutableListOf<MenuData.Function>()

    /**
     * One instance is kept, so removing and then adding it leaves exactly one decoration on the
     * grid.
     */
    private val itemDecoration by lazy {
        CommonItemDecoration(requireContext(), R.color.transparent, 10f)
    }

    /**
     * Null if the fragment has no activity when first read. It is first read in onViewCreated,
     * after the binding exists.
     */
    private val bannerHelper by lazy {
        activity?.let {
            BannerHelper<BannerVo>(it, mViewBinding.bannerContainer)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentLifeNewBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only pull-to-refresh is wired; paging is turned off.
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            refresh()
        }

        // Initial load; onHiddenChanged repeats it whenever the tab is shown again.
        refresh()

        observeState(mViewModel.state)

        mViewModel.noticeList.observe(viewLifecycleOwner) {
            mViewBinding.noticeContainer.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            setViewFlipper(it)
        }

        // Each timeFrame emission moves the ticker on by one notice, on top of its own automatic
        // flipping.
        mViewModel.timeFrame.observe(viewLifecycleOwner) {
            mViewBinding.viewFlipper.showNext()
        }

        mBannerViewModel._banners.observe(viewLifecycleOwner) {

            mViewBinding.bannerContainer.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

            // Uses the cover URL as the image to show and keeps the whole BannerVo so the click
            // handler can read jumpUrl.
            val bannerList = it.map { bannerVo ->
                DataBean<BannerVo>(bannerVo.coverUrl).apply {
                    data = bannerVo
                }
            }

            bannerHelper?.updateData(bannerList.toMutableList())
            // 5000 ms between banner pages.
            bannerHelper?.bannerView?.setLoopTime(5000)
        }

        mViewModel.menuList.observe(viewLifecycleOwner) {
            val recyclerView = mViewBinding.recyclerView
            // The refresh spinner stops only when a menu list arrives, not when notices or banners
            // load.
            mViewBinding.smartRefreshLayout.finishRefresh()
            menuList.clear()
            menuList.addAll(it)

            // Four columns, so 10 items lay out as rows of 4, 4 and 2.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4, RecyclerView.VERTICAL, false)

            // Removes the previous decoration so that repeated emissions do not stack extra
            // spacing.
            if (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(itemDecoration)

            // A fresh adapter is set on each emission; it reads menuList at bind time.
            recyclerView.adapter = MenuAdapter()
        }

        mViewModel.lifePic.observe(viewLifecycleOwner, LifeBackgroundObserver(this))

        // A banner without a jumpUrl does nothing when tapped.
        bannerHelper?.bannerView?.setOnBannerListener { data, position ->
            if (!TextUtils.isEmpty(data.data.jumpUrl)) {
                toWeb(data.data.jumpUrl!!)
            }
        }
    }

    /**
     * Rebuilds every child of the flipper, one single-line TextView per notice, and then restarts
     * the flipping.
     */
    internal fun setViewFlipper(notices: List<Notice>) {

        if (notices.isEmpty()) {
            mViewBinding.noticeContainer.visibility = View.GONE
        }

        mViewBinding.viewFlipper.removeAllViews()

        notices.forEach { notice ->
            mViewBinding.viewFlipper.addView(TextView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                maxLines = 1
                gravity = Gravity.CENTER_VERTICAL
                text = notice.body
                // Each view's listener gets its notice, the fragment and the whole notice list.
                setOnClickListener(LifeFragment2NoticeClickListener(notice, this@LifeFragment2, notices as MutableList<Notice>))
            })
        }

        mViewBinding.viewFlipper.apply {
            setInAnimation(requireContext(), R.anim.bottom_in)
            setOutAnimation(requireContext(), R.anim.top_out)
            // Each notice stays visible for 2000 ms.
            flipInterval = 2000
            startFlipping()
        }

    }

    /**
     * Runs when a fragment transaction hides or shows this tab; showing it reloads all sections.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    private fun refresh() {
        mViewModel.getNoticeList(false)
        // Stored menu setting, with an empty string as the default, is passed to getMenuList.
        val menuValue = SPUtils.getInstance().getString(Const.MENU_LIFE_KEY, "")
        mViewModel.getMenuList(menuValue)
        mBannerViewModel.getBanners(BannerViewModel.Position.LIFE)
        mViewModel.collectible()
    }

    /**
     * Left empty, so no loading indicator appears beyond the refresh header.
     */
    override fun onLoading(msg: String, isListRefresh: Boolean) {

    }

    /**
     * Holds no data of its own; it indexes the fragment's menuList directly.
     */
    inner class MenuAdapter : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

        /**
         * Gives the click listener access to the outer fragment.
         */
        val fragment: LifeFragment2 get() = this@LifeFragment2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(
                ItemLifeMenuBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = menuList[position]
            holder.mBinding.textName.text = item.name
            Glide.with(holder.itemView).load(item.icon).into(holder.mBinding.icon)
            // A new listener is made on each bind, capturing this adapter and the bound item.
            holder.mBinding.root.setOnClickListener(LifeFragment2MenuAdapterClickListener(this, item))
        }

        override fun getItemCount(): Int = menuList.size

        inner class ViewHolder(val mBinding: ItemLifeMenuBinding) :
            RecyclerView.ViewHolder(mBinding.root)
    }


}
