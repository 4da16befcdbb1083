package com.syvara.yh.runtang.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvara.yh.runtang.util.DpUtil

/**
 * Leaves a gap of space dp under every item; nothing is drawn, so the list background shows
 * through as the divider.
 */
class ItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = DpUtil.dp2px(space.toFloat(), view.resources)
    }
}
