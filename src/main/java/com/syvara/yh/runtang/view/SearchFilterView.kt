/*
 * Shows one titled group of filter chips in a flex layout. setData inflates one TextView per
 * Filter, stores the Filter as the view's tag and toggles the view's selected state on click.
 * getSelectedItems rebuilds the selected primary keys from those states and returns them in a map
 * keyed by the group's serviceLabel. Price chips are limited to one selection at a time and do not
 * notify the listener. The other chips report each toggle through the callback.
 */
package com.syvara.yh.runtang.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvara.yh.runtang.R
import com.syvara.yh.runtang.bean.Filter
import com.syvara.yh.runtang.bean.FilterGroup
import com.syvara.yh.runtang.databinding.LayoutFilterBinding

/**
 * 用于搜索的筛选栏
 */
class SearchFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A single set reused for every group. It is cleared and stored under the current serviceLabel
     * on each setData call.
     */
    private val selectedKeys = HashSet<String>()
    /**
     * The most recently clicked chip in the price group. The next price click reads and changes
     * it.
     */
    var priceLast: TextView? = null

    private val selectedMap: MutableMap<String, HashSet<String>> by lazy {
        mutableMapOf()
    }

    private lateinit var mBinding: LayoutFilterBinding

    init {
        mBinding = LayoutFilterBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * 重置，取消所有的状态
     */
    fun clear() {
        // Resets the keys and the chip states but leaves priceLast and the map entries in place.
        selectedKeys.clear()
        mBinding.apply {
            for (index in 0 until flexLayout.childCount) {
                val child = flexLayout.getChildAt(index)
                child.isSelected = false
            }
        }
    }

    private var mOnCheckChangedListener: ((String) -> Unit)? = null

    /**
     * 设置data
     *
     * @param filterGroup 数据
     */
    fun setData(filterGroup: FilterGroup) {
        selectedKeys.clear()
        selectedMap[filterGroup.serviceLabel] = selectedKeys
        mBinding.apply {
            textGroupTitle.text = filterGroup.name

            // Chips are appended to flexLayout; existing children are kept.
            filterGroup.items.forEach { item ->
                val textView = LayoutInflater.from(context).inflate(
                    R.layout.item_filter,
                    mBinding.root,
                    false
                ) as TextView
                textView.text = item.name
                // Lets getSelectedItems recover the Filter and its primaryKey from the view.
                textView.tag = item
                flexLayout.addView(textView)
                textView.setOnClickListener {
                    if (filterGroup.name == "价格") {
                        if (priceLast != null) {
                            // Copies the tapped chip's old state onto the previous chip before
                            // toggling. Example: with A selected, tapping an unselected B leaves A
                            // false and B true. Tapping A itself again turns A off.
                            priceLast!!.isSelected = textView.isSelected
                            textView.isSelected = !textView.isSelected
                        } else {
                            textView.isSelected = !textView.isSelected
                        }
                        priceLast = textView
                    } else {
                        textView.isSelected = !textView.isSelected
                        // Fires on both selecting and deselecting, passing only the key, not the
                        // new state.
                        mOnCheckChangedListener?.let { l -> l(item.primaryKey) }
                    }
                }
            }

        }
    }

    /**
     * 用于监听用户选择的 Item
     *
     * @param l 选中项变化回调
     */
    fun setOnCheckChangedListener(l: (String) -> Unit) {
        mOnCheckChangedListener = l
    }

    //获取已选择的筛选项
    fun getSelectedItems(): Map<String, HashSet<String>> {
        mBinding.apply {
            for (index in 0 until flexLayout.childCount) {
                val child = flexLayout.getChildAt(index)
                // Every child is expected to carry a Filter tag, as setData sets; a child without
                // one makes this cast throw.
                val item = child.tag as Filter
                if (child.isSelected) {
                    selectedKeys.add(item.primaryKey)
                } else {
                    selectedKeys.remove(item.primaryKey)
                }
            }
        }

        // Returns the internal map, whose value is the same set this view keeps updating.
        return selectedMap
    }
}
