/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.syvara.yh.runtang.bean;

public class ActivityVo_$$ExternalSynthetic0 {
}
