/*
 * Holds the reply to a transaction-status check: an otp, a ride id and a route colour. Its
 * toString prints all three.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class TransactionStatusData{

    @SerializedName("otp")
    var otp : Int? = null

    @SerializedName("ride_id")
    var ride_id : String? = null

    @SerializedName("route_color")
    var routeColor : String? = null

    override fun toString(): String {
        return "TransactionStatusData(otp=$otp, ride_id=$ride_id, routeColor=$routeColor)"
    }

}
