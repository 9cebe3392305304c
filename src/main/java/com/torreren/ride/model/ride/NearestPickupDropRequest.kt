/*
 * Holds nullable strings and integers that Gson writes out under the snake_case keys in each
 * @SerializedName. Any field left null is skipped on output, because Gson drops null fields unless
 * it is built with serializeNulls.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Two
 * properties use different JSON names: pickup_place_id is sent as source_place_id and
 * drop_place_id as destination_place_id.
 */
data class NearestPickupDropRequest (
    @SerializedName("app_id")
    var app_id: String? = null,
    @SerializedName("metro_id")
    var metro_id: String? = null,
    @SerializedName("pickup_location")
    var pickup_location: String? = null,
    @SerializedName("drop_location")
    var drop_location: String? = null,
    @SerializedName("current_location")
    var current_location: String? = null,
    @SerializedName("sel_pickup_name")
    var sel_pickup_name: String? = null,
    @SerializedName("sel_drop_name")
    var sel_drop_name: String? = null,

    @SerializedName("source_place_id")
    var pickup_place_id: String? = null,


    @SerializedName("destination_place_id")
     var drop_place_id: String? = null,


    @SerializedName("pickup_left_location")
     var pickup_left_location: String? = null,

    @SerializedName("drop_left_location")
     var drop_left_location: String? = null,


    @SerializedName("pickup_right_location")
     var pickup_right_location: String? = null,

    @SerializedName("drop_right_location")
     var drop_right_location: String? = null,

    @SerializedName("pickup_seq")
     var pickup_seq: Int? = null,
    @SerializedName("drop_seq")
     var drop_seq: Int? = null,
    @SerializedName("is_recent_ride")
     var is_recent_ride: Int? = null
)
