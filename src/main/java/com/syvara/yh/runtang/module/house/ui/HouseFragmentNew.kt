/*
 * Shows a paged list of house layout rows for one product, topped by a header built from the first
 * layout in a HouseLayout passed through the arguments. getInstance stores the key and layout, and
 * init reads them back when the view is created, builds the header, then listens for shared
 * refresh signals. onRefresh and onLoadMore ask HouseViewModel for a page, and the rows come back
 * through the LiveData returned by getRefreshData and getLoadMoreData. bindView fills each row,
 * and onRefreshComplete toggles the header's empty text. productId must be set in init before any
 * load or bind reads it.
 */
package com.syvara.yh.runtang.module.house.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.HouseLayout
import com.syvara.yh.runtang.bean.Layout
import com.syvara.yh.runtang.bean.Rows
import com.syvara.yh.runtang.extend.joint
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.house.ui.adapter.TagsAdapter
import com.syvara.yh.runtang.module.house.viewmodel.HouseViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.util.DpUtil
import com.syvara.yh.runtang.view.CommonItemDecoration
import dagger.hilt.android.AndroidEntryPoint

/**
 * 楼盘页面
 */
@AndroidEntryPoint
class HouseFragmentNew : Hilt_HouseFragmentNew() {

    override fun getItemDecoration(): RecyclerView.ItemDecoration =
        CommonItemDecoration(requireContext(), R.color.white, 1F)

    companion object {
        // init reads the same two keys back, so renaming a key on one side breaks the other;
        // bundleOf throws IllegalArgumentException if HouseLayout is not a type a Bundle can hold.
        fun getInstance(primaryKey: String, houseLayout: HouseLayout): HouseFragmentNew =
            HouseFragmentNew().apply {
                arguments = bundleOf("primaryKey" to primaryKey, "houseLayout" to houseLayout)
            }
    }

    private var mHeaderView: View? = null

    /**
     * This is assigned in init, which runs from onViewCreated. A missing "primaryKey" argument
     * gives an empty string rather than an exception.
     */
    private lateinit var productId: String

    /**
     * This is scoped to this fragment, while mSharedViewModel is shared by every fragment of the
     * activity.
     */
    private val mViewModel: HouseViewModel by viewModels()

    /** 共享ViewModel */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * 标签适配器
     * @see TagsAdapter
     */
    private val tagAdapter: TagsAdapter = TagsAdapter(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        productId = arguments?.getString("primaryKey") ?: ""
        // The non-null cast requires a "houseLayout" argument; if it is absent the cast throws.
        setHouseLayout(arguments?.get("houseLayout") as HouseLayout)
        mSharedViewModel
            .refresh
            .observe(viewLifecycleOwner) {
                // Only HOUSE_LIST reloads page 1 here; other pages, including the HOUSE_BANNER
                // that onRefresh sends, fall through to a no-op, so a refresh does not load twice.
                when (it) {
                    SharedViewModel.Page.HOUSE_LIST -> {
                        mViewModel.getHouseByType(productId, 1)
                    }
                    else -> {}
                }
            }
    }

