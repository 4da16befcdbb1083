package com.syvara.yh.runtang.base.web.bean

/**
 * H5处理过来的数据
 */
data class BarStyleBean(
    val isBack: Boolean?,
    val isTransparent: Boolean?,
    val titleColor: String?,
    val right: String?,
    val rightColor: String?,
    val backgroundColor: String?,
    val h5ControlLeftBtn: Boolean?
)
