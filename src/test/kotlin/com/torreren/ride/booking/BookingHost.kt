package com.torreren.ride.booking

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The booking jobs' share of the test host: a rider with a profile at a place, the shown screen, backend calls. */
object BookingHost {
    fun call(path: String, json: String): JsonObject = AppHost.call(path, json)

    /** A signed-in rider [mobile] with a profile, the device's location fix at [lat],[lng]; [before] runs before the app starts. */
    fun home(mobile: String, lat: Double = 12.9790, lng: Double = 77.6400, before: () -> Unit = {}): PostLoginActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        AppHost.signedIn(mobile)
        call("authentication/addprofile", """{"app_id":"${SystemUtils().uId}","fname":"Asha","gender":"Female"}""")
        before()
        val home = AppHost.startApp() as PostLoginActivity
        AppHost.runUntil { home.mActivityViewModel.metroId.let { it != null && it != "0" } }
        return home
    }

    /** A shared ride of this device's rider from [from] to [to] ("lat,lng"), paid (setPaid), ridden to its end and rated. */
    fun finishedRide(from: String, to: String, dropName: String) {
        val app = SystemUtils().uId
        val id = call("ride/find-nearest-pickup-drop", """{"app_id":"$app","pickup_location":"$from","drop_location":"$to","sel_drop_name":"$dropName"}""")
            .getAsJsonObject("data").get("ride_id").asInt
        call("ride/2.0/book_ride", """{"app_id":"$app","ride_id":$id,"payment_type":"Razorpay","ev_type":"3w","seats":1}""")
        AppHost.backend.setPaid("$id")
        while (AppHost.backend.advance(id) != "finished") Unit
        call("ride/rate_driver", """{"app_id":"$app","ride_id":$id,"rating":5}""")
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
        call("authentication/sms", """{"phone":"$mobile","appid":"$app"}""")
        call("authentication/verify", """{"phone":"$mobile","token":"${AppHost.backend.lastOtp(mobile)}","appid":"$app"}""")
        val id = call("ride/find-nearest-pickup-drop", """{"app_id":"$app","pickup_location":"$from","drop_location":"$to"}""")
            .getAsJsonObject("data").get("ride_id").asInt
        call("ride/2.0/book_ride", """{"app_id":"$app","ride_id":$id,"payment_type":"Razorpay","ev_type":"3w","seats":3}""")
        AppHost.backend.setPaid("$id")
        AppHost.backend.advance(id)
    }

    fun screen(a: PostLoginActivity): Fragment? =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)

    /** The row at [position] of [list], laid out so it can be tapped. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** As a rider does: the destination bar (when not on the search already), [query] typed, the first place listed; returns the booking screen. */
    fun book(home: PostLoginActivity, query: String): BookRideFragment {
        if (screen(home) !is ChooseDestinationFragment) home.findViewById<View>(R.id.layoutDestinationsis).performClick()
        AppHost.runUntil { screen(home) is ChooseDestinationFragment }
        val search = screen(home)!!
        search.v<EditText>(R.id.etDestination).setText(query)
        val places = search.v<RecyclerView>(R.id.rvPlacePredication)
        AppHost.runUntil { (places.adapter?.itemCount ?: 0) > 0 }
        row(places, 0).performClick()
        AppHost.runUntil { (screen(home) as? BookRideFragment)?.v<TextView>(R.id.tvRidePrice)?.text?.isNotEmpty() == true }
        return screen(home) as BookRideFragment
    }
}
