/*
 * Tops up a new rider's wallet to Rs 100, books a ride to a searched place and checks that the
 * backend's ride matches what the booking screen showed. The ride must be an unassigned 2-wheeler
 * at the displayed fare, with that fare taken out of the wallet.
 */
package com.torreren.ride.booking

import android.view.View
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.ride.book.ChooseRideFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The booking screen shows the backend's fares and the rider's wallet; Book creates the ride and charges the fare shown. */
@RunWith(RobolectricTestRunner::class)
class BookRideTest {
    @Test
    fun bookingFromTheWalletCreatesTheRideAtTheFareShown() {
        // The top-up runs before the app starts, so the booking screen already shows Rs 100.
        val home = BookingHost.home("9811100011") { BookingHost.walletTopUp() }
        val booking = BookingHost.book(home, "EGL Tech")
        assertEquals("Renvalix cash (Rs 100.0)", booking.v<TextView>(R.id.tvPaymentType).text.toString())
        assertEquals("Book 2 Wheeler", booking.v<TextView>(R.id.tvBookNow).text.toString())
        // The fare is read from the screen, so the checks below follow whatever the backend
        // quotes.
        val fare = booking.v<TextView>(R.id.tviewRidePrice).text.toString().toDouble()

        booking.v<View>(R.id.buttonSubmit).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ChooseRideFragment })
        val ride = BookingHost.call("ride/ride_status", """{"app_id":"${SystemUtils().uId}"}""").getAsJsonObject("data")
        assertEquals(1, ride["is_unassigned_ride"].asInt)
        assertEquals("2w", ride["vehicle_type"].asString)
        assertEquals(fare, ride["price"].asDouble, 0.001)
        // The wallet holds 100 minus the fare; for example, a fare of 35.5 would leave 64.5.
        assertEquals(100.0 - fare, BookingHost.balance("Wallet"), 0.001)
    }
}
