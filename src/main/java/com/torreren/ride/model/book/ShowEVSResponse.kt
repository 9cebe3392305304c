/*
 * Gson fills ev_type and seats from the matching JSON keys, and toString prints both on one line.
 */
package com.torreren.ride.model.book

import com.google.gson.annotations.SerializedName

class ShowEVSResponse {

    @SerializedName("ev_type")
    var ev_type: String? = null

    @SerializedName("seats")
    var seats: Int? = null

    override fun toString(): String {
        return "ShowEVSResponse(ev_type=$ev_type, seats=$seats)"
    }

}
