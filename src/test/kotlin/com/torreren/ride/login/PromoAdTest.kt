package com.torreren.ride.login

import android.app.Activity
import android.webkit.WebView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens.newUser
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.splash.ImageAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promo ad the backend has due shows after a new user's login and profile, and its OK goes on to the rider home; a stored session's start shows it once. */
@RunWith(RobolectricTestRunner::class)
class PromoAdTest {
    @Test
    fun dueAdShowsAfterLoginAndOkGoesHome() {
        val ad = newUser(AppHost.startApp(), "9812345672")
        assertTrue(ad is ImageAdActivity)
        assertEquals("https://transit-app.example/ads/metro-pass.png", shadowOf(ad!!.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("https://transit-app.example/passes", ad!!.intent.getStringExtra("promo_url"))

        ad!!.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(AppHost.follow(ad!!) is PostLoginActivity)
    }

    @Test
    fun dueAdShowsOnceAfterAStoredSessionStarts() {
        AppHost.rider()
        assertTrue(adOpens(AppHost.startApp()))
        assertFalse(adOpens(AppHost.startApp()))
    }

    /** Whether [home] has opened the ad once its rider home reply is in; every activity it started is taken off the list. */
    private fun adOpens(home: Activity): Boolean {
        assertTrue(AppHost.runUntil { (home as PostLoginActivity).shareText.isNotEmpty() })
        return generateSequence { shadowOf(home).nextStartedActivity }.toList().any { it.component?.className == ImageAdActivity::class.java.name }
    }
}
