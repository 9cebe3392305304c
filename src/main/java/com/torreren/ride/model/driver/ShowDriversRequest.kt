/*
 * Holds the fields of a driver or price lookup request, each mapped by Gson's SerializedName to
 * the JSON key it is read or written under. Every property is nullable and defaults to null, so
 * callers set only what their request needs, either by name or through one of the two secondary
 * constructors.
 */
package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

/**
 * Two separate id pairs exist under different keys: source_id and destination_id fill
 * stopsourceLocation and destinationlocation, while sourceId and destinationId fill the same-named
 * properties. The four-argument constructor also sets routeid, and the three-argument one does
 * not.
 */
data class ShowDriversRequest(

    @SerializedName("app_id")
    var appId:String? = null,
    @SerializedName("route_id")
    var routeid: Int? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("dropName")
     var dropName: String? = null,
    @SerializedName("pickupName")
     var pickupName: String? = null,
    @SerializedName("pickupLatLong")
     var pickupLatLong: String? = null,
    @SerializedName("rider_pickup_loc")
     var rider_pickup_loc: String? = null,
    @SerializedName("dropLatLong")
     var dropLatLong: String? = null,
    @SerializedName("source_id")
     var stopsourceLocation: Int? = null,
    @SerializedName("destination_id")
     var destinationlocation: Int? = null,
    @SerializedName("sourceId")
    var sourceId: Int? = null,
    @SerializedName("destinationId")
    var destinationId: Int? = null,
    @SerializedName("pickupJSON")
    var pickupJSON: PlacesModel? = null,
    @SerializedName("dropJSON")
    var dropJSON: PlacesModel? = null,
    @SerializedName("action")
    var action: String?=null,
    @SerializedName("ride_id")
    var ride_id: Int?=null

) {
    /** PostLoginActivity's form (shared price): the user, route and stop ids. */
    constructor(userId: String?, routeId: Int?, sourceId: Int?, destinationId: Int?) :
        this(appId = userId, routeid = routeId, sourceId = sourceId, destinationId = destinationId)

    /** HomeFragment's form (private price and drivers): the user and the source_id/destination_id pair. */
    constructor(user_id: String?, source_id: Int?, destination_id: Int?) :
        this(appId = user_id, stopsourceLocation = source_id, destinationlocation = destination_id)
}
