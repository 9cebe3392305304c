/*
 * Holds one driver record parsed from JSON: identity, name, location, direction, vehicle type and
 * two distances. Every field is a nullable val that stays null unless Gson fills it by reflection.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

class Driver {
    @SerializedName("app_id")
    val app_id: String? = null

    @SerializedName("driver_id")
    val driver_id: Long? = null

    /**
     * Parsed as a Double, so toString prints large values in exponent form, for example 9876543210
     * becomes 9.87654321E9.
     */
    @SerializedName("phone_number")
    val phone_number: Double? = null

    @SerializedName("driver_name")
    val driver_name: String? = null

    @SerializedName("current_location")
    val current_location: String? = null

    @SerializedName("customer_to_driver_distance")
    val customer_to_driver_distance: Double? = null

    @SerializedName("driver_distance_from_source")
    val driver_distance_from_source:Double?=null

    @SerializedName("current_direction")
    val current_direction:String?=null

    @SerializedName("vehicle_type")
    val vehicle_type:String?=null

    /**
     * driver_distance_from_source is left out of this text.
     */
    override fun toString(): String {
        return "Driver(app_id=$app_id, driver_id=$driver_id, phone_number=$phone_number,driver_name=$driver_name," +
                " current_location=$current_location, customer_to_driver_distance=$customer_to_driver_distance,current_direction = $current_direction ,vehicle_type= $vehicle_type )"
    }


}
