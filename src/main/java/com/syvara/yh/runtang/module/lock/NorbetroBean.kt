/*
 * Carries lock details as a record that Gson maps to and from JSON.
 */
package com.syvara.yh.runtang.module.lock

import com.google.gson.annotations.SerializedName

/**
 * Properties are vars, so reassigning one changes equals and hashCode results.
 */
data class NorbetroBean(
    @SerializedName("bleVersion")
    var bleVersion: String,
    @SerializedName("lockModel")
    var lockModel: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("norbeTroDeviceId")
    var norbeTroDeviceId: String
)
