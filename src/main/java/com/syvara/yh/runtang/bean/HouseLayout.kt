/*
 * Serializable house layout holding its Layout rows and optional tags.
 */
package com.syvara.yh.runtang.bean

import java.io.Serializable

data class HouseLayout(
    val primaryKey: String,
    val name: String,
    val rows: List<Layout>,
    val tags: List<String>?
) : Serializable
