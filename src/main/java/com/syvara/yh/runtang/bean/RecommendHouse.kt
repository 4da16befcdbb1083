/*
 * Describes one recommended house for a list: descriptions, string coordinates, cover image,
 * optional prices and activity details.
 */
package com.syvara.yh.runtang.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RecommendHouse(
    val primaryKey: String,
    val name: String,
    val baseDesc: String,
    val locationDesc: String,
    val longitude: String,
    val latitude: String,
    val coverUrl: String,
    val mouthPrice: String? = "",
    val discountPrice: String?,
    val activityKey: String?,
    val activityDesc: String?
) : MultiItemEntity {
    /**
     * Always 1, so every house gets the same item type in a multi-item adapter.
     */
    override val itemType: Int get() {
        return 1
    }

}
