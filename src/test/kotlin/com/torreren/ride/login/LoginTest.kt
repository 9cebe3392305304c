/*
 * Exercises phone-number login through the login and OTP screens, using the LoginScreens helpers
 * and the test backend's SMS log. The first test starts from an existing account, asks for the OTP
 * by SMS and then by voice call, and checks that the last code sent logs the user in. It also
 * checks that the session flag and mobile number are stored. The second test checks refusals:
 * empty and short numbers get snackbars and no SMS is sent. A code with every digit shifted is
 * rejected, and so is the SMS code once the call has sent a new one, while the OTP screen stays.
 */
package com.torreren.ride.login

import android.app.Activity
import com.torreren.ride.AppHost
import com.torreren.ride.AppHost.snackbars
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens.click
import com.torreren.ride.login.LoginScreens.screen
import com.torreren.ride.login.LoginScreens.sendNumber
import com.torreren.ride.login.LoginScreens.toOtpScreen
import com.torreren.ride.login.LoginScreens.typeOtp
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.prelogin.login.LoginFragment
import com.torreren.ride.view.prelogin.otp.OtpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in with the phone number and an OTP sent by SMS or by call. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun returningUserLogsInWithOtpByCallToRiderHome() {
        val mobile = "9812345670"
        AppHost.account(mobile, "another-phone")   // an account made before: no profile form on the way home
        LoginScreens.adShown()         // the ad is PromoAdTest's
        val pre = AppHost.startApp()
        assertTrue(toOtpScreen(pre, mobile))
        // smsLog keeps the sends in order, so its last entry is the request just made.
        assertEquals("sms", AppHost.backend.smsLog.last().channel)

        click(pre, R.id.localTvByCall)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "You will get a call with your OTP on +91 $mobile" })
        assertEquals("voice", AppHost.backend.smsLog.last().channel)
        typeOtp(pre, AppHost.backend.lastOtp(mobile))

        var home: Activity? = null
        // home is assigned inside the lambda. After the wait it holds the activity that followed,
        // or stays null if nothing followed.
        assertTrue(AppHost.runUntil { home = AppHost.follow(pre); home != null })
        assertTrue(home is PostLoginActivity)
        assertEquals("1", StorageUtils.fetchString("isLoggedIn", ""))
        assertEquals(mobile, StorageUtils.fetchString("USER_MOBILE", ""))
    }

    @Test
    fun emptyInvalidNumberAndWrongOrOldOtpAreRefused() {
        val mobile = "9812345671"
        val pre = AppHost.startApp()
        // Taking the log size first lets the test prove that no refused number reached the
        // backend.
        val sent = AppHost.backend.smsLog.size
        sendNumber(pre, "")
        assertTrue(AppHost.runUntil { snackbars(pre).lastOrNull() == "Please enter your mobile number" })
        sendNumber(pre, "12345")
        assertTrue(AppHost.runUntil { snackbars(pre).lastOrNull() == "Please enter a valid 10 digit mobile number" })
        sendNumber(pre, "98765abcde")
        assertEquals("", StorageUtils.fetchString("USER_MOBILE", ""))   // refused before any request
        assertTrue(screen(pre) is LoginFragment)
        assertEquals(sent, AppHost.backend.smsLog.size)

        assertTrue(toOtpScreen(pre, mobile))
        val old = AppHost.backend.lastOtp(mobile)
        // Adds one to each digit modulo 10; for example, 4097 becomes 5108. The result has the
        // same length but can never equal the real code.
        typeOtp(pre, old.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertEquals("Invalid OTP, please check and try again", answer(pre))

        click(pre, R.id.localTvByCall)
        assertTrue(AppHost.runUntil { ShadowToast.getTextOfLatestToast() == "You will get a call with your OTP on +91 $mobile" })
        // The call sent a fresh code, so the code from the SMS is expected to be refused now.
        typeOtp(pre, old)
        assertEquals("Invalid OTP, please check and try again", answer(pre))
        assertTrue(screen(pre) is OtpFragment)
        // No activity was started, so the rider never left the login flow.
        assertNull(shadowOf(pre).nextStartedActivity)
    }

    /** The snackbar shown once the verify call has come back (the Verify button is back). */
    private fun answer(pre: Activity): String {
        val verify = screen(pre).requireView().findViewById<android.view.View>(R.id.btnSubmit)
        assertTrue(AppHost.runUntil { verify.visibility == android.view.View.VISIBLE })
        // The condition never holds, so this only lets queued work run for a fixed span. That
        // gives the snackbar time to be posted before the last one is read.
        AppHost.runUntil(200) { false }
        // last throws if no snackbar was shown at all.
        return snackbars(pre).last()
    }
}
