/*
 * Drives the account screens end to end under Robolectric against the test backend reached through
 * AppHost. A new number is led through login to the profile form, an existing rider opens Account
 * from the drawer, and sessions end either from the drawer or at the backend. Each test taps views
 * and then polls with AppHost.runUntil, because screen changes and backend replies arrive after
 * the tap returns. Results are checked both on screen and in the backend's showprofile reply,
 * which profile() fetches for this device's id or for another given device.
 */
package com.torreren.ride.account

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.login.LoginScreens
import com.torreren.ride.more.MoreHost
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.view.postlogin.ride.home.FragmentHome
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.prelogin.profile.ChooseRideTypeFragment
import com.torreren.ride.view.prelogin.profile.UpdateProfileFragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/** Jobs 3, 4, 6 and 7: the new user's profile and ride type, editing the profile, and the end of a session. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter rather than a stored value, so a new SystemUtils is asked for the id each time a
     * request body is built.
     */
    private val uid get() = SystemUtils().uId

    @Test
    fun newUserProfileKeepsNameGenderReferralAndAvatar() {
        // A second account under its own device id supplies a real referral code; its profile is
        // read through that device id, not this device's.
        AppHost.account("9800000301", "friends-phone")
        val code = profile("friends-phone")["referral_code"].asString
        LoginScreens.adShown()
        val (pre, form) = profileForm("9800000302")
        // Granted before the avatar tap, so the tap is expected to open the image picker asserted
        // next rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        form.v<View>(R.id.ivAddPic).performClick()
        val pick = shadowOf(pre).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // A real 64x64 red PNG in the activity's cache, so the picked Uri points at a file that
        // decodes as an image.
        val png = File(pre.cacheDir, "me.png")
        png.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Hands the picker's result back to the activity as if the user had chosen that file.
        shadowOf(pre).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        form.v<EditText>(R.id.etYourName).setText("Asha")
        // Position 1 is the choice the assertion below expects to be saved as Female.
        form.v<Spinner>(R.id.spinner1).setSelection(1)
        // Submit with a name shows the referral section, which the next test shows stays hidden
        // without one; btnShare then sends the profile with the code.
        form.v<View>(R.id.btnSubmit).performClick()
        form.v<EditText>(R.id.etReferal).setText(code)
        form.v<View>(R.id.btnShare).performClick()

        var next: Activity? = null
        // follow(pre) is polled until it yields the activity the pre-login screen moved on to;
        // runUntil's false result fails the test if it never does.
        assertTrue(AppHost.runUntil { next = AppHost.follow(pre); next != null })
        assertTrue(next is PostLoginActivity)
        val p = profile()
        assertEquals(form.v<EditText>(R.id.etYourName).text.toString(), p["fname"].asString)
        assertEquals("Female", p["gender"].asString)
        // The uploaded avatar lives under the backend's files/ path, and the same URL is kept
        // locally under TEMP_AVATAR.
        assertTrue(p["profile_pic"].asString.startsWith(AppHost.backend.url + "files/"))
        assertEquals(p["profile_pic"].asString, StorageUtils.fetchString("TEMP_AVATAR", ""))
    }

    @Test
    fun profileFormRefusesNoNameNoReferralAndAnUnknownReferral() {
        // Three refusals are checked in order on one form: no name, an empty referral code, then
        // an unknown one.
        val (pre, form) = profileForm("9800000303")
        form.v<View>(R.id.btnSubmit).performClick()
        assertTrue(snackbarShows(pre, pre.getString(R.string.error_first_name)))
        // Without a name, the referral section never appears.
        assertEquals(View.GONE, form.v<View>(R.id.containerRefer).visibility)
        form.v<EditText>(R.id.etYourName).setText("Bala")
        form.v<View>(R.id.btnSubmit).performClick()
        form.v<View>(R.id.btnShare).performClick()
        assertTrue(snackbarShows(pre, pre.getString(R.string.error_referal)))
        form.v<EditText>(R.id.etReferal).setText("NOSUCH1")
        form.v<View>(R.id.btnShare).performClick()
        assertTrue(snackbarShows(pre, "Invalid referral code"))
        // No fname in the backend profile shows that none of the refused submits saved anything.
        assertFalse(profile().has("fname"))
    }

    @Test
    fun newUserChoosesTheRideTypeAfterLogin() {
        LoginScreens.adShown()
        // The cast fails the test unless login for a new number ends in PostLoginActivity.
        val home = LoginScreens.newUser(AppHost.startApp(), "9800000401") as PostLoginActivity
        assertTrue(AppHost.runUntil { AppHost.screen(home) is ChooseRideTypeFragment })
        val choose = AppHost.screen(home)!!
        assertEquals("Share the vehicle", choose.v<TextView>(R.id.txtshare1).text.toString())
        // Choosing the private option stores 1 in the view model's sharePivate and moves on to
        // home; afterwards is_new_user reads 0, where -1 would mean the extra is absent.
        choose.v<View>(R.id.linprivate).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is FragmentHome })
        assertEquals(1, ViewModelProvider(home)[PostLoginActivityViewModel::class.java].sharePivate)
        assertEquals(0, home.intent.getIntExtra("is_new_user", -1))
    }

    @Test
    fun accountFromTheDrawerSavesTheChangedProfile() {
        // Seeds an existing rider with a name and gender, so the Account form opens already
        // filled.
        AppHost.rider("9800000601", "Ravi", "Male")
        val home = AppHost.startApp() as PostLoginActivity
        MoreHost.tap(home, R.id.nav_account)
        // Waits for the name text rather than just the fragment, because the field is filled after
        // the form is on screen.
        assertTrue(AppHost.runUntil { (AppHost.screen(home) as? UpdateProfileFragment)?.view?.findViewById<EditText>(R.id.etYourName)?.text.toString() == "Ravi" })
        val form = AppHost.screen(home)!!
        assertEquals("9800000601", form.v<EditText>(R.id.etMobileNo).text.toString())
        assertFalse(form.v<EditText>(R.id.etYourName).isEnabled)   // a name once given stays
        assertTrue(form.v<View>(R.id.btnSubmit).isShown)             // Update is on screen from the start
        // Position 2 is the choice expected below to be saved as Female; the name is saved
        // unchanged because its field cannot be edited.
        form.v<Spinner>(R.id.spinner1).setSelection(2)
        form.v<View>(R.id.btnSubmit).performClick()
        assertTrue(AppHost.runUntil { AppHost.screen(home) is FragmentHome })
        assertEquals("Female", profile()["gender"].asString)
        assertEquals("Ravi", profile()["fname"].asString)
    }

    @Test
    fun signOutFromTheDrawerReturnsToLogin() {
        AppHost.signedIn("9800000701")
        val home = AppHost.startApp() as PostLoginActivity
        MoreHost.tap(home, R.id.nav_sign_out)
        // Sign out asks for confirmation first; the dialog is awaited and then confirmed with its
        // positive button.
        assertTrue(AppHost.runUntil { ShadowAlertDialog.getLatestAlertDialog() != null })
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(started(home, PreLoginActivity::class.java))
        // The stored mobile number is cleared to empty on the device.
        assertEquals("", StorageUtils.fetchString("USER_MOBILE", ""))
        // The backend now refuses this device's id with 401, so the session also ended on the
        // server.
        assertEquals(401, AppHost.post("authentication/showprofile", """{"app_id":"$uid"}""").first)
    }

    @Test
    fun sessionEndedOnTheBackendReturnsToLoginOnTheNextCall() {
        AppHost.signedIn("9800000702")
        val home = AppHost.startApp() as PostLoginActivity
        // Ends the session at the backend without the app knowing, so opening Account is the app's
        // first call to meet the refusal.
        AppHost.post("authentication/logout", """{"app_id":"$uid"}""")
        MoreHost.tap(home, R.id.nav_account)
        // The login screen is expected to be started through the application context, so the
        // application's shadow is searched.
        assertTrue(started(null, PreLoginActivity::class.java))
        // The logged-in flag is cleared along with the session.
        assertEquals("", StorageUtils.fetchString("isLoggedIn", ""))
    }

    /** The profile form a new [mobile] reaches from the program's start through login and its OTP. */
    private fun profileForm(mobile: String): Pair<PreLoginActivity, Fragment> {
        val pre = AppHost.startApp() as PreLoginActivity
        // Fails at once if the login and OTP steps do not reach the profile form; the fragment
        // returned is whatever screen is then shown.
        assertTrue(LoginScreens.toProfileForm(pre, mobile))
        return pre to AppHost.screen(pre)!!
    }

    /**
     * requireView and !! both throw at the lookup, so a missing view or id fails right where it is
     * asked for.
     */
    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /** Whether a snackbar with [text] shows within a few seconds (the clock runs on, so one shown before gives way). */
    private fun snackbarShows(a: Activity, text: String): Boolean {
        // A real ten-second limit. Each round moves the looper's clock on 100 ms and sleeps 20 ms,
        // so there are at most about 500 rounds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (text in AppHost.snackbars(a)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        return false
    }

    /** Whether [from] (or the application, for [from] null) started [cls]; other started intents are passed over. */
    private fun started(from: Activity?, cls: Class<*>): Boolean {
        val shadow = if (from == null) shadowOf(RuntimeEnvironment.getApplication()) else shadowOf(from)
        // generateSequence stops at the first null, so each poll takes intents off the queue until
        // one names cls, dropping the others.
        return AppHost.runUntil { generateSequence { shadow.nextStartedActivity }.any { it.component?.className == cls.name } }
    }

    /**
     * device defaults to this device's id; the second element of the post result is the reply
     * body, whose data object is the profile.
     */
    private fun profile(device: String = uid): JsonObject = AppHost.post("authentication/showprofile", """{"app_id":"$device"}""").second.getAsJsonObject("data")
}
