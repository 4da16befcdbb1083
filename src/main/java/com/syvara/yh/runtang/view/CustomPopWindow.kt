package com.syvara.yh.runtang.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * PopupWindow built through PopupWindowBuilder: content view, size, animation, a dimmed activity
 * behind it, and whether a touch outside closes it.
 */
class CustomPopWindow private constructor(private val mContext: Context?) :
    PopupWindow.OnDismissListener {

    private var mContentView: View? = null
    private var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mAnimationStyle = -1
    private var mIsBackgroundDark = false
    private var mIsOutsideTouchable = true
    private var mEnableOutsideTouchDismiss = true

    private lateinit var mPopupWindow: PopupWindow

    private fun build(): CustomPopWindow {
        mPopupWindow = PopupWindow(mContentView, mWidth, mHeight)
        if (mAnimationStyle != -1) {
            mPopupWindow.animationStyle = mAnimationStyle
        }
        mPopupWindow.isFocusable = true
        if (mEnableOutsideTouchDismiss) {
            // A background is what lets a touch outside the content close the window.
            mPopupWindow.setBackgroundDrawable(ColorDrawable(0))
            mPopupWindow.isOutsideTouchable = mIsOutsideTouchable
        } else {
            // Outside touches are swallowed, so only the content's own buttons close the window.
            mPopupWindow.isOutsideTouchable = false
            mPopupWindow.setBackgroundDrawable(null)
            mPopupWindow.setTouchInterceptor { v, event ->
                event.action == MotionEvent.ACTION_OUTSIDE ||
                        (event.action == MotionEvent.ACTION_DOWN &&
                                (event.x < 0 || event.x >= v.width || event.y < 0 || event.y >= v.height))
            }
        }
        mPopupWindow.setOnDismissListener(this)
        return this
    }

    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int): CustomPopWindow {
        if (mIsBackgroundDark) {
            setBackgroundAlpha(0.5f)
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y)
        return this
    }

    /**
     * Closes the window; the dimmed background is restored by onDismiss.
     */
    fun dissmiss() {
        mPopupWindow.dismiss()
    }

    override fun onDismiss() {
        if (mIsBackgroundDark) {
            setBackgroundAlpha(1f)
        }
    }

    private fun setBackgroundAlpha(alpha: Float) {
        val window = (mContext as? Activity)?.window ?: return
        val lp = window.attributes
        lp.alpha = alpha
        if (alpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        window.attributes = lp
    }

    class PopupWindowBuilder(context: Context?) {
        private val mCustomPopWindow = CustomPopWindow(context)

        fun setView(view: View): PopupWindowBuilder {
            mCustomPopWindow.mContentView = view
            return this
        }

        fun size(width: Int, height: Int): PopupWindowBuilder {
            mCustomPopWindow.mWidth = width
            mCustomPopWindow.mHeight = height
            return this
        }

        fun setAnimationStyle(animationStyle: Int): PopupWindowBuilder {
            mCustomPopWindow.mAnimationStyle = animationStyle
            return this
        }

        /**
         * 弹出时背景是否变暗 (only when the context is an activity)
         */
        fun enableBackgroundDark(isDark: Boolean): PopupWindowBuilder {
            mCustomPopWindow.mIsBackgroundDark = isDark
            return this
        }

        fun setOutsideTouchable(touchable: Boolean): PopupWindowBuilder {
            mCustomPopWindow.mIsOutsideTouchable = touchable
            return this
        }

        fun enableOutsideTouchableDissmiss(dismiss: Boolean): PopupWindowBuilder {
            mCustomPopWindow.mEnableOutsideTouchDismiss = dismiss
            return this
        }

        fun create(): CustomPopWindow = mCustomPopWindow.build()
    }
}
