/*
 * Shows each string of a tag list in the view with id tag, using item_top_tag when type is 1 and
 * item_tag for any other value.
 */
package com.syvara.yh.runtang.module.house.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R

class TagsAdapter(type: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(if (type == 1) R.layout.item_top_tag else R.layout.item_tag) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tag, item)
    }
}
