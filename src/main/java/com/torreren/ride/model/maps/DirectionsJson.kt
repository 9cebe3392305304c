/*
 * Route result parsed by Gson: its legs, an encoded overview polyline and a color code.
 */
package com.torreren.ride.model.maps

import com.google.gson.annotations.SerializedName

class DirectionsJson {
    @SerializedName("legs")
    var legs: ArrayList<Legs>? = null

    @SerializedName("overview_polyline")
    var overViewPolyline: OverViewPolyLine? = null

    @SerializedName("color_code")
    var colorCode: String? = null

    /**
     * Prints legs and overViewPolyline only; colorCode does not appear in the output.
     */
    override fun toString(): String {
        return "DirectionsJson(legs=" + legs + ", overViewPolyline=" + overViewPolyline + ")"
    }
}
