package com.torreren.ride.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.torreren.ride.AppHost
import com.torreren.ride.R
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.prelogin.otp.OtpFragment
import com.torreren.ride.view.prelogin.profile.NewProfileFragment

/** What a person does on the login screens of [PreLoginActivity]. */
object LoginScreens {
    /** The screen the login host shows now. */
    fun screen(pre: Activity): Fragment = AppHost.screen(pre)!!

    fun click(pre: Activity, id: Int) { screen(pre).requireView().findViewById<View>(id).performClick() }

    /** Types [number] on the login screen and presses its button. */
    fun sendNumber(pre: Activity, number: String) {
        screen(pre).requireView().findViewById<EditText>(R.id.etMobile).setText(number)
        click(pre, R.id.btnSubmit)
    }

    /** Sends [number] and waits for the OTP screen. */
    fun toOtpScreen(pre: Activity, number: String): Boolean {
        sendNumber(pre, number)
        return AppHost.runUntil { screen(pre) is OtpFragment }
    }

    /** Types [otp] into the OTP screen's four boxes and presses Verify. */
    fun typeOtp(pre: Activity, otp: String) {
        val v = screen(pre).requireView()
        listOf(R.id.etOtpInput1, R.id.etOtpInput2, R.id.etOtpInput3, R.id.etOtpInput4)
            .forEachIndexed { k, id -> v.findViewById<EditText>(id).setText(otp.substring(k, k + 1)) }
        click(pre, R.id.btnSubmit)
    }

    /** Sends [number], then its OTP, and waits for the profile form the OTP screen opens for a new user. */
    fun toProfileForm(pre: Activity, number: String): Boolean {
        if (!toOtpScreen(pre, number)) return false
        typeOtp(pre, AppHost.backend.lastOtp(number))
        return AppHost.runUntil { screen(pre) is NewProfileFragment }
    }

    /** A new user from the login screen through the profile form (a name, no referral); the activity that follows. */
    fun newUser(pre: Activity, number: String): Activity? {
        if (!toProfileForm(pre, number)) return null
        screen(pre).requireView().findViewById<EditText>(R.id.etYourName).setText("Asha")
        click(pre, R.id.btnSubmit)
        click(pre, R.id.btnSkip)
        var next: Activity? = null
        AppHost.runUntil { next = AppHost.follow(pre); next != null }
        return next
    }

    /** This device has shown the seed's ad already (PreLoginActivity keeps its image and link): login goes on home. */
    fun adShown() = StorageUtils.storeString("adurl", "https://transit-app.example/ads/metro-pass.pnghttps://transit-app.example/passes")
}
