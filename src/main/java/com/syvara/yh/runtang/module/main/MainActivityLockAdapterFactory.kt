/*
 * Function object that creates a new LockAdapter on every call.
 */
package com.syvara.yh.runtang.module.main

import com.syvara.yh.runtang.module.lock.LockAdapter

internal object MainActivityLockAdapterFactory : () -> LockAdapter {
    override fun invoke(): LockAdapter = LockAdapter()
}
