package com.torreren.ride

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torreren.ride.backend.RideBackend
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for the tests and the start command: the backend stand-in on a loopback port, the
 * Remote Config setting that points the app at it, and a main looper that is run while the app's
 * network calls come back on their own threads.
 */
object AppHost {
    val backend: RideBackend by lazy {
        RideBackend().start().also { System.setProperty("remoteconfig.app_start_url", it.url) }
    }

    /** Runs the main looper until [done] holds, or [millis] have passed; returns [done]'s last answer. */
    fun runUntil(millis: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** An account on the backend for [mobile], made when it was verified once on the phone [device] (the backend's own sms and verify calls). */
    fun account(mobile: String, device: String) {
        call("authentication/sms", """{"phone":"$mobile","appid":"$device"}""")
        call("authentication/verify", """{"phone":"$mobile","token":"${backend.lastOtp(mobile)}","appid":"$device"}""")
    }

    /** A stored session for [mobile], as a finished login leaves it: the backend knows this device for the number and the app has stored that it is logged in. */
    fun signedIn(mobile: String = "9876543210") {
        account(mobile, SystemUtils().uId)
        StorageUtils.storeString("USER_MOBILE", mobile)
        StorageUtils.storeString("isLoggedIn", "1")
    }

    /** [signedIn] as a rider whose profile is made. */
    fun rider(mobile: String = "9876543210", fname: String = "Asha", gender: String = "Female") {
        signedIn(mobile)
        call("authentication/addprofile", """{"app_id":"${SystemUtils().uId}","fname":"$fname","gender":"$gender"}""")
    }

    /** The phone's location fix at [lat],[lng], with location allowed and on. */
    fun locatedAt(lat: Double, lng: Double) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
    }

    /** A shared ride of [device]'s rider from [from] to [to] ("lat,lng"), found and booked (find-nearest-pickup-drop, book_ride) as the app sends them, unpaid. Default: Indiranagar Metro to EGL Tech Park. */
    fun bookRide(from: String = "12.978400,77.640800", to: String = "12.951500,77.642000", ev: String = "3w", seats: Int = 1,
                 dropName: String? = null, device: String = SystemUtils().uId): Int {
        val name = dropName?.let { ""","sel_drop_name":"$it"""" } ?: ""
        val id = call("ride/find-nearest-pickup-drop", """{"app_id":"$device","pickup_location":"$from","drop_location":"$to"$name}""")
            .getAsJsonObject("data").get("ride_id").asInt
        call("ride/2.0/book_ride", """{"app_id":"$device","ride_id":$id,"payment_type":"Razorpay","ev_type":"$ev","seats":$seats}""")
        return id
    }

    /** [bookRide], paid (setPaid), ridden to its end and rated. */
    fun finishedRide(from: String = "12.978400,77.640800", to: String = "12.951500,77.642000", dropName: String? = null): Int {
        val id = bookRide(from, to, dropName = dropName)
        backend.setPaid("$id")
        while (backend.advance(id) != "finished") Unit
        call("ride/rate_driver", """{"app_id":"${SystemUtils().uId}","ride_id":$id,"rating":5}""")
        return id
    }

    /** The program from its launcher until the first screen after the splash. */
    fun startApp(): Activity {
        backend
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Activity? = null
        runUntil { next = follow(splash); next != null }
        return next!!
    }

    /** A POST of [json] to the backend stand-in's [path], as a device sends it; the HTTP code and the reply's JSON. */
    fun post(path: String, json: String): Pair<Int, JsonObject> {
        val c = java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.responseCode to JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }).asJsonObject
    }

    /** [post]'s reply alone. */
    fun call(path: String, json: String): JsonObject = post(path, json).second

    /** The screen the activity's navigation host shows now. */
    fun screen(a: Activity): Fragment? =
        (a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** The texts of the snackbars the activity shows. */
    fun snackbars(a: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.id == com.google.android.material.R.id.snackbar_text) out.add(v.text.toString())
            if (v is ViewGroup) for (k in 0 until v.childCount) walk(v.getChildAt(k))
        }
        walk(a.window.decorView)
        return out
    }

    /** The activity [from] started last, started in turn as Android would start it. */
    fun follow(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
