/*
 * Shows a merchant's page as two child fragments, a category list and a commodity list, both built
 * for the merchant ID passed in through getInstance. The ID is read from the arguments in
 * onCreateView. That happens before onViewCreated first touches the lazy child fragments, so they
 * are built with the real ID; touching them earlier would read the lateinit before it is set and
 * fail.
 */
package com.syvara.yh.runtang.module.life.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.databinding.FragmentMerchantBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MerchantFragment : Hilt_MerchantFragment() {
    private lateinit var mBinding: FragmentMerchantBinding
    /**
     * Set in onCreateView, and an empty string when the argument is missing.
     */
    private lateinit var merchantId: String

    companion object {
        /**
         * Use this factory rather than the constructor, because the ID travels in the arguments
         * bundle, which the framework restores when it recreates the fragment.
         */
        fun getInstance(merchantId: String) = MerchantFragment().apply {
            arguments = Bundle().apply { putString("merchantId", merchantId) }
        }
    }

    private val mCategoryFragment: CategoryListFragment by lazy {
        CategoryListFragment.getInstance(merchantId)
    }

    private val mCommodityFragment: CommodityFragment by lazy {
        CommodityFragment.getInstance(merchantId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        merchantId = requireArguments().getString("merchantId", "")
        mBinding = FragmentMerchantBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment(mCategoryFragment, R.id.fl_category_container)
        initFragment(mCommodityFragment, R.id.fl_commodity_container)
    }

    private fun initFragment(fragment: Fragment, layoutId: Int) {
        // Adds the fragment only when the container holds none yet, so a rebuilt view or a
        // restored child fragment is not stacked with another copy.
        if (childFragmentManager.findFragmentById(layoutId) != null) return
        childFragmentManager.beginTransaction().add(layoutId, fragment).commitAllowingStateLoss()
    }
}
