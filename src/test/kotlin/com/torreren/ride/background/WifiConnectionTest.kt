/*
 * Starts a rider on the home screen so that network details reach the local database, then opens
 * the Wi-Fi connection screen directly with a retryapi extra. With Wi-Fi off, the connect button
 * must open the system Wi-Fi panel. Switching Wi-Fi on and broadcasting the change must produce a
 * single suggestion for the vehicle SSID. A network callback that reports that SSID must then
 * close the screen and leave the retryapi value in storage.
 */
package com.torreren.ride.background

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.TextView
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.WifiConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** The vehicle Wi-Fi named in the stored network details is suggested and, once joined, the screen closes. */
@RunWith(RobolectricTestRunner::class)
class WifiConnectionTest {
    @Test
    fun connectsToTheVehicleWifiFromTheStoredNetworkDetails() {
        riderAtHome()
        AppHost.startApp()
        // The vehicle SSID comes from these stored details, so they must be present before the
        // screen opens.
        assertTrue(AppHost.runUntil { RenvaLixApp.getAllNetworkDB().isNotEmpty() })
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(WifiManager::class.java)
        // Wi-Fi starts off, so the connect button has to send the rider to the panel.
        wifi.isWifiEnabled = false

        val activity = Robolectric.buildActivity(WifiConnectionActivity::class.java,
            Intent(app, WifiConnectionActivity::class.java).putExtra("retryapi", "apiAuthenticate")).setup().get()
        activity.findViewById<TextView>(R.id.btnconnecttowifi).performClick()
        // The panel is started for a result, so it is read from the queue of activities started
        // for a result.
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivityForResult.intent.action)

        // The rider switches Wi-Fi on in the panel: the vehicle network is suggested.
        wifi.isWifiEnabled = true
        app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        // Polls until the app has added its suggestion after the state broadcast.
        AppHost.runUntil { wifi.networkSuggestions.isNotEmpty() }
        assertEquals(listOf("RenvaLix-EV"), wifi.networkSuggestions.map { it.ssid })
        assertEquals("RenvaLix-EV", activity.findViewById<TextView>(R.id.txtMetroridewifi).text.toString())

        // The device joins it: the network callback reports its SSID and the screen closes.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("RenvaLix-EV") }
        val caps = ShadowNetworkCapabilities.newInstance()
        // Wi-Fi transport plus a WifiInfo carrying the SSID: the shape of capabilities for a
        // joined Wi-Fi network.
        Shadow.extract<ShadowNetworkCapabilities>(caps).run { addTransportType(NetworkCapabilities.TRANSPORT_WIFI); setTransportInfo(info) }
        // Each callback the app registered with the connectivity service is called directly with
        // these capabilities.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(7), caps) }
        assertTrue(AppHost.runUntil { activity.isFinishing })
        assertEquals("connected to RenvaLix-EV", activity.findViewById<TextView>(R.id.txtConnectedwifi).text.toString())
        // Once the network is joined, the retryapi extra is saved under the same key.
        assertEquals("apiAuthenticate", StorageUtils.fetchString("retryapi", ""))
    }

    /** A signed-in rider whose profile is done, so the app starts on the home screen. */
    private fun riderAtHome() {
        AppHost.rider()
    }
}
