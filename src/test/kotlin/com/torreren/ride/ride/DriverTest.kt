/*
 * Tests the wait for a driver after booking. Each test makes a rider, books a ride and marks it
 * paid through RideHost, then starts the app on the choose-ride screen. From there it either lets
 * the clock run, feeds a scanned QR text to the scanner, cancels, or searches where no driver is
 * in range. Outcomes are checked on screen and also in the backend's ride status or history, so a
 * mismatch between the app and the server fails the test.
 */
package com.torreren.ride.ride

import android.Manifest
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.ride.chooseride.ScannQRFragment
import com.torreren.ride.view.postlogin.ride.onboard.OnBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 15 and 16: after booking, the rider waits for a driver (ChooseRideFragment) or scans the driver's QR code (ScannQRFragment). */
@RunWith(RobolectricTestRunner::class)
class DriverTest {
    @Test
    fun waitingOutTheCountdownBringsADriver() {
        RideHost.rider("9822200011")
        RideHost.bookedRide()
        val home = RideHost.start("ChooseRideFragment")
        // Runs 61 seconds of main-looper time, one second at a time, answering the network in
        // between; this is how the countdown is let run out.
        RideHost.pass(61)
        assertTrue(RideHost.await(home, "RideArrivingFragment"))
        // Not asserted, because the next line compares the shown name with the backend's
        // driver_name anyway.
        AppHost.runUntil { RideHost.view<TextView>(home, R.id.tvDriverName).text.isNotEmpty() }
        val ride = RideHost.status().getAsJsonObject("data")
        // After the countdown the backend reports the ride as pending, with the driver named in
        // its data.
        assertEquals(1, ride.get("is_pending_ride").asInt)
        assertEquals(ride.get("driver_name").asString, RideHost.view<TextView>(home, R.id.tvDriverName).text.toString())
    }

    @Test
    fun scanningTheDriversCodeBoardsTheRide() {
        RideHost.rider("9822200012")
        RideHost.bookedRide()
        // Grants the permission on the application shadow, so permission checks made by the
        // scanner screen report it as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = RideHost.start("ChooseRideFragment")
        RideHost.click(home, R.id.btnSubmit)
        assertTrue(RideHost.await(home, "ScannQRFragment"))
        (AppHost.screen(home) as ScannQRFragment).handleResult(Result("https://renvalix.app/ride?driver_id=104&name=Imran Pasha", null, null, BarcodeFormat.QR_CODE))
        // The scanned text is passed straight to handleResult, without the camera; the link's name
        // parameter is what appears after "Driver : ".
        assertEquals("Driver : Imran Pasha", RideHost.view<TextView>(home, R.id.txtBarcodeValue).text.toString())
        RideHost.click(home, R.id.btnShare)
        assertTrue(RideHost.await(home, "RideArrivingFragment"))
        val ride = AppHost.screen(home)!!
        // The on-board part is a child fragment inside the arriving screen, found by its container
        // id.
        assertTrue(AppHost.runUntil { ride.childFragmentManager.findFragmentById(R.id.onBoardfrag) is OnBoardFragment })
        assertEquals(1, RideHost.status().getAsJsonObject("data").get("is_active_ride").asInt)
    }

    /** Cancelling before pickup sends the backend's own reason; with no driver near, two retries run out and the ride is cancelled. */
    @Test
    fun cancelBeforePickupAndNoDriver() {
        RideHost.rider("9822200013")
        RideHost.bookedRide()
        var home = RideHost.start("ChooseRideFragment")
        // a tap while the screen has no reasons yet only fetches them: tap again until the cancel is shown
        assertTrue(AppHost.runUntil {
            // Each tap is followed by up to 1.5 s of waiting for the cancel message; if it does
            // not appear, the outer poll taps again.
            RideHost.click(home, R.id.btnCancelRide)
            AppHost.runUntil(1500) { RideHost.view<View>(home, R.id.bottom_msg_rideCAncel).visibility == View.VISIBLE }
        })
        // The backend already shows the ride cancelled before OK is tapped, so the cancel is sent
        // by the cancel tap, not by the dialog.
        assertEquals("cancelled", RideHost.lastRide().get("status").asString)
        RideHost.click(home, R.id.btnOkRidecancel)
        assertTrue(RideHost.await(home, "FragmentHome"))

        // A 2w ride from Baiyappanahalli: the only 2w is at MG Road, beyond the driver radius.
        RideHost.bookedRide("12.990700,77.652100", "12.996700,77.671300", "2w")
        home = RideHost.start("ChooseRideFragment")
        RideHost.click(home, R.id.btnFindMeDriver)
        // Not asserted here; the attempt counter check below fails if the retry card never
        // appears.
        AppHost.runUntil { RideHost.view<View>(home, R.id.cardRetryBooking).visibility == View.VISIBLE }
        assertEquals("0 of 2", RideHost.view<TextView>(home, R.id.edt_attemptleft).text.toString())
        // Each 16-second pass moves the counter one step, "0 of 2" to "1 of 2"; after the second
        // pass the ride is cancelled with no tap.
        RideHost.pass(16)
        assertEquals("1 of 2", RideHost.view<TextView>(home, R.id.edt_attemptleft).text.toString())
        RideHost.pass(16)
        AppHost.runUntil { RideHost.view<View>(home, R.id.bottom_msg_rideCAncel).visibility == View.VISIBLE }
        assertEquals("cancelled", RideHost.lastRide().get("status").asString)
    }

    /** A code of another app is passed over; a code of no RenvaLix vehicle is refused with the backend's reason. */
    @Test
    fun scannedCodesThatAreNoDriver() {
        RideHost.rider("9822200014")
        RideHost.bookedRide()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val home = RideHost.start("ChooseRideFragment")
        RideHost.click(home, R.id.btnSubmit)
        assertTrue(RideHost.await(home, "ScannQRFragment"))
        val scanner = AppHost.screen(home) as ScannQRFragment
        // A text that is not a driver link leaves the booking card hidden, so nothing is offered
        // for it.
        scanner.handleResult(Result("https://shop.example/item?id=7", null, null, BarcodeFormat.QR_CODE))
        assertEquals(View.GONE, RideHost.view<View>(home, R.id.cardBottomBooking).visibility)
        // This link has the driver form but an id the backend does not know; its refusal comes
        // back only after Share sends it.
        scanner.handleResult(Result("https://renvalix.app/ride?driver_id=999&name=Nobody", null, null, BarcodeFormat.QR_CODE))
        RideHost.click(home, R.id.btnShare)
        AppHost.runUntil { RideHost.view<View>(home, R.id.bottom_msg).visibility == View.VISIBLE }
        // The expected text is a fixed lead-in, then "due to ", then the backend's reason as sent.
        assertEquals("Unfortunately this driver is unable to take your ride due to This QR code is not a RenvaLix vehicle",
            RideHost.view<TextView>(home, R.id.tv_Msg).text.toString())
        // After the refusal the backend marks the ride unassigned instead of cancelled.
        assertEquals(1, RideHost.status().getAsJsonObject("data").get("is_unassigned_ride").asInt)
    }
}
