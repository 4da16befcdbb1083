/*
 * Shows the community screen: a banner strip above three tabbed pages (activity, topic,
 * second-hand) in an indicator-driven view pager. onCreateView must set mBinding first, because
 * the lazy banner helper and every setup step read it. onViewCreated then builds the tabs, wires
 * the banner click and the add button, and observes banner data. Banner reloads are triggered
 * through the activity-scoped SharedViewModel, and re-showing the fragment asks that model to
 * refresh each tab page.
 */
package com.syvara.yh.runtang.module.community

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.databinding.FragmentCommunityBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel
import com.syvara.yh.runtang.module.viewmodel.BannerViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.quavivio.core.banner.BannerHelper
import com.quavivio.core.banner.bean.DataBean
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import dagger.hilt.android.AndroidEntryPoint

/**
 * 社区信息Fragment
 */
@AndroidEntryPoint
class CommunityFragment : Hilt_CommunityFragment() {

    private lateinit var mBinding: FragmentCommunityBinding

    /**
     * Built on first use, so it must not be read before onCreateView; it stays null when no
     * activity is attached, and every use goes through a safe call.
     */
    private val bannerHelper: BannerHelper<BannerVo>? by lazy {
        activity?.let {
            BannerHelper(it, mBinding.flBannerContainer)
        }
    }

    /**
     * Order matters: the tab index follows this list and titles, and the add button treats index 2
     * as the second-hand page.
     */
    private val fragments = mutableListOf<Fragment>(
        ActivityFragment(),
        TopicFragment(),
        SecondHandFragment()
    )

    /**
     * Lazy because getString needs an attached context; entries must stay in the same order as
     * fragments.
     */
    private val titles by lazy {
        mutableListOf(
            getString(R.string.activity),
            getString(R.string.posting),
            getString(R.string.text_second_hand)
        )
    }

    private val viewModel by activityViewModels<CommunityViewModel>()

    private val sharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Scoped to this fragment, unlike the two activity-scoped models, so banner data is held per
     * fragment instance.
     */
    private val bannerViewModel by viewModels<BannerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCommunityBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initIndicatorViewPager()
        initListener()
        toObserve()
        // Only a COMMUNITY_BANNER event reloads banners here; refresh events for other pages fall
        // into the empty branch.
        sharedViewModel.refresh.observe(viewLifecycleOwner) {
            when (it) {
                SharedViewModel.Page.COMMUNITY_BANNER -> {
                    bannerViewModel.getBanners(BannerViewModel.Position.COMMUNITY)
                }

                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner view along with the fragment view; skipped if the helper was never
        // created.
        bannerHelper?.bannerView?.destroy()
    }

    private fun initListener() {
        bannerHelper?.bannerView?.setOnBannerListener { item: DataBean<BannerVo>, _ ->
            if (!TextUtils.isEmpty(item.data.jumpUrl)) {
                // The isEmpty check rules out null, so the non-null assertion cannot throw here.
                toWeb(item.data.jumpUrl!!)
            }
        }
        mBinding.apply {
            textAddTopic.setOnClickListener {
                // Index 2 is SecondHandFragment, so that tab opens the publish form; the activity
                // and topic tabs both open topic creation.
                toWeb(if (mBinding.indicatorView.currentItem != 2) "community/topic/add" else "community/idle/publish")
            }
        }
    }

    /**
     * 初始化IndicatorView
     */
    private fun initIndicatorViewPager() {
        mBinding.indicatorView.apply {
            setSplitAuto(false)
            setScrollBar(
                LayoutBar(
                    activity,
                    R.layout.indicator_community,
                    ScrollBar.Gravity.CENTENT_BACKGROUND
                )
            )
        }
        val indicatorViewPager = IndicatorViewPager(mBinding.indicatorView, mBinding.viewPager)
        indicatorViewPager.adapter =
            object : IndicatorViewPager.IndicatorFragmentPagerAdapter(childFragmentManager) {
                // Reuses convertView when given; the tab layout's root must be a TextView or the
                // cast throws.
                override fun getViewForTab(
                    position: Int,
                    convertView: View?,
                    container: ViewGroup?
                ): View =
                    (convertView
                        ?: layoutInflater.inflate(R.layout.tab_community, container, false)).apply {
                        (this as TextView).text = titles[position]
                    }

                override fun getFragmentForPage(position: Int): Fragment = fragments[position]

                override fun getCount(): Int = fragments.size
            }
        indicatorViewPager.adapter.notifyDataSetChanged()
    }

    private fun toObserve() {
        bannerViewModel._banners.observe(viewLifecycleOwner) {
            // A null or empty list hides the whole banner container, and a list of three shows it
            // with three pages.
            mBinding.flBannerContainer.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.isNullOrEmpty()) {
                // Each item is wrapped with its coverUrl as the image and the full BannerVo kept
                // as data for the click handler.
                bannerHelper?.updateData(it.map { data ->
                    DataBean<BannerVo>(data.coverUrl).apply {
                        this.data = data
                    }
                }.toMutableList())
                // Pages advance every 5000 ms, that is five seconds.
                bannerHelper?.bannerView?.setLoopTime(5000L)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each visible return posts three refresh events in turn, one per tab page.
            sharedViewModel.refresh(SharedViewModel.Page.ACTIVITY)
            sharedViewModel.refresh(SharedViewModel.Page.TOPIC)
            sharedViewModel.refresh(SharedViewModel.Page.SECOND_HAND)
        }
    }

}
