/*
 * Builds a multi-type list adapter for BaseListFragment whose view types come from subclasses
 * through addItemType(); the layoutId argument goes unused here.
 */
package com.syvara.yh.runtang.base

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiTypeListFragment<T : MultiItemEntity>: BaseListFragment<T>() {

    override fun getAdapter(layoutId: Int): BaseQuickAdapter<T, BaseViewHolder> {
        return object : BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {
            init {
                addItemType().forEach {
                    addItemType(it.first,it.second)
                }
            }
            override fun convert(holder: BaseViewHolder, item: T) {
            }
        }
    }


    /**
     * Each Pair maps an item's MultiItemEntity itemType to the layout resource inflated for items
     * of that type.
     */
    abstract fun addItemType(): List<Pair<Int, Int>>


}
