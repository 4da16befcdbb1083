/*
 * Hosts a ContractFragment in the container view, below a toolbar whose title is built from
 * Unicode escapes.
 */
package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.databinding.ActivityMyContractBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyContractActivity : Hilt_MyContractActivity() {

    private val mContract by lazy { ContractFragment() }

    private val mViewBinding by lazy { ActivityMyContractBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mViewBinding.root)
        setHeaderTitle(mViewBinding.header.toolbar, "\u6211\u7684\u5408\u540c")
        // Uses replace, so the container holds only this fragment and no earlier one.
        supportFragmentManager.beginTransaction().replace(R.id.container, mContract).commit()
    }
}
