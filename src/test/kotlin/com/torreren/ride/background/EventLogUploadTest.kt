/*
 * Starts a rider on the home screen and follows the event log from the local database to the
 * backend. Records made at start-up are awaited in the database, and then the looper clock is
 * moved on one second for the upload timer. After that the backend's app_logs must hold every
 * stored record and the table must be empty. It also checks that the analytics SDK objects were
 * set up with the application, that the home page-load event was sent, and that the rider's mobile
 * became the user identity.
 */
package com.torreren.ride.background

import android.os.Looper
import com.pritanor.android.Smartech
import com.torreren.ride.AppHost
import com.torreren.ride.application.RenvaLixApp
import io.evdezo.hanselsdk.Evdezo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen's timer uploads the stored event log (app_logs) and deletes what was sent; analytics reach their SDKs. */
@RunWith(RobolectricTestRunner::class)
class EventLogUploadTest {
    @Test
    fun homeUploadsTheEventLogOnItsTimerAndDeletesTheSentRecords() {
        riderAtHome("9876500028")
        AppHost.startApp()
        // Waits until the home call's response is logged, so the snapshot below holds both
        // start-up and home records.
        assertTrue(AppHost.runUntil { RenvaLixApp.getAllLogsDB().any { it.api_name == "/rider_home" && it.event_name == "api_response" } })
        val stored = RenvaLixApp.getAllLogsDB().map { it.time_stamp to it.api_name }
        assertTrue(stored.any { it.second == "/app-start" })
        // Counted beforehand, so only logs sent after this point are compared.
        val before = AppHost.backend.getAppLogs().size

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(AppHost.runUntil { AppHost.backend.getAppLogs().size > before && RenvaLixApp.getAllLogsDB().isEmpty() })
        // Each sent entry is cut down to a (timestamp, api_name) pair, the same shape as the
        // stored pairs, so containsAll can match them one to one.
        val sent = AppHost.backend.getAppLogs().drop(before).map { it.get("timestamp").asString to it.get("api_name").asString }
        assertTrue(sent.containsAll(stored))

        val smartech = Smartech.getInstance(null)
        assertTrue(smartech.initialized)
        val home = smartech.events.last { it.key == RenvaLixApp.pageLoadEvent && it.value["screen_name"] == "home_screen" }.value
        assertEquals(RenvaLixApp.loadType, home["Event Type"])
        assertSame(RuntimeEnvironment.getApplication(), Evdezo.application)
        assertTrue(AppHost.runUntil { smartech.userIdentity == "9876500028" && Evdezo.getUser().userId == "9876500028" })
    }

    /** A signed-in rider whose profile is done, so the app starts on the home screen. */
    private fun riderAtHome(mobile: String) {
        AppHost.rider(mobile)
    }
}
