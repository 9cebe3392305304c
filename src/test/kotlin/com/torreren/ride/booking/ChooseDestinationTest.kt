/*
 * Drives a rider from the home screen's destination bar, through place search, to the booking
 * screen, against the test backend. Each step waits with AppHost.runUntil for the next fragment or
 * list, because screen changes and search replies arrive on the looper after the click. Asserting
 * right after a click would still see the old screen. Typing "Domlur" must give "Domlur Flyover"
 * as the first prediction, and that same name must then appear as the booking screen's
 * destination.
 */
package com.torreren.ride.booking

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.view.postlogin.ride.book.BookRideFragment
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The destination bar opens the search; a typed place lists the backend's stops; picking one goes on to booking. */
@RunWith(RobolectricTestRunner::class)
class ChooseDestinationTest {
    @Test
    fun searchListsStopsAndPickingOneOpensBooking() {
        val home = BookingHost.home("9811100010")
        home.findViewById<View>(R.id.layoutDestinationsis).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ChooseDestinationFragment })
        val search = AppHost.screen(home)!!
        search.v<EditText>(R.id.etDestination).setText("Domlur")
        val places = search.v<RecyclerView>(R.id.rvPlacePredication)
        // The adapter may be null until the fragment attaches one, so a missing adapter counts as
        // zero rows and the wait keeps going.
        assertTrue(AppHost.runUntil { (places.adapter?.itemCount ?: 0) > 0 })
        val row = BookingHost.row(places, 0)
        assertEquals("Domlur Flyover", row.findViewById<TextView>(R.id.tvPrimaryText).text.toString())

        row.performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is BookRideFragment })
        val booking = AppHost.screen(home)!!
        // The destination label fills in after the fragment loads. This wait's result is not
        // asserted, so if the label never fills, the equality check below fails and reports both
        // values.
        AppHost.runUntil { booking.v<TextView>(R.id.tvDestinationLocation).text.isNotEmpty() }
        assertEquals("Domlur Flyover", booking.v<TextView>(R.id.tvDestinationLocation).text.toString())
    }
}
