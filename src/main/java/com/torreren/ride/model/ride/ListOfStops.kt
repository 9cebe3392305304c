/*
 * Holds stop data parsed by Gson: ride stops read from ride_stops, metro_ride_stops or mrs, a
 * separate stops list, the closest station, an integer pickup-serviceable flag and last rides.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class  ListOfStops(
    @SerializedName(value = "ride_stops", alternate = ["metro_ride_stops", "mrs"])
    var renvaLixStops: ArrayList<Stop>? = null,
    @SerializedName("stops")
    var stops: ArrayList<Stop>? = null,
    @SerializedName("closest_metro_station")
    var closestMetroStation: Station? = null,
    @SerializedName("is_pickup_serviceable")
    var is_pickup_serviceable: Int? = null,
    @SerializedName("last_ride")
    var lastRide: ArrayList<LastRide>? = null
) {
    /**
     * Leaves is_pickup_serviceable out of the printed text.
     */
    override fun toString(): String {
        return "ListOfStops(renvaLixStops=$renvaLixStops, stops=$stops, closestMetroStation=$closestMetroStation, lastRide=$lastRide)"
    }
}
