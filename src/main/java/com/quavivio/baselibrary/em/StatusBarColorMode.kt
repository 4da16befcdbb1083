package com.quavivio.baselibrary.em

/**
 * 状态栏文字颜色：LIGHT 浅色文字（深色背景），DARK 深色文字（浅色背景）
 */
enum class StatusBarColorMode {
    LIGHT,
    DARK
}
