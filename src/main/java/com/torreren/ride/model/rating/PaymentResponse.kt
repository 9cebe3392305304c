package com.torreren.ride.model.rating

import com.google.gson.annotations.SerializedName

/**
 * One payment-report entry: its title, an icon image URL and the page the row opens.
 */
class PaymentResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("url")
    var url: String? = null
}
