/*
 * Holds one available vehicle entry, its type string and seat count, filled in by Gson from JSON.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

class AvailableEv {
    @SerializedName("ev_type")
    var ev_type: String? = null
        private set

    @SerializedName("seats")
    var seats: Int? = null
        private set
}
