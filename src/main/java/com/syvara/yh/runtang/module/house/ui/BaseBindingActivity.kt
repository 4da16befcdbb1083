package com.syvara.yh.runtang.module.house.ui

import com.syvara.yh.runtang.base.BaseActivity

/**
 * Screen that sets its own view binding as content; title bar and load states come from
 * BaseActivity.
 */
open class BaseBindingActivity : BaseActivity()
