package com.torreren.ride.more

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.FragmentHome

/** The drawer screens' share of the test host: a rider's rides at the backend, drawer taps, the screen shown. */
object MoreHost {
    val app: String get() = SystemUtils().uId

    fun call(path: String, json: String): JsonObject = AppHost.call(path, json)

    /** The rider's payments page, as the reports screen loads it. */
    fun paymentsPage(): String = java.net.URL(AppHost.backend.url + "reports/payments?app_id=$app").readText()

    /** A shared ride from Indiranagar Metro to EGL Tech Park, booked by Razorpay and left unpaid. */
    fun unpaidRide(): Int {
        val id = call("ride/find-nearest-pickup-drop", """{"app_id":"$app","pickup_location":"12.978400,77.640800","drop_location":"12.951500,77.642000"}""")
            .getAsJsonObject("data").get("ride_id").asInt
        call("ride/2.0/book_ride", """{"app_id":"$app","ride_id":$id,"payment_type":"Razorpay","ev_type":"3w","seats":1}""")
        return id
    }

    /** [unpaidRide], paid (setPaid) and given its driver: the rider waits for the pickup. */
    fun liveRide(): Int = unpaidRide().also { AppHost.backend.setPaid("$it"); AppHost.backend.advance(it) }

    /** [liveRide] ridden to its end and rated. */
    fun finishedRide(): Int = liveRide().also {
        while (AppHost.backend.advance(it) != "finished") Unit
        call("ride/rate_driver", """{"app_id":"$app","ride_id":$it,"rating":5}""")
    }

    /** Signs in [mobile] with a profile, lets [before] set up the backend, starts the app on home and taps the drawer's [item]. */
    fun openFromDrawer(mobile: String, item: Int, before: () -> Unit = {}): PostLoginActivity {
        AppHost.signedIn(mobile)
        call("authentication/addprofile", """{"app_id":"$app","fname":"Asha","lname":"Rao","gender":"female"}""")
        before()
        val home = AppHost.startApp() as PostLoginActivity
        if (item != 0) {
            AppHost.runUntil { screen(home) is FragmentHome && home.shareText.isNotEmpty() }
            tap(home, item)
        }
        return home
    }

    fun tap(home: PostLoginActivity, item: Int) = home.mBinding.navView.menu.performIdentifierAction(item, 0)

    fun screen(a: Activity): Fragment? =
        (a as PostLoginActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    fun snack(a: Activity): CharSequence? =
        a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text
}
