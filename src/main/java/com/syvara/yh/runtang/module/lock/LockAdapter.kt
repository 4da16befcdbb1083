/*
 * Binds each Lock to the lock_item layout. Its three text views get the icon, title and name asset
 * strings. lockType then picks the icon background drawable and the title text colour.
 */
package com.syvara.yh.runtang.module.lock

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Lock

class LockAdapter : BaseQuickAdapter<Lock, BaseViewHolder>(R.layout.lock_item) {

    /**
     * These constants are compared with Lock.lockType in convert.
     */
    companion object {
        //门禁
        val ENTRANCE_GUARD = 0
        //门锁
        val ENTRANCE_LOCK = 1
    }

    override fun convert(holder: BaseViewHolder, item: Lock) {
        val imgView = holder.getView<TextView>(R.id.tv_img)
        val titleView = holder.getView<TextView>(R.id.tv_title)
        val nameView = holder.getView<TextView>(R.id.tv_name)
        titleView.text = item.upperRightAssetName
        nameView.text = item.lowerRightAssetName
        imgView.text = item.iconAssetName
        // A lockType other than 0 or 1 matches no branch. The background and title colour then
        // keep whatever a recycled view last had.
        when (item.lockType) {
            ENTRANCE_GUARD -> {
                imgView.setBackgroundResource(R.drawable.shape_f8992d_radius)
                titleView.setTextColor(Color.parseColor("#FF0000"))
            }
            ENTRANCE_LOCK -> {
                imgView.setBackgroundResource(R.drawable.shape_b1cecc_radius)
                titleView.setTextColor(Color.parseColor("#B1CECC"))
            }
        }
    }
}
