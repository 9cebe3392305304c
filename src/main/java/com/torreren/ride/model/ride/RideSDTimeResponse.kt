package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class RideSDTimeResponse {


    @SerializedName("driver_loc_to_pickup_loc_direction")
    var driver_loc_to_pickup_loc_direction : ArrayList<RouteDirection>? = null

    /**
     * The JSON key "time" fills estimated_time; it stays null when absent.
     */
    @SerializedName("time")
    var estimated_time : String? = null


}
