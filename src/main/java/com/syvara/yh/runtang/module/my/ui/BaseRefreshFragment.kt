package com.syvara.yh.runtang.module.my.ui

import com.syvara.yh.runtang.base.BaseListFragment

/**
 * Pull-to-refresh list of T; paging, rows and the empty view come from BaseListFragment.
 */
abstract class BaseRefreshFragment<T> : BaseListFragment<T>()
