package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

/**
 * The constructor sets only id and typeVal. The other fields stay null until Gson or a caller
 * fills them.
 */
class PaymentType(id:Int?, typeval:String?) {

    var id : Int? = id
    var name : String? = null
    var balance : Double? = null
    @SerializedName("type_val")
    var typeVal: String? = typeval
    var active : Int? = null
    @SerializedName("expiry_dt")
    var expiry : String? = null

    override fun toString(): String {
        return "PaymentType(id=$id, name=$name, balance=$balance, typeVal=$typeVal, active=$active, expiry=$expiry)"
    }

}
