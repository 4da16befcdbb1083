/*
 * Provides a reusable paged list screen: subclasses supply an item layout, a row binder and two
 * LiveData sources, and this class wires a RecyclerView inside a SmartRefreshLayout to them.
 * Pull-to-refresh calls onRefresh, and the list posted to getRefreshData replaces the adapter
 * contents. Load-more calls onLoadMore with mCurrentPage, and the list posted to getLoadMoreData
 * is appended. mCurrentPage is the state shared between the refresh listener and the two
 * observers. An empty page, a page with fewer than 20 items, or a Fail state from getStateData
 * stops further load-more, and onFail shows an error view when the list has no items.
 */
package com.syvara.yh.runtang.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.databinding.LayoutListBinding
import com.syvara.yh.runtang.view.CommonItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseListFragment<T> : BaseFragment() {

    lateinit var mBinding: LayoutListBinding
    /**
     * Page number passed to the next onLoadMore call. It starts at 1, becomes 2 after a non-empty
     * refresh, and goes up by one after each non-empty load-more page.
     */
    var mCurrentPage: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // init, the observers and mEmptyView all read this binding, so they may only run after
        // this assignment.
        mBinding = LayoutListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * 绑定view和数据
     */
    abstract fun bindView(helper: BaseViewHolder?, item: T)

    /**
     * 在下拉刷新完成后处理的逻辑
     */
    open fun onRefreshComplete() {}

    /**
     * 获取item布局
     */
    @LayoutRes
    abstract fun getItemLayoutId(): Int

    /**
     * init passes this value to setImageResource on the empty view's image, and subclasses
     * override it to show their own picture.
     */
    open fun getEmptyResourceId(): Int {
        return Color.parseColor("#00000000") //默认为透明色
    }

    open fun getEmptyTitleIsShow(): Boolean {
        return true
    }

    /**
     * 自定义间隔样式
     */
    open fun getItemDecoration(): RecyclerView.ItemDecoration {
        return CommonItemDecoration(
            requireContext(),
            R.color.col_divider, 1F
        )
    }

    /**
     * 自定义 adapter
     */
    open fun getAdapter(layoutId: Int): BaseQuickAdapter<T, BaseViewHolder> {
        return Adapter(layoutId)
    }

    /**
     * 获取刷新时的数据
     */
    abstract fun getRefreshData(): MutableLiveData<List<T>>

    /**
     * 获取加载更多的数据
     */
    abstract fun getLoadMoreData(): MutableLiveData<List<T>>

    /**
     * 获取异常变化的数据
     */
    open fun getStateData(): MutableLiveData<LoadState>? {
        return null
    }

    /**
     * 下拉刷新回调
     */
    abstract fun onRefresh()

    /**
     * 上拉加载
     */
    abstract fun onLoadMore(page: Int)

    /**
     * 是否启用加载更多功能
     */
    open fun enableLoadMore(): Boolean {
        return true
    }

    inner class Adapter(layoutId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: T) {
            bindView(holder, item)
        }
    }

    /**
     * Created on first access, which is init during onViewCreated, using the layout from
     * getItemLayoutId.
     */
    val adapter: BaseQuickAdapter<T, BaseViewHolder> by lazy {
        getAdapter(getItemLayoutId())
    }

    /**
     * Inflated against mBinding.root for layout params but not attached to it. The same instance
     * is put back as the empty view on every refresh.
     */
    private val mEmptyView: View by lazy {
        layoutInflater.inflate(R.layout.empty_view, mBinding.root, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs first so the adapter, empty view and listeners exist before observe registers
        // the callbacks that use them.
        init()
        observe()
    }

    open fun onItemClickListener(t: T, view: View, position: Int) {

    }

    private fun observe() {
        getRefreshData().observe(viewLifecycleOwner, object : Observer<List<T>> {
            override fun onChanged(list: List<T>) {
                adapter.setList(list)
                onRefreshComplete()
                if (list.isEmpty()) {
                    //没有数据了
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    // The empty view is shown only when the adapter has no header, so a list that
                    // has only a header is not covered by it.
                    adapter.isUseEmpty = !adapter.hasHeaderLayout()
                } else {
                    mBinding.smartRefreshLayout.finishRefresh()
                    // Refresh loads the first page, so after it the next load-more requests page 2.
                    mCurrentPage = 2
                    // 一页少于20条说明已无更多数据
                    if (list.size < 20) {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        getLoadMoreData().observe(viewLifecycleOwner, object : Observer<List<T>> {
            override fun onChanged(list: List<T>) {
                // Appending happens before the empty check, so an empty page adds nothing and only
                // ends load-more.
                adapter.addData(list)
                if (list.isEmpty()) {
                    //没有数据了
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    // Example: after a refresh mCurrentPage is 2, so load-more requests page 2,
                    // and a non-empty page 2 moves the counter to 3 for the next request.
                    mCurrentPage++
                    mBinding.smartRefreshLayout.finishLoadMore()
                    if (list.size < 20) {
                        mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        getStateData()?.observe(viewLifecycleOwner, object : Observer<LoadState> {
            override fun onChanged(o: LoadState) {
                if (o is LoadState.Fail) {
                    // A failure reported through getStateData puts load-more into the no-more-data
                    // state.
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })
    }

    private fun init() {
        adapter.setEmptyView(mEmptyView)
        mEmptyView.findViewById<ImageView>(R.id.iv_empty_img)
            .setImageResource(getEmptyResourceId())

        if (getEmptyTitleIsShow()) {
            mEmptyView.findViewById<TextView>(R.id.tv_empty_txt).visibility = View.VISIBLE
        } else {
            mEmptyView.findViewById<TextView>(R.id.tv_empty_txt).visibility = View.GONE
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.addItemDecoration(getItemDecoration())
        mBinding.recyclerView.adapter = adapter

        // With auto load-more on, reaching the end of the list triggers onLoadMore without a pull,
        // while enableLoadMore can still turn the feature off.
        mBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
        mBinding.smartRefreshLayout.setEnableLoadMore(enableLoadMore())
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter changes only when an observer receives data, so a second trigger
                // before that data arrives requests the same page.
                onLoadMore(mCurrentPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Puts back the normal empty view in place of the error layout onFail may have
                // set, and hides it until the refresh observer decides whether to show it.
                adapter.setEmptyView(mEmptyView)
                adapter.isUseEmpty = false
                onRefresh()
            }
        })

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Looks up the clicked item in adapter.data at the reported position and passes
                // the item, view and position to onItemClickListener.
                onItemClickListener(adapter.data[position] as T, view, position)
            }
        })
    }

    override fun onFail(code: String, msg: String) {
        super.onFail(code, msg)
        // Only an empty list switches to the error layout, so when rows are already shown a failed
        // request leaves them in place.
        if (adapter.data.size == 0) {
            adapter.setEmptyView(R.layout.error_view)
            adapter.isUseEmpty = true
        }
    }
}
