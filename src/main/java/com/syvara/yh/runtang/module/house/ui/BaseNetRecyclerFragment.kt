package com.syvara.yh.runtang.module.house.ui

import com.syvara.yh.runtang.base.BaseListFragment
import com.syvara.yh.runtang.base.BaseViewModel

/**
 * Pull-to-refresh list of T loaded over the network by a VM; paging, rows and load states come
 * from BaseListFragment.
 */
abstract class BaseNetRecyclerFragment<VM : BaseViewModel, T> : BaseListFragment<T>()
