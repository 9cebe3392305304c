package com.torreren.ride.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Registered for ConnectivityManager.CONNECTIVITY_ACTION. The listener is shared by every instance
 * and is set by the screen in front.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    /**
     * Connected means the active network reports internet capability.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        connectivityReceiverListener?.onNetworkConnectionChanged(
            capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        )
    }

    companion object {
        private var connectivityReceiverListener: ConnectivityReceiverListener? = null

        fun setConnectivityReceiverListener(listener: ConnectivityReceiverListener?) {
            connectivityReceiverListener = listener
        }
    }
}
