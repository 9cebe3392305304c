/*
 * Drives a thirty-second countdown display: each one-second tick writes the remaining seconds as
 * "00:SS" into the text view, and on finish it shows "00:00" and passes the submit button to the
 * fragment's hideTimerView.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

/**
 * Nothing counts down until start() is called on an instance.
 */
class HomeFragmentStartTimer1(
    private val editTimer: AppCompatTextView,
    private val fragment: HomeFragment,
    private val btnSubmit: AppCompatButton
) : CountDownTimer(30_000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        Log.i("HomeFragment", "onTick " + millisUntilFinished)
        // Integer division drops the fraction; seconds are zero-padded, so 9500 ms shows "00:09".
        editTimer.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
    }

    override fun onFinish() {
        Log.i("OtpFragment", "onfinshtimer")
        editTimer.text = "00:00"
        fragment.hideTimerView(btnSubmit)
    }
}
