package com.syvara.yh.runtang.bean

/**
 * One option of a UserDetail choice list (education, political status, marriage...): the stored
 * key and the label shown for it.
 */
data class KeyValue(
        val key: String?,
        val value: String?
)
