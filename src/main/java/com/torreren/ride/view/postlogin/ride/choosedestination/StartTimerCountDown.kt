package com.torreren.ride.view.postlogin.ride.choosedestination

/**
 * The destination screen's 30 s countdowns, started under these names; SubmitCountdownTimer and
 * SubmitCountdownTimerNew are those timers (same arguments, onFinish calls hideTimerView or
 * hideTimerViewNew).
 */
typealias StartTimerCountDown = SubmitCountdownTimer
typealias StartTimerNewCountDown = SubmitCountdownTimerNew
