/*
 * Load outcomes posted by BaseViewModel; only Fail sets code, and only Loading sets isInList.
 */
package com.syvara.yh.runtang.base

sealed class LoadState(val code: String = "", val msg: String,val isInList:Boolean = false) {

    class Loading(msg: String,isInList: Boolean) : LoadState(msg = msg, isInList = isInList)

    class Success(msg: String) : LoadState(msg = msg)

    class Fail(code: String, msg: String) : LoadState(code, msg)

}
