/*
 * Turns location mode broadcasts into turnedOn or turnedOff calls on the callback given at
 * construction.
 */
package com.torreren.ride.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

/**
 * Registered for LocationManager.MODE_CHANGED_ACTION. Location counts as on when either the GPS or
 * the network provider is enabled.
 */
class GPSCheck(private val locationCallBack: LocationCallBack) : BroadcastReceiver() {

    interface LocationCallBack {
        fun turnedOn()
        fun turnedOff()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions return without a call.
        if (intent.action != LocationManager.MODE_CHANGED_ACTION) return
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each mode broadcast gives exactly one call. The state is read from LocationManager
        // rather than from the intent, so a repeated broadcast repeats the same call.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            locationCallBack.turnedOn()
        } else {
            locationCallBack.turnedOff()
        }
    }
}
