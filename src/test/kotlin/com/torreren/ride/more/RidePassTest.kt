/*
 * Covers two routes into the pass screens. In the first, the rider picks a listed pass and the
 * purchase is followed through several checks. The view model gains an order id, and a Razorpay
 * checkout activity starts with JSON options naming its own order id. The backend's transaction
 * status and payments page both tie that order to the app's order as unpaid. In the second, with a
 * live ride, the pass item opens the setup list, which is stepped through by tapping its top row
 * three times.
 */
package com.torreren.ride.more

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.ride.arriving.RideArrivingFragment
import com.torreren.ride.view.postlogin.ride.payment.PassSetupFragment
import com.torreren.ride.view.postlogin.stats.pass.RidePassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ride Passes from the drawer lists the passes and buys one (left unpaid); during a ride it opens the pass setup. */
@RunWith(RobolectricTestRunner::class)
class RidePassTest {
    @Test
    fun aListedPassIsBoughtThroughRazorpayAndStaysUnpaid() {
        val home = MoreHost.openFromDrawer("9811100023", R.id.nav_pass)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RidePassFragment })
        val list = AppHost.screen(home)!!.requireView().findViewById<RecyclerView>(R.id.rvRidePass)
        // Waits for the adapter's full count of three and for more than one laid-out row, because
        // getChildAt(1) below needs a bound child view.
        assertTrue(AppHost.runUntil { list.adapter?.itemCount == 3 && list.childCount > 1 })
        assertEquals("Rs. 500 of ride credit for Rs. 450", list.getChildAt(1).findViewById<TextView>(R.id.tvMsg).text)
        assertEquals("\u20B9 50", list.getChildAt(1).findViewById<TextView>(R.id.tvDiscountOffer).text.toString())

        list.getChildAt(1).performClick()
        assertTrue(AppHost.runUntil { home.mActivityViewModel.orderId.isNotEmpty() })
        // The checkout cannot run here, so only its start intent is read; its OPTIONS extra is a
        // JSON string holding the Razorpay order id.
        val checkout = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == "com.razorpay.CheckoutActivity" }
        val razorpayOrder = org.json.JSONObject(checkout.getStringExtra("OPTIONS")!!).getString("order_id")
        val status = MoreHost.call("payment/razorpay_transaction_status", """{"app_id":"${MoreHost.app}","razorpay_order_id":"$razorpayOrder"}""")
        // A payment_status of 0 means the order is not paid, and the data's order_id must be the
        // one the app created.
        assertEquals(0, status.get("payment_status").asInt)
        assertEquals(home.mActivityViewModel.orderId, status.getAsJsonObject("data").get("order_id").asString)
        assertTrue(MoreHost.paymentsPage().contains("<td>${home.mActivityViewModel.orderId}</td><td>pass</td><td>Razorpay</td><td>Rs. 450.0</td><td>UNPAID</td>"))
    }

    @Test
    fun duringARideThePassItemOpensThePassSetupSteps() {
        // The live ride seeded in the block makes home settle on the arriving screen before the
        // pass item is tapped.
        val home = MoreHost.openFromDrawer("9811100123", 0) { MoreHost.liveRide() }
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RideArrivingFragment })
        MoreHost.tap(home, R.id.nav_pass)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is PassSetupFragment })
        val view = AppHost.screen(home)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvRidePass)
        // Each tap replaces the list's rows, so the loop waits for the expected top title before
        // tapping again.
        for (first in listOf("Setup Home Location", "MONDAY", "Pickup from Home to <XYZ> Metro Station")) {
            assertTrue(AppHost.runUntil { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text == first })
            list.getChildAt(0).performClick()
        }
        assertTrue(AppHost.runUntil { view.findViewById<View>(R.id.linforthview).visibility == View.VISIBLE })
        assertEquals(View.GONE, list.visibility)
    }
}
