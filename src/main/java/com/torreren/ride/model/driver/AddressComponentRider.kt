/*
 * Gson model for one address component. It holds a name, a short name, one types string and a list
 * of type strings, and every field except Types also accepts an alternate JSON key.
 */
package com.torreren.ride.model.driver

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AddressComponentRider(
    @SerializedName("Name", alternate = ["zza"])
    var Name: String? = null,
    @SerializedName("ShortName", alternate = ["zzb"])
    var ShortName: String? = null,
    @SerializedName("Types")
    var Types: String? = null,
    @SerializedName("type", alternate = ["zzc"])
    var type: ArrayList<String>? = null
) {
    /**
     * The JVM names here differ from those Kotlin generates for the type and Types accessors,
     * which avoids signature clashes; each member writes the same backing field.
     */
    @JvmName("setTypeFun") fun setType(value: ArrayList<String>?) { type = value }
    @JvmName("setTypesFun") fun setTypes(value: String?) { Types = value }
    var types: String? @JvmName("getTypesProp") get() = Types; @JvmName("setTypesProp") set(value) { Types = value }
}
