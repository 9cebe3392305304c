package com.torreren.ride.booking

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.book.BookRideFragment
import com.torreren.ride.view.postlogin.ride.choosedestination.ChooseDestinationFragment

/** The booking jobs' share of the test host: a rider with a profile at a place, the shown screen, backend calls. */
object BookingHost {
    fun call(path: String, json: String): JsonObject = AppHost.call(path, json)

    /** A signed-in rider [mobile] with a profile, the device's location fix at [lat],[lng]; [before] runs before the app starts. */
    fun home(mobile: String, lat: Double = 12.9790, lng: Double = 77.6400, before: () -> Unit = {}): PostLoginActivity {
        AppHost.locatedAt(lat, lng)
        AppHost.rider(mobile)
        before()
        val home = AppHost.startApp() as PostLoginActivity
        AppHost.runUntil { home.mActivityViewModel.metroId.let { it != null && it != "0" } }
        return home
    }

    /** Rs. 100 in this device's rider's wallet: the Weekly Pass bought and paid (setPaid). */
    fun walletTopUp() {
        val order = call("payment/purchase_pass", """{"app_id":"${SystemUtils().uId}","pass_id":1,"payment_gateway":"Razorpay"}""")
        AppHost.backend.setPaid(order.getAsJsonObject("data").get("order_id").asString)
    }

    /** This device's rider's balance of the payment type [typeVal] at the backend. */
    fun balance(typeVal: String): Double = call("payment/payment_types", """{"app_id":"${SystemUtils().uId}"}""").getAsJsonArray("data")
        .map { it.asJsonObject }.first { it["type_val"].asString == typeVal }["balance"].asDouble

    /** Another device's rider takes every seat of the 3-wheeler nearest [from]: a paid shared ride to [to] with that driver assigned. */
    fun otherRiderFills3w(mobile: String, from: String, to: String) {
        val app = "device-$mobile"
        AppHost.account(mobile, app)
        val id = AppHost.bookRide(from, to, seats = 3, device = app)
        AppHost.backend.setPaid("$id")
        AppHost.backend.advance(id)
    }

    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /** The row at [position] of [list], laid out so it can be tapped. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** As a rider does: the destination bar (when not on the search already), [query] typed, the first place listed; returns the booking screen. */
    fun book(home: PostLoginActivity, query: String): BookRideFragment {
        if (AppHost.screen(home) !is ChooseDestinationFragment) home.findViewById<View>(R.id.layoutDestinationsis).performClick()
        AppHost.runUntil { AppHost.screen(home) is ChooseDestinationFragment }
        val search = AppHost.screen(home)!!
        search.v<EditText>(R.id.etDestination).setText(query)
        val places = search.v<RecyclerView>(R.id.rvPlacePredication)
        AppHost.runUntil { (places.adapter?.itemCount ?: 0) > 0 }
        row(places, 0).performClick()
        AppHost.runUntil { (AppHost.screen(home) as? BookRideFragment)?.v<TextView>(R.id.tvRidePrice)?.text?.isNotEmpty() == true }
        return AppHost.screen(home) as BookRideFragment
    }
}
