package com.syvara.yh.runtang.util

import com.syvara.core.app.manager.AppManager

object SysUtil {

    /**
     * 结束所有页面：finishes every activity on the app's stack (after login, register or logout
     * the caller then opens a fresh screen).
     */
    @JvmStatic
    fun kill() {
        AppManager.getAppManager().finishAllActivity()
    }
}
