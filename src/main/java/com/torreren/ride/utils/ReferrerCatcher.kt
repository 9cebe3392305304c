/*
 * Receives a broadcast carrying a referrer string extra, then logs and toasts it. A null intent
 * throws, and a missing extra prints as null.
 */
package com.torreren.ride.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ReferrerCatcher : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val referrer = intent!!.getStringExtra("referrer")
        Log.e("ReferrerCatcher","onReceive "+referrer)

        ToastUtils().show("Referal Catch"+referrer)
    }
}
