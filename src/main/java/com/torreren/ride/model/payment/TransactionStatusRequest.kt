/*
 * Builds a transaction-status request. It carries the location, app and order ids, a transaction
 * type, and three gateway fields: payment id, order id and signature. Each is written under its
 * JSON key.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class TransactionStatusRequest{

    @SerializedName("current_location")
    var currentLocation : String? = null

    @SerializedName("app_id")
    var appID : String? = null

    @SerializedName("order_id")
    var orderID : String? = null

    @SerializedName("razorpay_payment_id")
    var razorpay_payment_id: String? = null

    @SerializedName("razorpay_order_id")
    var razorpay_order_id: String? = null

    @SerializedName("razorpay_signature")
    var razorpay_signature: String? = null
    
    @SerializedName("transaction_type")
    var txnType : String? = null
}
