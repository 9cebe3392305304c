package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.evs.EvsDataResponse

/**
 * Both BaseResponse fields default to empty BaseResponse objects, not null; state, message and
 * response default to null.
 */
data class ShowResultData(
    val state: Boolean? = null,
    val message: String? = null,
    val response: Any? = null,
    var showEVSResponse: BaseResponse<ArrayList<ShowEVSResponse>>? = BaseResponse(),
    var showEVSDataResponse: BaseResponse<EvsDataResponse>? = BaseResponse(),
)
