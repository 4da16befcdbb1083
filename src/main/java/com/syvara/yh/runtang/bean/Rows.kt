package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Description: 产品列表数据条目数据实体
 */
class Rows(
    //面积
    @SerializedName("area")
    var area: Any?,
    //封面url
    @SerializedName("coverUrl")
    var coverUrl: String,
    //向阳，西南或者西北等
    @SerializedName("orientations")
    var orientations: List<String>?,
    @SerializedName("priceFrom")
    var priceFrom: String?,
    var isEmpty: Boolean,
    //产品条目唯一key
    @SerializedName("productItemKey")
    var productItemKey: String,
    //类似风格（现代，轻奢等）
    @SerializedName("style")
    var style: String,
    //产品副标题，描述
    @SerializedName("subTitle")
    var subTitle: String,
    //1 品牌公寓，2，联合运营，3，联合运营 + 互联网租赁平台
    @SerializedName("tagFlag")
    var tagFlag: Int,
    //品牌公寓，联合运营，联合运营 + 互联网租赁平台
    @SerializedName("tags")
    var tags: Any?,
    //产品标题
    @SerializedName("title")
    var title: String
)
