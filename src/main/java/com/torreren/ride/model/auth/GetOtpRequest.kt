/*
 * Gson body carrying country, phone and app id, with appId written under the JSON key "appid".
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

data class GetOtpRequest(
    @SerializedName("country")
    var country: String?=null,
    @SerializedName("phone")
    var phone: String?=null,
    @SerializedName("appid")
    var appId: String?=null
)
