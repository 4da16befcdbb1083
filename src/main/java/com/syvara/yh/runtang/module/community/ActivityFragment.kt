/*
 * Shows a paged list of activities in a RecyclerView wrapped by a SmartRefreshLayout, fed by the
 * activity-scoped CommunityViewModel. refresh() resets to page 1, requests 20 items and asks the
 * shared view model to refresh the community banner too. Load-more requests the next page, using
 * the last shown item's createTime as a cursor. One observer on _activityList decides from the
 * refresh layout's state and currentPage whether a result replaces the list or is appended. Taps
 * open web pages chosen by activity type, and a failed load swaps in an error layout.
 */
package com.syvara.yh.runtang.module.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseFragment
import com.syvara.yh.runtang.bean.ActivityVo
import com.syvara.yh.runtang.databinding.FragmentActivityBinding
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.community.adapter.ActivityAdapter
import com.syvara.yh.runtang.module.community.viewmodel.CommunityViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.view.CommonItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ActivityFragment : BaseFragment() {
    private lateinit var mBinding: FragmentActivityBinding
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val viewModel: CommunityViewModel by activityViewModels()
    /**
     * The last page the list holds. It rises only when a non-empty load-more page arrives, so a
     * failed or empty load-more asks for the same next page again.
     */
    private var currentPage = 1
    private val adapter: ActivityAdapter by lazy { ActivityAdapter() }

    companion object {
        /**
         * Compared against ActivityVo.type on item tap; a type matching none of these opens
         * nothing.
         */
        val NORMAL_ACTIVITY = "normal_activity"
        val INVESTIGATION_RESEARCH_ACTIVITY = "investigation_research_activity"
        val VOTE_ACTIVITY = "vote_activity"
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentActivityBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        // 设置上拉加载的自动触发
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        // 设置 SmartRefreshLayout 监听器
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Passes the last item's createTime as a cursor, or null when the list is still empty.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // 执行加载更多操作
                viewModel.getActivityList(
                    currentPage + 1,
                    20,
                    adapter.data.lastOrNull()?.createTime
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 执行刷新操作
                refresh()
            }
        })

        mSharedViewModel.refresh.observe(viewLifecycleOwner) {
            if (it == SharedViewModel.Page.ACTIVITY) {
                refresh()
            }
        }
    }

    /**
     * The empty view is hidden while page 1 loads and is turned back on by the list observer, so
     * an empty layout does not flash before data arrives.
     */
    private fun refresh() {
        adapter.setEmptyView(R.layout.empty_view)
        adapter.isUseEmpty = false
        currentPage = 1
        viewModel.getActivityList(currentPage, 20)
        mSharedViewModel.refresh(SharedViewModel.Page.COMMUNITY_BANNER)
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.addItemDecoration(
            CommonItemDecoration(
                requireContext(),
                R.color.col_divider,
                1f
            )
        )
        mBinding.recyclerView.adapter = adapter
        adapter.setOnApplyClickListener {
            toWeb("activity/offline/details?id=", it, true)
        }
        // The investigation and vote types open the same survey path; a null primaryKey is sent as
        // an empty string.
        adapter.setOnItemClickListener { adapter, _, position ->
            val type = (adapter.data[position] as ActivityVo).type
            if (type == NORMAL_ACTIVITY) {
                val primaryKey = (adapter.data[position] as ActivityVo).primaryKey
                toWeb("activity/offline/album?id=", primaryKey ?: "")
            } else if (type == INVESTIGATION_RESEARCH_ACTIVITY) {
                val primaryKey = (adapter.data[position] as ActivityVo).primaryKey
                toWeb("activity/survey?activitKey=", primaryKey ?: "")
            } else if (type == VOTE_ACTIVITY) {
                val primaryKey = (adapter.data[position] as ActivityVo).primaryKey
                toWeb("activity/survey?activitKey=", primaryKey ?: "")
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refresh()
        observeState(viewModel.state)
        viewModel._activityList.observe(viewLifecycleOwner) {
            adapter.isUseEmpty = true
            // A result replaces the list only when no load-more is running and currentPage is 1,
            // as after refresh(). Otherwise it is a load-more page: from page 1, a non-empty
            // result makes currentPage 2 and is appended, and an empty result marks that there is
            // no more data.
            if (mBinding.smartRefreshLayout.state != RefreshState.Loading && currentPage == 1) {
                adapter.isUseEmpty = true
                adapter.setList(it)
                mBinding.smartRefreshLayout.finishRefresh()
            } else {
                if (!it.isNullOrEmpty()) {
                    currentPage++
                    adapter.addData(it)
                    mBinding.smartRefreshLayout.finishLoadMore()
                } else {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * The error layout becomes the empty view, and notifyDataSetChanged redraws the list so it
     * shows. Both finish calls stop whichever indicator, refresh or load-more, was running.
     */
    override fun onObservedFail() {
        super.onObservedFail()
        adapter.setEmptyView(R.layout.error_view)
        adapter.isUseEmpty = true
        adapter.notifyDataSetChanged()
        mBinding.smartRefreshLayout.finishRefresh()
        mBinding.smartRefreshLayout.finishLoadMore()
    }
}
