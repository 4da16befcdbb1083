/*
 * Shows a paged list of House search results, styling each row with spanned text for base info and
 * price. Refresh and load-more hooks call SearchViewModel.search with the stored keyword and
 * filter, using page 1 on refresh and the requested page otherwise. The fragment hands its base
 * class the view model's refreshData and loadData LiveData. setFilterAndKeyword sets the criteria
 * and can restart the search. Row buttons and item clicks open web pages keyed by the item's
 * spaceId through toWeb.
 */
package com.syvara.yh.runtang.module.main

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.RunTangApp
import com.syvara.yh.runtang.bean.House
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.viewmodel.SearchViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchHouseFragment : Hilt_SearchHouseFragment() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts as soon as the view exists, so mKeyword may still be null and the
        // search then runs with "".
        mBinding.smartRefreshLayout.autoRefresh()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_house
    }

    /**
     * Rows are reused, so every text and visibility is set in both branches and nothing is carried
     * over from the previous item.
     */
    override fun bindView(helper: BaseViewHolder?, item: House) {
        helper!!.getView<TextView>(R.id.text_name).apply {
            text = item.spaceGoodsName
        }
        //处理面积
        run {
            val baseInfo: String =
                String.format(
                    getString(R.string.house_base_info_template),
                    item.orientation,
                    item.area,
                    item.floorName
                )

            helper.getView<TextView>(R.id.text_base_info).apply {
                val span = SpannableStringBuilder(baseInfo)
                // superscript the "2" of "m2"
                val indexOf = span.indexOf("m2")
                // For the text "South 35m2", "m2" starts at index 8, so the span covers 9..10,
                // which is only the "2".
                span.setSpan(SuperscriptSpan(), indexOf + 1, indexOf + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Shrinks the same single character to 80% so the exponent reads smaller.
                span.setSpan(
                    RelativeSizeSpan(0.8f),
                    indexOf + 1,
                    indexOf + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = span
            }
        }
        //处理价格
        run {
            // A null or empty discountFee means there is no discount, and rentFee is shown as the
            // current price.
            if (TextUtils.isEmpty(item.discountFee)) { //无折扣
                helper.getView<TextView>(R.id.text_current_price).apply {
                    // rentFee is a Float, so 2500 renders as "2500.0元/月". The two spans cover
                    // toString().length characters (6 here), so only the number gets 60px and the
                    // price colour.
                    val beSpannedStr = SpannableStringBuilder("${item.rentFee}元/月")
                    //字体大小
                    beSpannedStr.setSpan(
                        AbsoluteSizeSpan(60, false),
                        0,
                        item.rentFee.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //设置字体颜色
                    beSpannedStr.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(RunTangApp.app,R.color.col_price)),
                        0,
                        item.rentFee.toString().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = beSpannedStr
                }
                // Clears any struck-through price left by a discounted item that used this row
                // before.
                helper.getView<TextView>(R.id.text_origin_price).apply {
                    text = ""
                }
            } else {
                helper.getView<TextView>(R.id.text_current_price).apply {
                    // discountFee is a String. For "1800", the 60px size and price colour cover
                    // the first 4 characters, and the unit keeps the default style.
                    val beSpannedStr = SpannableStringBuilder("${item.discountFee}元/月")
                    //字体大小
                    beSpannedStr.setSpan(
                        AbsoluteSizeSpan(60),
                        0,
                        item.discountFee!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    //设置字体颜色
                    beSpannedStr.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(RunTangApp.app,R.color.col_price)),
                        0,
                        item.discountFee!!.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = beSpannedStr
                }

                helper.getView<TextView>(R.id.text_origin_price).apply {
                    var beSpannedStr = SpannableStringBuilder("${item.rentFee}元/月")
                    // The whole original price, unit included, is struck through.
                    beSpannedStr.setSpan(StrikethroughSpan(), 0, beSpannedStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = beSpannedStr
                }
            }
        }

        // Each flag toggles its own tag or button between VISIBLE and GONE.
        if(item.discountFlag){
            helper.getView<TextView>(R.id.text_discount_tag).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.text_discount_tag).visibility = View.GONE
        }

        if(item.recommendFlag){
            helper.getView<TextView>(R.id.text_recommend_tag).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.text_recommend_tag).visibility = View.GONE
        }

        if(item.reserveFlag){
            helper.getView<TextView>(R.id.text_order).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.text_order).visibility = View.GONE
        }

        if(item.signFlag){
            helper.getView<TextView>(R.id.text_sign).visibility = View.VISIBLE
        }else{
            helper.getView<TextView>(R.id.text_sign).visibility = View.GONE
        }

        // Listeners are set again on every bind so they capture this item's spaceId.
        helper.getView<TextView>(R.id.text_order).setOnClickListener { v->
            toWeb("process/reserve/form?houseKey=",item.spaceId,true)
        }

        helper.getView<TextView>(R.id.text_sign).setOnClickListener { v->
            toWeb("process/sign/step?assetKey=",item.spaceId,true)
        }

        //敬请期待
        if(item.discountFee?.toFloatOrNull() ?: -99999f == 0f && item.rentFee == 0f ){
            // Elvis binds tighter than ==, so a null or unparsable discountFee becomes -99999f and
            // never matches. This block runs only when discountFee parses to 0 and rentFee is 0f;
            // for example "0" and 0f show the placeholder, while "" keeps the normal pricing. It
            // overwrites the prices set above.
            helper.setText(R.id.text_origin_price, "")
            helper.getView<TextView>(R.id.text_current_price).apply {
                val beSpannedStr = SpannableStringBuilder("敬请期待")
                beSpannedStr.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(RunTangApp.app,R.color.col_price)),
                    0,
                    beSpannedStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = beSpannedStr
            }

            // Hides both action buttons even when reserveFlag or signFlag showed them earlier.
            helper.getView<TextView>(R.id.text_order).visibility = View.GONE
            helper.getView<TextView>(R.id.text_sign).visibility = View.GONE
        }
    }

    override fun onRefresh() {
        // Refresh always asks for page 1. A null keyword is sent as "", and the filter is passed
        // through even when null.
        this.mViewModel.search(mKeyword ?: "", mFilterJson, 1)
    }

    override fun onLoadMore(page: Int) {
        // The page number comes from the base class.
        this.mViewModel.search(mKeyword ?:"",mFilterJson,page)
    }

    override fun getRefreshData(): MutableLiveData<List<House>> {
        return  this.mViewModel.refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<House>> {
        return  this.mViewModel.loadData
    }

    /**
     * Changed only by setFilterAndKeyword and read at each search.
     */
    private var mKeyword:String? = null

    private var mFilterJson:String? = null

    /**
     * Scoped to this fragment, so refreshData and loadData live as long as it does.
     */
    private val mViewModel:SearchViewModel by viewModels()

    /**
     * Replaces both criteria. Without refreshImmediate the new values are used only at the next
     * refresh or load-more.
     */
    fun setFilterAndKeyword(filterJson: String?, keyword:String, refreshImmediate:Boolean = false){
        mFilterJson = filterJson
        mKeyword = keyword
        if(refreshImmediate){
            mBinding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun onItemClickListener(t: House, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        // Opens the detail page for the clicked house, keyed by its spaceId.
        toWeb("project/house/details?houseKey=",t.spaceId)
    }

}
