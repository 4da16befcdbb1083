/*
 * Holds a message payload that Gson fills by its serialized names: a title, content, confirm and
 * cancel texts, a force flag and a message type.
 */
package com.syvara.yh.runtang.bean

import com.google.gson.annotations.SerializedName

/**
 * Because forwardType is typed Any?, Gson keeps whatever JSON value arrives there; href and
 * primaryKey may be null.
 */
data class Bounced(@SerializedName("cancelText") var cancelText: String,
						   @SerializedName("confirmText") var confirmText: String,
						   @SerializedName("content") var content: String,
						   @SerializedName("force") var force: Boolean,
						   @SerializedName("forwardType") var forwardType: Any?,
						   @SerializedName("href") var href: String?,
						   @SerializedName("messageType") var messageType: Int,
						   @SerializedName("primaryKey") var primaryKey:String?,
						   @SerializedName("title") var title:String)
