/*
 * Returns the wrapped fragment itself when invoked, acting as a ViewModelStoreOwner producer.
 */
package com.syvara.yh.runtang.module.house.ui

import androidx.fragment.app.Fragment

private class HouseFragmentNewOwnerFragment(private val fragment: Fragment) :
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
