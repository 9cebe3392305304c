/*
 * Describes one analytics event sent as JSON, with the keys given by @SerializedName, so timestamp
 * and logs land in time_stamp and data. Both constructors fill app_devicedetails from
 * android.os.Build when the object is built, so the text describes that device. The no-argument
 * constructor leaves the event fields null for the caller to set afterward.
 */
package com.torreren.ride.model

import android.os.Build
import com.google.gson.annotations.SerializedName

class EventRecord {

    @SerializedName("app_id")
    var app_id: String = ""

    @SerializedName("app_version")
    var app_version: String = ""

    @SerializedName("os")
    var os: String = ""


    @SerializedName("api_name")
    var api_name: String = ""

    @SerializedName("screen_name")
    var screen_name: String = ""


    /**
     * Left null by the no-argument constructor; Gson's default settings drop null fields from the
     * output.
     */
    @SerializedName("event_name")
    var event_name: String? = null

    @SerializedName("event_description")
    var event_description: String? = null

    @SerializedName("app_devicedetails")
    var app_devicedetails: String = ""

    /**
     * Kept as a string, so the caller chooses the timestamp format.
     */
    @SerializedName("timestamp")
    var time_stamp: String? = null

    @SerializedName("logs")
    var data: String? = null


    constructor () {
        this.app_id = ""
        this.app_version = ""
        this.os = ""
        this.api_name = ""
        this.screen_name = ""
        this.app_devicedetails = getDeviceDetails()

    }

    constructor(
        app_id: String,
        app_version: String,
        os: String,
        api_name: String,
        screen_name: String,
        event_name: String?,
        event_description: String?,
        time_stamp: String?,
        data: String?
    ) {
        this.app_id = ""
        this.app_version = ""
        this.os = ""
        this.api_name = ""
        this.screen_name = ""
        this.app_devicedetails = getDeviceDetails()

        this.app_id = app_id
        this.app_version = app_version
        this.os = os
        this.api_name = api_name
        this.screen_name = screen_name
        this.event_name = event_name
        this.event_description = event_description
        this.time_stamp = time_stamp
        this.data = data
        this.app_devicedetails = getDeviceDetails()
    }


    /**
     * Builds fixed-format text from the OS release, manufacturer and model reported by Build, with
     * the platform and app version written in as literals.
     */
    private fun getDeviceDetails(): String {
        return "(platform='android', os_version='" + Build.VERSION.RELEASE + "', app_version='2.0.5', device_brand='" + Build.MANUFACTURER + "', device_model='" + Build.MODEL + "'"
    }

    override fun toString(): String {
        return "EventRecord(app_id='$app_id', app_version='$app_version', os='$os', api_name='$api_name', screen_name='$screen_name', event_name=$event_name, event_description=$event_description, app_devicedetails='$app_devicedetails', time_stamp=$time_stamp, data=$data)"
    }

}
