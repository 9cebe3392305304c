package com.torreren.ride

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.torreren.ride.backend.RideBackend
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
    fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The activity [from] started last, started in turn as Android would start it. */
    fun follow(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
