/*
 * Callbacks for a buy action, choosing a PaymentType, and a promo code buy.
 */
package com.torreren.ride.view.postlogin.ride.payment

import com.torreren.ride.model.payment.PaymentType

interface PaymentTypeCallback {
    fun onPaymentBuy()

    fun onPaymentSelected(type : PaymentType)

    fun onPromoCodeBuy()


}
