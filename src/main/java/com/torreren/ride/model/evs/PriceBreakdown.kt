package com.torreren.ride.model.evs

import com.google.gson.annotations.SerializedName

/**
 * One line of an EV price breakdown. type is "actual fare", "base fare", "total", "discount" or
 * "tax"; value stays text, as the prices in EvsData do, and is parsed before arithmetic.
 */
class PriceBreakdown {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("percentage")
    var percentage: String? = null
}
