/*
 * Gathers device helpers that keep no state of their own: keyboard control, recursive view
 * enabling, the ANDROID_ID, Unix-second timestamps, the push token and a last-known location. The
 * token goes through StorageUtils' config file under "FCM_TOKEN": updateFcmToken writes it and
 * deviceToken reads it, so deviceToken gives "" until a non-null token has been stored. Properties
 * are paired with functions under separate @JvmName names, so Java callers can use either form
 * without a JVM signature clash.
 */
package com.torreren.ride.utils

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.torreren.ride.application.RenvaLixApp
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SystemUtils {
    /**
     * Method to hide keyboard
     * @param context - context of the class from which it is been called
     * @param view - view on which the keyboard is focused
     */
    fun closeKeyboard(context: Context?, view: View?) {
        // A null context or view makes the call do nothing; any exception from the service lookup
        // or the cast is printed and swallowed.
        if (context != null && view != null)
            try {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Method to show keyboard explicitly
     * @param context - context of the class from which it is been called
     * @param view - view on which the keyboard is focused
     */
    fun showKeyboard(context: Context?, view: View?) {
        if (context != null && view != null)
            try {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * Recurses depth-first through every ViewGroup, so all descendants get the flag, not only
     * direct children.
     */
    fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setViewAndChildrenEnabled(child, enabled)
            }
        }
    }

    val uId: String
        get() = Settings.Secure.getString(RenvaLixApp.getInstance().contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    @JvmName("getUIdFun") fun getUId() = uId

    /**
     * Truncates to whole seconds, so 12345678 ms becomes "12345".
     */
    fun getUnixTimeStamp(): String {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
    }
    val unixTimeStamp: String @JvmName("unixTimeStampProp") get() = getUnixTimeStamp()

    fun getFourDaysEarlierTimerStamp(): String {
        val calendar: Calendar = Calendar.getInstance()
        // Calendar.add moves back across month and year boundaries and keeps the local time of
        // day.
        calendar.add(Calendar.DAY_OF_MONTH, -4)
        return TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis).toString()
    }

    val deviceToken: String
        get() {
            val result = StorageUtils.fetchConfgString("FCM_TOKEN", null)
            // A missing token gives an empty string rather than null.
            return if (result == null) "" else result
        }
    @JvmName("getDeviceTokenFun") fun getDeviceToken() = deviceToken

    fun updateFcmToken(fcmToken: String?) {
        // A null token is ignored, so the previously stored token stays.
        if (fcmToken != null) {
            Log.d("FCM_TOKEN", "Updating...")
            StorageUtils.storeConfgString("FCM_TOKEN", fcmToken)
        }
    }

    fun getLastKnownLoaction(enabledProvidersOnly: Boolean, context:Context): Location? {
        val mLocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Returns the first provider that has a last known location
        val providers = mLocationManager.getProviders(enabledProvidersOnly)
        // Providers are tried in the order getProviders returns them; null comes back when none
        // has a fix, and passing false also includes disabled providers.
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider) ?: continue

            return l
        }

        return null
    }

}
