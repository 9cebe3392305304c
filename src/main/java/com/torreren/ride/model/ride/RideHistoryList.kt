/*
 * Holds the list of ride-history entries together with the flags and message that Gson reads next
 * to it.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class RideHistoryList {
    @SerializedName("data")
    var data: ArrayList<RideHistoryResponse>? = null

    @SerializedName("is_active_ride")
    var isActiveRide: Int? = null

    @SerializedName("is_authenticated")
    var isAuthenticated: Int? = null

    @SerializedName("is_pending_ride")
    var isPendingRide: Int? = null

    @SerializedName("message")
    var message: String? = null

    /**
     * Stays "failed" when the JSON has no status key, because Gson starts from the no-argument
     * constructor's defaults.
     */
    @SerializedName("status")
    var status: String? = "failed"
}
