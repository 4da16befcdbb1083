/*
 * Immutable menu entry: code, name, icon, URL and an integer type.
 */
package com.syvara.yh.runtang.bean

data class LifeMenu(
    val code: String,
    val name: String,
    val icon: String,
    val type: Int,
    val url: String
)
