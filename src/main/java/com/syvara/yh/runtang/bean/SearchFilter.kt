package com.syvara.yh.runtang.bean

/**
 * 描述：筛选数据实体
 */
data class SearchFilter(
    val priceList: List<Filter> = ArrayList(),
    val groupList: List<Filter> = ArrayList(),
    val entireList: List<Filter> = ArrayList(),
    val subletList: List<Filter> = ArrayList()
)
