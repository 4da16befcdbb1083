/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.syvara.yh.runtang.base.web;

public class H5CallBack {
}
