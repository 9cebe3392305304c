/*
 * Receives a payment gateway's transaction result from JSON. Gson binds each field to its
 * upper-case key, such as STATUS or TXNID, and leaves it null when the key is absent.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class PayTmResponse{

    @SerializedName("CHECKSUMHASH")
    var checksumHash : String? = null

    @SerializedName("BANKNAME")
    var bankName : String? = null

    @SerializedName("ORDERID")
    var orderID : String? = null

    /**
     * Held as text, so no numeric parsing happens here.
     */
    @SerializedName("TXNAMOUNT")
    var txnAmount : String? = null

    @SerializedName("MID")
    var mID : String? = null

    /**
     * Compare this with RESPCODE and RESPMSG to tell success from failure.
     */
    @SerializedName("STATUS")
    var status : String? = null

    @SerializedName("GATEWAYNAME")
    var gatewayName : String? = null

    @SerializedName("RESPCODE")
    var responseCode : String? = null

    @SerializedName("BANKTXNID")
    var bankTxnID : String? = null

    @SerializedName("CURRENCY")
    var currency : String? = null

    @SerializedName("PAYMENTMODE")
    var paymentMode : String? = null

    @SerializedName("TXNDATE")
    var txnDate : String? = null

    @SerializedName("TXNID")
    var txnID : String? = null

    @SerializedName("RESPMSG")
    var responseMsg : String? = null

}
