/*
 * Counts down 30 seconds in 1-second ticks, showing the time left as 00:SS. When it finishes it
 * shows 00:00 and calls the fragment's hideTimerView with the submit button.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

class SubmitCountdownTimer(private val editTimer: AppCompatTextView, val fragment: ChooseDestinationFragment, val btnSubmit: AppCompatButton) :
    CountDownTimer(30000, 1000) {

    override fun onFinish() {
        Log.i("OtpFragment", "onfinshtimer")
        editTimer.text = "00:00"

        fragment.hideTimerView(btnSubmit)
    }

    override fun onTick(millisUntilFinished: Long) {
        Log.i("HomeFragment", "onTick " + millisUntilFinished)
        // Integer division truncates, e.g. 29400 ms shows 00:29 and 5000 ms shows 00:05. The
        // minutes stay 00 because the total is under a minute.
        editTimer.text = "00:" + String.format(java.util.Locale.US, "%02d", millisUntilFinished / 1000)

    }
}
