package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Des:门锁秘钥
 */
data class LockSecretKey (
   //适配器型号
    @SerializedName("adapterModel")
    var adapterModel: String,
    //蓝牙mac
    @SerializedName("bluetoothMac")
    var bluetoothMac: String?,
     //响应码：10：设备异常
    //20：添加成功
    //远程开锁成功
    //远程关锁成功
    //清空密码成功
    //40：时间过短稍后再试
    //41:已经有相同的预存密码
   // 42:设置密码时添加锁失败
   // 43:入住时添加锁失败
    //50：已经有待办在处理中，请稍后再试
    //60：未找到相应的智能锁信息
    //1000：成功
    @SerializedName("code")
    var code: String,
    //锁秘钥
    @SerializedName("devicePrimaryKey")
    var devicePrimaryKey: String,
     @SerializedName("key")
    var key: Any?,
    @SerializedName("message")
    var message: String,
    //正式门禁秘钥
    @SerializedName("resultData")
    var resultData: String,
    @SerializedName("success")
    var success: Boolean,
    @SerializedName("timeStamp")
    var timeStamp: Long,
    @SerializedName("total")
    var total: Int)
