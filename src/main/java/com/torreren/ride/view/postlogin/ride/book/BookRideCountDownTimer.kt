/*
 * Counts down 30 seconds in one-second ticks, showing the remaining time as 00:SS, then shows
 * 00:00 and asks the fragment to hide the given button's timer view.
 */
package com.torreren.ride.view.postlogin.ride.book

import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

class BookRideCountDownTimer(view:AppCompatTextView,var fragment:BookRideFragment,var view2 : AppCompatButton): CountDownTimer(30000, 1000) {
    var editTimer = view
    override fun onTick(millisUntilFinished: Long) {
        Log.i("HomeFragment", "onTick " + millisUntilFinished.toString())
        // Whole seconds are padded to two digits, e.g. 29400 ms gives 29, shown as "00:29", and
        // 5000 ms gives "00:05".
        editTimer.text = (("00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')).toString())
    }

    override fun onFinish() {
        Log.i("OtpFragment","onfinshtimer")
        editTimer.text = ("00:00")
        fragment.hideTimerView(view2)
    }
}
