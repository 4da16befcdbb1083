/*
 * Builds a bottom popup that shows a service phone number and either opens the dialer with it or
 * just closes. Calling showAtLocation(View) dims the host activity's window first, and the dismiss
 * listener set in init resets the window alpha to 1. Because of that listener, dismissing through
 * the call button, the cancel button or an outside touch all undim the window.
 */
package com.syvara.yh.runtang.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.syvara.yh.runtang.R

class CallKeFuPop(private val mContext: Activity, private val mPhone: String) :
    PopupWindow(), View.OnClickListener {

    private val convertView: View
    private var tv_call: TextView? = null
    private var tv_cancel: TextView? = null

    init {
        // The content view is inflated with a null parent, so the popup's own width and height
        // below decide its size.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        convertView = inflater.inflate(R.layout.layout_call_kefu, null)
        contentView = convertView

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        animationStyle = R.style.PopupBottomTranslate
        isFocusable = true
        isOutsideTouchable = true
        update()
        // An ARGB int of 0x000000 has alpha 0, so the popup background is fully transparent.
        setBackgroundDrawable(ColorDrawable(0x000000))
        setOnDismissListener(PopDismissListener())
        init()
    }

    private fun init() {
        tv_call = convertView.findViewById(R.id.text_call)
        tv_cancel = convertView.findViewById(R.id.tv_cancel)
        // The number is shown with a Chinese label, while mPhone itself is kept unchanged for
        // dialing.
        tv_call!!.setText("管家电话:$mPhone")
        addListener()
    }

    private fun addListener() {
        tv_call?.let {
            it.setOnClickListener(this@CallKeFuPop)
        }
        tv_cancel?.let {
            it.setOnClickListener(this@CallKeFuPop)
        }
    }

    /**
     * Dimming comes before showing so the popup never appears over an undimmed window.
     */
    fun showAtLocation(parent: View) {
        setBackgroundAlpha(mContext, 0.5f)
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_call -> {
                // The dial intent is started before dismiss, so the dialer opens while the popup
                // closes.
                call(mPhone)
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }

    private fun call(tel: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$tel")
        intent.data = data
        convertView.context.startActivity(intent)
    }

    companion object {
        fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
            val lp = activity.window.attributes
            lp.alpha = bgAlpha
            // Only an exact 1f clears the dim flag, and every other value, 0.5f included, keeps it
            // set.
            if (bgAlpha == 1f) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // The attributes object is assigned back so the window applies the new alpha.
            activity.window.attributes = lp
        }
    }

    private inner class PopDismissListener : PopupWindow.OnDismissListener {
        override fun onDismiss() {
            setBackgroundAlpha(mContext, 1.0f)
        }
    }

}
