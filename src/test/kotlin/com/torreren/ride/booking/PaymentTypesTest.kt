package com.torreren.ride.booking

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.booking.BookingHost.v
import com.torreren.ride.view.postlogin.ride.book.BookRideFragment
import com.torreren.ride.view.postlogin.ride.payment.PaymentTypesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The payment types listed are the backend's (the Paytm row shows its name); a promo code fills the voucher, which then pays for the ride. */
@RunWith(RobolectricTestRunner::class)
class PaymentTypesTest {
    @Test
    fun promoCodeIsRefusedOrAppliedAndTheVoucherIsChosen() {
        val home = BookingHost.home("9811100013")
        BookingHost.book(home, "EGL Tech").v<View>(R.id.tvPaymentType).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is PaymentTypesFragment })
        val types = AppHost.screen(home)!!.v<RecyclerView>(R.id.rvRidePass)
        assertTrue(AppHost.runUntil { types.adapter?.itemCount == 4 })
        val paytm = BookingHost.row(types, 3).findViewById<TextView>(R.id.tvTitvBalance)
        assertTrue(paytm.isShown && paytm.text.toString() == "Paytm")   // the Paytm row shows its name

        promo(types, "WRONG1")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "Invalid promo code" })
        promo(types, "metro50")
        assertTrue(AppHost.runUntil { home.mActivityViewModel.userPaymentTypes!![1].balance == 50.0 })
        assertEquals(50.0, BookingHost.balance("Voucher"), 0.001)

        BookingHost.row(types, 1).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is BookRideFragment })
        assertEquals("Voucher( Rs 50.0)", AppHost.screen(home)!!.v<TextView>(R.id.tvPaymentType).text.toString())
    }

    /** The voucher row with no balance asks for a promo code; [code] is entered and sent. */
    private fun promo(types: RecyclerView, code: String) {
        BookingHost.row(types, 1).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.edt_comment).setText(code)
        dialog.findViewById<View>(R.id.buttonSubmit).performClick()
    }
}
