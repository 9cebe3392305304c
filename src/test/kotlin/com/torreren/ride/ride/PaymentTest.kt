/*
 * Books a ride from home with the payment type at a given list position, then drives either the
 * Razorpay or the Paytm route. The Razorpay checkout cannot run under Robolectric. The test only
 * checks that its activity starts, then calls the activity's onPaymentSuccess or onPaymentError
 * itself, and after a pause, a resume and some clock time checks the app's reaction. The Paytm
 * route enters a wallet number and the OTP the test backend issued, then taps pay or is refused.
 * The backend's ride status is used to show that no ride stayed in progress.
 */
package com.torreren.ride.ride

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.razorpay.PaymentData
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.PostLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paying for a booked ride by Razorpay (the checkout's callbacks, then the transaction status) or through the Paytm flow; both stay unpaid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    /**
     * Reads the text of a view on the screen now shown, as a plain string.
     */
    private fun text(a: Activity, id: Int) = RideHost.view<TextView>(a, id).text.toString()

    /** From home: the rider books a ride to EGL Tech Park paying with the payment type at [position]. */
    private fun book(mobile: String, position: Int): PostLoginActivity {
        RideHost.rider(mobile)
        val home = RideHost.start("FragmentHome")
        RideHost.openBooking(home, "EGL Tech")
        RideHost.choosePayment(home, position)
        RideHost.click(home, R.id.buttonSubmit)
        return home
    }

    /** Razorpay's checkout screen is started (it can't run here: the test answers through the activity's callbacks). */
    private fun checkoutOpens(home: Activity) {
        var opened: Intent? = null
        // The poll stores each started intent in opened, so the first one started is the one whose
        // class is checked.
        assertTrue(AppHost.runUntil { opened = shadowOf(home).nextStartedActivity; opened != null })
        assertEquals("com.razorpay.CheckoutActivity", opened!!.component!!.className)
    }

    /**
     * True when the backend's ride_status message reports no ride in progress, meaning the booking
     * did not stay active.
     */
    private fun noRide() = RideHost.status().get("message").asString == "No ride in progress"

    @Test
    fun razorpayPaymentStaysUnpaid() {
        // Position 2 picks Razorpay from the seeded payment list.
        val home = book("9822200031", 2)
        checkoutOpens(home)
        // Success is reported by calling the callback directly with an empty PaymentData; the
        // backend still holds the transaction as unpaid.
        home.onPaymentSuccess("pay_001", PaymentData())
        RideHost.reopen(home)
        // 22 seconds of clock let the app's follow-up timers and network calls run before the
        // dialog is read.
        RideHost.pass(22)
        val dialog = ShadowDialog.getLatestDialog()
        // The double space before the comma is part of the expected text.
        assertEquals("The transaction is Cancelled  , Please contact customer support.", dialog.findViewById<TextView>(R.id.edt_comment).text.toString())
        assertTrue(noRide())
    }

    @Test
    fun paytmPaymentStaysUnpaid() {
        // Position 3 picks Paytm, which opens its own flow screen instead of a checkout activity.
        val home = book("9822200032", 3)
        assertTrue(RideHost.await(home, "PaytmFlowFragment"))
        RideHost.view<EditText>(home, R.id.etMobile).setText("9822200039")   // a wallet on another number than the login's
        RideHost.click(home, R.id.btnSubmit)
        AppHost.runUntil { RideHost.view<View>(home, R.id.rel_otp_view).visibility == View.VISIBLE }
        // The OTP is the one the test backend last issued for the wallet number, not for the login
        // number.
        RideHost.view<EditText>(home, R.id.etOtp).setText(AppHost.backend.lastOtp("9822200039"))
        RideHost.click(home, R.id.btnProceed)
        AppHost.runUntil { RideHost.view<View>(home, R.id.tvBalancemsg).visibility == View.VISIBLE }
        // The rupee sign comes from the app's string resource, so the check follows whatever that
        // resource holds.
        assertEquals("Balance: ${home.getString(R.string.rs)}500.0", text(home, R.id.tvBalancemsg))
        RideHost.click(home, R.id.btnPay)
        // The message view belongs to the activity's own binding, outside the shown fragment.
        AppHost.runUntil { home.mBinding.bottomMsgViewPost.visibility == View.VISIBLE }
        assertTrue(home.mBinding.tvMsgPost.text.startsWith("Paytm could not complete the payment"))
        assertTrue(noRide())
    }

    /** A declined checkout asks no status; a wrong Paytm OTP is refused with the backend's message. */
    @Test
    fun declinedRazorpayAndWrongPaytmOtp() {
        var home = book("9822200033", 2)
        checkoutOpens(home)
        home.onPaymentError(0, "Payment cancelled by user", PaymentData())
        // Only waits one second with the network answered, so the toast is posted before it is
        // read.
        AppHost.runUntil(1000) { false }
        assertEquals("Payment Declined", ShadowToast.getTextOfLatestToast())
        RideHost.reopen(home)
        RideHost.pass(6)
        // Null means no dialog with a comment field was shown; the safe call also covers no dialog
        // at all.
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.edt_comment))
        assertTrue(noRide())

        home = book("9822200034", 3)
        assertTrue(RideHost.await(home, "PaytmFlowFragment"))
        RideHost.view<EditText>(home, R.id.etMobile).setText("9822200034")
        RideHost.click(home, R.id.btnSubmit)
        AppHost.runUntil { RideHost.view<View>(home, R.id.rel_otp_view).visibility == View.VISIBLE }
        // Enters "000000" unless the backend's real OTP equals it, in which case "111111", so the
        // entry never matches.
        RideHost.view<EditText>(home, R.id.etOtp).setText("000000".takeIf { it != AppHost.backend.lastOtp("9822200034") } ?: "111111")
        RideHost.click(home, R.id.btnProceed)
        AppHost.runUntil { home.mBinding.bottomMsgViewPost.visibility == View.VISIBLE }
        assertEquals("Invalid OTP, please check and try again", home.mBinding.tvMsgPost.text.toString())
        // The balance line stays gone, so no wallet balance was shown after the refusal.
        assertEquals(View.GONE, RideHost.view<View>(home, R.id.tvBalancemsg).visibility)
    }
}
