/*
 * Holds a ride booking's parameters as mutable nullable properties, each null by default, which
 * Gson reads and writes under the JSON key in its SerializedName annotation.
 */
package com.torreren.ride.model.book

import com.google.gson.annotations.SerializedName

/**
 * Several keys differ from the property names: the Int seats maps to "seat", the String seat to
 * "seats", mrsId to destination_id and isTwoWheeler to ev_type.
 */
data class BookRideRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("route_id")
    var routeId: Int? = null,
    @SerializedName("ride_id")
    var ride_id: String? = null,
    @SerializedName("metro_id")
    var metroId: Int? = null,
    @SerializedName("destination_id")
    var mrsId: Int? = null,
    @SerializedName("source_id")
    var sourceId: Int? = null,
    @SerializedName("seat")
    var seats: Int? = null,
    @SerializedName("seats")
    var seat: String? = null,
    @SerializedName("current_location")
    var currentLocation: String? = null,
    @SerializedName("pickup_loc")
    var pickup_loc: String? = null,
    @SerializedName("payment_type")
    var paymentType: String? = null,
    @SerializedName("ev_type")
    var isTwoWheeler: String? = null,
    @SerializedName("payment_type_id")
    var paymentTypeId: Int? = null,
    @SerializedName("ride_type")
    var ride_type: String? = null
) {
    /**
     * JvmName keeps these explicit setters from clashing on the JVM with the setters Kotlin
     * generates for the var properties.
     */
    @JvmName("setMetroIdFun") fun setMetroId(value: Int?) { metroId = value }
    @JvmName("setMrsIdFun") fun setMrsId(value: Int?) { mrsId = value }
    @JvmName("setRouteIdFun") fun setRouteId(value: Int?) { routeId = value }
    @JvmName("setSourceIdFun") fun setSourceId(value: Int?) { sourceId = value }
    /**
     * Has no backing field, so Gson skips it, and every read or write goes straight to
     * isTwoWheeler.
     */
    var twoWheeler: String? get() = isTwoWheeler; @JvmName("setTwoWheelerProp") set(value) { isTwoWheeler = value }
}
