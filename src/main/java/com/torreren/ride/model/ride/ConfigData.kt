/*
 * Holds two radius settings that Gson reads as strings, so numeric use needs parsing.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class ConfigData {

    @SerializedName("nearby_driver_radius")
    val nearby_driver_radius: String? = null

    @SerializedName("drop_radius_google")
    val drop_radius_google: String? = null

}
