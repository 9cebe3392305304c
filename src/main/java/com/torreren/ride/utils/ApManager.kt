/*
 * Holds a log tag and a private slot for a local-only Wi-Fi hotspot reservation, which starts as
 * null.
 */
package com.torreren.ride.utils

import android.net.wifi.WifiManager

object ApManager {
    val TAG = "ApManager"
    private var mReservation: WifiManager.LocalOnlyHotspotReservation? = null
}
