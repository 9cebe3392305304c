/*
 * Gson model holding the single timestamp string read from an app-log upload reply.
 */
package com.torreren.ride.model.applogs

import com.google.gson.annotations.SerializedName

class AppLogResponse {
    @SerializedName("timestamp")
    var timestamp: String? = null

}
