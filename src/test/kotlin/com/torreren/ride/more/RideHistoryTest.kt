/*
 * Seeds one finished ride through the block given to openFromDrawer, then opens ride history. It
 * checks the only row's endpoints and payment mode, and that a finished ride shows its driver and
 * hides the cancel label. The row's shown amount is then compared with the fare breakdown's total,
 * so the two screens are checked against each other, not against a fixed fare.
 */
package com.torreren.ride.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.ride.book.FareBreakDownFragment
import com.torreren.ride.view.postlogin.stats.history.RideHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's Ride History lists the rider's rides (a finished one with its driver); a row's amount opens its fare breakdown. */
@RunWith(RobolectricTestRunner::class)
class RideHistoryTest {
    @Test
    fun historyListsTheFinishedRideAndItsAmountOpensTheBreakdown() {
        val home = MoreHost.openFromDrawer("9811100021", R.id.nav_history) { AppHost.finishedRide() }
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RideHistoryFragment })
        val list = AppHost.screen(home)!!.requireView().findViewById<RecyclerView>(R.id.rvRidePass)
        assertTrue(AppHost.runUntil { list.childCount == 1 })
        val row = list.getChildAt(0)
        assertEquals("Indiranagar Metro", row.findViewById<TextView>(R.id.tvStartLocation).text)
        assertEquals("EGL Tech Park", row.findViewById<TextView>(R.id.tvEndLocation).text)
        assertEquals("Razorpay", row.findViewById<TextView>(R.id.tvPaymentMode).text)
        // isShown is true only when the view and every parent up the tree are visible, so it
        // proves the row really displays the driver.
        assertTrue(row.findViewById<View>(R.id.tvDrivername).isShown)
        assertFalse(row.findViewById<View>(R.id.tvCancel).isShown)
        // Strips the rupee sign and its space; for example "₹ 120" becomes "120", which the
        // breakdown must show as "Rs. 120".
        val price = row.findViewById<TextView>(R.id.tvAmount).text.removePrefix("\u20B9 ")

        row.findViewById<View>(R.id.linAmount).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is FareBreakDownFragment })
        val total = AppHost.screen(home)!!.requireView().findViewById<TextView>(R.id.tvTotalValue)
        assertTrue(AppHost.runUntil { total.text == "Rs. $price" })
    }
}
