/*
 * Holds the result of a connectivity check; reason has no @SerializedName, so Gson reads and
 * writes it under its own name.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName

class NetworkResponse {
    @SerializedName("isConnected")
    var isConnected: Boolean = false

    @SerializedName("responseTime")
    var responseTime: Int = 0

    var reason: String = ""

    override fun toString(): String {
        return "NetworkResponse(isConnected=$isConnected, responseTime=$responseTime , reason=$reason)"
    }

}
