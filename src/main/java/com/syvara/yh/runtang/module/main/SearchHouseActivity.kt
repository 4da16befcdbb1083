/*
 * Shows a house search screen that hosts one search fragment and passes it a filter string and a
 * keyword taken from the launch intent. Callers build that intent with getIntent. onCreate reads
 * the extras before setting up the view, so the fragment receives them, and the back button closes
 * the screen.
 */
package com.syvara.yh.runtang.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvara.yh.runtang.databinding.ActivitySearchHouseBinding
import com.fennolia.homanager.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 搜索房源页面
 */
@AndroidEntryPoint
class SearchHouseActivity : Hilt_SearchHouseActivity() {
    companion object {
        private const val INTENT_FILTER = "filter"
        private const val INTENT_KEYWORD = "keyword"
        fun getIntent(context: Context, filter: String, keyword: String): Intent {
            val it = Intent(context, SearchHouseActivity::class.java)
            it.putExtra(INTENT_FILTER, filter)
            it.putExtra(INTENT_KEYWORD, keyword)
            return it
        }
    }

    /**
     * Reuses the fragment the manager restored into the container after recreation, and creates a
     * new one only when none is found.
     */
    private val mSearchFragment: SearchHouseFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.frame_layout) as? SearchHouseFragment
            ?: SearchHouseFragment()
    }
    private lateinit var mViewBinding: ActivitySearchHouseBinding
    private var mFilterJson: String? = null
    private var mKeyword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivitySearchHouseBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // Must run before initView, or the fragment would receive null filter and keyword values.
        processIntent()
        initView()
    }

    //加载视图
    private fun initView() {
        // Skips the add when a restored fragment is already attached, so the container never holds
        // two copies.
        if (!mSearchFragment.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.frame_layout, mSearchFragment).commit()
        }
        // A missing keyword becomes an empty string, while the filter may still be null.
        mSearchFragment.setFilterAndKeyword(mFilterJson, mKeyword ?: "")
        mViewBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    //处理 Intent
    private fun processIntent() {
        this.intent?.apply {
            mFilterJson = getStringExtra(INTENT_FILTER)
            mKeyword = getStringExtra(INTENT_KEYWORD)
        }
    }

}
