/*
 * Holds request fields that Gson serializes under their annotated keys, so currentLocation is sent
 * as rider_pickup_loc and mrsId as destination_id.
 */
package com.torreren.ride.model.book

import com.google.gson.annotations.SerializedName

/**
 * Unlike BookRideRequest, ride_id here is an Int.
 */
data class ShowEVSRequest(

    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("ride_type")
    var rideType: String? = null,
    @SerializedName("rider_pickup_loc")
    var currentLocation: String? = null,
    @SerializedName("route_id")
    var routeId: Int? = null,
    @SerializedName("destination_id")
    var mrsId: Int? = null,
    @SerializedName("source_id")
    var sourceId: Int? = null,
    @SerializedName("ride_id")
    var ride_id: Int? = null,
    @SerializedName("sel_ride_type")
    var sel_ride_type: String? = null

)
