/*
 * Loads each grid cell's image with Glide, center-cropped and then rounded by 5 dp converted to
 * pixels, with a fallback drawable on error. No bitmap is ever served from a cache.
 */
package com.syvara.yh.runtang.imageLoder

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.util.DpUtil
import com.lzy.ninegrid.NineGridView

class GlideImageLoader:NineGridView.ImageLoader {
    override fun onDisplayImage(context: Context?, imageView: ImageView?, url: String?) {
        // The !! operators throw if context or imageView is null, before Glide is called.
        Glide.with(context!!)
            .load(url)
            .error(R.drawable.ic_empty_view)
            .transform(MultiTransformation(CenterCrop(),RoundedCorners(DpUtil.dp2px(5F,context.resources))))
            .into(imageView!!)
    }

    /**
     * Always null, so no cached bitmap is offered.
     */
    override fun getCacheImage(url: String?): Bitmap? {
        return null
    }
}
