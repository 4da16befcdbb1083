/*
 * Name and phone number of a housekeeper contact.
 */
package com.syvara.yh.runtang.bean

data class HouseKeeper(
    val housekeeperName: String,
    val housekeeperPhone: String
)
