/*
 * Shows a cart quantity control: an add-to-cart text when the count is zero, and a
 * minus/amount/plus group when it is positive. The amount text view is the only place the count is
 * stored, so add, delete and getCount all parse that text and setCount rewrites it. Each
 * constructor inflates the same binding and wires the same three click handlers. Every handler
 * updates the count first and then passes the new count to the matching plus or minus callback.
 */
package com.syvara.yh.runtang.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvara.yh.runtang.databinding.LayoutCartOperationBinding

class CartOperateView : ConstraintLayout {

    private lateinit var mBinding: LayoutCartOperationBinding

    /**
     * Callbacks receive the count after the change has been shown. Each setter replaces any
     * earlier callback.
     */
    private var mOnPlusClickListener: ((count: Int) -> Unit)? = null
    private var mOnMinusClickListener: ((count: Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = LayoutCartOperationBinding.inflate(inflater, this, true)
        // If the count is 1, delete calls setCount(0), which shows the add text, so the minus
        // callback gets 0. At 0 it calls setCount(-1), which writes "0", so the callback again
        // gets 0 and never a negative number.
        mBinding.ivMinus.setOnClickListener {
            delete()
            mOnMinusClickListener?.invoke(getCount())
        }
        mBinding.ivPlus.setOnClickListener {
            add()
            mOnPlusClickListener?.invoke(getCount())
        }
        // The first add shows the count 1 and reports it to the plus listener, as a plus does.
        mBinding.textAddShoppingCar.setOnClickListener {
            setCount(1)
            mOnPlusClickListener?.invoke(getCount())
        }
    }

    /**
     * Same inflation and wiring as the one-argument constructor; used when the view is created
     * from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = LayoutCartOperationBinding.inflate(inflater, this, true)
        mBinding.ivMinus.setOnClickListener {
            delete()
            mOnMinusClickListener?.invoke(getCount())
        }
        mBinding.ivPlus.setOnClickListener {
            add()
            mOnPlusClickListener?.invoke(getCount())
        }
        mBinding.textAddShoppingCar.setOnClickListener {
            setCount(1)
            mOnPlusClickListener?.invoke(getCount())
        }
    }

    /**
     * Same wiring again, with a default style attribute passed to the superclass.
     */
    constructor(context: Context, attributeSet: AttributeSet, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = LayoutCartOperationBinding.inflate(inflater, this, true)
        mBinding.ivMinus.setOnClickListener {
            delete()
            mOnMinusClickListener?.invoke(getCount())
        }
        mBinding.ivPlus.setOnClickListener {
            add()
            mOnPlusClickListener?.invoke(getCount())
        }
        mBinding.textAddShoppingCar.setOnClickListener {
            setCount(1)
            mOnPlusClickListener?.invoke(getCount())
        }
    }

    fun setOnPlusClickListener(l: (count: Int) -> Unit) {
        mOnPlusClickListener = l
    }

    fun setOnMinusClickListener(l: (count: Int) -> Unit) {
        mOnMinusClickListener = l
    }

    fun setCount(count: Int) {
        // Any count of zero or less becomes "0" with the add text visible. For example,
        // setCount(3) shows "3" and the minus/plus group.
        if (count <= 0) {
            mBinding.textAmount.text = "0"
            mBinding.group.visibility = View.GONE
            mBinding.textAddShoppingCar.visibility = View.VISIBLE
        } else {
            mBinding.textAmount.text = count.toString()
            mBinding.group.visibility = View.VISIBLE
            mBinding.textAddShoppingCar.visibility = View.GONE
        }
    }

    fun add() {
        // Parses the shown text and adds one, so a shown "2" becomes 3.
        setCount(mBinding.textAmount.text.toString().toInt() + 1)
    }

    fun delete() {
        setCount(mBinding.textAmount.text.toString().toInt() - 1)
    }

    /**
     * toInt() throws if the amount text is not a plain decimal integer, so the layout's initial
     * text and every setCount keep it numeric.
     */
    fun getCount() = mBinding.textAmount.text.toString().toInt()
}
