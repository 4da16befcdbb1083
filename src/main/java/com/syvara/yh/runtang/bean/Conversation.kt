/*
 * Holds two string fields, seatId and seatNum, both reassignable after construction.
 */
package com.syvara.yh.runtang.bean

data class Conversation(
    var seatId:String,
    var seatNum:String
)
