/*
 * Describes one price option: the price, a real price, a discount flag, a colour code, a
 * ShardePrice breakdown and route directions as DirectionsJson entries.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.maps.DirectionsJson

class SharRidePrice{

    @SerializedName("price")
    var price : Double? = null

    @SerializedName("color_code")
    var colorCode : String? = null

    @SerializedName("ev_type")
    var ev_type : String? = null

    @SerializedName("real_price")
    var real_price : Double? = null

    /**
     * An integer rather than a boolean, so checks compare its number.
     */
    @SerializedName("is_discounted")
    var is_discounted : Int? = null

    @SerializedName("price_breakdown")
    var price_breakdown: java.util.ArrayList<ShardePrice>? = null

    @SerializedName("route_direction")
    var route_direction: java.util.ArrayList<DirectionsJson>? = null

}
