/*
 * Passes messages straight to a newly created messaging service and checks what the app does with
 * them. A notification message must post exactly one notification. Its content intent must target
 * the post-login activity, and building that activity from the saved intent must land on the
 * notification screen. For a ride event, the backend ride is stepped to on-board; a ride_active
 * data message must then show the on-board part inside the arriving screen.
 */
package com.torreren.ride.ride

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.utils.fcm.FCMService
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.onboard.OnBoardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push shows a notification that opens its screen; a ride event reaches the arriving screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * A getter, so each use builds and creates a new service instance rather than sharing one.
     */
    private val fcm get() = Robolectric.buildService(FCMService::class.java).create().get()

    @Test
    fun notificationOpensItsScreen() {
        RideHost.rider("9822200041")
        RideHost.start("FragmentHome")
        fcm.onMessageReceived(RemoteMessage(mapOf("view_name" to "notification"), "RenvaLix", "Your weekly pass is ready"))
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the push posted no notification or more than one.
        val shown = shadowOf(nm).allNotifications.single()
        assertEquals("Your weekly pass is ready", shadowOf(shown).contentText)
        // The pending intent's saved intents record what it would start; the last one is used to
        // build the activity.
        val opens = shadowOf(shown.contentIntent).savedIntents.last()
        assertEquals(PostLoginActivity::class.java.name, opens.component!!.className)
        val opened = Robolectric.buildActivity(PostLoginActivity::class.java, opens).setup().get()
        assertTrue(RideHost.await(opened, "NotificationFragment"))
        // a push with a title and no body still replaces it
        fcm.onMessageReceived(RemoteMessage(mapOf("view_name" to "notification"), "RenvaLix", null))
        assertNull(shadowOf(shadowOf(nm).allNotifications.single()).contentText)
    }

    @Test
    fun rideEventReachesTheArrivingScreen() {
        RideHost.rider("9822200042")
        val id = RideHost.bookedRide()
        // One backend step before start gives the ride a driver, so the app opens on the arriving
        // screen.
        AppHost.backend.advance(id)
        val home = RideHost.start("RideArrivingFragment")
        // Steps the backend ride one state per call until advance returns "onboard".
        while (AppHost.backend.advance(id) != "onboard") Unit
        // The message carries only data keys; its title and body are null, unlike the notification
        // push above.
        fcm.onMessageReceived(RemoteMessage(mapOf("type" to "ride_active", "distance_to_destination" to "2900", "arrival_time" to "9"), null, null))
        assertTrue(AppHost.runUntil { AppHost.screen(home)!!.childFragmentManager.findFragmentById(R.id.onBoardfrag) is OnBoardFragment })
    }
}
