/*
 * Holds the balance that Gson reads from the "balance" JSON key.
 */
package com.torreren.ride.model.paytm

import com.google.gson.annotations.SerializedName

class PaytmValidateResponse {

    @SerializedName("balance")
    var balance: Double? = null

}
