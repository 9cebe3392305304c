/*
 * Holds a station-lookup response parsed by Gson: nearby stations, the closest station, past and
 * recent rides, a search radius and centre, config data and drivers. Every field is nullable and
 * defaults to null, so keys missing from the JSON stay null.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * Gson fills metroStations from whichever of station, metro_stations or mrs appears.
 */
data class  ListOfStations(
    @SerializedName(value = "station", alternate = ["metro_stations", "mrs"])
    var metroStations: ArrayList<Station>? = null,
    @SerializedName("closest_metro_station")
    var closestMetroStation: Station? = null,
    @SerializedName("last_ride")
    var lastRide: ArrayList<LastRide>? = null,
    @SerializedName("radius_m")
    var radius_m: Double? = null,
    @SerializedName("radius_center_loc")
    var radius_center_loc: String? = null,
    @SerializedName("mtride_metros")
    var mtride_metros: ArrayList<Station>? = null,
    @SerializedName("recent_rides")
    var recent_rides: ArrayList<RecentRides>? = null,
    @SerializedName("config_data")
    var config_data: ConfigData? = null,
    @SerializedName("drivers")
    var drivers: ArrayList<Driver>? = null

) {
    /**
     * Prints only the station, ride and driver fields, leaving out the radius, centre,
     * mtride_metros and config_data.
     */
    override fun toString(): String {
        return "ListOfStations(metroStations=$metroStations, closestMetroStation=$closestMetroStation, lastRide=$lastRide " +
                ", recent_rides = $recent_rides" +
                " ,drivers = $drivers" +
                ")"
    }
}
