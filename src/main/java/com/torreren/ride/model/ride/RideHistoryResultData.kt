/*
 * Holds the result of loading ride history: a success flag, a status, a message, the list of rides
 * and the BaseResponse they came from.
 */
package com.torreren.ride.model.ride

import com.torreren.ride.model.BaseResponse
import java.util.ArrayList

/**
 * The secondary constructor maps msg to message, leaves status null and passes baseResponse
 * through as given, even when it is null.
 */
data class RideHistoryResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<RideHistoryResponse>? = null,
    var response: BaseResponse<ArrayList<RideHistoryResponse>>? = BaseResponse()
) {
    /** RideHistoryViewModel's form. */
    constructor(state: Boolean?, msg: String?, responseData: ArrayList<RideHistoryResponse>? = null, baseResponse: BaseResponse<ArrayList<RideHistoryResponse>>?) :
        this(state, message = msg, data = responseData, response = baseResponse)
}
