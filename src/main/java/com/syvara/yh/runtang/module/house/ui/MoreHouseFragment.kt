/*
 * Shows more housing listings in a paged, pull-to-refresh list by overriding hooks of its base
 * class. Refresh and load-more both call HouseViewModel.getMoreHouse with a page number. The view
 * model's two LiveData results are returned through getRefreshData and getLoadMoreData. bindView
 * fills each row with a rounded cover, name, description, price text and an optional promotion
 * line. Tapping a row opens a web page keyed by that listing's primaryKey.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.RunTangApp
import com.syvara.yh.runtang.bean.MoreHouse
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel
import com.syvara.yh.runtang.util.DpUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * 更多房源
 */
@AndroidEntryPoint
class MoreHouseFragment : Hilt_MoreHouseFragment() {

    /**
     * The fragment is the owner here, not the activity, so each fragment instance gets its own
     * HouseViewModel.
     */
    private val mViewModel by viewModels<HouseViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts through the refresh layout's automatic refresh as soon as the view
        // exists, not through a direct view model call.
        mBinding.smartRefreshLayout.autoRefresh()
    }

    override fun getItemLayoutId(): Int = R.layout.item_recommend

    override fun bindView(helper: BaseViewHolder?, item: MoreHouse) {
        // The cover is center-cropped first and then given corners rounded by 5 dp, converted to
        // pixels for this device's density.
        Glide.with(helper!!.itemView).load(item.coverUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(
                        DpUtil.dp2px(
                            5.0f,
                            helper.itemView.context.resources
                        )
                    )
                )
            )
            .into(helper.getView<ImageView>(R.id.iv_cover))
        helper.getView<TextView>(R.id.text_name).text = item.name
        helper.getView<TextView>(R.id.text_base_info).text = item.baseDesc

        // Without a discount, only the monthly price is shown. The origin-price view is cleared so
        // that a reused row does not keep an old struck-through price.
        if (!item.discountFlag) {
            val sb = SpannableStringBuilder("${item.mouthPrice}元/月")
            // Both spans cover only the digits. For a mouthPrice of 3000 the text "3000元/月" is
            // styled over indices 0 to 4, leaving the unit plain. The second argument false means
            // the size is 60 pixels, not dp.
            sb.setSpan(
                AbsoluteSizeSpan(60, false),
                0,
                "${item.mouthPrice}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(RunTangApp.app, R.color.col_price)
            sb.setSpan(
                ForegroundColorSpan(color),
                0,
                "${item.mouthPrice}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            helper.getView<TextView>(R.id.text_current_price).text = sb
            helper.getView<TextView>(R.id.text_origin_price).text = ""
        } else {
            // With a discount, the discounted price gets the same 60-pixel coloured digits,
            // because AbsoluteSizeSpan(60) also means pixels.
            val sb = SpannableStringBuilder("${item.discountPrice}元/月")
            sb.setSpan(
                AbsoluteSizeSpan(60),
                0,
                "${item.discountPrice}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val color = ContextCompat.getColor(RunTangApp.app, R.color.col_price)
            sb.setSpan(
                ForegroundColorSpan(color),
                0,
                "${item.discountPrice}".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            helper.getView<TextView>(R.id.text_current_price).text = sb


            // The regular monthly price moves to the origin-price view, struck through across its
            // full length, including the unit.
            val sb2 = SpannableStringBuilder("${item.mouthPrice}元/月")
            sb2.setSpan(StrikethroughSpan(), 0, sb2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            helper.getView<TextView>(R.id.text_origin_price).text = sb2
        }

        // TextUtils.isEmpty treats null and "" alike. The info text and the tag are hidden or
        // shown together, and both branches set visibility because rows are reused.
        if (TextUtils.isEmpty(item.activityDesc)) {
            helper.getView<TextView>(R.id.text_discount_info).visibility = View.GONE
            helper.getView<TextView>(R.id.text_discount_tag).visibility = View.GONE
        } else {
            helper.getView<TextView>(R.id.text_discount_info).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.text_discount_info).text = item.activityDesc
            helper.getView<TextView>(R.id.text_discount_tag).visibility = View.VISIBLE
        }
    }

    override fun getRefreshData(): MutableLiveData<List<MoreHouse>> {
        return mViewModel.refreshMoreHouse
    }

    override fun getLoadMoreData(): MutableLiveData<List<MoreHouse>> {
        return mViewModel.loadMoreHouse
    }

    /**
     * A refresh always restarts from page 1, while load-more passes through whatever page number
     * the caller supplies.
     */
    override fun onRefresh() {
        mViewModel.getMoreHouse(1)
    }

    override fun onLoadMore(page: Int) {
        mViewModel.getMoreHouse(page)
    }

    override fun onItemClickListener(t: MoreHouse, view: View, position: Int) {
        super.onItemClickListener(t, view, position)

        // The listing's primaryKey is appended as the houseKey query value of the relative detail
        // path.
        toWeb("project/house/details?houseKey=", t.primaryKey)
    }
}
