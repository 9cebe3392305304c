/*
 * Opens the payment reports list from the drawer and waits for its two rows. It then taps the
 * first row and checks that the web view screen shows that report's title and loads the backend's
 * payments page for this app id. The expected address starts from the test backend's own base url,
 * so the check follows whatever host that backend uses.
 */
package com.torreren.ride.more

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalix.drive.view.postlogin.ride.home.Reports.AllReportsFragment
import com.renvalix.drive.view.postlogin.ride.home.Reports.CommonReportWebView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Payment Reports lists the report pages; a row opens its page in the web view. */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    @Test
    fun reportsListTheirPagesAndARowOpensItsPage() {
        val home = MoreHost.openFromDrawer("9811100025", R.id.nav_payment)
        assertTrue(AppHost.runUntil { AppHost.screen(home) is AllReportsFragment })
        val list = AppHost.screen(home)!!.requireView().findViewById<RecyclerView>(R.id.reportListRecyclerView)
        // Rows appear only after the list's data is bound, so the count is polled; an exact 2 also
        // fails if more rows show.
        assertTrue(AppHost.runUntil { list.childCount == 2 })
        assertEquals("Wallet and passes", list.getChildAt(1).findViewById<TextView>(R.id.reportOptionText).text)

        list.getChildAt(0).findViewById<android.view.View>(R.id.reportOption).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is CommonReportWebView })
        val page = AppHost.screen(home)!!.requireView()
        assertEquals("Ride payments", page.findViewById<TextView>(R.id.reportType).text.toString())
        // lastLoadedUrl keeps only the latest url the web view was asked to load.
        assertEquals(AppHost.backend.url + "reports/payments?app_id=${MoreHost.app}", shadowOf(page.findViewById<WebView>(R.id.reportWebview)).lastLoadedUrl)
    }
}
