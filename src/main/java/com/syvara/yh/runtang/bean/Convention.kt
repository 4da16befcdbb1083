/*
 * Pairs a primaryKey and title with a url in a data class compared by value.
 */
package com.syvara.yh.runtang.bean

data class Convention(

    val primaryKey:String,
            val title:String,
    val url:String

)
