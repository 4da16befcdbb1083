/*
 * Holds one contract's state flags, status, rent period, fees, address and identifiers as a data
 * class, so equality and copies cover every field.
 */
package com.syvara.yh.runtang.bean

/**
 * Only assetKey can be reassigned; firstPaymentFee, assetKey and downUrl may be null, and every
 * other field is non-null.
 */
data class Contract(
    val staySignFlag:Boolean,
    val confirmedClauseFlag:Boolean,
    val payFirstBillFlag:Boolean,
    val backFlag:Boolean,
    val cancelFlag:Boolean,
    val changeRentFlag:Boolean,
    val renewalFlag:Boolean,
    val statusName:String,
    val status:Int,
    val rentEndTime:Long,
    val rentStartTime:Long,
    val firstPaymentFee:Float?,
    val mouthRentFee:Float,
    val address:String,
    val expireDate:Long,
    val contractCode:String,
    val contractKey:String,
    var assetKey:String?,
    val downUrl:String?
)
