/*
 * Shows the user's contracts in a pull-to-refresh list whose rows offer renew, cancel, change,
 * download and view actions, most of which open web pages through toWeb. The first page is
 * requested from ContractViewModel when the view is created and again on every refresh. Results
 * reach the base class through the LiveData returned by getRefreshData and getLoadMoreData.
 * SharedViewModel links this page to others: a CONTRACT refresh signal starts an automatic
 * refresh, and onRefreshComplete reports back through refreshSuccess. When a contract download
 * finishes, downloadPath changes and every row is rebound, so the download button reads the stored
 * file path again.
 */
package com.syvara.yh.runtang.module.my.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.core.utils.SPUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Contract
import com.syvara.yh.runtang.databinding.FragmentRefreshRcyBinding
import com.syvara.yh.runtang.extend.toDate
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.module.my.viewmodel.ContractViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContractFragment : Hilt_ContractFragment() {

    val mViewModel: ContractViewModel by viewModels()

    private val mSharedVm: SharedViewModel by activityViewModels()

    /**
     * Binds one contract row; filePath comes from SPUtils under "contract_" plus contractKey, and
     * the empty default means no local copy is recorded.
     */
    override fun bindView(helper: BaseViewHolder?, item: Contract) {
        // 已下载合同的本地路径
        val filePath = SPUtils.getInstance()
            .getString("contract_" + item.contractKey, "")
        // Throws if the base class passes a null holder.
        helper!!.setText(R.id.text_title, item.address)
        helper.setText(R.id.text_contract_no_value, item.contractCode)
        // Both lease timestamps are formatted as yyyy-MM-dd and joined with 至 to form the period.
        helper.setText(
            R.id.text_contract_lease_value,
            item.rentStartTime.toDate("yyyy-MM-dd") + "至" + item.rentEndTime.toDate(
                "yyyy-MM-dd"
            )
        )
        // For example, fees printing as 1500 and 3000 show as 1500元/3000元, and a null first
        // payment leaves only 1500元.
        helper.getView<TextView>(R.id.text_fee_value).text = item.mouthRentFee.toString() + "元"
        if (item.firstPaymentFee != null) {
            helper.getView<TextView>(R.id.text_fee_value)
                .append("/" + item.firstPaymentFee.toString() + "元")
        }
        helper.setText(R.id.text_status, item.statusName)
        // Views are recycled, so each action's visibility is set in both directions on every bind
        // rather than only when its flag is true.
        helper.getView<TextView>(R.id.text_renew_lease).visibility =
            if (item.renewalFlag) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.text_renew_lease).setOnClickListener {
            // Renewal passes the previous contract key and the asset key as query parameters of a
            // single path, while the other actions pass the key to toWeb as a separate argument.
            toWeb(
                "process/sign/step?type=rerent&previousKey=${item.contractKey}&assetKey=${item.assetKey}"
            )
        }
        helper.getView<TextView>(R.id.text_cancel_lease).visibility =
            if (item.backFlag) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.text_cancel_lease).setOnClickListener {
            toWeb(
                "process/sign/refund?contractKey=",
                item.contractKey
            )
        }
        helper.getView<TextView>(R.id.text_change_lease).setOnClickListener {
            toWeb("process/sign/change?contractKey=", item.contractKey)
        }
        helper.getView<TextView>(R.id.text_change_lease).visibility =
            if (item.changeRentFlag) View.VISIBLE else View.GONE
        // The button starts visible; a non-empty downUrl labels it 下载, and a recorded file then
        // overrides the label with 查看.
        helper.getView<TextView>(R.id.text_download).visibility = View.VISIBLE
        if (item.downUrl != null && item.downUrl != "") {
            helper.getView<TextView>(R.id.text_download).text = "下载"
        }
        // Hidden only when there is neither a URL nor a local file.
        if (TextUtils.isEmpty(item.downUrl) && TextUtils.isEmpty(filePath)) {
            helper.getView<TextView>(R.id.text_download).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(filePath)) {
            helper.getView<TextView>(R.id.text_download).text = "查看"
        }
        helper.getView<TextView>(R.id.text_download).setOnClickListener {
            // Storage read and write permissions are requested on each click, before either
            // opening or downloading.
            RxPermissions(requireActivity())
                .request(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe({
                    if (it) {
                        //权限请求成功
                        if (!TextUtils.isEmpty(filePath)) {
                            val intent = Intent(activity, ShowPDFActivity::class.java)
                            intent.putExtra("path", filePath)
                            intent.putExtra("contractKey", item.contractKey)
                            startActivity(intent)
                        } else {
                            // Reached only when filePath is empty, and the button is visible in
                            // that case only when downUrl is non-empty, so the non-null assertion
                            // holds for clicks on a visible button.
                            mViewModel.downloadContract(item.downUrl!!, item.contractKey)
                        }
                    } else {
                        toast("请授权后下载")
                    }
                }, {
                    // Errors from the permission request are printed and not shown to the user.
                    it.printStackTrace()
                })
        }
    }

    /**
     * Tapping anywhere on a row opens the contract details page.
     */
    override fun onItemClickListener(t: Contract, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        toWeb(
            "process/sign/details?contractKey=",
            t.contractKey
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(mViewModel.state)
        // Loads page 1 as soon as the view exists, without waiting for a pull gesture.
        mViewModel.getContract(1)
        mSharedVm.refresh.observe(viewLifecycleOwner, {
            // Only CONTRACT signals are handled, because the shared refresh LiveData also carries
            // other pages.
            if (it == SharedViewModel.Page.CONTRACT) {
                mBinding.smartRefreshLayout.autoRefresh()
            }
        })
        mViewModel.downloadPath.observe(viewLifecycleOwner, {
            // Rebinds every row so each reads its stored path again and switches its label.
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * A refresh always reloads from page 1.
     */
    override fun onRefresh() {
        mViewModel.getContract(1)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_contract
    }

    override fun onLoadMore(page: Int) {
        mViewModel.getContract(page)
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        // Reports completion to the shared view model after the base class finishes its own
        // handling.
        mSharedVm.refreshSuccess()
    }

    override fun getRefreshData(): MutableLiveData<List<Contract>> {
        // The view model's mutable LiveData is handed out directly, and the view model posts
        // results into it.
        return mViewModel._refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<Contract>> {
        return mViewModel._loadMoreData
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        val itemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the item_segmentation drawable cannot be resolved.
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.item_segmentation
            )!!
        )
        return itemDecoration
    }

    /**
     * Load more is switched off, so the list shows only what getContract(1) returns.
     */
    override fun enableLoadMore(): Boolean {
        return false
    }

    /**
     * Image shown when the list is empty.
     */
    override fun getEmptyResourceId(): Int {
        return R.mipmap.ic_no_contract
    }

    override fun getEmptyTitleIsShow(): Boolean {
        return false
    }


}
