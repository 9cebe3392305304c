/*
 * Runs the same 30-second, 1-second countdown as SubmitCountdownTimer, but when it finishes it
 * calls the fragment's hideTimerViewNew instead.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

class SubmitCountdownTimerNew(private val editTimer: AppCompatTextView, val fragment: ChooseDestinationFragment, val btnSubmit: AppCompatButton) :
    CountDownTimer(30000, 1000) {

    override fun onFinish() {
        Log.i("OtpFragment", "onfinshtimer")
        editTimer.text = "00:00"

        fragment.hideTimerViewNew(btnSubmit)
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.i("HomeFragment", "onTick " + millisUntilFinished)
        // For these non-negative values, padStart gives the same two digits as %02d, e.g. 7999 ms
        // becomes 00:07.
        editTimer.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')

    }
}
