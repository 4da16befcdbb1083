package com.syvara.yh.runtang.module.my.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.syvara.yh.runtang.base.BaseListFragment
import com.syvara.yh.runtang.databinding.LayoutListBinding
import java.lang.reflect.ParameterizedType

/**
 * Pull-to-refresh list of T whose page is the layout of the binding VB. That layout must have a
 * ConstraintLayout root holding smart_refresh_layout and recycler_view, which become mBinding;
 * paging, rows and the empty view come from BaseListFragment. VB2 is the row binding type.
 */
abstract class RefreshRcyFragment<VB : ViewBinding, T, VB2 : ViewBinding> : BaseListFragment<T>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = LayoutListBinding.bind(inflatePage(inflater, container).root)
        return mBinding.root
    }

    /**
     * VB is read from the type arguments the subclass gives this class, and inflated through its
     * generated static inflate(LayoutInflater, ViewGroup, boolean).
     */
    private fun inflatePage(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == RefreshRcyFragment::class.java)) {
            type = ((type as? ParameterizedType)?.rawType ?: type as Class<*>)
                .let { it as Class<*> }.genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        return bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as ViewBinding
    }
}
