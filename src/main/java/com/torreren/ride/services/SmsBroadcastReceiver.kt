/*
 * Sorts SMS retriever broadcasts by status code and forwards them to the listener set through
 * setSmsBroadcastReceiverListener. Until a listener is set, broadcasts are dropped.
 */
package com.torreren.ride.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives SmsRetriever.SMS_RETRIEVED_ACTION while the OTP screen waits for the user-consent SMS.
 * On success the listener gets the consent intent to launch; on timeout it gets onFailure.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * The listener is held per instance, so it must be set on the same instance that is
     * registered.
     */
    private var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        // A broadcast without extras, or without a Status, returns quietly and the listener gets
        // neither call.
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        // Status codes other than SUCCESS and TIMEOUT fall through with no call.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // This is null when the extra is missing, and onSuccess receives that null as is.
                val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                smsBroadcastReceiverListener?.onSuccess(consentIntent)
            }
            CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener?.onFailure()
        }
    }
}
