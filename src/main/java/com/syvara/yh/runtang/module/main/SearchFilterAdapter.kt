/*
 * Binds each SearchFilterItemExtraBean to a searchfilter_item row, showing currentSpaceTypeName as
 * the title and selectName as the chosen value.
 */
package com.syvara.yh.runtang.module.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.SearchFilterItemExtraBean

class SearchFilterAdapter : BaseQuickAdapter<SearchFilterItemExtraBean, BaseViewHolder>(R.layout.searchfilter_item) {

    override fun convert(holder: BaseViewHolder, itemExtra: SearchFilterItemExtraBean) {
        holder.setText(R.id.tv_title, itemExtra.currentSpaceTypeName)
            .setText(R.id.tv_select, "")
        itemExtra.selectName?.let {
            holder.setText(R.id.tv_select,it)
        }
    }
}
