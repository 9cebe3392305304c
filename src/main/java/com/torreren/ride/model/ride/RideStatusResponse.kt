/*
 * Holds one ride-status reply that Gson fills from JSON, each property bound to its key by its
 * SerializedName annotation rather than by its Kotlin name. Status flags such as pending, active,
 * cancelled, complete and unassigned arrive as Int codes, not Booleans. Every property is nullable
 * and defaults to null, so a key absent from the reply stays null and callers must check before
 * use. Nested lists hold DriverInfo and RouteDirection items parsed the same way.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.driver.DriverInfo
import java.util.ArrayList

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson can build the object and then set only the keys it finds; equals, hashCode and copy
 * cover all these properties.
 */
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
) {
    // Each of these functions returns its property unchanged; the JvmName renames give them JVM
    // names ending in Fun so they do not collide with the getters Kotlin already generates for the
    // same properties. Only some properties have one, for example pickup_to_drop_directions,
    // driverPic and active_driver_current_loc do not.
    @JvmName("getAssigned_driversFun") fun getAssigned_drivers() = assigned_drivers
    @JvmName("getBook_timeFun") fun getBook_time() = book_time
    @JvmName("getDistanceMetroFun") fun getDistanceMetro() = distanceMetro
    @JvmName("getDriverNameFun") fun getDriverName() = driverName
    @JvmName("getDriver_wait_timeFun") fun getDriver_wait_time() = driver_wait_time
    @JvmName("getDrop_locFun") fun getDrop_loc() = drop_loc
    @JvmName("getPickup_locFun") fun getPickup_loc() = pickup_loc
    @JvmName("getPriceFun") fun getPrice() = price
    @JvmName("getReachTimeFun") fun getReachTime() = reachTime
    @JvmName("getRide_idFun") fun getRide_id() = ride_id
    @JvmName("getRide_otpFun") fun getRide_otp() = ride_otp
    @JvmName("getTimeMetroFun") fun getTimeMetro() = timeMetro
    @JvmName("getToFromFun") fun getToFrom() = toFrom
    @JvmName("getVehicle_typeFun") fun getVehicle_type() = vehicle_type
    @JvmName("isActiveRideFun") fun isActiveRide() = isActiveRide
    @JvmName("isCompleteRideFun") fun isCompleteRide() = isCompleteRide
    @JvmName("isPendingRideFun") fun isPendingRide() = isPendingRide
    @JvmName("is_cancel_rideFun") fun is_cancel_ride() = is_cancel_ride
    @JvmName("is_unassigned_rideFun") fun is_unassigned_ride() = is_unassigned_ride
}
