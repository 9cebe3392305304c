/*
 * Tests booking rules through the booking screen and the backend. It covers fares compared across
 * two destinations, vehicle types and seat counts; the no-driver dialog's thirty-second lock; and
 * refusals for a short search, an empty wallet and a reused promo code. Spinners switch to real
 * selection behaviour before each test and back after it. Fares are read off the screen and
 * compared with each other rather than with fixed values.
 */
package com.torreren.ride.booking

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.ride.book.BookRideFragment
import com.torreren.ride.view.postlogin.ride.book.ChooseRideFragment
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The rules under jobs 9-13: fares by distance, vehicle and seats; the no-driver countdown; refused bookings and searches. */
@RunWith(RobolectricTestRunner::class)
class BookingRulesTest {
    /** A spinner reports a new selection once, at layout, as on Android (Robolectric's default reports every setSelection at once). */
    @Before fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }
    /**
     * Cleared after each test, so other test classes keep Robolectric's default spinner behaviour.
     */
    @After fun defaultSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /**
     * Parses the whole field as a number, so any extra text in it fails the test.
     */
    private fun price(f: BookRideFragment, id: Int) = f.v<TextView>(id).text.toString().toDouble()

    @Test
    fun fareGrowsWithDistanceVehicleAndSeats() {
        val home = BookingHost.home("9811100014") { BookingHost.walletTopUp() }
        val near = BookingHost.book(home, "CMH Road")
        val near3w = price(near, R.id.tvRidePrice)
        // Edit destination returns to the search, so the same rider books the near place and then
        // the far one.
        near.v<View>(R.id.ivEditDestShare).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ChooseDestinationFragment })
        val far = BookingHost.book(home, "EGL Tech")
        val far3w = price(far, R.id.tvRidePrice)
        // A farther place costs more, and on the same screen the tvRidePriceFour fare is above the
        // 3-wheeler fare.
        assertTrue(far3w > near3w)
        assertTrue(price(far, R.id.tvRidePriceFour) > far3w)

        far.v<View>(R.id.layoutThreeWheeler).performClick()
        // The tab change is confirmed through the view model flag turning false.
        assertTrue(AppHost.runUntil { home.mActivityViewModel.threeWheelerTabClicked == false })
        // Position 1 of the seat spinner is expected to double the fare, as the next checks show.
        far.v<Spinner>(R.id.spinnerSeats).setSelection(1)
        assertTrue(AppHost.runUntil { price(far, R.id.tvRidePrice) != far3w })
        // Two-decimal text of twice the one-seat fare; for example, 42.5 becomes "85.00".
        assertEquals(String.format("%.2f", 2 * far3w), far.v<TextView>(R.id.tvRidePrice).text.toString())
        far.v<View>(R.id.buttonSubmit).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ChooseRideFragment })
        val ride = BookingHost.call("ride/ride_status", """{"app_id":"${SystemUtils().uId}"}""").getAsJsonObject("data")
        assertEquals("3w", ride["vehicle_type"].asString)
        // The 0.01 tolerance allows for the two-decimal rounding shown on screen.
        assertEquals(2 * far3w, ride["price"].asDouble, 0.01)
    }

    @Test
    fun noDriverCountdownHoldsRefreshForThirtySeconds() {
        val home = BookingHost.home("9811100015", 17.4500, 78.3815)
        val booking = BookingHost.book(home, "Inorbit")
        // Another rider fills every seat of the nearest 3-wheeler, so no driver is left when this
        // rider picks a private ride.
        BookingHost.otherRiderFills3w("9811100016", "17.450400,78.380800", "17.434600,78.386700")
        booking.v<View>(R.id.linPrivateNonSelcTab).performClick()
        assertTrue(AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Sorry! No driver found.", dialog.findViewById<TextView>(R.id.edt_comment).text.toString())
        val refresh = dialog.findViewById<View>(R.id.btnSubmit)
        val timer = dialog.findViewById<TextView>(R.id.edt_timer)
        // After 10 s of looper time the refresh button is still disabled and the timer still shows
        // seconds left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(refresh.isEnabled)
        assertTrue(timer.text.startsWith("00:"))
        assertTrue(timer.text.toString() != "00:00")
        // 21 more seconds make 31 in all, past the 30-second hold, so the timer reads 00:00 and
        // refresh is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals("00:00", timer.text.toString())
        assertTrue(refresh.isEnabled)
    }

    @Test
    fun emptyWalletShortSearchAndReusedPromoAreRefused() {
        val home = BookingHost.home("9811100017")
        home.findViewById<View>(R.id.layoutDestinationsis).performClick()
        AppHost.runUntil { AppHost.screen(home) is ChooseDestinationFragment }
        val search = AppHost.screen(home)!!
        search.v<EditText>(R.id.etDestination).setText("EGL")
        // Three letters show the minimum-characters hint; after 1.5 s the results list still has
        // no adapter, so no search was made.
        assertEquals(View.VISIBLE, search.v<View>(R.id.tvMinChar).visibility)
        AppHost.runUntil(1500) { false }
        assertEquals(null, search.v<RecyclerView>(R.id.rvPlacePredication).adapter)

        val booking = BookingHost.book(home, "EGL Tech")
        // Without a top-up, the wallet shows Rs 0.0.
        assertEquals("Renvalix cash (Rs 0.0)", booking.v<TextView>(R.id.tvPaymentType).text.toString())
        booking.v<View>(R.id.buttonSubmit).performClick()
        // The refusal dialog shows, the screen stays on booking, and the backend has no ride for
        // this device.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Balance not sufficient", dialog.findViewById<TextView>(R.id.edt_comment).text.toString())
        assertTrue(AppHost.screen(home) is BookRideFragment)
        assertEquals("No ride in progress", BookingHost.call("ride/ride_status", """{"app_id":"${SystemUtils().uId}"}""")["message"].asString)

        val app = SystemUtils().uId
        // The promo code is accepted on its first use and refused on its second.
        assertEquals("success", BookingHost.call("payment/apply_promo_code", """{"app_id":"$app","promo_code":"FIRSTRIDE"}""")["status"].asString)
        assertEquals("You have already used this promo code",
            BookingHost.call("payment/apply_promo_code", """{"app_id":"$app","promo_code":"FIRSTRIDE"}""")["message"].asString)
    }
}
