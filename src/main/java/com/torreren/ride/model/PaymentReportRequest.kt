/*
 * Request body for a payment report, whose type defaults to "rider" when unset.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

data class PaymentReportRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("type")
    var type: String? = "rider")
