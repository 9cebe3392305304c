/*
 * Groups the outcome of a notification fetch: a success flag, status and message text, the list of
 * notifications and the wrapped BaseResponse.
 */
package com.torreren.ride.model.notification

import com.torreren.ride.model.BaseResponse

data class NotificationResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<NotificationResponse>? = null,
    var response: BaseResponse<ArrayList<NotificationResponse>>? = BaseResponse()
) {
    /** NotificationViewModel's form. */
    constructor(state: Boolean?, msg: String?, responseData: ArrayList<NotificationResponse>? = null, baseResponse: BaseResponse<ArrayList<NotificationResponse>>?) :
        this(state, message = msg, data = responseData, response = baseResponse)
}
