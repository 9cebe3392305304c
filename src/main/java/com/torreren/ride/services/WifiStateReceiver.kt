package com.torreren.ride.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

/**
 * Registered for WifiManager.WIFI_STATE_CHANGED_ACTION. Only the enabled and disabled states are
 * passed on; the enabling and disabling steps in between are ignored.
 */
class WifiStateReceiver(private val listener: OnWifiStateChangeListener) : BroadcastReceiver() {

    interface OnWifiStateChangeListener {
        fun onWifiStateChanged(isEnabled: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
            WifiManager.WIFI_STATE_ENABLED -> listener.onWifiStateChanged(true)
            WifiManager.WIFI_STATE_DISABLED -> listener.onWifiStateChanged(false)
        }
    }
}
