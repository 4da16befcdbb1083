/*
 * Shows a share picker from dialog_common_share with two share entries and a cancel entry.
 * Construction sets the layout and registers the dialog as the click handler for all three.
 * onClick matches the tapped view, and for a share entry it passes a share code from Constants to
 * the listener set by setOnShareClickListener. Every branch closes the dialog.
 */
package com.fennolia.base.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvara.core.app.dialog.AbsDialog
import com.fennolia.base.global.Constants
import com.fennolia.homanager.R

class CommonShareDialog(private val mContext: Context, cancelable: Boolean) : AbsDialog(mContext, cancelable), View.OnClickListener {

    /**
     * Optional; with none set, a share tap only closes the dialog.
     */
    private var mListener: ShareButtonClickListener? = null

    constructor(context: Context) : this(context, true) {
        initView()
    }

    /**
     * 设置Dialog View
     */
    init {
        initView()
    }

    /**
     * 初始化view
     */
    fun initView() {
        setContentView(R.layout.dialog_common_share)

        findViewById<TextView>(R.id.tv_share_wx).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_share_wx_circle).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel_share).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {

            findViewById<TextView>(R.id.tv_cancel_share) ->{
                this.dismiss()
            }

            findViewById<TextView>(R.id.tv_share_wx) ->{
                // Reports Constants.SHARE_TO_WX, which is 0, before dismissing; the circle entry
                // below reports 1 the same way.
                mListener?.onShareClick(Constants.SHARE_TO_WX)
                this.dismiss()
            }

            findViewById<TextView>(R.id.tv_share_wx_circle) ->{
                mListener?.onShareClick(Constants.SHARE_TO_WXCIRCLE)
                this.dismiss()
            }
        }
    }
    /**
     * 设置按钮点击监听器
     *
     */
    fun setOnShareClickListener(listener: ShareButtonClickListener) {
        this.mListener = listener
    }

    /**
     * 描述：按钮点击监听器
     *
     */
    interface ShareButtonClickListener {
        /**
         * 按钮点击
         */
        fun onShareClick(type: Int)
    }
}
