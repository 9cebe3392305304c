/*
 * Holds the optional, mutable inputs of a route request; Gson writes each property under the
 * snake_case key that its SerializedName annotation gives.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class ShowRouteRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("route_id")
    var routeId: Int? = null,
    @SerializedName("metro_id")
    var metroId: Int? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("app_type")
    var app_type: String? = null
)
