/*
 * Receives the PaymentType of the row the user tapped.
 */
package com.torreren.ride.view.postlogin.ride.pass

import com.torreren.ride.model.payment.PaymentType

interface PassClickCallback {
    fun onPaymentSelected(type: PaymentType)
}
