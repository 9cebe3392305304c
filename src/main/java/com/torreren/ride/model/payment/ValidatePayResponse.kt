/*
 * Receives a payment validation result from JSON. Each field binds an upper-case key and stays
 * null when that key is absent. Against PayTmResponse it adds TXNTYPE and REFUNDAMT and lacks
 * CHECKSUMHASH and CURRENCY.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class ValidatePayResponse{

    @SerializedName("MID")
    var mID : String? = null

    @SerializedName("TXNID")
    var txnID : String? = null

    @SerializedName("ORDERID")
    var orderID : String? = null

    @SerializedName("BANKNAME")
    var bankName : String? = null

    @SerializedName("TXNAMOUNT")
    var txnAmount : String? = null

    @SerializedName("STATUS")
    var status : String? = null

    @SerializedName("TXNTYPE")
    var txnType : String? = null

    @SerializedName("GATEWAYNAME")
    var gatewayName : String? = null

    @SerializedName("RESPCODE")
    var responseCode : String? = null

    @SerializedName("BANKTXNID")
    var bankTxnID : String? = null

    @SerializedName("PAYMENTMODE")
    var paymentMode : String? = null

    /**
     * Text like TXNAMOUNT, with no numeric parsing in this class.
     */
    @SerializedName("REFUNDAMT")
    var refundAmount : String? = null

    @SerializedName("TXNDATE")
    var txnDate : String? = null

    @SerializedName("RESPMSG")
    var responseMsg : String? = null

}
