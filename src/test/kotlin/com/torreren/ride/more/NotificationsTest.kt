/*
 * Finishes one ride before home opens, then opens Notifications and expects exactly three rows for
 * that ride, newest first: finished, driver assigned, payment received. The finished title is cut
 * before " Fare" so that the fare amount, which the test does not compute, is left out of the
 * comparison.
 */
package com.torreren.ride.more

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.stats.notification.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's Notifications lists what happened to the rider, newest first. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun notificationsListTheRidesEventsNewestFirst() {
        // Set inside the before lambda, which openFromDrawer runs before the app starts.
        var ride = 0
        val home = MoreHost.openFromDrawer("9811100022", R.id.notifications) { ride = AppHost.finishedRide() }
        assertTrue(AppHost.runUntil { AppHost.screen(home) is NotificationFragment })
        val list = AppHost.screen(home)!!.requireView().findViewById<RecyclerView>(R.id.rvRidePass)
        // childCount counts the rows laid out in the list, so this waits for layout as well as for
        // the data.
        assertTrue(AppHost.runUntil { list.childCount == 3 })
        val titles = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tvNotifyTitle).text.toString() }
        assertEquals(listOf("Ride #$ride finished.", "Ravi Kumar (KA01AB1234) is your driver for ride #$ride", "Payment received. Your ride #$ride is booked."),
            listOf(titles[0].substringBefore(" Fare"), titles[1], titles[2]))
    }
}
