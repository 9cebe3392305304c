/*
 * Checks two links that lead out of the app's own screens. The terms link on the login screen
 * starts the terms activity, whose title and web view URL are compared. On ride history, the help
 * icon opens a help page, and that page's chat option must fire an intent carrying the configured
 * chat link.
 */
package com.torreren.ride.login

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens.click
import com.torreren.ride.more.MoreHost
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.postlogin.stats.history.RideHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The terms link on the login screen opens the terms page; help's "WhatsApp us" opens the chat link of the backend's config. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @Test
    fun termsLinkOpensTheTermsPage() {
        val pre = AppHost.startApp()
        click(pre, R.id.txtTermsAndCondtition)
        // follow gives the activity the login screen started, or null, which is why the type is
        // checked before the activity is used.
        val terms = AppHost.follow(pre)
        assertTrue(terms is TermsandconditionActivity)
        assertEquals("Terms And Conditions", terms!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("https://transit-app.example/TnC.html", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun helpWhatsAppOpensTheChatLink() {
        // nav_history opens ride history, the screen that carries the help icon.
        val home = MoreHost.openFromDrawer("9800000801", R.id.nav_history)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is RideHistoryFragment })
        val help = AppHost.screen(home)!!.requireView().findViewById<View>(R.id.ivHelpCommon)
        assertTrue(help.isShown)
        help.performClick()
        val page = AppHost.follow(home)!!
        val whatsapp = page.findViewById<View>(R.id.txtwhatsapp)
        assertTrue(whatsapp.isShown)
        whatsapp.performClick()
        // The chat intent is read from the help page's own queue of started activities, not from
        // home's.
        assertEquals("https://wa.me/919000001000", shadowOf(page).nextStartedActivity.dataString)
    }
}
