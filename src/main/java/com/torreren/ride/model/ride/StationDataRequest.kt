/*
 * Bundles nullable, mutable request parameters that Gson serializes under their SerializedName
 * keys. Every one defaults to null, so callers set only the ones they need.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class StationDataRequest(

    @SerializedName("pass_id")
    var passId: Int? = null,
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("current_location")
    var currentLocation: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("pickupLatLong")
    var pickupLatLong: String? = null,
    @SerializedName("payment_gateway")
    var payment_gateway: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("metro_id")
    var metroId: Int? = null,

    @SerializedName("custom_amt")
    var custom_amt: Double? = null,

    @SerializedName("source_id")
    var source_id: Int? = null,

    @SerializedName("user_id")
    var userId: String? = null,

    @SerializedName("cancel_reason_id")
    var cancel_ride_id: Int? = null,

    @SerializedName("cancel_reason_text")
    var cancel_ride_reason: String? = null
) {
    /**
     * The var properties already generate JVM setters with these plain names, such as
     * setAppId(String), so each function takes a JvmName suffix to avoid a clashing signature.
     */
    @JvmName("setAppIdFun") fun setAppId(value: String?) { appId = value }
    /**
     * Sets the value written under the cancel_reason_id key, not a key named after the property.
     */
    @JvmName("setCancel_ride_idFun") fun setCancel_ride_id(value: Int?) { cancel_ride_id = value }
    @JvmName("setCancel_ride_reasonFun") fun setCancel_ride_reason(value: String?) { cancel_ride_reason = value }
    @JvmName("setCurrentLocationFun") fun setCurrentLocation(value: String?) { currentLocation = value }
}
