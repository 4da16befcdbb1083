/*
 * Shows the app's version screen: it titles the toolbar through setHeaderTitle and writes the
 * version name read from DeviceUtils into a text view, prefixed with a Chinese label. The
 * companion constant VISION_NUMBER is declared here but not read in onCreate.
 */
package com.syvara.yh.runtang.version

import android.os.Bundle
import android.widget.TextView
import com.syvara.core.utils.DeviceUtils
import com.syvara.yh.runtang.R
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint

/**
 * Description:版本号
 */
@AndroidEntryPoint
class VersionActivity : Hilt_VersionActivity() {

    companion object {
        val VISION_NUMBER = "vision-number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version)

        val visionTv: TextView = findViewById(R.id.tv_version)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)

        val versionName = DeviceUtils.getVersionName(this)
        setHeaderTitle(toolbar, "版本号")

        visionTv.text = "当前版本号:${versionName}"
    }
}
