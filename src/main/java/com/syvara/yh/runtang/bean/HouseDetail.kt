/*
 * Details of one project: its key, name, article link, monthly price and photo albums.
 */
package com.syvara.yh.runtang.bean

data class HouseDetail(
    val primaryKey: String,
    val name: String,
    val projectArticleUrl: String,
    val monthPrice: Float,
    val albumList: List<Album>
)
