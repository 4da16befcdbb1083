package com.quavivio.core.banner.bean

/**
 * 轮播项：[imageUrl] 为显示的图片，[data] 为点击时使用的业务数据
 */
class DataBean<T : Any>(var imageUrl: String?) {
    lateinit var data: T
}
