/*
 * Returns the same fragment it was built with on every call, acting as a producer function.
 */
package com.syvara.yh.runtang.base.web

import androidx.fragment.app.Fragment

/**
 * 说明：[Fragment] 的创建者
 */
class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
