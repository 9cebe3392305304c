/*
 * Holds one ride-history entry that Gson fills from snake_case keys. Every field is a nullable
 * var, so any key missing from the JSON leaves its field null.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class RideHistoryResponse {
    @SerializedName("destination_id")
    var destination_id: Int? = null

    @SerializedName("destination_name")
    var destination_name: String? = null

    @SerializedName("driver_name")
    var driver_name: String? = null

    @SerializedName("driver_pic")
    var driver_pic: String? = null

    /**
     * Typed Float, like price, so any value beyond about seven significant digits is rounded when
     * parsed.
     */
    @SerializedName("driver_rating")
    var driver_rating: Float? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("payment_status")
    var payment_status: String? = null

    @SerializedName("price")
    var price: Float? = null

    @SerializedName("ride_type")
    var ride_type: String? = null

    /**
     * The property name routeid differs from the JSON key route_id. Only the annotation sets the
     * key, so renaming the property does not change what is read.
     */
    @SerializedName("route_id")
    var routeid: Int? = null

    @SerializedName("seats")
    var seats: Int? = null

    @SerializedName("source_id")
    var source_id: Int? = null

    @SerializedName("source_name")
    var source_name: String? = null

    @SerializedName("start_time")
    var start_time: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("to_from_metro")
    var to_from_metro: Int? = null

    @SerializedName("update_time")
    var update_time: String? = null
}
