/*
 * Carries a non-null key and name, both fixed once constructed.
 */
package com.syvara.yh.runtang.base.web.requst

data class ChangeProject(val key: String, val name: String)
