/*
 * Holds one right's key, title and url as read-only values.
 */
package com.syvara.yh.runtang.bean

data class MyRight(
    val primaryKey: String,
    val title: String,
    val url: String
)
