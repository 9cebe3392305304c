/*
 * Gson payload for submitting a ride rating. The rating defaults to 0, while every other field
 * stays null until set.
 */
package com.torreren.ride.model.rating

import com.google.gson.annotations.SerializedName

data class RatingRequest(
        @SerializedName("app_id") var appId: String?=null,
        @SerializedName("current_location") var currentLocation: String?=null,
        @SerializedName("ride_id") var rideId:Int?=null,
        @SerializedName("rating") var rating:Int=0,
        @SerializedName("comment") var comment:String?=null
)
