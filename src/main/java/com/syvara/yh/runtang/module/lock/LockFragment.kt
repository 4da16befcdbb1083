/*
 * Declares two private argument key constants scoped to this file.
 */
package com.syvara.yh.runtang.module.lock

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
