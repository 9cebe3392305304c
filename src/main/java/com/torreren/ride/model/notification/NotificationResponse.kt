/*
 * Holds one notification from JSON: message, date sent, image and an integer type, each null when
 * its key is absent.
 */
package com.torreren.ride.model.notification

import com.google.gson.annotations.SerializedName

class NotificationResponse {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("date_sent")
    var date_sent: String? = null

    @SerializedName("noti_image")
    var noti_image: String? = null

    @SerializedName("noti_type")
    var noti_type: Int? = null

}
