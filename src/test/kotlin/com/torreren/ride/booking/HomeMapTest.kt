/*
 * Covers the rider home screen after a location fix, and its recovery from a failed profile call.
 * The first test seeds one finished ride so the recent-rides list has a row, and checks the
 * station id and driver names the view model loaded. It counts the map markers, then taps the
 * recent ride and checks that it opens a private booking to that ride's drop point. The second
 * test stops the test backend so the profile call fails, restarts it on the same port, changes the
 * name on the server, and expects the retry dialog to load the new name.
 */
package com.torreren.ride.booking

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.here.sdk.mapviewlite.MapViewLite
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.ride.book.BookRideFragment
import com.torreren.ride.view.postlogin.ride.home.FragmentHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The home map from a location fix: serving station, vehicles as map markers, recent rides; a recent ride goes on to booking its private ride. */
@RunWith(RobolectricTestRunner::class)
class HomeMapTest {
    @Test
    fun homeShowsStationVehiclesAndRecentRideThatGoesOnToBooking() {
        // The lambda runs against the backend before home opens. The finished ride's drop point
        // and its "Office" label are what the recent row later shows.
        val home = BookingHost.home("9811100009") { AppHost.finishedRide("12.979000,77.640000", "12.960000,77.660000", "Office") }
        val vm = home.mActivityViewModel
        val fragment = AppHost.screen(home) as FragmentHome
        assertEquals("1", vm.metroId)
        val names = vm.driverslist.map { it.driver_name }
        assertTrue(names.containsAll(listOf("Ravi Kumar", "Suresh Gowda")))
        // The map holds one marker per driver plus one more. With exactly the two named drivers,
        // the scene holds three markers.
        assertEquals(1 + names.size, fragment.v<MapViewLite>(R.id.map_view).mapScene.mapMarkers.size)

        val recent = fragment.v<RecyclerView>(R.id.recyclerView)
        val row = BookingHost.row(recent, 0)
        assertEquals("Office", row.findViewById<TextView>(R.id.tvRecentRides).text.toString())
        row.performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is BookRideFragment })
        assertEquals("private", vm.rideType)
        assertEquals("12.960000,77.660000", vm.drop_location)
        val card = (AppHost.screen(home) as BookRideFragment).v<TextView>(R.id.tvRideDistancePrivate)
        // Waiting on the prefix lets the label carry more text after the distance.
        assertTrue(AppHost.runUntil { card.text.startsWith("Ride 3.0 km") })   // the private ride's own 3.03 km, not the shared route's
    }

    @Test
    fun retryAfterAFailedProfileCallLoadsTheProfile() {
        val home = BookingHost.home("9811100019")
        // The port is kept so the backend can come back at the same address the app already uses.
        val port = URL(AppHost.backend.url).port
        AppHost.backend.stop()
        try {
            home.callApiInL0op("apiShowProfile")
            assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        } finally {
            AppHost.backend.start(port)
        }
        // The name changes only after the failure, so seeing "Meera" proves the retry made a fresh
        // call.
        BookingHost.call("authentication/updateprofile", """{"app_id":"${SystemUtils().uId}","fname":"Meera"}""")
        val retry = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit)
        assertTrue(retry.isShown)
        retry.performClick()
        // Advances the main looper's clock by two seconds so that delayed work posted after the
        // click can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(AppHost.runUntil { home.navViewBinding?.tvUserName?.text.toString() == "Meera" })
    }
}
