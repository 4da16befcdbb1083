/*
 * Lists a merchant's commodity categories and reports the chosen one to a view model shared with
 * the activity. onViewCreated asks CategoryViewModel for the categories of the merchant id set by
 * getInstance, and observe copies each result into data, the list the adapter displays. Selection
 * is tracked both by position and by the selected row view; clicks move it and call setCategory,
 * and convert restores it when rows are rebound.
 */
package com.syvara.yh.runtang.module.life.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.CommodityCategory
import com.syvara.yh.runtang.databinding.LayoutListBinding
import com.syvara.yh.runtang.module.life.viewmodel.CategoryViewModel
import com.syvara.yh.runtang.module.life.viewmodel.LifeShareViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CategoryListFragment : Hilt_CategoryListFragment() {

    private lateinit var mBinding: LayoutListBinding

    private lateinit var mAdapter: ListAdapter

    private val mViewModel: CategoryViewModel by viewModels()

    /**
     * Scoped to the activity, so the category set here is visible to the other fragments of that
     * activity.
     */
    private val mMerchantViewModel: LifeShareViewModel by activityViewModels()

    private var mCurrentSelectedView: View? = null

    /**
     * -1 means no row is selected yet.
     */
    private var mCurrentSelectedPosition = -1

    private val mCurrentSelected = mutableMapOf<View, Boolean>()

    private val data = mutableListOf<CommodityCategory>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LayoutListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = ListAdapter()
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // A missing merchantId becomes an empty string and is still used for the request.
        val merchantId = requireArguments().getString("merchantId", "")
        mViewModel.getCategories(merchantId)
        observe()
        // A click on the already selected position does nothing. For example, after row 2 is
        // chosen, clicking row 2 again sends no second setCategory.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mCurrentSelectedPosition == position) {
            } else {
                mMerchantViewModel.setCategory(merchantId, data[position].categoryId)
                if (mCurrentSelectedView != null) {
                    mCurrentSelectedView?.isSelected = false
                }
                view.isSelected = true
                mCurrentSelectedView = view
                mCurrentSelectedPosition = position
            }
        }
    }

    private fun observe() {
        mViewModel.categories.observe(viewLifecycleOwner) {
            // The list is refilled in place because the adapter was built on this same list
            // instance.
            data.clear()
            data.addAll(it)
            mAdapter.notifyDataSetChanged()
        }
    }

    inner class ListAdapter : BaseQuickAdapter<CommodityCategory, BaseViewHolder>(
        R.layout.item_category,
        data
    ) {
        override fun convert(helper: BaseViewHolder, item: CommodityCategory) {
            val textView = helper.getView<TextView>(R.id.text_category)
            textView.text = item.categoryName
            // Row views are recycled, so the selected flag is recomputed from the stored position
            // on every bind.
            helper.itemView.isSelected = helper.adapterPosition == mCurrentSelectedPosition
            if (helper.itemView.isSelected) {
                mCurrentSelectedView = helper.itemView
            }
            // While nothing is selected, binding position 0 clicks that row, so the first category
            // is selected through the click handler.
            if (mCurrentSelectedView == null && helper.adapterPosition == 0) {
                helper.itemView.performClick()
            }
        }
    }

    companion object {
        fun getInstance(merchantId: String): CategoryListFragment {
            val fragment = CategoryListFragment()
            fragment.arguments = Bundle().apply {
                putString("merchantId", merchantId)
            }
            return fragment
        }
    }

}
