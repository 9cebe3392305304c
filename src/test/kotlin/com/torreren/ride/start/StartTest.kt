package com.torreren.ride.start

import com.torreren.ride.AppHost
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher loads the service URLs, then goes to login, or home for a stored session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newUserStartsOnLoginWithTheServiceUrlsStored() {
        val next = AppHost.startApp()
        assertTrue(next is PreLoginActivity)
        for (service in listOf("authentication", "ride", "driver", "payment")) {
            assertEquals(AppHost.backend.url + service, StorageUtils.fetchConfgString(service + "url", ""))
        }
    }

    @Test
    fun storedSessionStartsOnHome() {
        AppHost.signedIn()
        assertTrue(AppHost.startApp() is PostLoginActivity)
    }
}
