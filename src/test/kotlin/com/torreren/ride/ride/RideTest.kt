/*
 * Each test uses arriving to set up a rider whose booked, paid ride the backend has stepped once.
 * It starts the app on the arriving screen and waits until the driver name and cancel questions
 * are loaded. The tests then step the backend ride with advance, pausing and resuming the activity
 * after each step before checking which part shows in onBoardfrag. Shown values are compared with
 * the backend's ride_status reply, and cancel and rating results are read from its ride history.
 * The cancel screen is its own activity, built by the test from the intent home started for a
 * result, and its result is handed back by hand.
 */
package com.torreren.ride.ride

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.CancelRideActivity
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.arriving.RideArrivingFragment
import com.torreren.ride.view.postlogin.ride.finish.FinishRiderFragment
import com.torreren.ride.view.postlogin.ride.onboard.OnBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 17-19: track the driver and ride on board (RideArrivingFragment, OnBoardFragment), cancel with a reason (CancelRideActivity), rate the ride (FinishRiderFragment). */
@RunWith(RobolectricTestRunner::class)
class RideTest {
    private fun text(a: Activity, id: Int) = RideHost.view<TextView>(a, id).text.toString()
    /**
     * The first entry of assigned_drivers in a ride status data object.
     */
    private fun driver(status: JsonObject) = status.getAsJsonArray("assigned_drivers")[0].asJsonObject
    /**
     * The inner part of the shown screen, which the tests expect to change with the ride's status.
     */
    private fun part(a: Activity) = AppHost.screen(a)!!.childFragmentManager.findFragmentById(R.id.onBoardfrag)

    /** A booked ride that the backend gave a driver; the program started on its arriving screen. */
    private fun arriving(mobile: String): Pair<Int, PostLoginActivity> {
        RideHost.rider(mobile)
        val id = RideHost.bookedRide()
        AppHost.backend.advance(id)
        val home = RideHost.start("RideArrivingFragment")
        // Waits for both the driver name and the cancel questions, so tests that cancel find the
        // reasons already loaded.
        AppHost.runUntil { text(home, R.id.tvDriverName).isNotEmpty() && (AppHost.screen(home) as RideArrivingFragment).cancelQuestionArray.isNotEmpty() }
        return id to home
    }

    @Test
    fun trackTheDriverThenRideOnBoard() {
        val (id, home) = arriving("9822200021")
        val ride = RideHost.status().getAsJsonObject("data")
        assertEquals(ride.get("driver_name").asString, text(home, R.id.tvDriverName))
        // The four OTP boxes read in order and joined must equal ride_otp; boxes showing 4, 7, 1,
        // 9 give "4719".
        assertEquals(ride.get("ride_otp").asString, listOf(R.id.tvotp1, R.id.tvotp2, R.id.tvotp3, R.id.tvotp4).joinToString("") { text(home, it) })
        val call = RideHost.view<View>(home, R.id.btnDrivercall)
        assertTrue(call.isShown)
        call.performClick()
        // The number to dial comes from a backend reply, so the test waits for it before reading
        // the started dial intent.
        assertTrue(AppHost.runUntil { home.mActivityViewModel.apiCallDriverResultData.value != null })
        // The dial intent's data must be "tel:" followed by the first assigned driver's
        // phone_number.
        assertEquals("tel:" + driver(ride)["phone_number"].asLong, shadowOf(home).nextStartedActivity.dataString)
        while (AppHost.backend.advance(id) != "onboard") Unit
        RideHost.reopen(home)
        assertTrue(AppHost.runUntil { part(home) is OnBoardFragment })
        val onBoard = RideHost.status().getAsJsonObject("data")
        // The time to destination is shown with " mins" added, so 12 must read "12 mins".
        assertEquals("${onBoard["time_to_destination"].asInt} mins", part(home)!!.requireView().findViewById<TextView>(R.id.tvAvgDuration).text.toString())
        assertEquals(driver(onBoard)["expected_arrival_time"].asString, part(home)!!.requireView().findViewById<TextView>(R.id.tvExpectedTime).text.toString())
    }

