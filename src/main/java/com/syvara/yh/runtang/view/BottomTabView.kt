package com.syvara.yh.runtang.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.syvara.yh.runtang.bean.MenuItem
import com.syvara.yh.runtang.constant.Const
import com.syvara.yh.runtang.databinding.ViewTabBinding
import com.syvara.yh.runtang.databinding.ViewTabItemBinding

/**
 * 底部导航栏: one tab per item of the menu's bottomList, in list order. The door-lock item keeps its
 * slot and title, but its icon is the raised lock button drawn over the bar.
 */
class BottomTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)

    private val mTabs = mutableListOf<MenuItem>()

    private val mItems = mutableListOf<ViewTabItemBinding>()

    private var mListener: ((position: Int, item: MenuItem) -> Unit)? = null

    /**
     * Position of the selected tab in the list given to setTabs; -1 until one is selected.
     */
    var currentIndex = -1
        private set

    val tabs: List<MenuItem>
        get() = mTabs

    /**
     * Replaces every tab; nothing is selected afterwards.
     */
    fun setTabs(tabs: List<MenuItem>) {
        mTabs.clear()
        mItems.clear()
        mBinding.tabLl.removeAllViews()
        mBinding.ivLock.visibility = View.GONE
        currentIndex = -1
        tabs.forEachIndexed { position, item ->
            val itemBinding =
                ViewTabItemBinding.inflate(LayoutInflater.from(context), mBinding.tabLl, false)
            itemBinding.root.layoutParams =
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            itemBinding.tvTitle.text = item.name
            itemBinding.vPoint.visibility = View.GONE
            if (item.code == Const.MENU_DOORLOCK_KEY) {
                itemBinding.ivIcon.visibility = View.INVISIBLE
                mBinding.ivLock.visibility = View.VISIBLE
                Glide.with(this).load(item.icon).into(mBinding.ivLock)
                mBinding.ivLock.setOnClickListener { mListener?.invoke(position, item) }
            } else {
                Glide.with(this).load(item.icon).into(itemBinding.ivIcon)
            }
            itemBinding.root.setOnClickListener { mListener?.invoke(position, item) }
            mTabs.add(item)
            mItems.add(itemBinding)
            mBinding.tabLl.addView(itemBinding.root)
        }
    }

    /**
     * Marks the tab at position as selected (its views' selected state) and every other tab as
     * not selected. The click listener is not called.
     */
    fun setCurrentItem(position: Int) {
        if (position !in mItems.indices) return
        currentIndex = position
        mItems.forEachIndexed { index, itemBinding ->
            // setSelected reaches the icon and title too, for selector colours in the layout.
            itemBinding.root.isSelected = index == position
        }
    }

    /**
     * Called with the tab's position and menu item when a tab (or the lock button) is clicked.
     */
    fun setOnTabClickListener(listener: (position: Int, item: MenuItem) -> Unit) {
        mListener = listener
    }
}
