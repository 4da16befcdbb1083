/*
 * Gives the view a rectangular outline spanning its full width and height except the top 20
 * pixels.
 */
package com.syvara.yh.runtang.module.main

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class MainActivityBottomTabOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRect(0, 20, view?.width ?: 0, view?.height?: 0)
    }
}
