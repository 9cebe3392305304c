/*
 * Holds one recent-ride record that Gson fills from snake_case JSON keys. Callers read it either
 * through the get-prefixed methods, which return the stored values unchanged, or directly through
 * the public fields. No method alters state, so after parsing only a caller's assignment to a
 * public field changes the object.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/**
 * One recent ride as read from JSON. Fields have getters but no setters, so only Gson's reflective
 * deserialization fills them; the ones the screens read by name are plain fields (@JvmField).
 * ride_type alone is a public var that callers can reassign.
 */
class RecentRides {
    @SerializedName("drop_loc")
    @JvmField var drop_loc: String? = null

    @SerializedName("mtride_drop_id")
    @JvmField var mtride_drop_id: Int? = null

    /**
     * Private properties get no generated accessors, so getMtride_pickup_id() is the only way to
     * read this value from outside the class.
     */
    @SerializedName("mtride_pickup_id")
    private var mtride_pickup_id: Int? = null

    @SerializedName("mtride_pickup_name")
    private var mtride_pickup_name: String? = null

    @SerializedName("pickup_loc")
    @JvmField var pickup_loc: String? = null


    @SerializedName("ride_id")
    private var ride_id: Int? = null

    @SerializedName("ride_type")
    var ride_type: String? = null

    @SerializedName("sel_drop_name")
    @JvmField var sel_drop_name: String? = null

    @SerializedName("sel_drop_to_mtride_drop_distance")
    private var sel_drop_to_mtride_drop_distance: Double? = null

    /**
     * This is typed Int while the pickup duration is Double. Gson therefore rejects a fractional
     * drop duration and aborts the whole parse.
     */
    @SerializedName("sel_drop_to_mtride_drop_duration")
    private var sel_drop_to_mtride_drop_duration: Int? = null

    @SerializedName("sel_pickup_name")
    @JvmField var sel_pickup_name: String? = null

    @SerializedName("sel_pickup_to_mtride_pickup_distance")
    private var sel_pickup_to_mtride_pickup_distance: Double? = null

    @SerializedName("sel_pickup_to_mtride_pickup_duration")
    private var sel_pickup_to_mtride_pickup_duration: Double? = null

    fun getDrop_loc(): String? {
        return drop_loc
    }

    fun getMtride_drop_id(): Int? {
        return mtride_drop_id
    }

    fun getMtride_pickup_id(): Int? {
        return mtride_pickup_id
    }

    fun getMtride_pickup_name(): String? {
        return mtride_pickup_name
    }





    fun getSel_drop_name(): String? {
        return sel_drop_name
    }

    fun getSel_drop_to_mtride_drop_distance(): Double? {
        return sel_drop_to_mtride_drop_distance
    }

    fun getSel_drop_to_mtride_drop_duration(): Int? {
        return sel_drop_to_mtride_drop_duration
    }

    fun getSel_pickup_name(): String? {
        return sel_pickup_name
    }

    fun getSel_pickup_to_mtride_pickup_distance(): Double? {
        return sel_pickup_to_mtride_pickup_distance
    }

    fun getSel_pickup_to_mtride_pickup_duration(): Double? {
        return sel_pickup_to_mtride_pickup_duration
    }

    fun getPickup_loc(): String? {
        return pickup_loc
    }



    fun getRide_id(): Int? {
        return ride_id
    }

    /**
     * Prints every field, with unset values shown as "null"; for example, ride_id 7 with no pickup
     * name starts "RecentRides(ride_id = 7 , sel_pickup_name = null". Separators vary between " ,
     * " and " ,", so any code matching this text must copy them exactly.
     */
    override fun toString(): String {
        return "RecentRides(ride_id = $ride_id" + " , sel_pickup_name = $sel_pickup_name" +" , sel_drop_name = $sel_drop_name" + " , mtride_pickup_id = $mtride_pickup_id" + " ," +
                "" + "mtride_drop_id = $mtride_drop_id" + " , mtride_pickup_name = $mtride_pickup_name" + " ,sel_pickup_to_mtride_pickup_distance = $sel_pickup_to_mtride_pickup_distance" + " , sel_drop_to_mtride_drop_distance = $sel_drop_to_mtride_drop_distance" + " ,sel_pickup_to_mtride_pickup_duration = $sel_pickup_to_mtride_pickup_duration" + " , sel_drop_to_mtride_drop_duration = $sel_drop_to_mtride_drop_duration" + " , ride_type = $ride_type" + " ," +
                "drop_loc = $drop_loc" + " ,pickup_loc = $pickup_loc" +
                "  )"
    }

}
