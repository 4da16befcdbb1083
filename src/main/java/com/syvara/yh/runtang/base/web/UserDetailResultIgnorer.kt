/*
 * Accepts a user detail result and discards it, so a subscription can run without acting on the
 * value.
 */
package com.syvara.yh.runtang.base.web

import com.syvara.yh.runtang.bean.UserDetail
import com.syvara.yh.runtang.network.Results

import io.reactivex.functions.Consumer

object UserDetailResultIgnorer : Consumer<Results<UserDetail>> {
    override fun accept(t: Results<UserDetail>?) {}
}
