/*
 * Private option group, with the same shape as SharedData: a list of priced vehicles plus the ride
 * details they share.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

class PrivateData {
    @SerializedName("evs_data")
    var evs_data: ArrayList<EvsData>? = null

    @SerializedName("ride_data")
    var ride_data: RideData? = null
}
