/*
 * Insets every grid item equally on all four sides and draws a colored bar under each visible
 * child. Sizes are given in dp and converted to pixels once, in the constructor. Children are
 * treated as two columns by their index among the visible children: even indices get a bar
 * spanning nearly the full width, and odd indices get a bar only gapBetweenChild wide at the right
 * edge.
 */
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
 * GridView的线
 */
class GridItemDecoration(
    private val context: Context,
    @ColorRes colorResId: Int = R.color.col_divider,
    verticalHeight: Float = 1f,
    horizontalWidth: Float = 1f,
    gapBetweenChild: Float = 1f
) : RecyclerView.ItemDecoration() {
    private val color = ContextCompat.getColor(context, colorResId)
    /**
     * These fields are pixel values and are used as Int offsets and coordinates below.
     */
    private val verticalHeight = DpUtil.dp2px(verticalHeight, context.resources)
    private val horizontalWidth = DpUtil.dp2px(horizontalWidth, context.resources)
    private val gapBetweenChild = DpUtil.dp2px(gapBetweenChild, context.resources)

    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The color is set on each draw call. onDraw runs before the item views are drawn, so the
        // bars are painted beneath them.
        paint.color = color
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar starts one verticalHeight below the child's bottom margin. For example, with
            // bottom 200, margin 0 and verticalHeight 2, it covers 202 to 204.
            val top = child.bottom + params.bottomMargin + this@GridItemDecoration.verticalHeight
            val bottom = top + this@GridItemDecoration.verticalHeight
            val left: Int
            val right: Int
            // The parity comes from the visible child index, not the adapter position.
            if (i % 2 == 0) {
                //第单个一条线
                left = parent.paddingLeft + this@GridItemDecoration.horizontalWidth
                // With width 1080, no padding, horizontalWidth 2 and gap 2, this bar runs from 2
                // to 1082.
                right = parent.measuredWidth - parent.paddingRight + gapBetweenChild
            } else {
                //第二个条线
                left = parent.measuredWidth - parent.paddingRight - gapBetweenChild
                // With the same numbers, this bar runs from 1078 to 1080.
                right = parent.measuredWidth - parent.paddingRight
            }
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The vertical inset matches the bar height, so the space left below each item equals
        // verticalHeight.
        outRect.top = verticalHeight
        outRect.bottom = verticalHeight
        outRect.left = horizontalWidth
        outRect.right = horizontalWidth
    }


}
