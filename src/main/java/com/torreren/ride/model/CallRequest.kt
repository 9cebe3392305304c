/*
 * Gson skips the transient driverId, so only driver_id, which copies driverId by default, is sent.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

data class CallRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @Transient val driverId: String? = null,
    @SerializedName("driver_id")
    var driver_id: String? = driverId)
