/*
 * Gson request body for authentication: app id, environment, ad id, device token, location,
 * version and platform. Referrer sits outside the primary constructor, and a secondary constructor
 * maps another set of argument names onto these fields.
 */
package com.torreren.ride.model.auth

import com.google.gson.annotations.SerializedName

data class AuthenticateRequest(
    @SerializedName("app_id")
    var appId: String? = null,
    @SerializedName("env")
    var env: String? = null,
    @SerializedName("ads_id")
    var ads_id: String? = null,
    @SerializedName("devicetoken")
    var deviceToken: String? = null,
    @SerializedName("location")
    var location: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("platform")
    var platform: String = "android"
) {
    /**
     * Declared in the body, not the primary constructor, so equals, hashCode, toString and copy
     * ignore it, and copy() returns an instance whose referrer is null.
     */
    @SerializedName("referrer")
    var referrer: String? = null

    /** The form FCMService and PostLoginActivity build it in. */
    constructor(appId: String? = null, deviceToken: String? = null, _fcmToken: String? = deviceToken, browserPackageName: String? = null,
                currentLocation: String? = null, referrer: String? = null, appVersion: String? = null, deviceType: String) :
        this(appId = appId, ads_id = browserPackageName, deviceToken = _fcmToken, location = currentLocation, version = appVersion, platform = deviceType) {
        // Set after delegation because referrer is not a primary-constructor parameter. In this
        // form browserPackageName goes into ads_id, _fcmToken (which defaults to deviceToken)
        // becomes deviceToken, and env is left null; the required deviceType argument separates
        // this overload from the primary constructor.
        this.referrer = referrer
    }
}
