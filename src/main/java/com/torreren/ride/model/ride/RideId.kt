/*
 * Gson model that pairs a ride id with three nullable integer flags about walking distance.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each field under its SerializedName key, not under the Kotlin property
 * name.
 */
data class RideId(

    @SerializedName("ride_id") var ride_id: Int? = null,
    @SerializedName("is_total_walking_distance_lengthy") var is_total_walking_distance_lengthy : Int? =null,
    @SerializedName("is_customer_pickup_to_mtride_pickup_walking_distance_short") var isPickupWalkLengthy : Int? =null,
    @SerializedName("is_customer_drop_to_mtride_drop_walking_distance_short") var isDropWalkLengthy : Int? =null,

    )
