/*
 * Shows each MenuData.Function as a list row of the rcy_profile_item layout, with an image loaded
 * by Glide from its icon and a text set from its name.
 */
package com.syvara.yh.runtang.module.my.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.MenuData

class MyModuleAdapter : BaseQuickAdapter<MenuData.Function, BaseViewHolder>(R.layout.rcy_profile_item) {


    /**
     * Glide loads the icon asynchronously, so the text is shown before the image is.
     */
    override fun convert(holder: BaseViewHolder, item: MenuData.Function) {
        Glide.with(context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.iv_icon))
        holder.setText(R.id.title, item.name)
    }

}
