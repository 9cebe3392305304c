/*
 * Describes one station read from JSON by Gson, with nullable fields named by their SerializedName
 * keys. The Kotlin names often differ from those keys, so match fields by annotation rather than
 * by property name.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class Station {

    /**
     * Despite its name, this reads the source_id key; the metro_id key fills the metro_id property
     * below.
     */
    @SerializedName("source_id")
    val metroId: Int? = null

    @SerializedName("metro_id")
    val metro_id: Int? = null

    @SerializedName("cluster_id")
    val cluster_id: Int? = null

    @SerializedName("metro_location")
    val metro_location: String? = null

    @SerializedName("source_name")
    var metroName: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("station_type")
    var station_type: String? = null

    @SerializedName("distance")
    val distance: String? = null

    @SerializedName("active")
    val active: String? = null

    @SerializedName("zip_code")
    val zipCode: String? = null

    /**
     * Reads whichever of the three keys appears in the JSON; serializing writes the key
     * source_locat.
     */
    @SerializedName(value = "source_locat", alternate = ["source_location", "source_loc"])
    var metroLocation: String? = null

    @SerializedName("is_far")
    var is_far: Int? = null
    /**
     * Returns the same value as the property; JVM callers see it as is_farFun.
     */
    @JvmName("is_farFun") fun is_far() = is_far

    @SerializedName("no_of_seats")
    var no_of_seats: String? = null

    @SerializedName("color_code")
    var colorCode: String? = null

    /**
     * The metroId label prints metro_id; the source_id-backed metroId property is not included.
     */
    override fun toString(): String {
        return "Station(metroId=$metro_id, cluster_id = $cluster_id ,metro_location = $metro_location, metroName=$metroName, type=$type, station_type=$station_type, distance=$distance, active=$active, zipCode=$zipCode, metroLocation=$metroLocation, is_far=$is_far, no_of_seats=$no_of_seats, colorCode=$colorCode)"
    }
}
