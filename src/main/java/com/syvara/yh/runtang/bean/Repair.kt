/*
 * An immutable repair record with an order id, an item name and the creation time as text.
 */
package com.syvara.yh.runtang.bean

data class Repair(val primaryKey:String, val orderId:String, val repairItemName:String,
                      val createTimeStr:String)
