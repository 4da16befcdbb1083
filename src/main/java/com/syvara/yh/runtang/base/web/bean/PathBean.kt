/*
 * Pairs a nullable url with a nullable DataBean; either may be absent.
 */
package com.syvara.yh.runtang.base.web.bean

data class PathBean(
    val url: String?,
    val data: DataBean?
)
