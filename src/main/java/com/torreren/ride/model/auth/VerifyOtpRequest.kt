/*
 * JSON body for a one-time-code check: country, phone and token, plus device and app ids, all as
 * nullable strings.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequest(

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("devicetoken")
    var deviceToken: String? = null,

    @SerializedName("appid")
    var appId: String? = null
    
)
