package com.torreren.ride.model

import com.google.gson.annotations.SerializedName
import com.torreren.ride.model.auth.ConfigAuth
import com.torreren.ride.model.ride.RideStatusResponse

/**
 * Envelope for every reply. Gson fills it through the no-arg constructor, so a key that is absent
 * keeps the default below, while an explicit JSON null overwrites it.
 */
class BaseResponse<T> {
    @SerializedName("status")
    var status: String? = "failed"

    @SerializedName("message")
    var message: String? = null

    @SerializedName("phone")
    var phone: String? = null


    @SerializedName("balance")
    var balance: Double? = null

    @SerializedName("is_authenticated")
    var isAuthenticated: Int? = null

    @SerializedName("payment_status")
    var payment_status: Int? = null

    @SerializedName("is_pending_ride")
    var isPendingRide: Int? = null

    @SerializedName("is_active_ride")
    var isActiveRide: Int? = null

    /**
     * The Int flags default to 0, so a missing key reads the same as the server sending 0.
     */
    @SerializedName("isservicable")
    var isservicable: Int = 0

    @SerializedName("is_mr")
    var is_mr: Int = 0

    /**
     * The property names differ from their JSON keys. Renaming the property is harmless, but the
     * annotation string must match the server key.
     */
    @SerializedName("is_alert")
    var is_error_flag: Int = 0

    @SerializedName("alert_body")
    var error_message: String = "no body"

    @SerializedName("alert_title")
    var alert_title: String = "no error"


    @SerializedName("alert_image")
    var alert_image: String = "no error"

    @SerializedName("is_refresh")
    var is_refresh: Int = 0

    @SerializedName("config")
    var config: ConfigAuth? = null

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

    @SerializedName("nudges")
    var nudges: String? = null


    @SerializedName("data")
    var data: T? = null

    /**
     * Lists only some of the fields. The others do not show in logs.
     */
    override fun toString(): String {
        return "BaseResponse(status=$status, message=$message, phone=$phone, balance=$balance, isAuthenticated=$isAuthenticated, payment_status=$payment_status, isPendingRide=$isPendingRide, isActiveRide=$isActiveRide, is_error_flag=$is_error_flag, error_message='$error_message', alert_title='$alert_title', config=$config, config_data=$config_data, ride_data=$ride_data, data=$data)"
    }
}
