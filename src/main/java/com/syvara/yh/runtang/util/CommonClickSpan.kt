/*
 * A clickable text span that hands every tap to the supplied callback and draws its text in the
 * primary colour without an underline.
 */
package com.syvara.yh.runtang.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.syvara.yh.runtang.R

class CommonClickSpan(
    private val context: Context,
    private val l: (View) -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        l(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call runs first so the colour and underline set after it override its
        // defaults.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorPrimary)
        ds.isUnderlineText = false
    }

}
