/*
 * Holds a web page URL together with a contract key string.
 */
package com.syvara.yh.runtang.base.web

data class CheckFile(
    val url: String,
    val contractKey: String
)
