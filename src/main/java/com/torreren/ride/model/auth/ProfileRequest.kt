/*
 * Profile fields sent as a JSON body, mapped by Gson through @SerializedName to the server's
 * snake_case keys. Every property is nullable and defaults to null, so a caller can fill in only
 * the fields it has; unless the Gson instance is set to serialize nulls, unset fields are left out
 * of the JSON.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

/**
 * countryCode and zipCode are Int and phoneNumber is Long, so they go out as JSON numbers. A phone
 * number given as 0712 becomes 712, since a Long keeps no leading zero. Age stays a string.
 */
data class ProfileRequest(
    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("fname")
    var firstName: String? = null,

    @SerializedName("lname")
    var lastName: String? = null,

    @SerializedName("country_code")
    var countryCode: Int? = null,

    @SerializedName("age")
    var age: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: Long? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("locality")
    var locality: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("home_loc")
    var homeLocation: String? = null,

    @SerializedName("referrer")
    var referrer: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("work_loc")
    var workLocation: String? = null,

    @SerializedName("profile_pic")
    var profilePic: String? = null,

    @SerializedName("zip_code")
    var zipCode: Int? = null,

    @SerializedName("referral_code")
    var referral_code: String? = null,

    @SerializedName("current_location")
    var current_location: String? = null

)
