package com.syvara.yh.runtang.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.util.DpUtil

/**
 * 列表分割线: a bar of dividerHeight dp in the given colour under every item of a vertical list
 */
class CommonItemDecoration(
    context: Context,
    @ColorRes colorResId: Int = R.color.col_divider,
    dividerHeight: Float = 1f
) : RecyclerView.ItemDecoration() {

    private val dividerHeight = DpUtil.dp2px(dividerHeight, context.resources)

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, colorResId)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                (top + dividerHeight).toFloat(),
                paint
            )
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerHeight
    }
}
