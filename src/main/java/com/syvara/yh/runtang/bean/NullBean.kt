/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.syvara.yh.runtang.bean

class NullBean()
