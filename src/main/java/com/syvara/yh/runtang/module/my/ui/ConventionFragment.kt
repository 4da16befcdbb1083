/*
 * Shows a single-page list of conventions, each row showing its title, and opens a convention's
 * url in a web view when its row is tapped. Data comes from ConventionViewModel: getConvention
 * fills refreshData, which the base list screen reads through getRefreshData, and the same call
 * runs on first display and on every pull-to-refresh. The activity-scoped SharedViewModel links
 * this page to the rest of the activity: its refresh signal starts a refresh here, and a finished
 * refresh is reported back through refreshSuccess.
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
import com.syvara.yh.runtang.bean.Convention
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.my.viewmodel.ConventionViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.view.NoItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConventionFragment : Hilt_ConventionFragment() {
    private val mViewModel: ConventionViewModel by viewModels()

    private val mSharedVm by activityViewModels<SharedViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(mViewModel.state)
        mViewModel.getConvention()
        // Because the shared view model is activity-scoped, its refresh value can name any page,
        // so only CONVENTION starts an auto refresh here and other values do nothing.
        mSharedVm.refresh.observe(viewLifecycleOwner, Observer {
            when (it) {
                SharedViewModel.Page.CONVENTION -> mBinding.smartRefreshLayout.autoRefresh()
                else -> {
                }
            }
        })
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return NoItemDecoration()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_right
    }

    /**
     * Tells the shared view model that the refresh has finished, closing the cycle that a refresh
     * request started.
     */
    override fun onRefreshComplete() {
        super.onRefreshComplete()
        mSharedVm.refreshSuccess()
    }

    /**
     * Left empty because enableLoadMore returns false, so the list never pages.
     */
    override fun onLoadMore(page: Int) {
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun bindView(helper: BaseViewHolder?, item: Convention) {
        // The `!!` throws if the base class passes a null holder.
        helper!!.getView<TextView>(R.id.text_title).text = item.title
    }

    /**
     * Pull-to-refresh repeats the same request made on first display.
     */
    override fun onRefresh() {
        mViewModel.getConvention()
    }

    override fun getRefreshData(): MutableLiveData<List<Convention>> {
        return mViewModel.refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<Convention>> {
        return mViewModel.loadMoreData
    }

    override fun onItemClickListener(t: Convention, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        toWeb(t.url)
    }
}
