package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * Data class for rider's last ride details
 */
data class LastRide(
    @SerializedName("mrs_id")
    var mrsId: String? = null,

    @SerializedName("mrs_name")
    var mrsName: String? = null,

    @SerializedName("metro_id")
    var metroId: String? = null,

    @SerializedName("metro_name")
    var metroName: String? = null,

    @SerializedName("route_id")
    var routeId: String? = null,

    @SerializedName("driver_id")
    var driverId: String? = null,

    @SerializedName("book_time")
    var bookTime: String? = null,

    @SerializedName("book_loc")
    var bookLoc: String? = null
)
