/*
 * Lists housekeepers as name:phone rows and, on tap, opens the phone dialer prefilled with that
 * row's number.
 */
package com.syvara.yh.runtang.module.main

import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.HouseKeeper

class CallKeFuAdapter : BaseQuickAdapter<HouseKeeper, BaseViewHolder>(R.layout.item_call_kefu) {

    init {
        // A tap does nothing if there is no item at the position or the item has no phone number.
        setOnItemClickListener { adapter, view, position ->
            getItem(position)?.housekeeperPhone?.let { call(it) }
        }

    }

    override fun convert(helper: BaseViewHolder, item: HouseKeeper) {
        helper.setText(R.id.text_call, "${item.housekeeperName}:${item.housekeeperPhone}")
    }


    private fun call(tel: String) {
        // ACTION_DIAL only prefills the dialer and the user must still place the call; nothing
        // happens if there is no top activity.
        val dial = Intent(Intent.ACTION_DIAL)
        dial.data = Uri.parse("tel:$tel")
        ActivityUtils.getTopActivity()?.startActivity(dial)
    }
}
