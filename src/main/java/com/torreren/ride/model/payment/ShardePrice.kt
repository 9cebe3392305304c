package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

/**
 * One line of a shared-ride price breakdown; same keys as PriceBreakdown, but value is a number
 * (it is multiplied by the seat count).
 */
class ShardePrice {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("value")
    var value: Double? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("percentage")
    var percentage: String? = null
}
