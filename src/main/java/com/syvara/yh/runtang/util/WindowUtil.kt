/*
 * Builds and shows a top-anchored popup window with an icon, a title and a content line, and
 * returns the window so the caller can dismiss it later.
 */
package com.syvara.yh.runtang.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.view.CustomPopWindow

object WindowUtil {
//    显示带申请的view
    fun showPermissionHintWindow( context: Context, icon:Int,title:String, content:String):CustomPopWindow {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with a null parent ignores the layout root's own size, which is why the
        // builder sets an explicit one.
        val contentView = inflater.inflate(R.layout.win_permission_hint, null)
        var window = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .size(DpUtil.dp2px(300f, context.resources), DpUtil.dp2px(90f, context.resources))//显示大小
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .setOutsideTouchable(false)//设置非PopupWindow区域是否可触摸
            .enableOutsideTouchableDissmiss(true)
            .create()

        var iv_icon = contentView.findViewById<ImageView>(R.id.iv_icon)
        // The icon argument is passed to Glide as a resource ID.
        Glide.with(context).load(icon).into(iv_icon)
        var tv_title = contentView.findViewById<TextView>(R.id.tv_title)
        var tv_content = contentView.findViewById<TextView>(R.id.tv_content)
        tv_title.setText(title)
        tv_content.setText(content)
        // The popup is pinned to the top of the window holding contentView, with no x or y offset.
        window.showAtLocation(contentView, Gravity.TOP,  0, 0)
        return window

    }


}
