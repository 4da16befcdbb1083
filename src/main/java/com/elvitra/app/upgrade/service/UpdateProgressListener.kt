package com.elvitra.app.upgrade.service

/**
 * 下载进度回调，均在主线程调用
 */
interface UpdateProgressListener {
    /**
     * 开始下载
     */
    fun start()

    /**
     * @param progress 0..100
     */
    fun update(progress: Int)

    /**
     * 下载完成（或已下载过），已调起安装
     */
    fun success()

    /**
     * 下载失败
     */
    fun error()
}
