/*
 * Gson model for a driver-assignment reply. It holds seven nullable strings keyed by snake_case
 * JSON names, and any key absent from the JSON stays null.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class AssignDriverResponse {
    @SerializedName("app_id")
    var appId: String? = null

    @SerializedName("driver_id")
    var driverId: String? = null

    @SerializedName("ride_id")
    var rideId: String? = null

    @SerializedName("rider_id")
    var riderId: String? = null

    @SerializedName("source_id")
    var sourceId: String? = null

    @SerializedName("rider_name")
    var rider_name: String? = null

    @SerializedName("source_name")
    var source_name: String? = null

    /**
     * Prints every field, showing absent ones as "null", so the output reveals which keys were
     * missing.
     */
    override fun toString(): String {
        return "AssignDriverResponse(appId=$appId, driverId=$driverId, rideId=$rideId, riderId=$riderId, sourceId=$sourceId, rider_name=$rider_name, source_name=$source_name)"
    }

}
