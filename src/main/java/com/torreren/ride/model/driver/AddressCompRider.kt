/*
 * Gson model that wraps a nullable list of address components in one field.
 */
package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddressCompRider(
    @SerializedName("", alternate = ["zza"])
    var name: ArrayList<AddressComponentRider>? = null
)
