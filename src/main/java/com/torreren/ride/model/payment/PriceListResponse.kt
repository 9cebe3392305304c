/*
 * Wraps the "prices" JSON array as a list of SharRidePrice entries.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class PriceListResponse{
    @SerializedName("prices")
    var prices : java.util.ArrayList<SharRidePrice>? = null
}
