/*
 * Describes one priced vehicle option parsed by Gson; prices arrive as strings, flags and times as
 * integers, and each field stays null when its key is absent.
 */
package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

class EvsData {
    @SerializedName("ev_type")
    var ev_type: String? = null
        private set

    /**
     * Typed as Int rather than Boolean, so Gson expects a JSON number here, not true or false.
     */
    @SerializedName("is_discounted")
    var is_discounted: Int? = null
        private set

    @SerializedName("journey_time")
    var journey_time: Int? = null
        private set

    @SerializedName("price")
    var price: String? = null
        private set

    @SerializedName("price_breakdown")
    var price_breakdown: ArrayList<PriceBreakdown>? = null
        private set

    @SerializedName("real_price")
    var real_price: String? = null
        private set
}
