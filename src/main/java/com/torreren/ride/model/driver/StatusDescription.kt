package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

/**
 * Optional note in a show-drivers reply: a success text the home screen asks the rider to confirm
 * before it shows drivers.
 */
class StatusDescription {
    @SerializedName("success")
    var success: String? = null
}
