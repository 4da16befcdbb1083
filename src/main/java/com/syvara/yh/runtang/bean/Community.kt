/*
 * Holds a community's key, name, city key and coordinates as strings.
 */
package com.syvara.yh.runtang.bean

data class Community(
    val primaryKey: String,
    val name: String,
    val cityKey: String,
    val longitude: String,
    val latitude: String
) {
    /**
     * Always returns an empty string, so string templates and logs show nothing.
     */
    override fun toString(): String {
        return ""
    }
}
