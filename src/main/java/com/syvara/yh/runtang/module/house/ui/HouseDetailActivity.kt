/*
 * Shows a house detail screen. The detail URL and primary key come from the extras that getIntent
 * writes. observe first puts a web page fragment into fl_detail and registers the observers, and
 * only then does onCreate ask the view model for the detail by key. When houseDetail emits, the
 * album list is split into one VR URL and a list of image URLs. These are given to a new
 * AlbumFragment, which is added into frame_layout.
 */
package com.syvara.yh.runtang.module.house.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.web.CommonWebFragment
import com.syvara.yh.runtang.databinding.ActivityHouseDetailBinding
import com.syvara.yh.runtang.extend.getUrlWithHost
import com.syvara.yh.runtang.module.house.viewmodel.HouseDetailViewModel
import com.syvara.yh.runtang.util.StatusBarUtils

import dagger.hilt.android.AndroidEntryPoint

import me.jessyan.autosize.internal.CancelAdapt

/**
 * 方法描述：房源详情
 *
 */
@AndroidEntryPoint
class HouseDetailActivity : Hilt_HouseDetailActivity(), CancelAdapt {
    companion object {
        private const val FLAG_PRIMARY_KEY = "primaryKey"
        private const val FLAG_DETAIL_URL = "detailUrl"
        /**
         * The extra keys used here must match the ones onCreate reads back.
         */
        fun getIntent(context: Context, primaryKey: String, detailUrl: String): Intent {
            return Intent(context, HouseDetailActivity::class.java).apply {
                putExtra(FLAG_PRIMARY_KEY, primaryKey)
                putExtra(FLAG_DETAIL_URL, detailUrl)
            }
        }
    }

    private lateinit var mViewBinding: ActivityHouseDetailBinding
    private val mViewModel: HouseDetailViewModel by viewModels()

    //房源详情网页
    private var mCommonWebFragment: CommonWebFragment? = null

    private var mDetailUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucent(this)
        mViewBinding = ActivityHouseDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // getUrlWithHost runs only when the extra is present; a missing extra stays null and
        // becomes an empty URL at the web fragment.
        mDetailUrl =
            intent.getStringExtra(FLAG_DETAIL_URL)?.getUrlWithHost()
        observe()
        // A missing primary key is sent to the view model as an empty string.
        mViewModel.getHouseDetail(intent.getStringExtra(FLAG_PRIMARY_KEY) ?: "")
    }

    private fun observe() {
        mCommonWebFragment = CommonWebFragment.getInstance(mDetailUrl ?: "", false)
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_detail,
            mCommonWebFragment!!,
            "CommonWebFragment"
        ).commit()
        observeState(mViewModel.state)
        mViewModel.houseDetail.observe(this) {
            val albumFragment = AlbumFragment()
            //第一张放vr 后面放普通图片
            val vrUrl = it.albumList.getOrNull(0)?.rows?.getOrNull(0) ?: ""
            val imageUrls = it.albumList.getOrNull(1)?.rows ?: emptyList()
            // setData runs before the commit, so the album data is in place when AlbumFragment
            // builds its pages in onViewCreated.
            albumFragment.setData(vrUrl, imageUrls)
            supportFragmentManager.beginTransaction()
                .add(com.fennolia.homanager.R.id.frame_layout, albumFragment, "AlbumFragment").commit()
        }
    }
}
