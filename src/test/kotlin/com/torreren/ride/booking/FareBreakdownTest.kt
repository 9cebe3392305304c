/*
 * Checks that the 3-wheeler's fare breakdown screen matches the backend's own price reply, row by
 * row. The test books a ride, notes the price on the booking card and opens the breakdown from the
 * info icon. It then queries ride/evs-data directly for the same app id and ride id, and indexes
 * the reply's price_breakdown entries by type. Each label is compared with "Rs. " plus the reply's
 * value as a Double, so a value of 120 must render as "Rs. 120.0".
 */
package com.torreren.ride.booking

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.ride.book.FareBreakDownFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 3-wheeler's info icon opens its fare breakdown, row by row from the backend's price reply. */
@RunWith(RobolectricTestRunner::class)
class FareBreakdownTest {
    @Test
    fun breakdownShowsThePriceReplyRows() {
        val home = BookingHost.home("9811100012")
        val booking = BookingHost.book(home, "EGL Tech")
        // The price is read before the click, because the breakdown screen replaces the booking
        // screen afterwards.
        val shown = booking.v<TextView>(R.id.tvRidePrice).text.toString()
        booking.v<View>(R.id.ivInfoPrice).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is FareBreakDownFragment })
        val screen = AppHost.screen(home)!!

        val reply = BookingHost.call("ride/evs-data", """{"app_id":"${SystemUtils().uId}","ride_id":${home.mActivityViewModel.rideId}}""")
        // first throws if no shared entry has ev_type "3w". associate keeps the last entry when
        // two share a type, so each type is expected to appear once in the reply.
        val rows = reply.getAsJsonObject("data").getAsJsonObject("shared").getAsJsonArray("evs_data").map { it.asJsonObject }
            .first { it["ev_type"].asString == "3w" }.getAsJsonArray("price_breakdown").associate { it.asJsonObject["type"].asString to it.asJsonObject }
        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
        assertEquals("Rs. " + rows["base fare"]!!["value"].asDouble, text(screen.requireView(), R.id.tvBaseValue))
        assertEquals("Rs. " + rows["actual fare"]!!["value"].asDouble, text(screen.requireView(), R.id.tvAFValue))
        assertEquals("Rs. " + rows["total"]!!["value"].asDouble, text(screen.requireView(), R.id.tvTotalValue))
        // The card's price, parsed as a number, must equal the breakdown's total within 0.001.
        // This ties the two screens to one figure.
        assertEquals(shown.toDouble(), rows["total"]!!["value"].asDouble, 0.001)
        val discount = BookingHost.row(screen.v<RecyclerView>(R.id.rvDiscount), 0)
        assertEquals("Shared ride (25.0%):", text(discount, R.id.tvdiscountName))
        // Unlike the other amounts, discounts carry a leading minus sign.
        assertEquals("-Rs. " + rows["discount"]!!["value"].asDouble, text(discount, R.id.tvDiscountValue))
        val tax = BookingHost.row(screen.v<RecyclerView>(R.id.recyclerview), 0)
        // The tax row reuses views whose ids name other fields; only their text is checked here.
        assertEquals("GST (5.0%):", text(tax, R.id.tvStartLocation))
        assertEquals("Rs. " + rows["tax"]!!["value"].asDouble, text(tax, R.id.tvDistance))
    }
}
