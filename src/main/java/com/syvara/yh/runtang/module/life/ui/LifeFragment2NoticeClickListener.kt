/*
 * On a tap of one notice, opens its jump URL if it has one and reports the click by primary key.
 * It then removes the notice from the shared list and rebuilds the flipper from the notices that
 * remain.
 */
package com.syvara.yh.runtang.module.life.ui

import android.view.View
import com.syvara.yh.runtang.bean.Notice
import com.syvara.yh.runtang.extend.toWeb

internal class LifeFragment2NoticeClickListener(
    private val notice: Notice, private val fragment: LifeFragment2,
    private val notices: MutableList<Notice>
) : View.OnClickListener{

    override fun onClick(view: View) {
        notice.jumpUrl?.let { fragment.toWeb(it) }
        fragment.mViewModel.noticeClicked(notice.primaryKey)

        notices.remove(notice)
        fragment.setViewFlipper(notices)
    }

}
