/*
 * Shows community topics as a paged list of cards and opens a topic's web detail page when a card
 * or one of its images is tapped. Each card shows an avatar, counters, an attachment grid and a
 * category tag. TopicViewModel supplies the data. onRefresh and onLoadMore request pages, and the
 * three getters expose the refresh, load-more and state LiveData. Like taps go through likeOrNot,
 * and the result comes back on likeData, which updates the matching row by its adapter position.
 * An activity-scoped shared view model can trigger a reload when its refresh signal names the
 * topic page.
 */
package com.syvara.yh.runtang.module.community

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.LoadState
import com.syvara.yh.runtang.bean.Topic
import com.syvara.yh.runtang.extend.setDrawableLeft
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.community.viewmodel.TopicViewModel
import com.syvara.yh.runtang.module.viewmodel.SharedViewModel
import com.syvara.yh.runtang.util.DpUtil
import com.syvara.yh.runtang.view.CommonItemDecoration
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.NineGridView
import com.lzy.ninegrid.NineGridViewAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class TopicFragment : Hilt_TopicFragment<Topic>() {

    /**
     * Scoped to the activity, so other screens holding the same instance can ask this list to
     * reload.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Scoped to this fragment. It supplies topic pages, load state and like results.
     */
    private val mViewModel: TopicViewModel by viewModels()

    // Width available to a single grid image: list width minus 30dp of horizontal padding
    private val gridWidth by lazy {
        (mBinding.smartRefreshLayout.measuredWidth - DpUtil.dp2px(30f, resources))
    }

    /**
     * Fills one recycled card from a Topic. A null holder leaves the row unbound.
     */
    override fun bindView(holder: BaseViewHolder?, item: Topic) {
        if (holder != null) {
            holder.setText(R.id.text_user_name, item.nickname)
                .setText(R.id.text_time, item.createTimeStr)
                .setText(R.id.text_content, item.content)
                .setText(R.id.text_support, item.userLikeNum.toString())
                .setText(R.id.text_comment, item.commentNum.toString())
                .setText(R.id.text_share, item.transmitNum.toString())
            val tvSupport = holder.getView<TextView>(R.id.text_support)
            tvSupport.setOnClickListener {
                // The adapter position is read at tap time, so the like result can locate the
                // current row.
                mViewModel.likeOrNot(item.primaryKey, item, holder.adapterPosition)
            }
            tvSupport.setDrawableLeft(if (item.userLikeFlag) R.mipmap.ic_support_selected else R.mipmap.ic_support_normal)
            tvSupport.tag = item.primaryKey


            Glide.with(holder.itemView)
                .load(item.avatarUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(DpUtil.dp2px(38f, holder.itemView.context.resources))
                    )
                )
                .placeholder(R.mipmap.ic_default_avatar)
                .error(R.drawable.ic_empty_view)
                .into(holder.getView<ImageView>(R.id.iv_avatar))


            // The play icon and divider are reset to hidden because holders are reused. Without
            // this reset, a card without attachments would keep the previous item's icon.
            holder.getView<ImageView>(R.id.iv_play).visibility = View.GONE
            holder.getView<View>(R.id.divider).visibility = View.GONE
            val imageInfo: MutableList<ImageInfo> = ArrayList()
            // Each attachment uses its url as both thumbnail and full image. Any video attachment
            // makes the play icon visible for the whole card.
            item.attachmentList?.forEach {
                holder.getView<View>(R.id.divider).visibility = View.VISIBLE
                val info = ImageInfo()
                info.bigImageUrl = it.url
                info.thumbnailUrl = it.url
                if (it.type == "video") {
                    info.bigImageUrl
                    info.thumbnailUrl
                    holder.getView<ImageView>(R.id.iv_play).visibility = View.VISIBLE
                }
                imageInfo.add(info)
            }
            val nineView = holder.getView<NineGridView>(R.id.nine_grid)
            // The grid width is measured on the first bind and then cached for every later card.
            nineView.setSingleImageSize(gridWidth)
            nineView.adapter = NineAdapter(requireContext(), imageInfo, item.primaryKey)

            // The tag is reset to hidden, then shown for any category. With categories ["a","b"],
            // the last one wins and the tag reads "#b#".
            holder.getView<TextView>(R.id.text_tag).visibility = View.GONE
            item.categoryList?.forEach {
                holder.getView<TextView>(R.id.text_tag).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.text_tag).text = "#${it}#"
                holder.getView<TextView>(R.id.text_time).append("发布于")
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onRefresh()

        observeState(mViewModel.state)
        // If the liked row is off-screen, getViewByPosition returns null and nothing is updated.
        // Otherwise notifyItemChanged rebinds the row through bindView using the item's
        // userLikeFlag.
        mViewModel.likeData.observe(viewLifecycleOwner) { result ->
            val tvSupport =
                adapter.getViewByPosition(result.position, R.id.text_support) as TextView?
            if (tvSupport != null) {
                tvSupport.setDrawableLeft(if (result.item.userLikeFlag) R.mipmap.ic_support_selected else R.mipmap.ic_support_normal)
                adapter.notifyItemChanged(result.position)
            }
        }

        // Only a refresh signal for Page.TOPIC reloads this list. Signals for other pages are
        // ignored.
        mSharedViewModel.refresh.observe(viewLifecycleOwner) { page ->
            if (page == SharedViewModel.Page.TOPIC) {
                onRefresh()
            }
        }

    }

    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return CommonItemDecoration(requireContext(), dividerHeight = 5f)
    }

    override fun onRefresh() {
        // A refresh always starts from page 1 without a createTime cursor.
        mViewModel.getTopics(1)
    }

    /**
     * The createTime of the last loaded topic serves as the paging cursor. For example, with 20
     * topics loaded, the request for page 2 sends topic 20's createTime. An empty list sends null.
     */
    override fun onLoadMore(page: Int) {
        val createTime =
            if (adapter.data.size > 0) adapter.data[adapter.data.size - 1].createTime else null
        mViewModel.getTopics(page, createTime)
    }

    override fun getRefreshData(): MutableLiveData<List<Topic>> {
        return mViewModel.refreshData
    }

    override fun getLoadMoreData(): MutableLiveData<List<Topic>> {
        return mViewModel.loadMoreData

    }

    override fun getStateData(): MutableLiveData<LoadState> {
        return mViewModel.state
    }


    /**
     * A tap anywhere on a card opens that topic's detail page after the base handling runs.
     */
    override fun onItemClickListener(t: Topic, view: View, position: Int) {
        super.onItemClickListener(t, view, position)
        toTopicDetail(t.primaryKey)
    }

    private fun toTopicDetail(key: String) {
        // The topic's primaryKey is passed as the id for the detail path.
        toWeb("community/topic/details?id=", key)
    }

    /**
     * Declared inner so it can reach toTopicDetail. Tapping any image in the grid, whatever its
     * index, opens the owning topic's detail page rather than an image viewer.
     */
    inner class NineAdapter(context: Context, list: List<ImageInfo>, val primaryKey: String) :
        NineGridViewAdapter(context, list) {

        override fun onImageItemClick(
            context: Context,
            nineGridView: NineGridView,
            index: Int,
            imageInfo: List<ImageInfo>
        ) {
            toTopicDetail(primaryKey)
        }
    }


    /**
     * Every card uses this layout, and bindView looks up its view ids.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.item_topic
    }
}
