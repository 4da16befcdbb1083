package com.syvara.yh.runtang.module.my.ui

import com.syvara.yh.runtang.base.BaseListFragment

/**
 * Swipe-to-refresh list of T with the default list layout; paging, rows and the empty view come
 * from BaseListFragment.
 */
abstract class BaseDefaultSwipeRecyclerView<T> : BaseListFragment<T>()
