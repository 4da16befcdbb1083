package com.syvara.yh.runtang.module.house.ui

import com.syvara.yh.runtang.base.BaseListFragment

/**
 * Pull-to-refresh list of T on the list layout binding (mBinding); paging and rows come from
 * BaseListFragment.
 */
abstract class BaseBindingFragment<T> : BaseListFragment<T>()
