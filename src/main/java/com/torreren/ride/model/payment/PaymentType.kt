/*
 * Describes a payment method with an id, name, balance, type value, active flag and expiry.
 */
package com.torreren.ride.model.payment

import com.google.gson.annotations.SerializedName

class PaymentType(id:Int?, typeval:String?) {

    var id : Int? = id
    /**
     * A plain getId() would clash on the JVM with the getter of id, so JvmName renames this
     * function; the same holds for the three below.
     */
    @JvmName("getIdFun") fun getId() = id
    var name : String? = null
    @JvmName("getNameFun") fun getName() = name
    var balance : Double? = null
    @JvmName("getBalanceFun") fun getBalance() = balance
    @SerializedName("type_val")
    var typeVal: String? = typeval
    @JvmName("getTypeValFun") fun getTypeVal() = typeVal
    /**
     * No SerializedName here, so the JSON key is "active", as for id, name and balance.
     */
    var active : Int? = null
    @SerializedName("expiry_dt")
    var expiry : String? = null

    override fun toString(): String {
        return "PaymentType(id=$id, name=$name, balance=$balance, typeVal=$typeVal, active=$active, expiry=$expiry)"
    }

}
