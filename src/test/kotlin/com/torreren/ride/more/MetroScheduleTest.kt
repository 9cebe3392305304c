/*
 * Opens Metro Schedule from the drawer, taps the Hyderabad button, and checks that the schedule
 * web view fragment loads that city's page. Each screen switch is awaited with runUntil, because
 * fragment changes complete on the looper after the click.
 */
package com.torreren.ride.more

import android.webkit.WebView
import com.renvalix.drive.view.postlogin.ride.home.Reports.ScheduleWebviewFragment
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.view.postlogin.MetroSchedule.MetroScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Metro Schedule offers the cities; a city opens its schedule page. */
@RunWith(RobolectricTestRunner::class)
class MetroScheduleTest {
    @Test
    fun aCityOpensItsSchedulePage() {
        val home = MoreHost.openFromDrawer("9811100026", R.id.nav_metro_schedule)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is MetroScheduleFragment })
        AppHost.screen(home)!!.requireView().findViewById<android.view.View>(R.id.btnHyderabad).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ScheduleWebviewFragment })
        // Robolectric's web view shadow records the last URL passed to loadUrl, and that URL is
        // what is compared here.
        assertEquals("https://transit-app.example/hyderabadmetroschedule.html",
            shadowOf(AppHost.screen(home)!!.requireView().findViewById<WebView>(R.id.reportWebview)).lastLoadedUrl)
    }
}
