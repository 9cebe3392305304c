package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

/**
 * One cancel reason from cancel_reasons. The list also travels as JSON in the "MESSAGE" extra of
 * CancelRideActivity.
 */
data class CancelQuestion(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("reason") var reason: String? = null
)
