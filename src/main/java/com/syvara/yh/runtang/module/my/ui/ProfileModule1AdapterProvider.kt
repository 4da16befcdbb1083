/*
 * Returns a new MyModuleAdapter on every call; no instance is cached.
 */
package com.syvara.yh.runtang.module.my.ui

import com.syvara.yh.runtang.module.my.adapter.MyModuleAdapter

private fun profileModule1AdapterProvider() = MyModuleAdapter()
