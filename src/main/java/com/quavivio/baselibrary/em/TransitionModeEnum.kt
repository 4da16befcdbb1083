package com.quavivio.baselibrary.em

/**
 * 页面切换动画方式
 */
enum class TransitionModeEnum {
    NONE,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    SCALE,
    FADE
}
