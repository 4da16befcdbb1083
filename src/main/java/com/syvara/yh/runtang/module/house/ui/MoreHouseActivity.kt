/*
 * Hosts the more-listings screen: it inflates its layout, titles the toolbar and places a new
 * MoreHouseFragment into the frame container.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import com.syvara.yh.runtang.databinding.ActivityMoreHouseBinding
import com.fennolia.homanager.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 更多房源
 */
@AndroidEntryPoint
class MoreHouseActivity : Hilt_MoreHouseActivity() {

    private val mViewBinding: ActivityMoreHouseBinding by lazy {
        ActivityMoreHouseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)

        setHeaderTitle(mViewBinding.titleLayout.toolbar, "更多房源")

        // This runs on every onCreate, including recreation, so a fresh fragment replaces any one
        // restored into the frame.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, MoreHouseFragment()).commit()
    }
}
