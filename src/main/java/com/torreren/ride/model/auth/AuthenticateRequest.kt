package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Only platform has a non-null default, so it is sent even when every other field stays unset.
 */
data class AuthenticateRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("env")
    var env: String? = null,
    @SerializedName("ads_id")
    var ads_id: String? = null,
    @SerializedName("devicetoken")
    var deviceToken: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("platform")
    var platform: String = "android"
)
