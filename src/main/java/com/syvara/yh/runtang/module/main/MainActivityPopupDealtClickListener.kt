/*
 * Passes the shown Bounced item to getDealwith with false when it has a primaryKey. It then
 * advances the activity's index, closes the pop-up and builds the next pop-up until index equals
 * listSize.
 */
package com.syvara.yh.runtang.module.main

import android.view.View
import com.syvara.yh.runtang.bean.Bounced

internal class MainActivityPopupDealtClickListener(private val bounced: Bounced,
                                                   private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val id: String? = bounced.primaryKey
        if (null != id) activity.mViewModel.getDealwith(id, false)
        activity.index = (activity.index + 1)
        activity.mAddressPop.dissmiss()
        if (activity.index != activity.listSize) {
            activity.initPopupWindow()
        }
    }

}
