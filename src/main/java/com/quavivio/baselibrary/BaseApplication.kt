package com.quavivio.baselibrary

import android.app.Application
import com.syvara.core.app.LibraryConfig

/**
 * Application 基类：创建时初始化基础库，[application] 即当前应用。
 */
open class BaseApplication : Application() {

    companion object {
        /**
         * The application given to [LibraryConfig.init], so an app that only calls that init (and
         * does not extend this class) gets the same value here.
         */
        @JvmStatic
        val application: Application
            get() = LibraryConfig.getInstance().appContext as Application
    }

    override fun onCreate() {
        super.onCreate()
        LibraryConfig.getInstance().init(this)
    }
}
