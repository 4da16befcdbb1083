package com.quavivio.core.banner.adapter

import com.bumptech.glide.Glide
import com.quavivio.core.banner.bean.DataBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * 轮播图片适配器，数据由 Banner.setDatas 设置
 */
class ImageAdapter<T : Any> : BannerImageAdapter<DataBean<T>>(null) {

    override fun onBindView(holder: BannerImageHolder, data: DataBean<T>, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data.imageUrl)
            .into(holder.imageView)
    }
}
