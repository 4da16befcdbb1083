/*
 * A value record holding a key, names, a creator key, a creation time and two URLs.
 */
package com.syvara.yh.runtang.bean

 data class Row(
    val createTime:Long,
    val createUserKey:String,
    val key:String,
    val name:String,
    val originalName:String,
    val sourceUrl:String,
    val url:String)
