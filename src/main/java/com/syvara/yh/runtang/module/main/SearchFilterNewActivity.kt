/*
 * Runs a five-level cascading picker (组团, 楼栋, 单元, 楼层, 房屋) in which each row opens a bottom wheel
 * popup of that level's options. Confirming a choice writes its name onto the tapped row. Unless
 * that row's downSpaceType is 0, it also asks SearchViewModel for the next level with the chosen
 * key. The response observer resets the later rows to their dataList placeholders and fills the
 * row after the last tapped one, because the shared position field links the click handler, the
 * popup and the observer. The confirm button is rebound at each step, either to a prompt naming
 * the first unselected level or to opening url plus a chosen key.
 */
package com.syvara.yh.runtang.module.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.base.BaseActivity
import com.syvara.yh.runtang.bean.SearchFilterItem
import com.syvara.yh.runtang.bean.SearchFilterItemExtraBean
import com.syvara.yh.runtang.databinding.ActivitySearchFilterNewBinding
import com.syvara.yh.runtang.extend.toast
import com.syvara.yh.runtang.extend.toWeb
import com.syvara.yh.runtang.module.viewmodel.SearchViewModel
import com.syvara.yh.runtang.util.StatusBarUtils
import com.syvara.yh.runtang.view.CustomPopWindow
import com.zyyoona7.wheel.WheelView
import dagger.hilt.android.AndroidEntryPoint

/**
 * @describe 查询:筛选
 */
@AndroidEntryPoint
class SearchFilterNewActivity : Hilt_SearchFilterNewActivity() {

    private val mBinding by lazy { ActivitySearchFilterNewBinding.inflate(layoutInflater) }

    private val mViewModel by viewModels<SearchViewModel>()

    /**
     * Index of the level row being edited. Starting at -1 lets the first response, after its
     * increment, land on row 0.
     */
    private var position = -1

    private val mAdapter by lazy { SearchFilterAdapter() }

    /**
     * Key kept when the selected level's downSpaceType is 31. It is used when a later response has
     * a single row and downSpaceType 0.
     */
    private var houseKey: String? = null

    /**
     * Prefix for the detail page; a key is appended to it before calling toWeb.
     */
    private var url: String? = null

