package com.torreren.ride.view.postlogin.ride.book

/**
 * The booking screen's 30 s refresh countdown, started as StartTimerCountDown; BookRideCountDownTimer
 * is that timer (same arguments, onFinish calls hideTimerView).
 */
typealias StartTimerCountDown = BookRideCountDownTimer
