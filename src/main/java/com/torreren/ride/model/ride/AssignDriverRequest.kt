/*
 * Gson request model with four nullable string fields for assigning a driver to a ride. Each field
 * also has a same-named setter function, so callers can set it either way.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class AssignDriverRequest {
        @SerializedName("ride_id")
        var rideId: String?=null
        /**
         * JvmName renames this function to setRideIdFun on the JVM so it does not clash with the
         * property's generated setRideId. Kotlin callers still write setRideId(value). The same
         * pattern applies to each setter below.
         */
        @JvmName("setRideIdFun") fun setRideId(value: String?) { rideId = value }
        @SerializedName("app_id")
        var appID: String?=null
        @JvmName("setAppIDFun") fun setAppID(value: String?) { appID = value }
        @SerializedName("booking_mode")
        var bookingMode: String?=null
        @JvmName("setBookingModeFun") fun setBookingMode(value: String?) { bookingMode = value }
        @SerializedName("driver_id")
        var driverId: String?=null
        @JvmName("setDriverIdFun") fun setDriverId(value: String?) { driverId = value }

        override fun toString(): String {
                return "AssignDriverRequest(rideId=$rideId, appID=$appID, bookingMode=$bookingMode, driverId=$driverId)"
        }
}
