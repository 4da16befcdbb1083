/*
 * A rental space entry for a wheel picker, which shows its name.
 */
package com.syvara.yh.runtang.bean

import com.zyyoona7.wheel.IWheelEntity

class Rent constructor(val primaryKey:String, val spaceId:String, val name:String): IWheelEntity {
    override fun getWheelText(): String = name
}
