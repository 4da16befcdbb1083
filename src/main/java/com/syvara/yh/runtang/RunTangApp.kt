package com.syvara.yh.runtang

import com.lzy.ninegrid.NineGridView
import com.syvara.core.app.LibraryConfig
import com.syvara.yh.runtang.imageLoder.GlideImageLoader
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class RunTangApp : Hilt_RunTangApp() {

    companion object {
        lateinit var app: RunTangApp
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        // SPUtils, ImageLoader and BaseApplication.application take their context from here.
        LibraryConfig.getInstance().init(this)
        NineGridView.setImageLoader(GlideImageLoader())
    }
}
