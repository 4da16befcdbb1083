/*
 * Holds one profile row's icon, title, message, message color and click action.
 */
package com.syvara.yh.runtang.module.my.ui

class ProfileItem(
    val icon: Int,
    val title: String,
    val message: String,
    val messageColor: Int,
    val onClick: () -> Unit
)
