package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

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

)
