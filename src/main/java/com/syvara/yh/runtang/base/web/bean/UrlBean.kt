/*
 * Wraps one nullable url; generated equality compares only that url.
 */
package com.syvara.yh.runtang.base.web.bean

data class UrlBean(val url: String?)
