/*
 * Holds the outcome of a ride request as one result object. Each alias property defaults to the
 * value passed for the property before it, so a caller can set success, rideStatusData,
 * paymentReportData or one of the BaseResponse fields and read it back under any later name in
 * that chain. Defaults are taken once at construction, so later reassigning a var leaves its
 * aliases unchanged.
 */
package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.model.ride.RideSDTimeResponse
import com.torreren.ride.model.ride.RideStatusResponse

data class RideResultData(
    val success: Boolean? = null,
    val isSuccess: Boolean? = success,
    val state: Boolean? = isSuccess,
    val message: String? = null,
    val rideStatusData: Any? = null,
    val rideStatusResponse: Any? = rideStatusData,
    val response: Any? = rideStatusResponse,
    val paymentReportData: ArrayList<PaymentResponse>? = null,
    val paymentResponse: ArrayList<PaymentResponse>? = paymentReportData,
    var baseResponseRideStatus: BaseResponse<RideStatusResponse>? = BaseResponse(),
    var baseResponse: BaseResponse<RideStatusResponse>? = baseResponseRideStatus,
    var baseresponse: BaseResponse<RideStatusResponse>? = baseResponse,
    var baseResponseAssignedDriver: BaseResponse<DriverInfo>? = BaseResponse(),
    var assignDriverresponse: BaseResponse<DriverInfo>? = baseResponseAssignedDriver,
    var basyResponsePaymentReports: BaseResponse<ArrayList<PaymentResponse>>? = BaseResponse(),
    var basePaymentReportResponse: BaseResponse<ArrayList<PaymentResponse>>? = basyResponsePaymentReports,
    var basyResponseRideSDTime: BaseResponse<RideSDTimeResponse>? = null,
    var sdtimeResponse: BaseResponse<RideSDTimeResponse>? = basyResponseRideSDTime,
    var baseResponseAssignDriver: BaseResponse<AssignDriverResponse>? = BaseResponse(),
    var assignDriverResponse: BaseResponse<AssignDriverResponse>? = baseResponseAssignDriver
) {
    @JvmName("getBaseresponseFun") fun getBaseresponse() = baseresponse
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getResponseFun") fun getResponse() = response
    @JvmName("getSdtimeResponseFun") fun getSdtimeResponse() = sdtimeResponse
    @JvmName("getStateFun") fun getState() = state
}
