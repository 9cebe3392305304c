/*
 * Maps the fields of a cancel-ride reply. All counts are read as Double, so an integer such as 1
 * arrives as 1.0.
 */
package com.torreren.ride.model.ride

import com.google.gson.annotations.SerializedName

/*"affectedRows": 1,
"insertId": 0,
"serverStatus": 34,
"warningCount": 0,
"changedRows": 1,
"protocol41": true,
"message": "(Rows matched: 1  Changed: 1  Warnings: 0",
"fieldCount": 0*/

class CancelRideResponse {
    /**
     * Compare counts numerically, for example affectedRows == 1.0, because they are Double? rather
     * than Int and may be null.
     */
    @SerializedName("affectedRows")
    var affectedRows: Double? = null

    @SerializedName("insertId")
    var insertId: Double? = null

    @SerializedName("serverStatus")
    var serverStatus: Double? = null

    @SerializedName("warningCount")
    var warningCount: Double? = null

    @SerializedName("changedRows")
    var changedRows: Double? = null

    @SerializedName("protocol41")
    var protocol41: Boolean? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("fieldCount")
    var fieldCount: Double? = null

}
