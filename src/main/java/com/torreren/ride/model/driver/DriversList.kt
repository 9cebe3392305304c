/*
 * Gson model for the drivers payload: the driver entries plus a search radius, its centre location
 * and a status description.
 */
package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DriversList(

        @SerializedName("drivers")
    var drivers: ArrayList<DriverInfo>?=null,
        @SerializedName("radius_m")
    var radius_m: Double?=null,
        @SerializedName("radius_center_loc")
    var radius_center_loc: String?=null,
        @SerializedName("status_description")
    var status_description: StatusDescription?=null


) {
    /**
     * Only the drivers list is printed, so the radius, centre and status fields are left out.
     */
    override fun toString(): String {
        return "DriversList(drivers=$drivers)"
    }
}
