/*
 * Shows second-hand listings as a two-column staggered grid. It fills in hooks of its base class,
 * which supplies mBinding and adapter: the item layout, the decoration, how each item binds, what
 * a tap does and which SecondHandViewModel LiveData carries refresh results, load-more results and
 * load state. A refresh always asks for page 1. Load-more passes the page number it is given, plus
 * the last shown item's createTime. A SECOND_HAND signal from the shared view model triggers the
 * same refresh as the first load.
 */
package com.syvara.yh.runtang.module.community

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.LoadState
import com.syvara.yh.runtang.bean.SecondHand
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.community.viewmodel.SecondHandViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.util.DpUtil
import com.syvara.yh.runtang.view.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import android.view.View
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

@AndroidEntryPoint
class SecondHandFragment : Hilt_SecondHandFragment() {
    private val mViewModel: SecondHandViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is set before onRefresh so the first results have a grid to lay out
        // into.
        mBinding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        onRefresh()
        mSharedViewModel.refresh.observe(viewLifecycleOwner) {
            if (it == SharedViewModel.Page.SECOND_HAND) {
                onRefresh()
            }
        }
    }

    /**
     * Nothing is bound when helper is null. The cover uses the first attachment: an image loads
     * its url directly, and anything else loads its url with a snapshot query appended. With no
     * attachment the ImageView is cleared, so a recycled holder does not keep the previous item's
     * cover.
     */
    override fun bindView(helper: BaseViewHolder?, item: SecondHand) {
        if (helper != null) {
            // 视频附件取截帧作为封面
            item.attachmentList?.firstOrNull()?.let {
                Glide.with(helper.itemView)
                    .load(
                        if (it.type == "image") {
                            it.url
                        } else {
                            "${it.url}?x-oss-process=video/snapshot,t_10000,m_fast"
                        }
                    ).transform(
                        CenterCrop()
                    ).into(helper.getView<ImageView>(R.id.iv_pic))
            } ?: Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_pic))

            // 内容
            helper.getView<TextView>(R.id.text_content).text = item.content
            // 昵称
            helper.getView<TextView>(R.id.text_user_name).text = item.nickname
            // 时间
            helper.getView<TextView>(R.id.text_time).text = item.createTimeStr

            // A null sellingPrice shows as "0.00" after the currency sign.
            helper.getView<TextView>(R.id.text_price).text =
                "￥${(item.idleInfo.sellingPrice ?: "0.00").toString()}"
            helper.getView<TextView>(R.id.text_want_count).text =
                "${item.idleInfo.collectNum}人想要"

            // The avatar is center-cropped, then corner-rounded by 30dp converted to pixels. The
            // default avatar shows while it loads.
            Glide.with(helper.itemView)
                .load(item.avatarUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DpUtil.dp2px(30f, resources))
                    )
                )
                .placeholder(R.mipmap.ic_default_avatar).into(helper.getView(R.id.iv_avatar))
        }
    }

    override fun onRefresh() {
        mViewModel.getSecondHandList(1)
    }

    /**
     * The cursor is the createTime of the last item in the adapter.
     */
    override fun onLoadMore(page: Int) {
        mViewModel.getSecondHandList(
            page,
            adapter.data[adapter.data.size - 1].createTime
        )
    }

    /**
     * Refresh and load-more results come on separate LiveData, so the base class can tell
     * replacing from appending without checking page numbers.
     */
    override fun getRefreshData(): MutableLiveData<List<SecondHand>> {
        return mViewModel.refreshData
    }

    override fun getStateData(): MutableLiveData<LoadState> {
        return mViewModel.state
    }

    override fun getLoadMoreData(): MutableLiveData<List<SecondHand>> {
        return mViewModel.loadData
    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return GridItemDecoration(
            requireContext(),
            R.color.white,
            10f,
            16f,
            0f
        )
    }

    override fun onItemClickListener(t: SecondHand, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        // Opens the listing's detail page by its topicId, not by the item position.
        toWeb("community/idle/details?id=", t.idleInfo.topicId)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_second_hand
    }
}
