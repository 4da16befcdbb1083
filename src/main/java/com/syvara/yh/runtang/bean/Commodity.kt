package com.syvara.yh.runtang.bean

class Commodity(
    val commodityId: String,// 商品pk
    val commodityName: String,// 商品名称
    val sellPoint: String,//  贩卖点 商品副标题
    val unit: String,// 规格单位
    val picUrls: String?,// 商品图
    val recommendFlag: Int,// 是否为推荐商品
    val newProduct: Int,// 是否为新品
    val stockQuantity: Int,// 商品库存
    val onlinePrice: Float,// 售价
    val originalPrice: Float,// 原价
    val priceLabel: String,// 价格标签
    val merchantId: String,// 商家ID
    val categoryId: String,// 分类ID
    val sales: Int,// 销量
    val cartNumber: Int,// 当前在购物车的数量
    val tagList: List<String> // 标签列表
) {
    /**
     * Returns the first entry of the comma-separated picUrls, or an empty string when picUrls is
     * null. For "a.jpg,b.jpg" it gives "a.jpg"; an empty picUrls also gives "".
     */
    fun getFirstPic(): String {
        return picUrls?.split(",")?.get(0) ?: ""
    }
}
