/*
 * Counts down 30 seconds, updating a text view as "00:SS" once per second. On finish it shows
 * "00:00" and passes the button to FragmentHome.hideTimerView.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.os.CountDownTimer
import android.util.Log

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

/**
 * The fixed "00:" minutes prefix is correct only because the 30000 ms total never reaches one
 * minute.
 */
class FragmentHomeStartTimer(
    val editTimer: AppCompatTextView,
    val home: FragmentHome,
    val btnSubmit: AppCompatButton
) :
    CountDownTimer(30000, 1000) {
    override fun onFinish() {
        Log.i("OtpFragment", "onfinshtimer");
        editTimer.text = "00:00"
        // Runs only when the full 30 s have elapsed, so calling cancel() earlier means
        // hideTimerView is never called.
        home.hideTimerView(btnSubmit)


    }

    override fun onTick(millisUntilFinished: Long) {
        Log.i("HomeFragment", "onTick " + millisUntilFinished);
        // Whole seconds left, zero-padded: 29999 ms shows "00:29", 5000 ms shows "00:05".
        editTimer.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0');
    }

}
