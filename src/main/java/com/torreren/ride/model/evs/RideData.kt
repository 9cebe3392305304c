/*
 * Ride details attached to a private or shared option group, holding selected pickup and drop
 * names and locations, route and metro ids, and distance and duration figures between the selected
 * and mtride points. Every setter is private, so Kotlin code can only read these values; Gson
 * still fills them, since it writes the fields through reflection. Each field stays null when its
 * key is missing from the JSON.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

class RideData {
    @SerializedName("destination")
    var destination: Int? = null
        private set

    /**
     * Timing is kept as a string, unlike the Int durations below.
     */
    @SerializedName("journey_timing")
    var journey_timing: String? = null
        private set

    @SerializedName("metro_id")
    var metro_id: Int? = null
        private set

    @SerializedName("mtride_drop_name")
    var mtride_drop_name: String? = null
        private set

    @SerializedName("mtride_pickup_name")
    var mtride_pickup_name: String? = null
        private set

    /**
     * Distances are Double, so a fractional value such as 3.7 is kept as it is.
     */
    @SerializedName("mtride_pickup_to_drop_distance")
    var mtride_pickup_to_drop_distance: Double? = null
        private set

    /**
     * Durations are Int: Gson rejects a fractional number such as 12.5 here, but accepts 12.
     */
    @SerializedName("mtride_pickup_to_drop_duration")
    var mtride_pickup_to_drop_duration: Int? = null
        private set

    @SerializedName("private_pickup_to_drop_duration")
    var private_pickup_to_drop_duration: Int? = null
        private set

    @SerializedName("route_id")
    var route_id: Int? = null
        private set

    @SerializedName("sel_drop_location")
    var sel_drop_location: String? = null
        private set

    @SerializedName("sel_drop_name")
    var sel_drop_name: String? = null
        private set

    @SerializedName("sel_drop_to_mtride_drop_distance")
    var sel_drop_to_mtride_drop_distance: Double? = null
        private set

    @SerializedName("sel_drop_to_mtride_drop_duration")
    var sel_drop_to_mtride_drop_duration: Int? = null
        private set

    @SerializedName("sel_pickup_location")
    var sel_pickup_location: String? = null
        private set

    @SerializedName("sel_pickup_name")
    var sel_pickup_name: String? = null
        private set

    @SerializedName("sel_pickup_to_mtride_pickup_distance")
    var sel_pickup_to_mtride_pickup_distance: Double? = null
        private set

    @SerializedName("sel_pickup_to_mtride_pickup_duration")
    var sel_pickup_to_mtride_pickup_duration: Int? = null
        private set

    @SerializedName("shared_pickup_to_drop_duration")
    var shared_pickup_to_drop_duration: Int? = null
        private set

    @SerializedName("source")
    var source: Int? = null
        private set

    /**
     * Long rather than Int, so ids above 2147483647 still parse.
     */
    @SerializedName("user_id")
    var user_id: Long? = null
        private set
}