    /**
     * 设置户型信息
     */
    private fun setHouseLayout(houseLayout: HouseLayout?) {
        // With null or empty rows the method returns before removeAllHeaderView, so any header
        // already added stays and mHeaderView is left unchanged.
        if (houseLayout?.rows.isNullOrEmpty()) return
        // Clearing first keeps a repeated call from stacking a second header.
        adapter.removeAllHeaderView()
        val layout: Layout = houseLayout?.rows?.get(0)
            ?: return
        // Passing the root with attachToRoot false lets the layout params resolve, while the view
        // is attached only later through addHeaderView.
        mHeaderView =
            layoutInflater.inflate(
                R.layout.item_house_layout,
                mBinding.root as ViewGroup,
                false
            )
        /**标签*/
        val tagsRcy: RecyclerView = mHeaderView!!.findViewById(R.id.text_base_info)
        val linearLayout = LinearLayoutManager(activity)
        linearLayout.orientation = LinearLayoutManager.HORIZONTAL
        tagsRcy.layoutManager = linearLayout
        tagsRcy.adapter = tagAdapter
        // When tags is null, setNewData is skipped and the adapter keeps whatever data it already
        // had.
        houseLayout.tags?.let {
            tagAdapter.setNewData(it.toMutableList())
        }
        tagAdapter.notifyDataSetChanged()

        /*************** 户型图片 *****************/
        val iv0: ImageView = mHeaderView!!.findViewById(R.id.ic_cover0)
        val iv1: ImageView = mHeaderView!!.findViewById(R.id.ic_cover1)
        val iv2: ImageView = mHeaderView!!.findViewById(R.id.ic_cover2)
        val iv: ImageView = mHeaderView!!.findViewById(R.id.iv_main)
        val tvVr: TextView = mHeaderView!!.findViewById(R.id.tv_vr)
        val tvPhoto: TextView = mHeaderView!!.findViewById(R.id.tv_photo)

        /*************** 无小图时只显示主图 *****************/
        val manager = Glide.with(this)
        // The image is center-cropped and then given 5dp rounded corners, with 5dp converted to
        // pixels for the current display.
        val transform = MultiTransformation(
            CenterCrop(),
            RoundedCorners(
                DpUtil.dp2px(
                    5F,
                    requireActivity().resources
                )
            )
        )
        // Only smallCoverUrl1 decides the branch. When it is non-null, the three-image grid shows
        // bigCoverUrl in iv0, smallCoverUrl2 in iv1 and smallCoverUrl1 in iv2. Otherwise only the
        // main image shows, with the VR and photo labels hidden.
        if (layout.smallCoverUrl1 != null) {
            manager.load(layout.bigCoverUrl)
                .transform(transform)
                .placeholder(R.drawable.banner_placeholder)
                .into(iv0)
            manager.load(layout.smallCoverUrl2)
                .transform(transform)
                .placeholder(R.drawable.banner_placeholder)
                .into(iv1)
            manager.load(layout.smallCoverUrl1)
                .transform(transform)
                .placeholder(R.drawable.banner_placeholder)
                .into(iv2)
        } else {
            iv.visibility = View.VISIBLE
            iv1.visibility = View.GONE
            iv2.visibility = View.GONE
            iv0.visibility = View.GONE
            tvVr.visibility = View.GONE
            tvPhoto.visibility = View.GONE
            manager.load(layout.bigCoverUrl)
                .placeholder(R.drawable.banner_placeholder)
                .transform(transform)
                .into(iv)
        }
        // iv1 opens the album page with type "VR", while iv0 and iv2 use albumMap with type
        // "album"; the listeners are attached even when the branch above hid those views.
        val vrMap = hashMapOf<String, Any>(
            "productKey" to productId,
            "type" to "VR"
        )

        /**点击VR模型*/
        iv1.setOnClickListener {
            toWeb("project/house/album?", vrMap.joint(vrMap))
        }
        val albumMap = hashMapOf<String, Any>(
            "productKey" to productId,
            "type" to "album"
        )

        /**点击照片*/
        iv2.setOnClickListener {
            toWeb("project/house/album?", albumMap.joint(albumMap))
        }
        iv0.setOnClickListener {
            toWeb("project/house/album?", albumMap.joint(albumMap))
        }
        // The header is added only after all of its views and listeners are set up.
        adapter.addHeaderView(mHeaderView!!)
    }

