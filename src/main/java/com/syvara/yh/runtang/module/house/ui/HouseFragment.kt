/*
 * Shows a house page with a banner strip and a tab indicator over a view pager of child fragments,
 * both built from layouts that HouseViewModel emits. onViewCreated sets the item click route,
 * hands the activity-scoped MainViewModel to HouseViewModel, starts the observers and requests
 * banners. Each time the fragment resumes or becomes visible again, banners are reloaded and a
 * HOUSE_LIST refresh is posted through the activity-shared SharedViewModel. When the layout list
 * emits, the tab labels and one child fragment per layout are rebuilt from that same list, so tabs
 * and pages keep the same order.
 */
package com.syvara.yh.runtang.module.house.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.observe
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.apiservice.ApiRepository
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.bean.HouseLayout
import com.syvara.yh.runtang.bean.Layout
import com.syvara.yh.runtang.bean.RecommendHouse
import com.syvara.yh.runtang.databinding.FragmentHouseBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.house.ui.adapter.HouseAdapter
import com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel
import com.syvara.yh.runtang.module.main.MainViewModel
import com.syvara.yh.runtang.module.viewmodel.BannerViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.quavivio.core.banner.BannerHelper
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.indicator.IndicatorViewPager
import com.shizhefei.view.indicator.slidebar.LayoutBar
import com.shizhefei.view.indicator.slidebar.ScrollBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HouseFragment : Hilt_HouseFragment() {
    internal lateinit var mBinding: FragmentHouseBinding

    @Inject
    lateinit var mRepo: ApiRepository
    private val mViewModel: HouseViewModel by viewModels()

    private val mainViewModel by activityViewModels<MainViewModel>()
    private val mBannerViewModel by viewModels<BannerViewModel>()
    private val mSharedViewModel by activityViewModels<SharedViewModel>()

    /**
     * Created on first access, which must come after onCreateView has set mBinding; if the
     * fragment has no activity at that moment the value is null, and lazy keeps that null for the
     * fragment's lifetime.
     */
    internal val bannerHelper by lazy {
        activity?.let {
            BannerHelper<BannerVo>(it, mBinding.bannerContainer)
        }
    }

    private val mAdapter = HouseAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHouseBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            // A RecommendHouse opens its house details and a Layout opens its type details, both
            // keyed by primaryKey; any other item yields an empty string that is still passed to
            // toWeb.
            val url = when (item) {
                is RecommendHouse -> "project/house/details?houseKey=${item.primaryKey}"
                is Layout -> "project/house/type/details?themeKey=${item.primaryKey}"
                else -> ""
            }
            toWeb(url)
        }
        // Hands over the activity-scoped model before the observers below start.
        mViewModel.setMainViewModel(mainViewModel)
        observeData()

        // On first display onResume follows, so refresh requests the banners a second time.
        mBannerViewModel.getBanners(BannerViewModel.Position.HOUSE)

        mBinding.textMore.setOnClickListener { startActivity(Intent(requireContext(), MoreHouseActivity::class.java)) }

        mSharedViewModel.refresh.observe(viewLifecycleOwner, Observer {
            // Only HOUSE_BANNER is acted on; every other page value, including the HOUSE_LIST
            // posted by refresh, falls through to a branch that does nothing.
            when (it) {
                SharedViewModel.Page.HOUSE_BANNER -> mBannerViewModel.getBanners(BannerViewModel.Position.HOUSE)
                else -> null
            }
        })

    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Show and hide transactions do not trigger onResume, so a refresh runs here whenever the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh()
    }

    private fun refresh() {
        mBannerViewModel.getBanners(BannerViewModel.Position.HOUSE)
        mSharedViewModel.refresh(SharedViewModel.Page.HOUSE_LIST)
    }

    private fun observeData() {
        observeState(mViewModel.state)
        mViewModel.house.observe(viewLifecycleOwner) {
            val strings = arrayListOf<String>()
            val keys = arrayListOf<String>()
            // Splits the list into parallel lists by index: layouts A (key a) and B (key b) give
            // names [A, B] and keys [a, b].
            it.forEach { layout ->
                strings.add(layout.name)
                keys.add(layout.primaryKey)
            }
            initIndicator(strings)
            initViewPager(keys, it)
        }

        // Shows each banner's cover and opens its jumpUrl on click; with no activity there is no
        // helper and the emission only sets the container's visibility.
        mBannerViewModel._banners.observe(viewLifecycleOwner, BannerObserver(this))
    }

    private fun initIndicator(tabs: List<String>) {
        mBinding.scrollIndicatorView.let {
            it.setSplitAuto(false)
            it.setScrollBar(
                LayoutBar(
                    activity,
                    R.layout.indicator_community,
                    ScrollBar.Gravity.CENTENT_BACKGROUND
                )
            )
            it.setAdapter(object : Indicator.IndicatorAdapter() {
                override fun getCount() = tabs.size

                // Reuses convertView when one is given; the cast requires tab_community to have a
                // TextView as its root.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
                    (convertView ?: layoutInflater.inflate(
                        R.layout.tab_community,
                        parent,
                        false
                    )).also {
                        (it as TextView).run {
                            text = tabs[position]
                        }
                    }
            })
        }
    }

    private fun initViewPager(keys: List<String>, layouts: List<HouseLayout>) {
        val fragments = arrayListOf<androidx.fragment.app.Fragment>()
        keys.forEachIndexed { _, s ->
            fragments.add(HouseFragmentNew.getInstance(s,layouts[fragments.size]))
        }
        // A new IndicatorViewPager is built on every emission, with pages owned by
        // childFragmentManager.
        IndicatorViewPager(mBinding.scrollIndicatorView, mBinding.viewPager).apply {
            adapter =
                object : IndicatorViewPager.IndicatorFragmentPagerAdapter(childFragmentManager) {
                    override fun getViewForTab(
                        position: Int,
                        convertView: View?,
                        container: ViewGroup?
                    ): View =
                        (convertView ?: layoutInflater.inflate(
                            R.layout.tab_community,
                            container,
                            false
                        ))
                            .also {
                                (it as TextView).run {
                                    // Uses the same names that initIndicator set, so tab labels
                                    // match their pages.
                                    text = layouts[position].name
                                }
                            }

                    // Hands back the instances created above rather than creating new ones per
                    // position.
                    override fun getFragmentForPage(position: Int) = fragments[position]

                    override fun getCount() = fragments.size

                }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Loading notifications from the state observer produce no visible change.
     */
    override fun onLoading(msg: String, isListRefresh: Boolean) {
    }

}
