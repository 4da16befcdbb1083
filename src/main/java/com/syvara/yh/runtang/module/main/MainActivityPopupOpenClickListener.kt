/*
 * Closes the pop-up and passes its Bounced item to getDealwith with true when a primaryKey exists.
 * It then opens MyContractActivity for message type 5, or otherwise opens the item's href through
 * toWeb.
 */
package com.syvara.yh.runtang.module.main

import android.content.Intent
import android.view.View
import com.syvara.yh.runtang.bean.Bounced
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.my.ui.MyContractActivity

internal class MainActivityPopupOpenClickListener(private val bounced: Bounced,
                                                  private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.mAddressPop.dissmiss()
        val id: String? = bounced.primaryKey
        if (null != id) activity.mViewModel.getDealwith(id, true)


        // 跳转到合同详情
        if (bounced.messageType == 5) {
            val intent = Intent(activity, MyContractActivity::class.java)
            activity.startActivity(intent)
            activity.mAddressPop.dissmiss()
            return
        }
        // An item that is neither type 5 nor has an href only closes the pop-up.
        if (bounced.href != null) {
            activity.toWeb(bounced.href!!)
        }
    }

}
