package com.syvara.yh.runtang.version

import com.syvara.yh.runtang.base.BaseActivity

/**
 * Screen backed by a view model; title bar and load states come from BaseActivity.
 */
open class BaseViewModelActivity : BaseActivity()
