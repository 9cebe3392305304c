/*
 * Checks edge rules of three drawer screens, built on MoreHost.openFromDrawer. A booking that was
 * never paid must leave both ride history and notifications showing their empty label. Ride pass
 * top-up must refuse an empty or all-zero amount without creating an order, create an unpaid order
 * for 150, and count a promo code only once, whatever its letter case. On the referral screen,
 * each tap toggles the terms text, and copying the code shows a toast only the first time.
 */
package com.torreren.ride.more

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.ride.home.FragmentHome
import com.torreren.ride.view.postlogin.ride.otp.ReferFragment
import com.torreren.ride.view.postlogin.stats.history.RideHistoryFragment
import com.torreren.ride.view.postlogin.stats.notification.NotificationFragment
import com.torreren.ride.view.postlogin.stats.pass.RidePassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The rules the drawer screens (jobs 21-24) rest on: empty lists, amounts and promo codes, the referral's terms and copy. */
@RunWith(RobolectricTestRunner::class)
class MoreRulesTest {
    @Test
    fun anUnpaidBookingIsNoRideAndNoNewsSoBothListsShowTheirEmptyLabel() {
        // The before lambda books a ride on the backend but does not pay for it.
        val home = MoreHost.openFromDrawer("9811100031", R.id.nav_history) { AppHost.bookRide() }
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RideHistoryFragment })
        // Declared as var because the same name is reused for the notifications screen's view
        // after navigating.
        var view = AppHost.screen(home)!!.requireView()
        assertTrue(AppHost.runUntil { view.findViewById<View>(R.id.txtNoList).visibility == View.VISIBLE })

        view.findViewById<View>(R.id.ivBackCommon).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is FragmentHome })
        MoreHost.tap(home, R.id.notifications)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is NotificationFragment })
        view = AppHost.screen(home)!!.requireView()
        assertTrue(AppHost.runUntil { view.findViewById<View>(R.id.txtNoList).visibility == View.VISIBLE })
    }

    @Test
    fun topUpRefusesAnEmptyOrZeroAmountAndAPromoCodeCountsOnce() {
        val home = MoreHost.openFromDrawer("9811100032", R.id.nav_pass)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RidePassFragment })
        val view = AppHost.screen(home)!!.requireView()
        val amount = view.findViewById<EditText>(R.id.editText2)
        // Both inputs must give the same snackbar. "000" shows that a zero value is refused, not
        // only empty text.
        for (typed in listOf("", "000")) {
            amount.setText(typed)
            view.findViewById<View>(R.id.btnSubmit).performClick()
            assertTrue(AppHost.runUntil { AppHost.snackbars(home).firstOrNull() == "Please enter valid amount to be added. " })
        }
        // An empty orderId shows that neither refused attempt created an order.
        assertEquals("", home.mActivityViewModel.orderId)
        amount.setText("150")
        view.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(AppHost.runUntil { home.mActivityViewModel.orderId.isNotEmpty() })
        // The payments report must hold an unpaid pass row for the amount, formatted as 150.0.
        assertTrue(MoreHost.paymentsPage().contains("<td>pass</td><td>Razorpay</td><td>Rs. 150.0</td><td>UNPAID</td>"))

        // Taps the voucher title to open the promo dialog, then fills in the code and submits it.
        fun promo(code: String) {
            view.findViewById<View>(R.id.tvTitlevp).performClick()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.edt_comment).setText(code)
            dialog.findViewById<View>(R.id.buttonSubmit).performClick()
        }
        // Reads the Voucher balance straight from the backend. first throws if no Voucher type is
        // listed.
        fun voucher() = MoreHost.call("payment/payment_types", """{"app_id":"${MoreHost.app}"}""").getAsJsonArray("data")
            .map { it.asJsonObject }.first { it.get("type_val").asString == "Voucher" }.get("balance").asDouble
        promo("")
        // An empty code is refused with a toast that is already there when checked, with no wait.
        assertEquals("Please enter PromoCode ", ShadowToast.getTextOfLatestToast())
        promo("metro50")
        assertTrue(AppHost.runUntil { voucher() == 50.0 })
        // The same code in capitals counts as already used, so codes must match regardless of
        // case.
        promo("METRO50")
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "You have already used this promo code" })
        // A delta of 0.0 requires the balance to stay exactly 50.0 after the refused second use.
        assertEquals(50.0, voucher(), 0.0)
    }

    @Test
    fun referTermsToggleAndTheCodeIsCopiedOnce() {
        val home = MoreHost.openFromDrawer("9811100033", R.id.refer)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ReferFragment })
        val view = AppHost.screen(home)!!.requireView()
        val code = view.findViewById<TextView>(R.id.tvReferValue)
        // The code comes from the backend, so the test waits until the label shows its known
        // prefix.
        assertTrue(AppHost.runUntil { code.text.startsWith("RVX") })
        val terms = view.findViewById<TextView>(R.id.tvTermsValue)
        view.findViewById<View>(R.id.tvTermsAndCond).performClick()
        assertTrue(terms.text.startsWith("The credit reaches both wallets"))
        view.findViewById<View>(R.id.tvTermsAndCond).performClick()
        // A second tap empties the terms text.
        assertEquals("", terms.text.toString())

        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        view.findViewById<View>(R.id.relrefer).performClick()
        assertEquals(code.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast())
        // The reset clears the recorded toasts, so the count below sees only what the second tap
        // shows.
        ShadowToast.reset()
        view.findViewById<View>(R.id.relrefer).performClick()
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
