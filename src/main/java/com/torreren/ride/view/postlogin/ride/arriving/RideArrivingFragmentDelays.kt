/*
 * Extension functions on RideArrivingFragment that wait briefly, then fetch the ride status; the
 * active path first disposes the current subscription, and the reassign path first sets
 * rideReassigned.
 */
package com.torreren.ride.view.postlogin.ride.arriving

import android.util.Log
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun RideArrivingFragment.handleRideActive() {
    // Running in lifecycleScope cancels the pending fetch if the fragment is destroyed during the
    // delay.
    lifecycleScope.launch {
        delay(1000)

        Log.i(TAG, "rideactive")
        disposeSubscribe?.dispose()
        doFetchStatus("lifescope")
    }
}

fun RideArrivingFragment.startRideReassign() {
    lifecycleScope.launch {
        delay(500)
        Log.d("RideArriving", "ridereassign")
        rideReassigned = true
        doFetchStatus("ridereassign")
    }
}
