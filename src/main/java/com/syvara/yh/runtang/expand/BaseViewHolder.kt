package com.syvara.yh.runtang.expand

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setTextOrGone(viewId: Int, value: CharSequence?): BaseViewHolder {
    val view: TextView = getView(viewId)
    view.text = value
    if (value.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
    return this
}
