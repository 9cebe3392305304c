package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

/**
 * One entry of a driver_locations list; driver_uid is the key of StorageUtils.kioskplaces.
 */
class DriverLocation {
    @SerializedName("driver_uid")
    var driver_uid: String? = null
}
