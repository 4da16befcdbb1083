package com.syvara.yh.runtang.module.life.ui

import com.syvara.yh.runtang.base.BaseFragment
import com.syvara.yh.runtang.base.BaseViewModel

/**
 * Fragment whose data comes from a VM; its load states are shown through observeState.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : BaseFragment()
