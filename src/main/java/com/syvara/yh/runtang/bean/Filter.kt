package com.syvara.yh.runtang.bean

/**
name	文案
primaryKey	筛选条件的主键
 */
data class Filter(
        val name:String,
    val primaryKey:String
)
