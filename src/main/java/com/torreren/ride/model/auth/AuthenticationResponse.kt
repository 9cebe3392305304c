/*
 * Gson model for the authentication reply: session flags, booking and ride details, metro and
 * route ids, config data and a nested ride of the same type. Gson fills fields by reflection, so
 * keys missing from the JSON leave them null, and the flags with private setters change only that
 * way. Functions marked with JvmName read or write the same properties; the annotation gives each
 * a JVM name that cannot clash with the property's generated accessor.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.maps.CoOrdinateData

class AuthenticationResponse {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("service_type")
    var service_type: String? = null

    @SerializedName("service_name")
    var service_name: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("book_time")
    var bookTime: String? = null

    /**
     * Parsed as a nested CoOrdinateData object, unlike booking_loc, pickup_loc and drop_loc, which
     * are plain strings.
     */
    @SerializedName("book_loc")
    var bookLocation: CoOrdinateData? = null

    /**
     * The private setter stops code outside this class from writing it; Gson's reflective field
     * access still sets it.
     */
    @SerializedName("is_authenticated")
    var isAuthenticated: Int? = null
        private set

    @SerializedName("is_pending_ride")
    var isPendingRide: Int? = null
        private set
    /**
     * The property getter already compiles to isPendingRide(), so this function of the same name
     * would clash without the rename; from Kotlin both return the same value.
     */
    @JvmName("isPendingRideFun") fun isPendingRide() = isPendingRide

    /**
     * Filled from the JSON key is_driver_rating, so the Kotlin name and the wire name differ.
     */
    @SerializedName("is_driver_rating")
    var is_complete_ride: Int? = null
        private set
    @JvmName("is_complete_rideFun") fun is_complete_ride() = is_complete_ride

    @SerializedName("is_unassigned_ride")
    var is_unassigned_ride: Int? = null
    /**
     * Unlike the other ride-state flags, this property keeps a public setter.
     */
    @JvmName("is_unassigned_rideFun") fun is_unassigned_ride() = is_unassigned_ride

    @SerializedName("is_active_ride")
    var isActiveRide: Int? = null
        private set
    @JvmName("isActiveRideFun") fun isActiveRide() = isActiveRide

    @SerializedName("price")
    var price: Double? = null

    @SerializedName("booking_loc")
    var booking_loc: String? = null

    @SerializedName("to_from_metro")
    var toFromMetro: Int? = null
    /**
     * The generated setter already compiles to setToFromMetro(Integer), so this function needs its
     * own JVM name to avoid a duplicate signature.
     */
    @JvmName("setToFromMetroFun") fun setToFromMetro(value: Int?) { toFromMetro = value }

    @SerializedName("mrs_id")
    var mrsId: Int? = null

    @SerializedName("metro_id")
    var metroId: Int? = null

    @SerializedName("driver_id")
    var driverId: Long? = null

    @SerializedName("driver_pic")
    var driver_pic: String? = null

    @SerializedName("ride_type")
    var ride_type: String? = null
    @JvmName("getRide_typeFun") fun getRide_type() = ride_type

    @SerializedName("payment_id")
    var paymentId: Int? = null

    @SerializedName("otp")
    var otp: Int? = null
    /**
     * getOtp and setOtp repeat the property accessors' JVM signatures, hence the renamed methods;
     * they only read and write otp.
     */
    @JvmName("getOtpFun") fun getOtp() = otp
    @JvmName("setOtpFun") fun setOtp(value: Int?) { otp = value }

    @SerializedName("mrs_time")
    var mrsTime: String? = null

    @SerializedName("metro_time")
    var metroTime: String? = null

    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("is_incident")
    var isIncident: Boolean? = null

    @SerializedName("user_rating")
    var userRating: Double? = null

    @SerializedName("driver_rating")
    var driverRating: Double? = null

    @SerializedName("incident")
    var incident: String? = null

    @SerializedName("route_id")
    var routeId: Int? = null

    @SerializedName("source_id")
    var source_id: Int? = null

    @SerializedName("destination_id")
    var destination_id: Int? = null

    @SerializedName("mrs_name")
    var mrsName: String? = null

    @SerializedName("metro_name")
    var metroName: String? = null

    @SerializedName("source_name")
    var source_name: String? = null
    @JvmName("getSource_nameFun") fun getSource_name() = source_name
    @JvmName("setSource_nameFun") fun setSource_name(value: String?) { source_name = value }

    @SerializedName("destination_name")
    var destination_name: String? = null
    @JvmName("getDestination_nameFun") fun getDestination_name() = destination_name
    @JvmName("setDestination_nameFun") fun setDestination_name(value: String?) { destination_name = value }

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("update_time")
    var updateTime: String? = null

    @SerializedName("ver")
    var ver: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("terms_text")
    var terms_text: String? = null

    @SerializedName("share_text")
    var share_text: String? = null

    @SerializedName("seats")
    var seats: Int? = null
    /**
     * Same pattern as otp: plain pass-throughs to seats, renamed to avoid duplicating the
     * generated accessors.
     */
    @JvmName("getSeatsFun") fun getSeats() = seats
    @JvmName("setSeatsFun") fun setSeats(value: Int?) { seats = value }

    @SerializedName("is_profile_complete")
    var is_profile_complete: Int? = null

    /**
     * Nested ConfigAuth object; stays null when config_data is missing.
     */
    @SerializedName("config_data")
    var config_data: ConfigAuth? = null

    @SerializedName("rider_pic")
    var rider_pic: String? = null

    @SerializedName("rider_name")
    var rider_name: String? = null

    @SerializedName("rider_gender")
    var rider_gender: String? = null

    @SerializedName("is_referral_pending")
    var is_referral_pending: Int? = null

    @SerializedName("pickup_loc")
    var pickup_loc: String? = null
    @JvmName("getPickup_locFun") fun getPickup_loc() = pickup_loc

    @SerializedName("drop_loc")
    var drop_loc: String? = null
    @JvmName("getDrop_locFun") fun getDrop_loc() = drop_loc

    /**
     * Self-referencing field: the nested ride object is parsed with this same field mapping and
     * can itself hold ride_data.
     */
    @SerializedName("ride_data")
    var ride_data: AuthenticationResponse? = null

    @SerializedName("nudges")
    var nudges: String? = null

    /**
     * Prints ride_data, config_data and bookLocation through their own toString, recursing into
     * nested rides. is_profile_complete, the rider fields, is_referral_pending, pickup_loc and
     * drop_loc are not printed.
     */
    override fun toString(): String {
        return "AuthenticationResponse(" +
                "id=$id, service_type = $service_type , service_name = $service_name , url = $url , bookTime=$bookTime, bookLocation=$bookLocation, " +
                "isAuthenticated=$isAuthenticated, isPendingRide=$isPendingRide, is_complete_ride=$is_complete_ride, is_unassigned_ride=$is_unassigned_ride, " +
                "isActiveRide=$isActiveRide, price=$price, booking_loc=$booking_loc, toFromMetro=$toFromMetro, mrsId=$mrsId, metroId=$metroId, driverId=$driverId, " +
                "driver_pic=$driver_pic, ride_type=$ride_type, paymentId=$paymentId, otp=$otp, mrsTime=$mrsTime, metroTime=$metroTime, duration=$duration, " +
                "isIncident=$isIncident, userRating=$userRating, driverRating=$driverRating, incident=$incident, routeId=$routeId, source_id=$source_id, " +
                "destination_id=$destination_id, mrsName=$mrsName, metroName=$metroName, source_name=$source_name, destination_name=$destination_name, " +
                "channel=$channel, updateTime=$updateTime, ver=$ver, status=$status, terms_text=$terms_text, share_text=$share_text, seats=$seats, " +
                "config_data=$config_data, ride_data=$ride_data,nudges = $nudges)"
    }
}
