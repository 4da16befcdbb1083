/*
 * Binds the two kinds of home-page list rows, recommended houses and building layouts, from one
 * mixed list, with each kind drawn from its own item layout. convert picks the branch by the
 * item's runtime class. It loads cover images through Glide with a center crop followed by rounded
 * corners, and builds the price text as spannables in which only the leading number is enlarged
 * and colored. Row views are recycled, so each recommended-house bind rewrites both price views
 * and both discount visibilities, which keeps values from a previous row from showing.
 */
package com.syvara.yh.runtang.module.house.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.RunTangApp
import com.syvara.yh.runtang.bean.Layout
import com.syvara.yh.runtang.bean.RecommendHouse
import com.syvara.yh.runtang.util.DpUtil

class HouseAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    companion object {
        //首页推荐房源类型
        const val TYPE_RECOMMEND = 1
        //首页楼盘户型类型
        const val TYPE_LAYOUT = 2
    }

    /**
     * The itemType an entity reports selects the layout: TYPE_RECOMMEND rows inflate
     * item_recommend and TYPE_LAYOUT rows inflate item_house_layout.
     */
    init {
        addItemType(TYPE_RECOMMEND, R.layout.item_recommend)
        addItemType(TYPE_LAYOUT, R.layout.item_house_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Dispatch is on the concrete class, not on itemType, so a RecommendHouse or Layout must
        // also report the matching type code for its inflated view to contain these ids; an item
        // of any other class is left unbound.
        when (item) {
            is RecommendHouse -> {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the
                // already-cropped bitmap and stay visible in the ImageView; the radius is 5f
                // passed through DpUtil.dp2px with this view's resources.
                Glide.with(holder.itemView)
                    .load(item.coverUrl)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(
                                DpUtil.dp2px(
                                    5f,
                                    holder.itemView.context.resources
                                )
                            )
                        )
                    )
                    .into(holder.getView<ImageView>(R.id.iv_cover))
                //名称
                holder.getView<TextView>(R.id.text_name).text = item.name
                //基本描述
                holder.getView<TextView>(R.id.text_base_info).text = item.baseDesc
                //月租金
                if (TextUtils.isEmpty(item.discountPrice)) {
                    // Example: mouthPrice "2500" gives "2500元/月", and both spans cover indices 0
                    // to 4, so only the digits are styled and the unit suffix keeps the view's
                    // default look; a null mouthPrice makes the range zero length.
                    val str = "${item.mouthPrice}元/月"
                    val builder = SpannableStringBuilder(str)
                    // AbsoluteSizeSpan with one argument sizes the text in pixels, not dp.
                    builder.setSpan(
                        AbsoluteSizeSpan(60),
                        0,
                        item.mouthPrice?.length ?: 0,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                RunTangApp.app,
                                R.color.col_price
                            )
                        ),
                        0, item.mouthPrice?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.getView<TextView>(R.id.text_current_price).text = builder
                    // Clears the struck-through original price that a recycled view may still show
                    // from an earlier discounted row.
                    holder.getView<TextView>(R.id.text_origin_price).text = ""
                } else {
                    // isEmpty returned false, so discountPrice is non-null here and the non-null
                    // assertions below hold.
                    val str = "${item.discountPrice}元/月"
                    val builder = SpannableStringBuilder(str)
                    builder.setSpan(
                        AbsoluteSizeSpan(60),
                        0,
                        item.discountPrice!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                RunTangApp.app,
                                R.color.col_price
                            )
                        ),
                        0, item.discountPrice!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.getView<TextView>(R.id.text_current_price).text = builder
                    // Example: discountPrice "2200" and mouthPrice "2500" show "2200元/月" styled as
                    // the current price, and "2500元/月" with a strike through its whole length.
                    val original = "${item.mouthPrice}元/月"
                    val builderOrigin = SpannableStringBuilder(original)
                    builderOrigin.setSpan(
                        StrikethroughSpan(),
                        0,
                        builderOrigin.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.getView<TextView>(R.id.text_origin_price).text = builderOrigin
                }
                //优惠描述
                if (TextUtils.isEmpty(item.activityDesc)) {
                    // The info and tag views are hidden or shown together, and both branches set
                    // visibility explicitly because the view may be recycled.
                    holder.getView<TextView>(R.id.text_discount_info).visibility = View.GONE
                    holder.getView<TextView>(R.id.text_discount_tag).visibility = View.GONE
                } else {
                    holder.getView<TextView>(R.id.text_discount_info).visibility =
                        View.VISIBLE
                    // The text is written only in this branch; in the other branch the view is
                    // hidden, so stale text there is never seen.
                    holder.getView<TextView>(R.id.text_discount_info).text =
                        item.activityDesc
                    holder.getView<TextView>(R.id.text_discount_tag).visibility =
                        View.VISIBLE
                }
            }
            is Layout -> {
                //封面
                showImage(R.id.ic_cover0, holder, item.bigCoverUrl)
                //封面1
                showImage(R.id.ic_cover1, holder, item.smallCoverUrl1!!)
                //封面2
                showImage(R.id.ic_cover2, holder, item.smallCoverUrl2!!)
                //名称
                holder.getView<TextView>(R.id.text_info).text = item.name
                //最低价格
                val str = "${item.minPriceDesc}元/月起"
                // Example: minPriceDesc "1800" gives "1800元/月起"; the size and color spans cover
                // the first 4 characters only.
                val builder = SpannableStringBuilder(str)
                builder.setSpan(
                    AbsoluteSizeSpan(60),
                    0,
                    item.minPriceDesc.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(RunTangApp.app, R.color.col_price)),
                    0, item.minPriceDesc.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.getView<TextView>(R.id.text_price).text = builder
            }
        }
    }

    /**
     * Applies the same crop-then-round transformation as the recommended cover to the ImageView
     * with the given id.
     */
    private fun showImage(id: Int, holder: BaseViewHolder, url: String) {
        Glide.with(holder.itemView)
            .load(url)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(
                        DpUtil.dp2px(
                            5f,
                            holder.itemView.context.resources
                        )
                    )
                )
            )
            .into(holder.getView<ImageView>(id))
    }
}
