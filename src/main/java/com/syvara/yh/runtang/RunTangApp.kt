package com.syvara.yh.runtang

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class RunTangApp : Hilt_RunTangApp() {

    companion object {
        lateinit var app: RunTangApp
    }

    override fun onCreate() {
        super.onCreate()
        app = this
    }
}
