/*
 * Models one search result read by Gson, with immutable, nullable properties, so keys missing from
 * the JSON leave their default null; the three location fields stay raw strings with no parsing
 * here.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

data class ShowSearchResult(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("left_loc")
    val left_loc: String? = null,
    @SerializedName("right_loc")
    val right_loc: String? = null,
    @SerializedName("mrs_seq")
    val mrs_seq: Int? = null
)
