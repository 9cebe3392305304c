/*
 * Holds a user profile as Gson reads it from JSON, each property bound by @SerializedName to its
 * JSON key. Every property is nullable and defaults to null, so a key absent from the payload
 * leaves that property null and callers must null-check. The four functions at the end return the
 * same values as their properties.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equals, hashCode and copy cover all the constructor properties. zip_code and
 * zipcode come from two different JSON keys and nothing here keeps them in step.
 */
data class ProfileResponse(






	@SerializedName("user_id")
	var user_id: Long? = null,

	@SerializedName("phone_number")
	var phone_number: Long? = null,

	@SerializedName("country_code")
	var country_code: Int? = null,

	@SerializedName("age")
	var age: String? = null,

	@SerializedName("lname")
	var lname: String? = null,

	@SerializedName("fname")
	var fname: String? = null,

	@SerializedName("referral_value")
	var referral_value: String? = null,

	@SerializedName("email")
	var email: String? = null,

	@SerializedName("gender")
	var gender: String? = null,

	@SerializedName("dob")
	var dob: String? = null,

	@SerializedName("referral_code")
	var referral_code: String? = null,

	@SerializedName("city")
	var city: String? = null,

	@SerializedName("locality")
	var locality: String? = null,

	@SerializedName("state")
	var state: String? = null,

	@SerializedName("zip_code")
	var zip_code: String? = null,

	@SerializedName("country")
	var country: String? = null,

	@SerializedName("address")
	var address: String? = null,

	@SerializedName("home_loc")
	var home_loc: String? = null,

	@SerializedName("work_loc")
	var work_loc: String? = null,

	@SerializedName("profile_pic")
	var profile_pic: String? = null,

	@SerializedName("metro_id1")
	var metro_id1: String? = null,

	@SerializedName("metro_id2")
	var metro_id2: String? = null,

	@SerializedName("metro_id3")
	var metro_id3: String? = null,

	@SerializedName("metro_id4")
	var metro_id4: String? = null,

	@SerializedName("metro_id5")
	var metro_id5: String? = null,

	@SerializedName("mrs1")
	var mrs1: String? = null,

	@SerializedName("mrs2")
	var mrs2: String? = null,

	@SerializedName("mrs3")
	var mrs3: String? = null,

	@SerializedName("mrs4")
	var mrs4: String? = null,

	@SerializedName("mrs5")
	var mrs5: String? = null,

	@SerializedName("active")
	var active: Int? = null,

	@SerializedName("status")
	var status: Int? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("group")
	var group: String? = null,

	@SerializedName("date_of_joining")
	var date_of_joining: String? = null,

	@SerializedName("zipcode")
	var zipcode: String? = null,

	@SerializedName("work_address")
	var work_address: String? = null

) {
    // The var property fname already compiles to a JVM getter named getFname, so this function
    // would clash with it; @JvmName renames the function's JVM method to getFnameFun while Kotlin
    // callers still call getFname().
    @JvmName("getFnameFun") fun getFname() = fname
    // Same renaming as above, avoiding a clash with the property's generated getPhone_number.
    @JvmName("getPhone_numberFun") fun getPhone_number() = phone_number
    @JvmName("getProfile_picFun") fun getProfile_pic() = profile_pic
    // Returns user_id, which may be null if the response omitted it.
    @JvmName("getUser_idFun") fun getUser_id() = user_id
}
