package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Des:门锁bean
 */
data class Lock (
    //资产key
    @SerializedName("assetKey")
    var assetKey: String,
    //多人确认状态:true合理,false时需要二次确认
    @SerializedName("confirmStatus")
    var confirmStatus: Boolean,
    //门禁key
    @SerializedName("deviceKey")
    var deviceKey: String,
    //左上角icon
    @SerializedName("iconAssetName")
    var iconAssetName: String,
    //门禁类型
    @SerializedName("lockType")
    var lockType: Int,
    //右下角文字
    @SerializedName("lowerRightAssetName")
    var lowerRightAssetName: String,
    //右上角文字
    @SerializedName("upperRightAssetName")
    var upperRightAssetName: String)
