/*
 * Gson request model that identifies a ride, its driver, its rider and the app. It also carries
 * source and destination location strings and a departure time.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class RideSourceDestinationTime {

    @SerializedName("ride_id")
    var ride_id: String? = null
    /**
     * Each explicit setter gets a distinct JVM name through JvmName, because the var already
     * generates a setter with the same signature; both paths assign the same field.
     */
    @JvmName("setRide_idFun") fun setRide_id(value: String?) { ride_id = value }

    @SerializedName("driver_id")
    var driver_id: String? = null
    @JvmName("setDriver_idFun") fun setDriver_id(value: String?) { driver_id = value }

    @SerializedName("rider_id")
    var rider_id: String? = null
    @JvmName("setRider_idFun") fun setRider_id(value: String?) { rider_id = value }

    @SerializedName("app_id")
    var appId: String? = null
    @JvmName("setAppIdFun") fun setAppId(value: String?) { appId = value }

    @SerializedName("source_location")
    var sourceLocation: String? = null
    @JvmName("setSourceLocationFun") fun setSourceLocation(value: String?) { sourceLocation = value }

    @SerializedName("destination_location")
    var destinationLocation: String? = null
    @JvmName("setDestinationLocationFun") fun setDestinationLocation(value: String?) { destinationLocation = value }

    /**
     * Defaults to the literal now and cannot be null. It has no explicit setter, so callers assign
     * the property directly or keep the default.
     */
    @SerializedName("departure_time")
    var departureTime: String = "now"


}
