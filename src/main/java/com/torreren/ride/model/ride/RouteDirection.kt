/*
 * Gson-mapped holder for one optional route point, read from the "point" key.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class RouteDirection(
    @SerializedName("point")
    val point: RouteLocation? = null
) {
    /**
     * JvmName avoids a JVM clash with the property's generated getPoint getter.
     */
    @JvmName("getPointFun") fun getPoint() = point
}
