package com.torreren.ride.model.book

import com.google.gson.annotations.SerializedName

/**
 * Reply to a booking, a pass purchase or a Paytm transaction. ride_id is numeric text (callers
 * toInt() it). The three fields Kotlin callers also read through Java-style getters are fields,
 * with those getters beside them.
 */
class BookRideResponse {
    @SerializedName("ride_id")
    @JvmField var ride_id: String? = null
    fun getRide_id() = ride_id

    @SerializedName("otp")
    @JvmField var otp: Int? = null
    fun getOtp() = otp

    @SerializedName("routeColor")
    @JvmField var routeColor: String? = null
    fun getRouteColor() = routeColor

    @SerializedName("orderId")
    var orderId: String? = null

    @SerializedName("txnToken")
    var txnToken: String? = null

    @SerializedName("orderAmount")
    var orderAmount: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("razorpay_order_id")
    var razorpay_order_id: String? = null

    @SerializedName("mobile")
    var mobile: String? = null
}
