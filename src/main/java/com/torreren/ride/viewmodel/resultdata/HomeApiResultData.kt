package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.model.payment.PriceListResponse
import com.torreren.ride.model.ride.CancelRideResponse
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.ListOfStops
import com.torreren.ride.model.ride.RideId
import com.torreren.ride.model.ride.ShowQueryApiResponse

import java.util.ArrayList

/**
 * Every field has a default, so a caller sets only the results it holds. The BaseResponse fields
 * each start as a new BaseResponse() rather than null, yet stay nullable and reassignable; is_mr
 * starts at 0. Equality and hashCode cover every field, and copy() shares the same ArrayList and
 * BaseResponse objects instead of duplicating them.
 */
data class HomeApiResultData(
    val state: Boolean? = null,
    val status: String? = null,
    var message: String? = null,
    var is_mr: Int? = 0,
    val stations: ListOfStations? = null,
    val showQueryResult: ShowQueryApiResponse? = null,
    val rideId: RideId? = null,

    val drivers: DriversList? = null,
    val driverInfo: DriverInfo? = null,

    val checkSD: CheckSourceDestinationInfo? = null,
    val stops: ListOfStops? = null,
    val data: ProfileResponse? = null,
    val paymentTypes: ArrayList<PaymentType>? = null,
    var baseResponse: BaseResponse<ProfileResponse>? = BaseResponse(),
    var driverResponse: BaseResponse<DriversList>? = BaseResponse(),
    var driverInfoResponse: BaseResponse<DriverInfo>? = BaseResponse(),
    var checkSDResponse: BaseResponse<CheckSourceDestinationInfo>? = BaseResponse(),
    var cancelResponse: BaseResponse<ArrayList<CancelRideResponse>>? = BaseResponse(),
    var stationResponse: BaseResponse<ListOfStations>? = BaseResponse(),
    var nearestPickupDropResponse: BaseResponse<RideId>? = BaseResponse(),
    var stopResponse: BaseResponse<ListOfStops>? = BaseResponse(),
    var paymenttypeResponse: BaseResponse<ArrayList<PaymentType>>? = BaseResponse(),
    var showQueryResultResponse: BaseResponse<ShowQueryApiResponse>? = BaseResponse(),

    val sharePriceList: PriceListResponse? = null,
    var sharePriceResponse: BaseResponse<PriceListResponse>? = BaseResponse(),
)