    @Test
    fun cancelABookedRideWithAReason() {
        val (_, home) = arriving("9822200022")
        RideHost.click(home, R.id.btnRideCancel)
        // The cancel screen is started for a result; Robolectric does not launch it, so the test
        // builds it from that intent.
        val asked = shadowOf(home).nextStartedActivityForResult
        val cancel = Robolectric.buildActivity(CancelRideActivity::class.java, asked.intent).setup().get()
        val reasons = cancel.findViewById<RadioGroup>(R.id.radioGrp)
        assertEquals(listOf("Driver is taking too long", "My plans changed", "Booked by mistake", "Found another way to travel", "Other"),
            (0 until reasons.childCount).map { (reasons.getChildAt(it) as RadioButton).text.toString() })
        cancel.findViewById<View>(R.id.btn_yes).performClick()
        (reasons.getChildAt(4) as RadioButton).isChecked = true
        cancel.findViewById<EditText>(R.id.edt_reason).setText("Stuck in a meeting")
        cancel.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(AppHost.runUntil { cancel.isFinishing })
        // The backend's cancel message ends with ": " and the typed text, so choosing Other sends
        // what was typed.
        assertTrue(cancel.activityViewModel!!.apiCancelRideResultData.value!!.cancelResponse!!.data!![0].message!!.endsWith(": Stuck in a meeting"))
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).resultCode)
        assertEquals("cancelled", RideHost.lastRide().get("status").asString)
        // The activity result is delivered to home by hand, and the resume then lets home go back
        // to its home screen.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cancel).resultIntent)
        RideHost.reopen(home)
        assertTrue(RideHost.await(home, "FragmentHome"))
    }

    @Test
    fun finishAndRateTheRide() {
        val (id, home) = arriving("9822200023")
        while (AppHost.backend.advance(id) != "finished") Unit
        RideHost.reopen(home)
        assertTrue(AppHost.runUntil { part(home) is FinishRiderFragment })
        val finish = part(home)!!.requireView()
        // A 4-star rating must come back as driver_rating 4 in the backend's ride history.
        finish.findViewById<RatingBar>(R.id.rating).rating = 4f
        finish.findViewById<EditText>(R.id.etComment).setText("Smooth ride")
        finish.findViewById<View>(R.id.btnRateDriver).performClick()
        assertTrue(RideHost.await(home, "FragmentHome"))
        assertEquals(4, RideHost.lastRide().get("driver_rating").asInt)
    }

    /** The cancel screen wants a reason ("Other" wants it typed); once on board the ride can no longer be cancelled; a rating needs a star. */
    @Test
    fun cancelAndRatingFollowTheRideStatus() {
        val (id, home) = arriving("9822200024")
        RideHost.click(home, R.id.btnRideCancel)
        val cancel = Robolectric.buildActivity(CancelRideActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        cancel.findViewById<View>(R.id.btn_yes).performClick()
        cancel.findViewById<View>(R.id.btnSubmit).performClick()
        // Submitting with no reason chosen is refused with only a snackbar.
        assertEquals("Please select any one reason.", snackbar(cancel))
        val reasons = cancel.findViewById<RadioGroup>(R.id.radioGrp)
        (reasons.getChildAt(4) as RadioButton).isChecked = true
        cancel.findViewById<View>(R.id.btnSubmit).performClick()
        // Other with no typed text is refused with its own message.
        assertEquals("Please give a reason.", snackbar(cancel))
        cancel.findViewById<View>(R.id.btnNo).performClick()
        // Backing out with No leaves the ride pending on the backend.
        assertEquals(1, RideHost.status().getAsJsonObject("data").get("is_pending_ride").asInt)

        while (AppHost.backend.advance(id) != "onboard") Unit
        RideHost.reopen(home)
        assertTrue(AppHost.runUntil { part(home) is OnBoardFragment })
        RideHost.click(home, R.id.btnRideCancel)
        // Reads every activity started for a result; once the ride is on board, none may be the
        // cancel screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivityForResult }.none { it.intent.component?.className == CancelRideActivity::class.java.name })

        while (AppHost.backend.advance(id) != "finished") Unit
        RideHost.reopen(home)
        assertTrue(AppHost.runUntil { part(home) is FinishRiderFragment })
        part(home)!!.requireView().findViewById<View>(R.id.btnRateDriver).performClick()
        // Zero stars is refused with a toast instead of a rating call.
        assertEquals("Please provide valuable rating.", ShadowToast.getTextOfLatestToast())
        AppHost.runUntil(1000) { false }
        // After a second with the network answered, history still has no driver_rating, so no
        // rating reached the backend.
        assertFalse(RideHost.lastRide().has("driver_rating"))
    }

    /**
     * Waits one second so any snackbar is shown, then returns the first snackbar text, or null if
     * there is none.
     */
    private fun snackbar(a: Activity): String? {
        AppHost.runUntil(1000) { false }
        return AppHost.snackbars(a).firstOrNull()
    }
}
