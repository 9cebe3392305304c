/*
 * Holds the common envelope of a server reply that Gson fills from JSON: status flags, alert text,
 * configuration, ride state and a generic data payload of type T. Each property is matched to its
 * JSON key by @SerializedName. When a key is absent, the initializer value is kept, so status
 * reads "failed" and the alert strings keep their placeholder text. Each extra function marked
 * @JvmName returns the same value as the property it shadows, under a JVM name that does not
 * collide with the generated getter.
 */
package com.torreren.ride.model

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.auth.ConfigAuth
import com.torreren.ride.model.ride.RideStatusResponse

/**
 * T is erased at runtime, so Gson can only build data as T when the caller passes the full
 * parameterized type, for example through a TypeToken.
 */
class BaseResponse<T> {
    @SerializedName("status")
    var status: String? = "failed"

    @SerializedName("message")
    var message: String? = null
    @JvmName("getMessageFun") fun getMessage() = message

    @SerializedName("phone")
    var phone: String? = null


    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("is_authenticated")
    var isAuthenticated: Int? = null
    @JvmName("isAuthenticatedFun") fun isAuthenticated() = isAuthenticated

    @SerializedName("payment_status")
    var payment_status: Int? = null

    @SerializedName("is_pending_ride")
    var isPendingRide: Int? = null
    @JvmName("isPendingRideFun") fun isPendingRide() = isPendingRide

    @SerializedName("is_active_ride")
    var isActiveRide: Int? = null
    @JvmName("isActiveRideFun") fun isActiveRide() = isActiveRide

    @SerializedName("isservicable")
    var isservicable: Int = 0

    @SerializedName("is_mr")
    var is_mr: Int = 0

    /**
     * The JSON key is_alert lands in is_error_flag, and alert_body below lands in error_message,
     * so these Kotlin names differ from the wire names.
     */
    @SerializedName("is_alert")
    var is_error_flag: Int = 0
    @JvmName("is_error_flagFun") fun is_error_flag() = is_error_flag

    @SerializedName("alert_body")
    var error_message: String = "no body"
    @JvmName("getError_messageFun") fun getError_message() = error_message

    @SerializedName("alert_title")
    var alert_title: String = "no error"
    @JvmName("getAlert_titleFun") fun getAlert_title() = alert_title


    @SerializedName("alert_image")
    var alert_image: String = "no error"

    @SerializedName("is_refresh")
    var is_refresh: Int = 0
    @JvmName("is_refreshFun") fun is_refresh() = is_refresh

    @SerializedName("config")
    var config: ConfigAuth? = null
    @JvmName("getConfigFun") fun getConfig() = config

    @SerializedName("config_data")
    var config_data: ConfigAuth? = null


    @SerializedName("ride_data")
    var ride_data: RideStatusResponse? = null

    @SerializedName("is_deleted")
    var is_deleted: Int? = null

    @SerializedName("is_deleted_text")
    var is_deleted_text: String? = null


    @SerializedName("is_new_user")
    var is_new_user: Int? = null
    @JvmName("is_new_userFun") fun is_new_user() = is_new_user

    @SerializedName("nudges")
    var nudges: String? = null
    @JvmName("getNudgesFun") fun getNudges() = nudges


    @SerializedName("data")
    var data: T? = null
    @JvmName("getDataFun") fun getData() = data

    /**
     * Lists only some fields: isservicable, is_mr, alert_image, is_refresh, is_deleted,
     * is_deleted_text, is_new_user and nudges are left out.
     */
    override fun toString(): String {
        return "BaseResponse(status=$status, message=$message, phone=$phone, balance=$balance, isAuthenticated=$isAuthenticated, payment_status=$payment_status, isPendingRide=$isPendingRide, isActiveRide=$isActiveRide, is_error_flag=$is_error_flag, error_message='$error_message', alert_title='$alert_title', config=$config, config_data=$config_data, ride_data=$ride_data, data=$data)"
    }
}
