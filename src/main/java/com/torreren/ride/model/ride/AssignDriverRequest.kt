package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class AssignDriverRequest {
        @SerializedName("ride_id")
        var rideId: String?=null
        @SerializedName("app_id")
        var appID: String?=null
        @SerializedName("booking_mode")
        var bookingMode: String?=null
        @SerializedName("driver_id")
        var driverId: String?=null

        /**
         * Logs every field by name; extend it when a field is added.
         */
        override fun toString(): String {
                return "AssignDriverRequest(rideId=$rideId, appID=$appID, bookingMode=$bookingMode, driverId=$driverId)"
        }
}
