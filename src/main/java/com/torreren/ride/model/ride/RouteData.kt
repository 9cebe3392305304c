/*
 * Holds one route record parsed by Gson, with JSON keys mapped through SerializedName to nullable
 * properties that stay null when a key is missing.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.maps.DirectionsJson
import java.util.ArrayList

class RouteData {
    @SerializedName("metro_id")
    var metroId: Int? = null

    @SerializedName("route_name")
    var routeName: String? = null

    @SerializedName("color_code")
    var colorCode: String? = null

    /**
     * Parsed as a list of DirectionsJson items, not as raw JSON text.
     */
    @SerializedName("directions_json")
    var directionsJson: ArrayList<DirectionsJson>? = null

    @SerializedName("avg_duration")
    var avgDuration: Int? = null

    @SerializedName("distance")
    var distance: Double? = null

    @SerializedName("locality")
    var locality: String? = null

    @SerializedName("city")
    var city: String? = null

    /**
     * Typed as Int, so a JSON zip code must be numeric to parse.
     */
    @SerializedName("zip_code")
    var zip_code: Int? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("short_code")
    var shortCode: String? = null

    @SerializedName("country")
    var country: String? = null

}
