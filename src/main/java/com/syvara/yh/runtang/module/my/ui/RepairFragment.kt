/*
 * Shows a paged list of repair records, filling in hooks of a base class that drives refresh,
 * paging, row binding and the empty state. A refresh asks RepairViewModel.getRepairList for page
 * 1, and load-more passes on the page number the base supplies. The base is handed the view
 * model's _refreshData and _loadMoreData LiveData. An activity-scoped SharedViewModel links this
 * screen to others: a refresh signal for the REPAIR page triggers a refresh, and every completed
 * refresh reports back through refreshSuccess.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Repair
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.my.viewmodel.RepairViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RepairFragment : Hilt_RepairFragment() {

    private val mSharedVm by activityViewModels<SharedViewModel>()

    private val mViewModel by viewModels<RepairViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts a refresh as soon as the view exists, so the list loads without any user action.
        mBinding.smartRefreshLayout.autoRefresh()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and signals
        // for other pages are ignored.
        mSharedVm.refresh.observe(viewLifecycleOwner, Observer { page ->
            if (page == SharedViewModel.Page.REPAIR) mBinding.smartRefreshLayout.autoRefresh()
        })
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_repair
    }

    override fun getRefreshData(): MutableLiveData<List<Repair>> {
        return mViewModel._refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<Repair>> {
        return mViewModel._loadMoreData
    }

    override fun getEmptyResourceId(): Int {
        return R.mipmap.ic_no_repair
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        mSharedVm.refreshSuccess()
    }

    override fun bindView(helper: BaseViewHolder?, item: Repair) {
        // The holder is nullable, so the row is left unbound when it is null.
        helper?.getView<TextView>(R.id.text_name)?.text = item.repairItemName
        helper?.getView<TextView>(R.id.text_create_time)?.text = item.createTimeStr
    }

    override fun onRefresh() {
        mViewModel.getRepairList(1)
    }

    override fun onLoadMore(page: Int) {
        mViewModel.getRepairList(page)
    }

    override fun onItemClickListener(
        t: Repair,
        view: View,
        position: Int
    ) {
        super.onItemClickListener(t, view, position)
        // Opens the repair order detail page, with the item's primaryKey appended after
        // repairOrderKey=.
        toWeb("project/repair/order/info?repairOrderKey=", t.primaryKey)
    }
}
