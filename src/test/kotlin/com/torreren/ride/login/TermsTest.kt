package com.torreren.ride.login

import android.webkit.WebView
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens.click
import com.torreren.ride.view.TermsandconditionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the terms link on the login screen opens the terms page. */
@RunWith(RobolectricTestRunner::class)
class TermsTest {
    @Test
    fun termsLinkOpensTheTermsPage() {
        val pre = AppHost.startApp()
        click(pre, R.id.txtTermsAndCondtition)
        val terms = AppHost.follow(pre)
        assertTrue(terms is TermsandconditionActivity)
        assertEquals("Terms And Conditions", terms!!.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("https://transit-app.example/TnC.html", shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
