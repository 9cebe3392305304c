/*
 * Body holding only app_id, with setAppId renamed on the JVM beside the property setter.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

data class RequestData(
    @SerializedName("app_id")
    var appId: String? = null
) {
    @JvmName("setAppIdFun") fun setAppId(value: String?) { appId = value }
}
