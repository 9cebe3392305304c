/*
 * Top-level Gson response holding available vehicles, drivers and two option groups, private and
 * shared, each pairing a list of EvsData with one RideData.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.ride.Driver

class EvsDataResponse {
    @SerializedName("available_ev")
    var available_ev: ArrayList<AvailableEv>? = null

    @SerializedName("drivers")
    var drivers: ArrayList<Driver>? = null

    /**
     * The JSON key "private" is a Kotlin keyword, so the field is named private_ and JvmName fixes
     * its Java accessors as getPrivate and setPrivate.
     */
    @SerializedName("private")
    @get:JvmName("getPrivate")
    @set:JvmName("setPrivate")
    var private_: PrivateData? = null
    /**
     * This read-only view has no backing field, so Gson ignores it; its getter is renamed
     * getPrivateProp so it does not clash with getPrivate.
     */
    val `private`: PrivateData? @JvmName("getPrivateProp") get() = private_

    @SerializedName("shared")
    var shared: SharedData? = null
}
