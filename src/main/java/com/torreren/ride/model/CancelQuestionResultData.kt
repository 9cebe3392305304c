/*
 * Wraps the result of a cancel-question request in which each alias defaults to the one before it.
 * Passing only success = true makes isSuccess and state true, and cancelQuestion feeds
 * cancelQuestionsList and data in the same way.
 */
package com.torreren.ride.model

import java.util.ArrayList

data class CancelQuestionResultData (
    val success: Boolean? = null,
    val isSuccess: Boolean? = success,
    val state: Boolean? = isSuccess,
    val status: String? = null,
    val message: String? = null,
    val cancelQuestion: ArrayList<CancelQuestion>? = null,
    val cancelQuestionsList: ArrayList<CancelQuestion>? = cancelQuestion,
    val data: ArrayList<CancelQuestion>? = cancelQuestionsList,
    val baseResponseCancelQue: BaseResponse<ArrayList<CancelQuestion>>? = BaseResponse(),
    val baseResponse: BaseResponse<ArrayList<CancelQuestion>>? = baseResponseCancelQue
) {
    @JvmName("getBaseResponseFun") fun getBaseResponse() = baseResponse
    @JvmName("getDataFun") fun getData() = data
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getStateFun") fun getState() = state
}
