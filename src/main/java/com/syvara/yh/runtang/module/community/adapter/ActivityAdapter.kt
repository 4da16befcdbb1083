/*
 * Binds each activity record to a list row: a rounded cover image, title, address, a start-to-end
 * date range, an applicant count, a join button, up to four overlapping applicant avatars and a
 * status line. The status line compares the current time against the apply window and the activity
 * window. The join button hands the item's primary key to a callback that the host sets with
 * setOnApplyClickListener; until it is set, taps do nothing. Dates are printed through the one
 * formatter held in the companion object.
 */
package com.syvara.yh.runtang.module.community.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.core.utils.DateUtils
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.ActivityVo
import com.syvara.yh.runtang.expand.setTextOrGone
import com.syvara.yh.runtang.module.community.ActivityFragment
import com.syvara.yh.runtang.util.DpUtil
import com.syvara.yh.runtang.util.GlideCircleWithBorder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 活动列表
 */
class ActivityAdapter : BaseQuickAdapter<ActivityVo, BaseViewHolder>(R.layout.item_activity) {

    /**
     * Nullable so that rows bound before a listener is registered still work; the click handler
     * calls it with a safe call.
     */
    private var mApplyListener: ((primaryKey: String) -> Unit)? = null
    fun setOnApplyClickListener(l: (primaryKey: String) -> Unit) {
        mApplyListener = l
    }

    /**
     * Called for each bound row. Row views are recycled, so every view is set on every path
     * (visibility, text, listener and avatar container), and nothing from an earlier item is left
     * behind.
     */
    override fun convert(helper: BaseViewHolder, item: ActivityVo) {

        //设置封面图片
        Glide.with(helper.itemView)
            .load(item.coverUrl)
            .transform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCorners(DpUtil.dp2px(5f, helper.itemView.context.resources))
                )
            )
            .error(R.drawable.ic_empty_view)
            .into(helper.getView<ImageView>(R.id.img))

        val time = System.currentTimeMillis()
        val startTime = formatDate(time, item.startTime)
        // formatDate uses only its second argument, so each end of the range is printed on its own
        // as yyyy-MM-dd HH:mm and joined by 至.
        val endTime = formatDate(item.startTime, item.endTime)
        helper.setTextOrGone(R.id.tv_title, item.title)
        helper.setTextOrGone(R.id.tv_address, item.address)
        helper.setTextOrGone(R.id.tv_date, "$startTime 至 $endTime")
        // applyNum is a string, so only the exact text "0" hides the count. INVISIBLE keeps the
        // view's space in the layout, and the text is still set below either way.
        helper.getView<TextView>(R.id.text_apply_num).visibility =
            if ("0" != item.applyNum) View.VISIBLE else View.INVISIBLE
        helper.setText(R.id.text_apply_num, "${item.applyNum}人报名")


        // 加入
        val joinBtn = helper.getView<TextView>(R.id.text_join)
        // Shown only for NORMAL_ACTIVITY items whose applyFlag is true. GONE removes the button
        // from the layout.
        joinBtn.visibility =
            if (item.type == ActivityFragment.NORMAL_ACTIVITY && item.applyFlag) View.VISIBLE else View.GONE
        joinBtn.setOnClickListener {
            // A null primary key is passed on as an empty string.
            mApplyListener?.invoke(item.primaryKey ?: "")
        }
        addJoin(
            helper.itemView.context,
            helper.getView(R.id.user_join_container),
            item.applyAvatarList
        )

        //倒计时
        val now = System.currentTimeMillis()
        // Branches are tested in order and the first match wins, so finishFlag overrides all
        // timing. For example, when the apply window is open and the activity has not started, the
        // text counts down to applyEndTime. After the apply window closes and before startTime, it
        // counts down to startTime. A time equal to a window boundary matches none of the strict
        // comparisons and can fall through to an empty string.
        helper.getView<TextView>(R.id.text_count_down).text =
            if (item.finishFlag) "活动已结束"
            else if (now < item.applyStartTime && item.startTime > now) {
                "距离报名开始: ${DateUtils.getTimeDiff(item.applyStartTime, now)}"
            } else if (now > item.applyStartTime && now < item.applyEndTime && item.startTime > now) {
                "距离报名结束: ${DateUtils.getTimeDiff(item.applyEndTime, now)}"
            } else if (now > item.applyStartTime && now < item.applyEndTime && item.startTime <= now && now <= item.endTime) {
                "距离报名结束: ${DateUtils.getTimeDiff(item.applyEndTime, now)} 活动中"
            } else if (now > item.applyEndTime && item.startTime > now) {
                "距离活动开始: ${DateUtils.getTimeDiff(item.startTime, now)}"
            } else if (now > item.applyEndTime && item.startTime <= now && now <= item.endTime) {
                "活动中"
            } else if (item.endTime < now) {
                "活动已结束"
            } else
                ""
    }

    private fun formatDate(currentTime: Long, formatTime: Long): String {
        val currentCalendar = Calendar.getInstance().apply {
            timeInMillis = currentTime
        }
        val time = Calendar.getInstance().apply {
            timeInMillis = formatTime
        }
        // Gives the yyyy-MM-dd HH:mm text of formatTime in the device's default time zone.
        return YYYYMMDDHHMM.format(Date(formatTime))

    }

    companion object {
        /**
         * One SimpleDateFormat instance is shared by every adapter and uses the default locale.
         */
        val YYYYMMDDHHMM = SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    /**
     * Rebuilds the avatar strip on every bind. It hides the container when the list is null or
     * empty, and otherwise adds up to four 25dp avatars cropped with a white border.
     */
    private fun addJoin(context: Context, container: ViewGroup, users: List<String>?) {

        // The container belongs to a recycled row, so without this the avatars of earlier items
        // would pile up.
        container.removeAllViews()

        if (users.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }

        container.visibility = View.VISIBLE
        for (i in users.indices) {
            // Caps the strip at indices 0 to 3; for example, ten URLs show only the first four.
            if (i >= 4)
                break
            val img = ImageView(context)
            val size = DpUtil.dp2px(25f, context.resources)
            val lp = LinearLayout.LayoutParams(size, size)
            if (i != 0)
                // Each avatar after the first is pulled 15 raw pixels to the left so that the
                // images overlap; this value is not converted from dp.
                lp.leftMargin = -15
            img.layoutParams = lp

            Glide.with(container)
                .load(users[i])
                .transform(
                    MultiTransformation<Bitmap>(
                        CenterCrop(),
                        GlideCircleWithBorder(context, 1, ContextCompat.getColor(context, R.color.white))
                    )
                )
                .placeholder(R.mipmap.ic_default_avatar)
                .into(img)
            container.addView(img)

        }
    }


}
