/*
 * Describes a menu response that Gson reads from JSON, with each property bound by @SerializedName
 * to its key. It holds status fields, page markers, a bottom bar of MenuItem entries and several
 * lists of nested Function entries.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so the class has no no-arg constructor and Gson builds it
 * without running one. A missing key then leaves even a non-null field null, and the bottomList
 * default is not applied.
 */
data class MenuData(
    @SerializedName("bottomList")
    var bottomList: List<MenuItem> = ArrayList(),
    @SerializedName("code")
    var code: String,
    @SerializedName("currentPage")
    var currentPage: String,
    @SerializedName("extend")
    var extend: Extend,
    @SerializedName("firstPage")
    var firstPage: String,
    @SerializedName("key")
    var key: Any?,
    @SerializedName("lifeServiceList")
    var lifeServiceList: List<Function>?,
    @SerializedName("message")
    var message: String,
    @SerializedName("myAboutUsList")
    var myAboutUsList: List<Function>?,
    @SerializedName("myContractNavList")
    var myContractNavList: List<Function>,
    @SerializedName("myFunctionList")
    var myFunctionList: List<Function>,
    @SerializedName("success")
    var success: Boolean
){
    /**
     * Entry type of the four List<Function> properties. It uses the same keys as MenuItem, but
     * every field except disable is nullable.
     */
    data class Function(
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("disable")
        var disable: Boolean,
        @SerializedName("disableClues")
        var disableClues: String? = null,
        @SerializedName("icon")
        var icon: Any? = null,
        @SerializedName("jumpType")
        var jumpType: String? = null,
        @SerializedName("key")
        var key: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("url")
        var url: String? = null
        )
}
