/*
 * Binds each posting record to a row. The cover and avatar images load with Glide and fall back to
 * the empty-view drawable on error. The content goes in as the title, followed by the first
 * category and the nickname. getOrNull(0) passes null instead of throwing when the category list
 * is null or empty.
 */
package com.syvara.yh.runtang.module.community.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.PositingVo
import com.syvara.yh.runtang.expand.setTextOrGone

class PositionAdapter: BaseQuickAdapter<PositingVo, BaseViewHolder> (R.layout.item_posting){
    override fun convert(helper: BaseViewHolder, item: PositingVo) {
        Glide.with(helper.itemView)
            .load(item.coverUrl).error(R.drawable.ic_empty_view)
            .into(helper.getView<ImageView>(R.id.img))

        Glide.with(helper.itemView)
            .load(item.avatarUrl).error(R.drawable.ic_empty_view)
            .into(helper.getView<ImageView>(R.id.iv_avatar))

        helper.setTextOrGone(R.id.tv_title, item.content)
        helper.setTextOrGone(R.id.tv_category, item.categoryList?.getOrNull(0))

        helper.setText(R.id.tv_nickname, item.nickname)
    }
}
