/*
 * Groups four non-null strings about graduation and a learn letter; the empty body adds nothing.
 */
package com.syvara.yh.runtang.bean

data class EducationInfo(
    val graduationTime:String,
    val graduationSource:String,
    val learnLetterCode:String,
    val learnLetterProveUrl:String
) {
}
