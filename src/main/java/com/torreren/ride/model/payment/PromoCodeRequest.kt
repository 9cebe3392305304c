/*
 * Carries a promo-code request. Every field defaults to null, so callers set only the keys they
 * need, and each is written under its snake_case name.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

data class PromoCodeRequest (
    @SerializedName("app_id")
    var appId : String? = null,

    @SerializedName("current_location")
    var currentLocation : String? = null,

    @SerializedName("promo_code")
    var promo_code : String? = null,

    @SerializedName("order_id")
    var order_id : String? = null,

    @SerializedName("txn_token")
    var txn_token : String? = null,

    @SerializedName("otp")
    var otp : String? = null,

    @SerializedName("phone")
    var phoneNumber : Long? = null
    )
