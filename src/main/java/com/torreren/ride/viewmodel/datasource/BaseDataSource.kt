/*
 * Supplies URL building to the data sources, taking the base address from remote config or from
 * stored settings.
 */
package com.torreren.ride.viewmodel.datasource

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.torreren.ride.utils.StorageUtils

open class BaseDataSource() {
    var versionCode: Int = 80
    var flavour: String = "prod"
    var builttype: String = "release"

    // "app-config" is served from the remote-config start URL (with a fallback); everything else from stored service URLs
    fun url(api: String, uri: String): String {
        if (uri.equals("app-config")){
            val apiUrl = Firebase.remoteConfig.getString("app_start_url")
            // An unset remote key yields an empty string, so a fixed base is used instead; the
            // remote value is joined without a slash, so it must end in one.
            if (apiUrl.isNullOrEmpty()){
                return "https://rider-api.example/auth/v1-0-23/"+uri
            }
            return "$apiUrl$uri"
        }

        // Each stored base defaults to empty, so an unset authentication URL turns "sms" into
        // "/sms"; unknown api names fall through to an empty URL.
        val authenticationUrl = StorageUtils.fetchConfgString("authenticationurl","")
        val rideurl = StorageUtils.fetchConfgString("rideurl","")
        val driverurl = StorageUtils.fetchConfgString("driverurl","")
        val paymenturl = StorageUtils.fetchConfgString("paymenturl","")
        return when (api) {
            "authentication" -> "$authenticationUrl/$uri"
            "ride" -> "$rideurl/$uri"
            "driver" -> "$driverurl/$uri"
            "payment" -> "$paymenturl/$uri"
            else -> ""
        }
    }

}
