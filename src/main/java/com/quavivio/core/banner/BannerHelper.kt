/*
 * Inflates a banner into a given container and wires it to an image adapter, a rectangle indicator
 * and the activity's lifecycle. The init block does all setup, so updateData can be called right
 * after construction.
 */
package com.quavivio.core.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.quavivio.core.banner.adapter.ImageAdapter
import com.quavivio.core.banner.bean.DataBean
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class BannerHelper<T : Any> constructor(private val activity: ComponentActivity, private val container:ViewGroup) {
    /**
     * Inflated without attaching so that addView in init can apply MATCH_PARENT params, and the
     * generic cast is unchecked at runtime.
     */
    var bannerView = LayoutInflater.from(activity).inflate(
        R.layout.lib_banner,
        container,
        false
    ) as Banner<DataBean<T>, ImageAdapter<T>>


    val imageAdapter: ImageAdapter<T> by lazy {
        ImageAdapter<T>()
    }

    init {
        container.addView(bannerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        initBanner()
    }

    private fun initBanner() {
        bannerView.addBannerLifecycleObserver(activity).setAdapter(imageAdapter)
            .setIndicator(RectangleIndicator(activity))
    }

    fun updateData(data: List<DataBean<T>>) {
        bannerView.setDatas(data)
    }
}
