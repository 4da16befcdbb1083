/*
 * Wraps a fragment in a function that always returns that same fragment.
 */
package com.syvara.yh.runtang.module.my.ui

import androidx.fragment.app.Fragment

private class ProfileFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
