/*
 * Holds the encoded points string of a route's overview polyline; toString shows it unchanged.
 */
package com.torreren.ride.model.maps

import com.google.gson.annotations.SerializedName

class OverViewPolyLine {
    @SerializedName("points")
    var points: String? = null

    override fun toString(): String {
        return "OverViewPolyLine(points=$points)"
    }
}
