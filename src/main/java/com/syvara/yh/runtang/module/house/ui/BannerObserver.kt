/*
 * Each emitted banner list toggles the fragment's banner container, is wrapped for the fragment's
 * bannerHelper, and gets tap handling through toWeb.
 */
package com.syvara.yh.runtang.module.house.ui

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.syvara.yh.runtang.bean.BannerVo
import com.syvara.yh.runtang.extend.toWeb
import com.quavivio.core.banner.bean.DataBean

class BannerObserver<T>(private val fragment: HouseFragment) :
    Observer<T> {

    override fun onChanged(banners: T) {
        banners as List<BannerVo>
        fragment.mBinding.let {
            it.bannerContainer.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        }

        val dataBeans = banners.map {
            // The cover URL is the image source, and the BannerVo is kept in data so the tap
            // listener can read jumpUrl.
            DataBean<BannerVo>(it.coverUrl).apply {
                data = it
            }
        }

        fragment.bannerHelper?.updateData(dataBeans.toMutableList())
        fragment.bannerHelper?.bannerView?.setLoopTime(5000)
        fragment.bannerHelper?.bannerView?.setOnBannerListener { bannerVoDataBean: DataBean<BannerVo>,
                                                                 _: Int ->
            if (!TextUtils.isEmpty(bannerVoDataBean.data.jumpUrl)) {
                fragment.toWeb(bannerVoDataBean.data.jumpUrl!!)
            }
        }

    }
}
