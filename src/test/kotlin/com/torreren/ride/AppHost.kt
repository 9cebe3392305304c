package com.torreren.ride

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.torreren.ride.backend.RideBackend
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.splash.SplashActivity
import org.robolectric.Robolectric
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

    /**
     * A stored session for [mobile], as a finished login leaves it: the backend knows this device for the
     * number (its own sms and verify calls) and the app has stored that it is logged in.
     */
    fun signedIn(mobile: String = "9876543210") {
        call("authentication/sms", """{"phone":"$mobile","appid":"${SystemUtils().uId}"}""")
        call("authentication/verify", """{"phone":"$mobile","token":"${backend.lastOtp(mobile)}","appid":"${SystemUtils().uId}"}""")
        StorageUtils.storeString("USER_MOBILE", mobile)
        StorageUtils.storeString("isLoggedIn", "1")
    }

    /** The program from its launcher until the first screen after the splash. */
    fun startApp(): Activity {
        backend
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Activity? = null
        runUntil { next = follow(splash); next != null }
        return next!!
    }

    /** A POST of [json] to the backend stand-in's [path], as the app sends its calls; the reply's JSON. */
    fun call(path: String, json: String): com.google.gson.JsonObject {
        val c = java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return com.google.gson.JsonParser.parseString((if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }).asJsonObject
    }

    /** The activity [from] started last, started in turn as Android would start it. */
    fun follow(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