    override fun onRefreshComplete() {
        super.onRefreshComplete()
        // When no header has been built yet, this returns early. Otherwise the empty text shows
        // exactly when the adapter holds no rows after the refresh.
        val view: TextView = mHeaderView?.findViewById(R.id.text_empty) ?: return
        if (adapter.data.isEmpty()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * A pull-to-refresh reloads page 1 and also asks the shared model to refresh the banner above
     * this list.
     */
    override fun onRefresh() {
        mViewModel.getHouseByType(productId, 1)
        // 刷新顶部轮播图
        mSharedViewModel.refresh(SharedViewModel.Page.HOUSE_BANNER)
    }

    /**
     * The page number from the caller is passed through unchanged; onRefresh always asks for page
     * 1.
     */
    override fun onLoadMore(page: Int) {
        mViewModel.getHouseByType(productId, page)
    }

    /**
     * Refresh results and load-more results come through separate LiveData, so the two kinds of
     * load are kept apart.
     */
    override fun getRefreshData(): MutableLiveData<List<Rows>> =
        mViewModel.refreshHouseType

    override fun getLoadMoreData(): MutableLiveData<List<Rows>> =
        mViewModel.loadMoreHouseType

    override fun onItemClickListener(t: Rows, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        // The productItemKey is appended right after "=" to form the details URL.
        toWeb("project/house/type/details?productItemKey=", t.productItemKey)
    }

    override fun getItemLayoutId(): Int = R.layout.home_item_house

    override fun onLoading(msg: String, isListRefresh: Boolean) {
    }

    /**
     * The detail line is built as area, "m²", style, then orientations. For example, area 89,
     * style "简约" and orientations ["南","北"] give "89m²｜简约｜朝南、北". A null area shows as "0m²", and
     * an empty orientations list adds nothing.
     */
    override fun bindView(helper: BaseViewHolder?, item: Rows) {
        helper?.setText(R.id.title, item.title)
        val buffer = StringBuffer()
        if (item.area == null) {
            buffer.append("0")
        } else {
            buffer.append(item.area!!)
        }
        buffer.append("m²")
        if (item.style != "") {
            buffer.append("｜")
                .append(item.style)
        }
        item.orientations?.let {
            // i is 1-based. "｜朝" goes before the first orientation, and "、" goes after every
            // orientation except the last.
            var i = 1
            for (orientation in it) {
                if (i == 1) {
                    buffer.append("｜")
                        .append("朝")
                }
                buffer.append(orientation)
                if (i != item.orientations!!.size) {
                    buffer.append("、")
                }
                i++
            }
        }
        helper?.setText(R.id.detail, buffer.toString())
        val priceFrom = item.priceFrom
        if (priceFrom != null) {
            helper?.getView<TextView>(R.id.tv)?.visibility = View.VISIBLE
            // The price is parsed as a double and then truncated, so "1999.9" shows 1999. A value
            // that does not parse as a number is shown as it is.
            helper?.setText(R.id.priceFrom, priceFrom.toDoubleOrNull()?.toInt()?.toString() ?: priceFrom)
        }
        // This runs after the price text above and overrides it. A priceFrom of "0" or null shows
        // "敬请期待", and an isEmpty row shows "暂无房源"; both cases hide the price label and the order
        // and sign buttons. Every branch sets those visibilities explicitly because row views are
        // recycled.
        if (!item.isEmpty) {
            if (item.priceFrom == "0" || item.priceFrom == null) {
                helper?.setText(R.id.priceFrom, "敬请期待")
                helper?.getView<TextView>(R.id.tv)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.text_order)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.text_sign)?.visibility = View.GONE
            } else {
                helper?.getView<TextView>(R.id.text_order)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.text_sign)?.visibility = View.VISIBLE
            }
        } else {
            helper?.setText(R.id.priceFrom, "暂无房源")
            helper?.getView<TextView>(R.id.tv)?.visibility = View.GONE
            helper?.getView<TextView>(R.id.text_order)?.visibility = View.GONE
            helper?.getView<TextView>(R.id.text_sign)?.visibility = View.GONE
        }
        val coverView = helper?.getView<ImageView>(R.id.coverUrl)
        coverView?.let {
            Glide.with(this)
                .load(item.coverUrl)
                .placeholder(R.drawable.house_placeholder)
                .into(it)
        }
        /**标签*/
        val tagRcy: RecyclerView? = helper?.getView(R.id.tag_rcy)
        val linearLayout = LinearLayoutManager(activity)
        linearLayout.orientation = LinearLayoutManager.HORIZONTAL
        // Each bind creates a new tag adapter, so a recycled row never shows the previous item's
        // tags. Null tags leave it empty.
        val adapter: TagsAdapter = TagsAdapter(2)
        if (tagRcy != null) {
            tagRcy.layoutManager = linearLayout
            tagRcy.adapter = adapter
        }
        item.tags?.let {
            adapter.setNewData(it as MutableList<String>)
        }
        adapter.notifyDataSetChanged()
        helper?.getView<View>(R.id.view)?.visibility = View.VISIBLE

        // These links use the key "productId", while the header links use "productKey". The
        // pageType is "reserve" here and "sign" in signMap.
        val map = hashMapOf<String, Any>(
            "productId" to productId,
            "pageType" to "reserve",
            "productItemKey" to item.productItemKey
        )
        // The listener is set again on every bind, so it always captures the map of the item
        // currently shown.
        helper?.getView<TextView>(R.id.text_order)?.setOnClickListener {
            toWeb("project/house/select?", map.joint(map))
        }

        val signMap = hashMapOf<String, Any>(
            "productId" to productId,
            "pageType" to "sign",
            "productItemKey" to item.productItemKey
        )
        helper?.getView<TextView>(R.id.text_sign)?.setOnClickListener {
            toWeb("project/house/select?", signMap.joint(signMap))
        }
    }
}
