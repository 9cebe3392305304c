/*
 * Sends real system broadcasts through the Robolectric application and checks what the app's
 * receivers, its worker and the login screen's SMS handling do with them. Location and
 * connectivity state are set on the shadow system services before each broadcast. Results are read
 * back from toasts, dialogs, listener lists, started intents and WorkManager state.
 * AppHost.runUntil either polls a condition or, with one that never holds, only lets queued work
 * run until its limit.
 */
package com.torreren.ride.background

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.services.ConnectivityReceiver
import com.torreren.ride.services.WifiStateReceiver
import com.torreren.ride.utils.MyWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The receivers and the worker do what their code says when their broadcast or work arrives. */
@RunWith(RobolectricTestRunner::class)
class BackgroundHandlersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun switchingLocationOffAtLoginAsksToTurnItOn() {
        AppHost.startApp()
        val location = shadowOf(app.getSystemService(LocationManager::class.java))
        // Turning location off and then broadcasting the mode change is expected to raise both a
        // toast and a prompt dialog.
        location.setLocationEnabled(false)
        app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION))
        AppHost.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Turn on location", ShadowToast.getTextOfLatestToast())
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        assertEquals(app.getString(R.string.msg_gsp_notenable), shadowOf(prompt).message)

        // The toast count is taken before location is switched back on; an unchanged count after
        // the wait shows the enabled state raises no toast.
        val shown = ShadowToast.shownToastCount()
        location.setLocationEnabled(true)
        app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION))
        AppHost.runUntil(200) { false }
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun connectivityAndWifiReceiversPassOnOnlyTheirSettledStates() {
        // Every report is collected, so both the order and the number of reports can be checked.
        val connected = mutableListOf<Boolean>()
        ConnectivityReceiver.setConnectivityReceiverListener(object : ConnectivityReceiver.ConnectivityReceiverListener {
            override fun onNetworkConnectionChanged(isConnected: Boolean) { connected += isConnected }
        })
        app.registerReceiver(ConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // One capabilities object has INTERNET and the other has none. The loop sets each in turn
        // on the active network and broadcasts, expecting a report of true and then false.
        val internet = ShadowNetworkCapabilities.newInstance()
        Shadow.extract<ShadowNetworkCapabilities>(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        for (caps in listOf(internet, ShadowNetworkCapabilities.newInstance())) {
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            AppHost.runUntil(200) { false }
        }
        // Exactly two reports, one per broadcast, each matching the capabilities set at that
        // moment.
        assertEquals(listOf(true, false), connected)

        val wifiOn = mutableListOf<Boolean>()
        app.registerReceiver(WifiStateReceiver(object : WifiStateReceiver.OnWifiStateChangeListener {
            override fun onWifiStateChanged(isEnabled: Boolean) { wifiOn += isEnabled }
        }), IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        // Four states are sent, but only the settled ones are expected through: ENABLED as true
        // and DISABLED as false, while ENABLING and DISABLING are ignored.
        for (state in listOf(WifiManager.WIFI_STATE_ENABLING, WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_DISABLING, WifiManager.WIFI_STATE_DISABLED)) {
            app.sendBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state))
        }
        AppHost.runUntil(200) { false }
        assertEquals(listOf(true, false), wifiOn)
    }

    @Test
    fun installReferrerIsShownAndTheWorkerSucceeds() {
        // setPackage makes the broadcast explicit, so a receiver declared by this app gets it.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "utm_source=friend"))
        AppHost.runUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast is a fixed prefix followed directly by the referrer extra, with no separator.
        assertEquals("Referal Catchutm_source=friend", ShadowToast.getTextOfLatestToast())

        // Android names the app's process after its package; Robolectric leaves applicationInfo.processName unset.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        val work = OneTimeWorkRequest.from(MyWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(work)
        // The work's state is read through the future from getWorkInfoById on each poll until it
        // reaches SUCCEEDED.
        assertTrue(AppHost.runUntil { workManager.getWorkInfoById(work.id).get().state == WorkInfo.State.SUCCEEDED })
    }

    @Test
    fun consentedOtpSmsIsReadAndVerifiedWhileATimeoutChangesNothing() {
        val login = AppHost.startApp()
        login.findViewById<EditText>(R.id.etMobile).setText("9876512345")
        login.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        // The OTP boxes appearing shows that the OTP was requested and the screen moved on.
        assertTrue(AppHost.runUntil { login.findViewById<EditText>(R.id.etOtpInput1) != null })
        // Granted so that the test's own broadcasts carry the sender permission a retriever
        // receiver can require.
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Clears earlier started intents, so the checks below see only what the SMS broadcasts
        // cause.
        shadowOf(login).clearNextStartedActivities()

        // A TIMEOUT status must start nothing.
        app.sendBroadcast(Intent(retrieved).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.TIMEOUT)))
        AppHost.runUntil(200) { false }
        assertNull(shadowOf(login).peekNextStartedActivity())

        val consent = Intent("com.google.android.gms.auth.api.phone.USER_CONSENT")
        // A SUCCESS status with a consent intent is expected to make the app start that intent to
        // ask the user.
        app.sendBroadcast(Intent(retrieved).putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent))
        AppHost.runUntil { shadowOf(login).peekNextStartedActivity() != null }
        val prompt = shadowOf(login).nextStartedActivity
        assertEquals(consent.action, prompt.action)

        // The SMS the test backend recorded for this number supplies both its full text and the
        // OTP inside it.
        val sms = AppHost.backend.smsLog.last { it.mobile == "9876512345" }
        // Returns the message as the consent screen would; the app is expected to spread its
        // digits over the four boxes.
        shadowOf(login).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms.text))
        val otp = listOf(R.id.etOtpInput1, R.id.etOtpInput2, R.id.etOtpInput3, R.id.etOtpInput4)
        // The four boxes joined in order must equal the backend's OTP.
        assertEquals(sms.otp, otp.joinToString("") { login.findViewById<EditText>(it).text.toString() })
        // verified: a new number goes on to the profile form, a known one to home
        assertTrue(AppHost.runUntil { login.findViewById<android.view.View>(R.id.etYourName) != null || AppHost.follow(login) != null })
    }
}
