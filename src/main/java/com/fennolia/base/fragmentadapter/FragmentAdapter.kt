/*
 * Supplies a ViewPager with a fixed list of fragments, each titled by the entry at the same
 * position in the title list.
 */
package com.fennolia.base.fragmentadapter

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class FragmentAdapter (private val mContext: Context, fm: FragmentManager,
                       private val fragments: List<Fragment>?,
                       private val mTitleList:List<String>
)
    : FragmentPagerAdapter(fm) {

    private val eventCount = ArrayList<Int>()

    override fun getItem(position: Int): Fragment {
        // A null list makes getCount return 0, so the pager requests no position and this !! is
        // not reached.
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Needs at least as many titles as fragments, or this throws IndexOutOfBoundsException.
        return mTitleList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // 不销毁页面，保留已创建的Fragment
    }

}
