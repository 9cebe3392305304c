package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/*
source_id:2
destination_id:4
route_id:1
metro_id:1
city:1
price:59
*/

class CheckSourceDestinationInfo {
    /**
     * These vals start null but are still set from JSON, because Gson writes fields by reflection.
     */
    @SerializedName("source_id")
    val source_id: Long? = null

    @SerializedName("destination_id")
    val destination_id: Long? = null

    @SerializedName("route_id")
    val route_id: Long? = null

    @SerializedName("metro_id")
    val metro_id: Long? = null

    @SerializedName("city")
    val city: Long? = null

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("real_price")
    var real_price: Double? = null

    /**
     * The flag is read as a number, not a Boolean, and is exposed as a field and through
     * is_discounted().
     */
    @SerializedName("is_discounted")
    @JvmField val is_discounted: Int? = null

    fun is_discounted(): Int? {
        return is_discounted
    }

    override fun toString(): String {
        return "CheckSourceDestinationInfo(source_id=$source_id, destination_id=$destination_id, route_id=$route_id, metro_id=$metro_id, city=$city, price=$price, real_price=$real_price, is_discounted=$is_discounted)"
    }

}
