package com.torreren.ride.utils.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.view.postlogin.PostLoginActivity

/**
 * Receives the "com.push.receiver" broadcast that FCMService sends for every data message.
 * PostLoginActivity registers it, so context is that activity. While a ride is pending, the ride
 * status is fetched again; the result reaches the ride screens (the arriving screen among them)
 * through the activity view model.
 */
class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra(AppConstants.IntentExtra.FCM_TYPE)
        Log.i("PushReceiver", "type $type user ${intent.getStringExtra(AppConstants.IntentExtra.FCM_USER_ID)} order ${intent.getStringExtra(AppConstants.IntentExtra.FCM_ORDER_ID)}")
        if (context is PostLoginActivity && context.mActivityViewModel.hasPendingRide) {
            context.doFetchStatus("PushReceiver $type")
        }
    }
}
