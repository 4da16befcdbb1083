/*
 * Clips the drawing of its children to a rounded rectangle. The corner radius comes from a layout
 * attribute. The clip is applied in dispatchDraw, which draws only the children.
 */
package com.syvara.yh.runtang.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.syvara.yh.runtang.R

class RoundLinearLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 圆角大小
     */
    private var radio = 0
    init {
        if (attrs != null && context != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.RoundLinearLayout)
            // Defaults to 3 pixels when the attribute is absent. It stays 0 when no attributes or
            // no context are given.
            radio = arr.getDimensionPixelOffset(R.styleable.RoundLinearLayout_radius, 3)
            arr.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        // Example: a 200×100 layout with radius 12 clips its children to 200×100 with 12-pixel
        // corners. The layout's own background is drawn before dispatchDraw, so it is not clipped.
        val rect = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        path.addRoundRect(rect, radio.toFloat(), radio.toFloat(), Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
