/*
 * Gson model for a ride time response, holding the driver-to-pickup route directions and an
 * estimated time string; both stay null when absent.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class RideSDTimeResponse {


    @SerializedName("driver_loc_to_pickup_loc_direction")
    var driver_loc_to_pickup_loc_direction : ArrayList<RouteDirection>? = null
    /**
     * JvmName gives this function its own JVM name so it does not clash with the getter the var
     * already generates.
     */
    @JvmName("getDriver_loc_to_pickup_loc_directionFun") fun getDriver_loc_to_pickup_loc_direction() = driver_loc_to_pickup_loc_direction

    /**
     * The JSON key is time.
     */
    @SerializedName("time")
    var estimated_time : String? = null
    @JvmName("getEstimated_timeFun") fun getEstimated_time() = estimated_time


}
