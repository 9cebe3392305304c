/*
 * Opens the referral screen from the drawer and reads the rider's referral code from the backend's
 * profile reply. It then checks that the screen shows the same code and a fixed credit message,
 * and that Share hands on the code. The expected value comes from the backend, not from a literal.
 */
package com.torreren.ride.more

import android.content.Intent
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.ride.otp.ReferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Refer and Earn shows the rider's referral code, and Share sends a text that carries it. */
@RunWith(RobolectricTestRunner::class)
class ReferTest {
    @Test
    fun referShowsTheCodeAndShareCarriesIt() {
        val home = MoreHost.openFromDrawer("9811100024", R.id.refer)
        val code = MoreHost.call("authentication/showprofile", """{"app_id":"${MoreHost.app}"}""").getAsJsonObject("data").get("referral_code").asString
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ReferFragment })
        val view = AppHost.screen(home)!!.requireView()
        // Polled because the code reaches the view from a network reply after the fragment is
        // shown, so a single read could run before the text is set.
        assertTrue(AppHost.runUntil { view.findViewById<TextView>(R.id.tvReferValue).text == code })
        assertEquals("Share this referral code to get a credit of Rs. 50", view.findViewById<TextView>(R.id.tvsharetext).text)

        view.findViewById<android.view.View>(R.id.btnShare).performClick()
        // Reads started activities in order until the first chooser, skipping any started earlier;
        // if none is a chooser, the sequence ends and first() throws.
        val chooser = generateSequence { shadowOf(home).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Use my code $code "))
    }
}
