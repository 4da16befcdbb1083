package com.syvara.yh.runtang.bean

/**
 * Holds a token and its public security code.
 */
data class TokenAndSecurityCode(
    val token: String,
    val publicSecurityCode: String
)
