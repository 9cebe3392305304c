/*
 * One route leg with start and end points; its steps reuse the Legs type itself.
 */
package com.torreren.ride.model.maps

import com.google.gson.annotations.SerializedName

class Legs {
    /**
     * Each step is another Legs, so steps can hold nested steps of their own.
     */
    @SerializedName("steps")
    var steps: ArrayList<Legs>? = null

    @SerializedName("start_location")
    var startLocation: CoOrdinateData? = null

    @SerializedName("end_location")
    var endLocation: CoOrdinateData? = null
}
