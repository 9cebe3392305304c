/*
 * Gson-mapped latitude and longitude pair, where either coordinate stays null when its key is
 * absent.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class RouteLocation(
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null
) {
    /**
     * Java callers reach these as getLatFun and getLngFun, since the property getters already own
     * the plain names.
     */
    @JvmName("getLatFun") fun getLat() = lat
    @JvmName("getLngFun") fun getLng() = lng
}
