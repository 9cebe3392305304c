package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.driver.DriverInfo
import java.util.ArrayList

data class RideStatusResponse (

    @SerializedName("is_pending_ride")
    var isPendingRide:Int?=null,

    @SerializedName("is_active_ride")
    var isActiveRide:Int?=null,

    @SerializedName("ride_type")
    var ride_type:String?=null,

    @SerializedName("price")
    var price:Double?=null,

    @SerializedName("pickup_loc")
    var pickup_loc:String?=null,

    @SerializedName("drop_loc")
    var drop_loc:String?=null,

    @SerializedName("ride_otp")
    var ride_otp:Int?=null,

    @SerializedName("is_cancel_ride")
    var is_cancel_ride:Int?=null,

    @SerializedName("is_complete_ride")
    var isCompleteRide:Int?=null,

    @SerializedName("to_from")
    var toFrom:Int?=null,

    @SerializedName("driver_name")
    var driverName:String?=null,

    @SerializedName("vehicle_type")
    var vehicle_type:String?=null,

    @SerializedName("driver_wait_time")
    val driver_wait_time:Long?=null,

    @SerializedName("assigned_drivers")
    var assigned_drivers:ArrayList<DriverInfo>?=null,

    @SerializedName("book_time")
    var book_time:String?=null,

    @SerializedName("driver_pic")
    var driverPic:String?=null,

    @SerializedName("arrival_time")
    var reachTime:String?=null,

    @SerializedName("ride_id")
    var ride_id:String?=null,

    @SerializedName("active_driver_current_loc")
    var active_driver_current_loc:String?=null,

    @SerializedName("is_unassigned_ride")
    var is_unassigned_ride:Int?=null,

    @SerializedName("time_to_destination")
    var timeMetro:Int?=null,

    @SerializedName("distance_to_destination")
    var distanceMetro:Double?=null,

    @SerializedName("pickup_to_drop_directions")
    var pickup_to_drop_directions:ArrayList<RouteDirection>?=null
)
