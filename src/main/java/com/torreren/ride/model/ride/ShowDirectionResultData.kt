package com.torreren.ride.model.ride

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.maps.DirectionsJson

/**
 * response and baseResponse start as empty BaseResponse instances, so they are non-null unless set
 * to null.
 */
data class ShowDirectionResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<DirectionsJson>? = null,
    var response: BaseResponse<ArrayList<DirectionsJson>>? = BaseResponse(),
    var baseResponse: BaseResponse<Any>? = BaseResponse()
)