    /**
     * initView runs before initData, so the adapter holds the five placeholders and is attached
     * before any response can replace its rows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        mBinding.ivBack.setOnClickListener { finish() }
        //设置初始值，避免越界
        position = -1
        initView()
        initData()
    }

    /**
     * Fires the first cascade request and the URL request, then wires the observers and the row
     * click. Later requests come only from the popup's confirm.
     */
    private fun initData() {
        //首次请求
        mViewModel.searchFilterCascade()
        //网络请求状态回调
        observeState(mViewModel.state)
        //链接请求
        mViewModel.loadParticularsUrl()
        //级联树数据
        mViewModel.searchFilterCascadeData.observe(this) {
            // A null response is ignored and leaves the list and position as they were.
            it ?: return@observe
            //判断列表是否超出固定的级别数量
            if (mAdapter.data.size - 1 > 4) {
                //将最后一条数据移除，完成筛选之前的操作
                mAdapter.remove(mAdapter.data[mAdapter.data.size - 1])
            }
            // mPositionSize is the last row index, which is 4 after the trim above.
            val mPositionSize = mAdapter.data.size - 1
            // Advances to the row after the tapped one. For example, tapping row 1 (楼栋) and
            // confirming makes this 2, so rows 2..4 are reset and the new level fills row 2.
            position++
            for (i in position..mPositionSize) {
                //当所选的级别的集合删除所选级别之后的集合
                mAdapter.setData(i, dataList[i])
            }
            //重绘recycler_view
            mAdapter.notifyDataSetChanged()
            // Wraps the response as a row: its level name, its options and the type of the level
            // below.
            val bean = SearchFilterItemExtraBean(
                it.currentSpaceTypeName,
                it.rows,
                it.downSpaceType
            )
            // A single option or a non-zero downSpaceType replaces the current row in place.
            // Otherwise the bean is appended as an extra row, which the size check above removes
            // on the next response.
            if (it.rows.size == 1 || it.downSpaceType != 0) {
                //判断最后一级是否为房屋，是房屋且返回的数据只有一条，就可跳转详情
                if (it.downSpaceType == 0 && it.rows.size == 1 && houseKey != null) {
                    mBinding.btnConfirm.setBackgroundResource(R.drawable.dra_filter_confirm)
                    mBinding.btnConfirm.setOnClickListener {
                        //跳转至房屋详情
                        url?.let { toWeb(it + houseKey) }
                    }
                }
                mAdapter.setData(position, bean)
            } else {
                mAdapter.addData(bean)
            }
            //重绘recycler_view
            mAdapter.notifyDataSetChanged()
        }
        //跳转链接
        mViewModel.ParticularsUrl.observe(this) {
            url = it.url
        }

        //列表点击
        mAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                // The activity's position field is written here, not the lambda parameter, so the
                // popup and the next response know which row was tapped.
                this.position = position
                val data = adapter.data[position] as SearchFilterItemExtraBean
                //列表集合
                if (data.rows != null) {
                    // A level with no options opens nothing. Rows with null rows (placeholders)
                    // prompt for the first unselected level instead.
                    if (data.rows!!.isEmpty()) return@setOnItemClickListener
                    //显示pop
                    initPopupWindow(data.currentSpaceTypeName, data.downSpaceType, data.rows!!)
                } else {
                    //不可点击状态
                    showToast()
                }
            }
        }
    }

    private fun initView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = mAdapter
        mAdapter.setNewInstance(mutableListOf<SearchFilterItemExtraBean>().apply {
            add(SearchFilterItemExtraBean("组团"))
            add(SearchFilterItemExtraBean("楼栋"))
            add(SearchFilterItemExtraBean("单元"))
            add(SearchFilterItemExtraBean("楼层"))
            add(SearchFilterItemExtraBean("房屋"))
        })
        // Until a final level is chosen, confirm only names the first level still lacking a
        // selection.
        mBinding.btnConfirm.setOnClickListener { showToast() }
    }


    /**
     * Placeholder rows copied into the adapter to clear every level after the one just changed.
     */
    val dataList: MutableList<SearchFilterItemExtraBean> = mutableListOf(
        //组团
        SearchFilterItemExtraBean("组团"),
        //楼栋
        SearchFilterItemExtraBean("楼栋"),
        //单元
        SearchFilterItemExtraBean("单元"),
        //楼层
        SearchFilterItemExtraBean("楼层"),
        //房屋
        SearchFilterItemExtraBean("房屋")
    )

    /**
     * type is the tapped row's downSpaceType and is passed on with the chosen key to request the
     * next level.
     */
    private fun initPopupWindow(title: String?, type: Int, address: List<SearchFilterItem>?) {
        var currentItem: SearchFilterItem? = null
        if (address == null) return
        val parent = findViewById<View>(android.R.id.content)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.layout_address_popup_window, mBinding.root, false)
        view.measure(0, 0)
        // The popup fills the screen width and the height below the status bar.
        val popupWindowCustom = CustomPopWindow.PopupWindowBuilder(this)
            .setView(view)
            .size(
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels - StatusBarUtils.getStatusBarHeight(this)
            )
            .setAnimationStyle(R.style.PopupBottomTranslate)
            .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
            .enableOutsideTouchableDissmiss(true)
            .create()
        popupWindowCustom.showAtLocation(parent, Gravity.BOTTOM, 0, 0)

        //针对ID为R.id.wheel_view的布局做相应处理
        val mWheelView = view.findViewById<WheelView<SearchFilterItem>>(R.id.wheel_view)
        mWheelView.setData(address)
        // Defaults to the first option, so confirming without scrolling selects it.
        currentItem = address[0]
        mWheelView.setOnItemSelectedListener { wheelView, data, position ->
            currentItem = data
        }
        view.findViewById<TextView>(R.id.text_title).text = title
        view.findViewById<View>(R.id.text_confirm)
            .setOnClickListener {
                // The popup is dismissed before any checks, so an option with an empty key closes
                // it without changing anything.
                popupWindowCustom.dissmiss()
                //判断所选下标的位置
                currentItem?.let {
                    if (it.key == "") return@setOnClickListener
                    // Writes the name onto the row that was tapped, as recorded in the position
                    // field.
                    mAdapter.data[position].apply {
                        //给所选内容赋值
                        this.selectName = it.name
                    }
                    //重绘recycler_view
                    mAdapter.notifyDataSetChanged()
                    if (mAdapter.data[position].downSpaceType == 31) {
                        houseKey = it.key
                    }

                    //根据ID再次请求下一级的数据
                    if (mAdapter.data[position].downSpaceType != 0) {
                        // The response arrives through searchFilterCascadeData. Meanwhile confirm
                        // is reset to the prompt, since a deeper level is still open.
                        mViewModel.searchFilterCascade(type, it.key)
                        mBinding.btnConfirm.setBackgroundResource(R.drawable.dra_filter_reset)
                        mBinding.btnConfirm.setOnClickListener { showToast() }
                    } else {
                        // downSpaceType 0 marks this as the last level. Confirm now opens url plus
                        // this option's key, which is captured so later selections don't change
                        // it.
                        mBinding.btnConfirm.setBackgroundResource(R.drawable.dra_filter_confirm)
                        val key = it.key
                        mBinding.btnConfirm.setOnClickListener {
                            //跳转至房屋详情
                            url?.let { toWeb(it + key) }
                        }
                    }
                }
            }
        // A tap on the dimmed area outside cl_view closes the popup.
        view.findViewById<View>(R.id.root).setOnClickListener {
            popupWindowCustom.dissmiss()
        }
        view.findViewById<View>(R.id.cl_view).setOnClickListener {
            //拦截点击，避免关闭弹窗
        }
    }

    /**
     * 显示提示
     */
    private fun showToast() {
        // Scans the rows in order and toasts only the first one with no selectName. It shows
        // nothing when every row is selected.
        val data = mAdapter.data
        for (i in 0..data.size - 1) {
            if (data[i].selectName == null) {
                toast("请选择:" + data[i].currentSpaceTypeName)
                return
            }
        }
    }


}
