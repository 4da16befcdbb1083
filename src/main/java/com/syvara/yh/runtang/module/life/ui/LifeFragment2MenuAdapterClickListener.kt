/*
 * Handles a tap on one menu function item: the housekeeper code asks the main view model for a
 * housekeeper, and every other code passes the item to startToWeb.
 */
package com.syvara.yh.runtang.module.life.ui

import android.view.View
import com.syvara.yh.runtang.bean.MenuData
import com.syvara.yh.runtang.extend.startToWeb

internal class LifeFragment2MenuAdapterClickListener(
    private val adapter: LifeFragment2.MenuAdapter, private val item: MenuData.Function
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (item.code) {
            "find-housekeeper" -> adapter.fragment.mainViewModel.getHouseKeeper(1)
            else -> adapter.fragment.startToWeb(item)
        }
    }
}
