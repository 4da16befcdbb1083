/*
 * Static holder for the Application set at launch and the callback run when a forced upgrade
 * closes.
 */
package com.elvitra.app.upgrade

import android.app.Application

class AppUpgradeConfig {
    companion object {
        var application: Application? = null
        var onCloseAppListener: IOnCloseAppListener? = null
    }

    fun interface IOnCloseAppListener {
        fun onCloseApp()
    }
}
