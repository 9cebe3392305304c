/*
 * Gson model for one driver entry in a driver list response. It carries identity, vehicle,
 * location, distance and timing values. Most fields are vals defaulting to null, and Gson fills
 * them by reflection during parsing, so they are only non-null when the JSON supplied them.
 * Several vals also get explicit getter functions with renamed JVM names. Those functions return
 * the same value as the property and avoid clashing with the getter Kotlin already generates.
 */
package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.maps.CoOrdinateData

class DriverInfo {

    /**
     * The phone number is declared as a Double, so whatever JSON value arrives is held as a
     * floating-point number rather than as text.
     */
    @SerializedName("phone_number")
    val phoneNumber: Double?=null
    @JvmName("getPhoneNumberFun") fun getPhoneNumber() = phoneNumber

    @SerializedName("driver_id")
    val driver_id: Long?=null
    @JvmName("getDriver_idFun") fun getDriver_id() = driver_id
    /**
     * This field has no getter function and is not included in toString.
     */
    @SerializedName("driver_wait_time")
    val driver_wait_time: Long?=null

    @SerializedName("driver_name")
    val driverName:String?=null
    @JvmName("getDriverNameFun") fun getDriverName() = driverName
    @SerializedName("gender")
    val gender:String?=null
    @SerializedName("zip_code")
    val zipCode:String?=null
    @SerializedName("ev_number")
    val evNumber:String?=null
    @JvmName("getEvNumberFun") fun getEvNumber() = evNumber
    @SerializedName("profile_pic")
    val profilePic:String?=null
    @JvmName("getProfilePicFun") fun getProfilePic() = profilePic
    @SerializedName("current_location")
    val currentLocation:String?=null
    @JvmName("getCurrentLocationFun") fun getCurrentLocation() = currentLocation
    @SerializedName("current_route_id")
    val currentRouteId:String?=null
    @SerializedName("current_to_from")
    val currentToFrom:String?=null
    @SerializedName("driver_distance_from_metro")
    val driverDistanceFromMetro:String?=null
    /**
     * Either JSON key fills this field. If both appear, Gson keeps whichever it processes last.
     */
    @SerializedName("driver_distance_from_source", alternate = ["source_distance_from_driver"])
    val driverDistanceFromSource:Double?=null
    /**
     * The property name differs from its key. It holds the value sent under
     * source_distance_from_destination, as a string.
     */
    @SerializedName("source_distance_from_destination")
    val sourceDistanceFromDriver:String?=null
    @SerializedName("vehicle_type")
    val vehicle_type:String?=null
    @JvmName("getVehicle_typeFun") fun getVehicle_type() = vehicle_type
    /**
     * metroLocation and the fields below are vars, so callers can change them after parsing.
     */
    @SerializedName("metro_loc")
    var metroLocation:CoOrdinateData?=null
    @SerializedName("arrival_time")
    var reachTime:String?=null
    @SerializedName("current_direction")
    var currentDirection:Float?=null
    @JvmName("getCurrentDirectionFun") fun getCurrentDirection() = currentDirection
    /**
     * Any of four keys (ride_estimated, estimated_wait_time, ride_estimated_time) maps to this one
     * field.
     */
    @SerializedName("ride_estimated", alternate = ["estimated_wait_time","ride_estimated_time"])
    var ride_estimated_time:Int?=null
    @JvmName("getRide_estimated_timeFun") fun getRide_estimated_time() = ride_estimated_time
    @SerializedName("time_to_destination")
    var timeMetro:Int?=null
    @SerializedName("expected_arrival_time")
    var expected_arrival_time:String?=null

    /**
     * The output lists most fields, but driver_wait_time, vehicle_type, reachTime and timeMetro
     * are left out.
     */
    override fun toString(): String {
        return "DriverInfo(phoneNumber=$phoneNumber, driver_id=$driver_id, driverName=$driverName, gender=$gender, zipCode=$zipCode, evNumber=$evNumber, profilePic=$profilePic, currentLocation=$currentLocation, currentRouteId=$currentRouteId, currentToFrom=$currentToFrom, driverDistanceFromMetro=$driverDistanceFromMetro, driverDistanceFromSource=$driverDistanceFromSource, sourceDistanceFromDriver=$sourceDistanceFromDriver, metroLocation=$metroLocation, currentDirection=$currentDirection, expected_arrival_time=$expected_arrival_time, ride_estimated_time=$ride_estimated_time)"
    }
}
