/*
 * Serializable layout entry with cover images, price text and VR link, usable in multi-type lists.
 */
package com.syvara.yh.runtang.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class Layout(
    val primaryKey: String,
    // id
    val name: String,
    // 名称
    val bigCoverUrl: String,
    // 大图
    val smallCoverUrl1: String?,
    // 小图1
    val smallCoverUrl2: String?,
    // 小图2
    val minPriceDesc: String,
    // 价格
    val vrUrl: String,// vr 链接
) : MultiItemEntity, Serializable {
    /**
     * Always reports view type 2 to the adapter.
     */
    override val itemType get() = 2
}
