package com.torreren.ride.model

import java.util.ArrayList

/**
 * baseResponse defaults to a fresh BaseResponse, whose status is "failed" until replaced.
 */
data class CancelQuestionResultData (
    val state: Boolean? = null,
    val status: String? = null,
    val message: String? = null,
    val data: ArrayList<CancelQuestion>? = null,
    val baseResponse: BaseResponse<ArrayList<CancelQuestion>>? = BaseResponse()
)
