/*
 * Body for sharing a ride's location as one string; under Gson's default settings, null fields are
 * left out.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

data class ShareLocationRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("ride_id")
    var rideId: String? = null,
    @SerializedName("location")
    var location: String? = null)
