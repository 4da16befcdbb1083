/*
 * Holds a nullable list of Row entries and a separately supplied integer total.
 */
package com.syvara.yh.runtang.bean

data class UploadFilesVO(
        val rows: List<Row>?,
        val total: Int
)
