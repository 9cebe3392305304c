package com.torreren.ride.ride

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ride jobs' share of the test host: a rider at Indiranagar Metro, rides booked the way the app books, the shown screen. */
object RideHost {
    fun call(path: String, json: String): JsonObject = AppHost.call(path, json)

    /** A signed-in rider [mobile] with a profile, whose phone has a location fix at Indiranagar Metro and has shown the backend's ad. */
    fun rider(mobile: String) {
        AppHost.locatedAt(12.9784, 77.6408)
        AppHost.rider(mobile)
        LoginScreens.adShown()
    }

    /** A shared ride booked as the app books it (AppHost.bookRide), paid by setPaid. Default: Indiranagar to EGL Tech Park in a 3w. */
    fun bookedRide(from: String = "12.978400,77.640800", to: String = "12.951500,77.642000", ev: String = "3w"): Int =
        AppHost.bookRide(from, to, ev).also { AppHost.backend.setPaid("$it") }

    /** The rider's newest ride as the backend's ride history tells it. */
    fun lastRide(): JsonObject = call("ride/ride_history", """{"app_id":"${SystemUtils().uId}"}""").getAsJsonArray("data")[0].asJsonObject

    /** The backend's ride_status reply for the rider. */
    fun status(): JsonObject = call("ride/ride_status", """{"app_id":"${SystemUtils().uId}"}""")

    /** Starts the program (stored session) and waits for the home to settle on [screen]. */
    fun start(screen: String): PostLoginActivity {
        val home = AppHost.startApp() as PostLoginActivity
        check(await(home, screen)) { "home went to ${AppHost.screen(home)}" }
        return home
    }

    fun await(a: Activity, name: String, millis: Long = 30_000) = AppHost.runUntil(millis) { AppHost.screen(a)?.javaClass?.simpleName == name }

    fun <T : View> view(a: Activity, id: Int): T = AppHost.screen(a)!!.requireView().findViewById(id)

    fun click(a: Activity, id: Int) { view<View>(a, id).performClick() }

    /** Lets [seconds] of the device's clock pass (timers run), with the network answered meanwhile. */
    fun pass(seconds: Long) {
        for (k in 0 until seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); AppHost.runUntil(100) { false } }
    }

    /** The person leaves the app and comes back to it: the activity and its screens pause and resume. */
    fun reopen(a: Activity) {
        Activity::class.java.getDeclaredMethod("performPause").apply { isAccessible = true }.invoke(a)
        Activity::class.java.getDeclaredMethod("performResume", java.lang.Boolean.TYPE, String::class.java).apply { isAccessible = true }.invoke(a, true, "reopen")
        AppHost.runUntil(2000) { false }
    }

    /** Taps the list row at [position], scrolled into view first. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        AppHost.runUntil(500) { false }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** From home: search the destination [query], take the first place found and wait for the booking screen. */
    fun openBooking(home: PostLoginActivity, query: String) {
        AppHost.runUntil { home.mActivityViewModel.pickup_locaiton != null }
        click(home, R.id.tvDestinationHint)
        check(await(home, "ChooseDestinationFragment"))
        view<android.widget.EditText>(home, R.id.etDestination).setText(query)
        val places = view<RecyclerView>(home, R.id.rvPlacePredication)
        AppHost.runUntil { places.childCount > 0 }
        places.getChildAt(0).performClick()
        check(await(home, "BookRideFragment"))
        AppHost.runUntil(2000) { false }
    }

    /** On the booking screen: opens the payment types and picks the one at [position] (seed order: Wallet, Voucher, Razorpay, Paytm). */
    fun choosePayment(home: Activity, position: Int) {
        click(home, R.id.tvPaymentType)
        check(await(home, "PaymentTypesFragment"))
        val types = view<RecyclerView>(home, R.id.rvRidePass)
        AppHost.runUntil { types.childCount > 0 }
        tapRow(types, position)
        check(await(home, "BookRideFragment"))
        AppHost.runUntil(1000) { false }
    }
}
