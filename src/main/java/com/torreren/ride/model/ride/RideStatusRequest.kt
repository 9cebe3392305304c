/*
 * Gson request that carries a nullable app id and a nullable current-location string.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class RideStatusRequest(
    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("current_location")
    var currentLocation: String? = null
) {
    /**
     * JvmName avoids a clash with the setter generated for the var; this function only assigns the
     * field.
     */
    @JvmName("setAppIdFun") fun setAppId(value: String?) { appId = value }
    @JvmName("setCurrentLocationFun") fun setCurrentLocation(value: String?) { currentLocation = value }
}
