package com.torreren.ride.model.notification

import com.torreren.ride.model.BaseResponse

data class NotificationResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<NotificationResponse>? = null,
    var response: BaseResponse<ArrayList<NotificationResponse>>? = BaseResponse()
)
