/*
 * Request body for a directions call, serialized by Gson under snake_case keys, with mutable
 * fields that callers fill in after construction.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * Mode defaults to "walking" and waypoints to an empty string, so both are always serialized,
 * unlike the nullable fields, which default Gson omits while null.
 */
data class ShowDirectionRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("ride_id")
    var rideId: String? = null,
    @SerializedName("origin")
    var origin: String? = null,
    @SerializedName("mode")
    var mode: String = "walking",
    @SerializedName("waypoints")
    var waypoint: String = "",
    @SerializedName("destination")
    var destination: String? = null,
    @SerializedName("app_type")
    var app_type: String? = null
)
