package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.model.ride.RideSDTimeResponse
import com.torreren.ride.model.ride.RideStatusResponse

/**
 * The BaseResponse fields default to empty BaseResponse objects, except sdtimeResponse, which
 * defaults to null. assignDriverresponse and assignDriverResponse differ only in case and hold
 * different payload types.
 */
data class RideResultData(
    val state: Boolean? = null,
    val message: String? = null,
    val response: Any? = null,
    val paymentResponse: ArrayList<PaymentResponse>? = null,
    var baseresponse: BaseResponse<RideStatusResponse>? = BaseResponse(),
    var assignDriverresponse: BaseResponse<DriverInfo>? = BaseResponse(),
    var basePaymentReportResponse: BaseResponse<ArrayList<PaymentResponse>>? = BaseResponse(),
    var sdtimeResponse: BaseResponse<RideSDTimeResponse>? = null,
    var assignDriverResponse: BaseResponse<AssignDriverResponse>? = BaseResponse()
)
