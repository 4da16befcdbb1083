/*
 * Runs the filter screen for the house search. Once SearchViewModel publishes the filter groups,
 * one SearchFilterView per FilterGroup is stacked into llFilter. Reset clears every stacked view.
 * A keyboard search action or the search button merges each view's selections into one map. That
 * map is turned into JSON with Gson and passed with the typed keyword to SearchHouseActivity, and
 * then this screen closes.
 */
package com.syvara.yh.runtang.module.main

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.bean.FilterGroup
import com.syvara.yh.runtang.databinding.ActivitySearchFilterBinding
import com.syvara.yh.runtang.module.viewmodel.SearchViewModel
import com.syvara.yh.runtang.util.DpUtil
import com.syvara.yh.runtang.view.SearchFilterView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashSet

@AndroidEntryPoint
class SearchFilterActivity : Hilt_SearchFilterActivity() {
    private val mViewModel by viewModels<SearchViewModel>()
    private val mBinding: ActivitySearchFilterBinding by lazy {
        ActivitySearchFilterBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        initView()
        // The observer is attached before getFilterData is requested, so the screen is ready to
        // build views when the groups arrive.
        observe()
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        mViewModel.getFilterData()
    }

    private fun observe() {
        observeState(mViewModel.state)
        // Each emission appends views in list order, each full width and wrap height with a 32dp
        // top margin, so the group order sets the on-screen order.
        mViewModel.filterGroup.observe(this) {
            it.forEach { filterGroup: FilterGroup ->
                val searchFilterView = SearchFilterView(this)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = DpUtil.dp2px(32f, resources)
                searchFilterView.setData(filterGroup)
                mBinding.llFilter.addView(searchFilterView, params)
            }
        }
    }

    private fun initView() {
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.etSearchHouse.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    toSearchActivity()
                    // Returning true consumes the search action; any other action returns false so
                    // the default editor handling still runs.
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }
        mBinding.textReset.setOnClickListener {
            for (index in 0 until mBinding.llFilter.childCount) {
                // The cast holds because observe only ever adds SearchFilterView children to
                // llFilter.
                val searchFilterView = mBinding.llFilter.getChildAt(index) as SearchFilterView
                searchFilterView.clear()
            }
        }
        mBinding.textSearch.setOnClickListener { toSearchActivity() }
    }

    /**
     * 所选的 item
     */
    private fun getSelectedItems(): MutableMap<String, HashSet<String>> {
        val selectItems = mutableMapOf<String, HashSet<String>>()
        for (index in 0 until mBinding.llFilter.childCount) {
            val searchFilterView = mBinding.llFilter.getChildAt(index) as SearchFilterView
            // If two views return the same key, the later view's set replaces the earlier one
            // rather than merging with it.
            selectItems.putAll(searchFilterView.getSelectedItems())
        }
        return selectItems
    }

    private fun toSearchActivity() {
        val selectedItems = getSelectedItems()
        // A map such as key to {v1, v2} becomes a JSON object whose values are string arrays.
        val filterJson = Gson().toJson(selectedItems)
        startActivity(SearchHouseActivity.getIntent(this, filterJson, mBinding.etSearchHouse.text.toString()))
        // Closing here means going back from the results does not return to this filter screen.
        finish()
    }
}
