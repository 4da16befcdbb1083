package com.syvara.yh.runtang.bean

/**
 * Declares no members and is not a data class, so equality is by reference.
 */
class Extend
