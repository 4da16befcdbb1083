/*
 * Shows the user's rights as a refreshable list where each row displays an item's title and a tap
 * opens the item's url through toWeb. Data is fetched by RightViewModel, and the fragment hands
 * its refreshData to the base list class. The activity-scoped SharedViewModel lets another screen
 * ask this page to refresh, and the fragment reports back through refreshSuccess once a refresh
 * completes.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.MyRight
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.my.viewmodel.RightViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.view.NoItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RightFragment : Hilt_RightFragment<MyRight>() {
    private val mViewModel by viewModels<RightViewModel>()
    private val mSharedVm by activityViewModels<SharedViewModel>()
    override fun getItemLayoutId(): Int {
        return R.layout.item_right
    }

    override fun bindView(helper: BaseViewHolder?, item: MyRight) {
        // The double-bang throws if the holder is null.
        helper!!.getView<TextView>(R.id.text_title).text = item.title
    }

    override fun onLoadMore(page: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches the list once when the view is created; later fetches come through onRefresh.
        mViewModel.getMyRight()
        // Bound to viewLifecycleOwner, so the observer is dropped with the view; refresh requests
        // for any other Page are ignored.
        mSharedVm.refresh.observe(viewLifecycleOwner, Observer {
            if (it === SharedViewModel.Page.RIGHT) {
                mBinding.smartRefreshLayout.autoRefresh()
            }
        })
    }

    /**
     * The base handling runs first, then the shared model learns that this page's refresh has
     * finished.
     */
    override fun onRefreshComplete() {
        super.onRefreshComplete()
        mSharedVm.refreshSuccess()
    }

    override fun onRefresh() {
        mViewModel.getMyRight()
    }

    override fun getRefreshData(): MutableLiveData<List<MyRight>> {
        return mViewModel.refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<MyRight>> {
        return mViewModel.loadMoreData
    }

    override fun onItemClickListener(t: MyRight, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        toWeb(t.url)
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return NoItemDecoration()
    }

    /**
     * With load more turned off, onLoadMore is left empty.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }
}
