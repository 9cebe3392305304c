package com.torreren.ride.utils.gps

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torreren.ride.R
import com.torreren.ride.view.BaseActivity
import com.torreren.ride.view.postlogin.PostLoginActivity

/**
 * Singleton that fetches the user's location; set it up with [initialize] and get it with [getInstance].
 */

class LocationGpsManager private constructor() {
    /**
     * Replaced on every getLocation call. The previous tracker is not stopped here.
     */
    var gpsTracker: GPSTracker? = null

    /**
     * Get current location of user ( if permission provided already )
     */
    fun getUserLocation() {
        // Does nothing until initialize has stored an activity.
        if (mActivity != null) {
            checkPermissionAndGetLocation(mActivity!!)
        }
    }

    /**
     * This method will check if permission is given to access the location
     */
    private fun checkPermissionAndGetLocation(activity: Activity) {
        val context: Context = activity
        // Both fine and coarse permission must already be granted. Otherwise this returns without
        // fetching or asking.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            var isLocationEnable = false
            // The activity must be a BaseActivity for the enabled check and prompt. If the cast
            // fails, the exception is swallowed and the location is still fetched.
            try {
                isLocationEnable = (mActivity as BaseActivity).isLocationEnabled
                if (!isLocationEnable) (mActivity as BaseActivity).showLocationPrompt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs even when location is off and the prompt was just shown.
            getLocation(activity)

        }
    }




    /**
     * Receive result of location permission
     *
     * @param requestCode  request Code
     * @param grantedResults result code
     */
    fun onRequestPermissionsResult(requestCode: Int, grantedResults: IntArray) {
        // 123 must match the request code passed when location permission was requested. Other
        // codes are ignored.
        when (requestCode) {
            // location permission request
            123 -> {
                if (mActivity == null)
                    return
                // Only the first grant result is checked.
                if (grantedResults.isNotEmpty() && grantedResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("LogcationGpsManager", " Permission Granted")

                    (mActivity as PostLoginActivity).setLocationPermissionEnable(true)

                    if (!(mActivity as PostLoginActivity).isLocationEnabled) {
                        (mActivity as PostLoginActivity).showLocationPrompt()
                    }

                    getLocation(mActivity!!)

                } else {
                    Log.e("LogcationGpsManager", "Please Provide Location Permission")
                    if (!(mActivity as PostLoginActivity).isLocationEnabled) {
                        (mActivity as PostLoginActivity).showLocationPrompt()
                    } else {
                        if (!(mActivity as PostLoginActivity).checkPermissions()) {
                            Toast.makeText(mActivity, (mActivity as PostLoginActivity).getString(R.string.msg_add_address), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Get User location if location is enabled on device
     */
    private fun getLocation(activity: Activity) {
        Log.e("LocationGpsManage","onLocationReceived" +" $activity")

        // The GPSTracker constructor starts the request, so creating it is what fetches the
        // location.
        gpsTracker = GPSTracker(activity, object : GPSTracker.LocationInterface {
            override fun onLocationReceived(lat: String, log: String) {
                Log.e("LocationGpsManage","onLocationReceived" +" $lat")

                // mCallback is read when the result arrives, so the callback from the latest
                // initialize receives it.
                mCallback?.onLocationSelected(lat.toDouble(), log.toDouble())
            }

            override fun onError(error: String) {
                // Errors are only logged and never forwarded to mCallback.
                Log.e("LocationGpsManage","on error $error")
            }
        })
    }

    /**
     * Implement this interface to Receive user call back
     */
    interface LocationCallback {
        fun onLocationSelected(lat: Double, lng: Double)
    }

    /**
     * Activity and callback live in the companion, so they are shared by the single instance and
     * outlive it.
     */
    companion object {

        private var instance: LocationGpsManager? = null
        private var mActivity: Activity? = null
        internal var mCallback: LocationCallback? = null



        /**
         * Initialize LocationManager and set Activity and Callback into class
         *
         * @param activity activity instance
         * @param callback     LocationCallback
         */
        fun initialize(activity: Activity, callback: LocationCallback) {
            // Each call replaces the stored activity and callback. The instance itself is created
            // only once.
            mActivity = activity
            mCallback = callback
            instance = getInstance()
        }

        /**
         * Get instance of LocationGpsManager class
         *
         * @return instance of class
         */
        fun getInstance(): LocationGpsManager {
            if (instance == null) {
                instance = LocationGpsManager()
            }

            return instance!!
        }
    }
}
