/*
 * Shows one merchant's commodities in a vertical list and reloads them when the activity-wide
 * category selection names this fragment's merchant. getInstance stores the merchant id in the
 * arguments, and onCreateView reads it back before observe compares incoming selections against
 * it. Commodity lists from the fragment-scoped view model replace the adapter's data. Each row
 * binds a cover image, a name, up to two tags, prices and a cart control whose taps go back to the
 * same view model.
 */
package com.syvara.yh.runtang.module.life.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Commodity
import com.syvara.yh.runtang.databinding.LayoutListBinding
import com.syvara.yh.runtang.extend.asStrike
import com.syvara.yh.runtang.module.life.viewmodel.CommodityViewModel
import com.syvara.yh.runtang.module.life.viewmodel.LifeShareViewModel
import com.syvara.yh.runtang.view.CartOperateView
import com.syvara.yh.runtang.view.ItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommodityFragment : Hilt_CommodityFragment() {
    private lateinit var mBinding: LayoutListBinding
    private lateinit var merchantId: String
    private val mCommodities: MutableList<Commodity> = mutableListOf()
    private val mAdapter: CommodityAdapter by lazy { CommodityAdapter() }
    /**
     * Scoped to the host activity, so every fragment observing it receives each category change,
     * which is why observe filters by merchant id.
     */
    private val mLifeShareViewModel by activityViewModels<LifeShareViewModel>()
    /**
     * Scoped to this fragment, so each merchant's fragment loads and holds its own commodity list.
     */
    private val mCommodityViewModel by viewModels<CommodityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireArguments throws if the fragment was created without arguments, while a missing
        // key falls back to the default instead of null.
        merchantId = requireArguments().getString("merchantId", "")
        mBinding = LayoutListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding.recyclerView){
            layoutManager=LinearLayoutManager(requireContext())
            addItemDecoration(ItemDecoration(1))
            adapter=mAdapter
        }
        // Runs after the adapter is attached, so the first list delivered by the observer has a
        // RecyclerView to render into.
        observe()
    }

    private fun observe() {
        observeState(mCommodityViewModel.state)
        mLifeShareViewModel.category.observe(viewLifecycleOwner) {
            // The pair's first value is matched against this fragment's merchant and its second is
            // passed on as the load argument. For example, ("m1", c) triggers a load only in the
            // fragment built by getInstance("m1").
            if (it.first == merchantId) {
                mCommodityViewModel.getCommodities(it.second)
            }
        }
        mCommodityViewModel.commodities.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
    }


    companion object {
        fun getInstance(merchantId: String): CommodityFragment {
            val fragment = CommodityFragment()
            val bundle = Bundle()
            bundle.putString("merchantId", merchantId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Inner so rows can reach the fragment's view model and context. Its initial data is the
     * fragment's mCommodities list.
     */
    inner class CommodityAdapter :
        BaseQuickAdapter<Commodity, BaseViewHolder>(R.layout.item_commdity, mCommodities) {
        override fun convert(helper: BaseViewHolder, item: Commodity) {
            Glide.with(helper.itemView)
                .load(item.getFirstPic())
                .transform(RoundedCorners(5))
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.iv_cover))
            helper.getView<TextView>(R.id.text_name).text = item.commodityName
            // Rows are recycled, so both tags are reset before binding. INVISIBLE keeps their
            // space, so row layout stays the same. With one tag only text_tag0 shows, and tags
            // past index 1 are ignored.
            helper.getView<TextView>(R.id.text_tag0).visibility = View.INVISIBLE
            helper.getView<TextView>(R.id.text_tag1).visibility = View.INVISIBLE
            item.tagList.forEachIndexed { index, s ->
                if (index == 0) {
                    helper.getView<TextView>(R.id.text_tag0).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.text_tag0).text = s
                }
                if (index == 1) {
                    helper.getView<TextView>(R.id.text_tag1).visibility = View.VISIBLE
                    helper.getView<TextView>(R.id.text_tag1).text = s
                }
            }
            // Shown as the bare number, while the original price below gets a ￥ prefix.
            helper.getView<TextView>(R.id.text_current_price).text = item.onlinePrice.toString()
            // The discount branch also sets the struck-through original price, so a row with no
            // price label clears that text.
            if (TextUtils.isEmpty(item.priceLabel)) {
                // GONE, unlike the tags, removes the discount label's space entirely.
                helper.getView<TextView>(R.id.text_discount_info).visibility = View.GONE
                helper.getView<TextView>(R.id.text_origin_price).text = ""
            } else {
                helper.getView<TextView>(R.id.text_discount_info).text = item.priceLabel
                helper.getView<TextView>(R.id.text_origin_price).text =
                    ("￥${item.originalPrice}").asStrike(color = ContextCompat.getColor(requireContext(), R.color.col_text_normal))
                helper.getView<TextView>(R.id.text_discount_info).visibility = View.VISIBLE
            }
            // Set on every bind so a recycled row never keeps the previous item's count.
            helper.getView<CartOperateView>(R.id.cart_view).setCount(item.cartNumber)
            // Minus sends a change of -1 and plus sends +1, keyed by merchant and commodity. The
            // shown count is updated only when new data arrives through the commodities observer.
            helper.getView<CartOperateView>(R.id.cart_view).setOnMinusClickListener {
                mCommodityViewModel.addShoppingCar(
                    item.merchantId,
                    item.commodityId,
                    -1
                )
            }
            helper.getView<CartOperateView>(R.id.cart_view).setOnPlusClickListener {
                mCommodityViewModel.addShoppingCar(
                    item.merchantId,
                    item.commodityId,
                    1
                )
            }
        }
    }
}
