/*
 * Handles a tap on a profile menu entry by passing its function data to the fragment's startToWeb
 * extension; the tapped view itself is ignored.
 */
package com.syvara.yh.runtang.module.my.ui

import android.view.View
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.extend.startToWeb

internal class ProfileMenuClickListener(
    private val data: MenuData.Function,
    private val fragment: ProfileFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startToWeb(data)
    }
}
