package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class RideSourceDestinationTime {

    @SerializedName("ride_id")
    var ride_id: String? = null

    @SerializedName("driver_id")
    var driver_id: String? = null

    @SerializedName("rider_id")
    var rider_id: String? = null

    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("source_location")
    var sourceLocation: String? = null

    @SerializedName("destination_location")
    var destinationLocation: String? = null

    /**
     * Defaults to "now" and is non-null, so it is always sent even when never set.
     */
    @SerializedName("departure_time")
    var departureTime: String = "now"


}
