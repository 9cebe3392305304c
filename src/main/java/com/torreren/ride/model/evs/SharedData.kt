/*
 * Shared option group, with the same shape as PrivateData: a list of priced vehicles plus their
 * ride details.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

class SharedData {
    @SerializedName("evs_data")
    var evs_data: ArrayList<EvsData>? = null

    @SerializedName("ride_data")
    var ride_data: RideData? = null
}
