/*
 * One element of ConfigAuth.network_details, mapped by Gson from snake_case keys. Each value,
 * including router_radius_meter and area_polygon, is a nullable String, so any numeric or
 * geometric use must parse it first.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

data class NetworkDetail(

    @SerializedName("ssid")
    var ssid: String? = null,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("router_location")
    var router_location: String? = null,

    @SerializedName("router_radius_meter")
    var router_radius_meter: String? = null,

    @SerializedName("network_update")
    var network_update: String? = null,

    @SerializedName("area_polygon")
    var area_polygon: String?= null,

)
