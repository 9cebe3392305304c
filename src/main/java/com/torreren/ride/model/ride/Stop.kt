/*
 * Gson model for one stop on a route, filled from a JSON object by matching each field's
 * @SerializedName key. Every field is nullable and starts as null, so a key missing from the JSON
 * simply leaves that field null.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.maps.DirectionsJson

class Stop() {

    @SerializedName("destination_id")
    var mrsId: Int? = null

    @SerializedName("destination_name")
    var mrsName: String? = null

    @SerializedName("metro_id")
    var metroId: Int? = null
    @SerializedName("metro_name")
    var metroName: String? = null

    @SerializedName("route_id")
    var routeId: Int? = null
    @JvmName("getRouteIdFun") fun getRouteId() = routeId

    @SerializedName("country")
    var country: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("locality")
    var locality: String? = null

    @SerializedName("active")
    var active: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("zip_code")
    var zipCode: Long? = null

    @SerializedName("distance_metro")
    var distanceMetro: Long? = null

    @SerializedName("date_added")
    var dateAdded: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("time_metro")
    var timeMetro: Int? = null

    /**
     * Gson fills this field from any of the three keys. Output always uses "destilocation". If a
     * response carries more than one of these keys, the value read last is kept.
     */
    @SerializedName(value = "destilocation", alternate = ["destination_location", "destination_loc"])
    var mrsLocation: String? = null

    @SerializedName("to_from_metro")
    var toFromMetro: String? = null

    @SerializedName("short_code")
    var shortCode: String? = null

    @SerializedName("mrs_seq")
    var mrsSeq: Int? = null

    @SerializedName("distance")
    var distance: String? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("color_code")
    var colorCode: String? = null

    @SerializedName("is_discounted")
    var is_discounted : Int? = null

    @SerializedName("real_price")
    var real_price: Double? = null

    @SerializedName("directions_json")
    var directionsJson: ArrayList<DirectionsJson>? = null

    @SerializedName("source_id")
    var sourceId: Int? = null


    /**
     * Builds a short label from two fields only. For example, mrsLocation "A" and mrsId 5 give
     * Stops{, mrsLocation='A', mrsId='5'}, and null fields print as null.
     */
    fun stringify(): String {
        return "Stops{" +
                ", mrsLocation='" + mrsLocation + '\''.toString() +
                ", mrsId='" + mrsId + '\''.toString() +
                '}'.toString()
    }

    /**
     * Lists most fields in a fixed order, but leaves out is_discounted, real_price and sourceId.
     * Null fields appear as "null".
     */
    override fun toString(): String {
        return "Stop(mrsId=" + mrsId + ", mrsName=" + mrsName + ", metroId=" + metroId + ", metroName=" + metroName +
                ", routeId=" + routeId + ", country=" + country + ", city=" + city + ", locality=" + locality +
                ", active=" + active + ", type=" + type + ", zipCode=" + zipCode + ", distanceMetro=" + distanceMetro +
                ", dateAdded=" + dateAdded + ", name=" + name + ", state=" + state + ", timeMetro=" + timeMetro +
                ", mrsLocation=" + mrsLocation + ", toFromMetro=" + toFromMetro + ", shortCode=" + shortCode +
                ", mrsSeq=" + mrsSeq + ", distance=" + distance + ", colorCode=" + colorCode + ", price=" + price +
                ", directionsJson=" + directionsJson + ")"
    }
}
