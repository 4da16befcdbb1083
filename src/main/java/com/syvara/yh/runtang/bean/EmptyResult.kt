/*
 * Wraps one non-null value of any type in a data class.
 */
package com.syvara.yh.runtang.bean

data class EmptyResult(
    val any:Any
)
