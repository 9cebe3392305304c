/*
 * Bundles the outcome of the home-screen API calls (a success flag, message, status code, the
 * parsed payloads and their BaseResponse envelopes) into one value for the screens that read it.
 * Many parameters default to an earlier one, so a caller can fill whichever of a pair of names it
 * knows and readers can use either name. The secondary constructors fill only the message, one
 * payload and its envelope. Computed properties and renamed getter functions then expose that
 * state under the names callers read it by.
 */
package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriverLocation
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.StatusDescription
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
 * Kotlin evaluates these defaults left to right, so HomeApiResultData(isSuccess = true) also
 * yields state = true; passing state explicitly breaks that link, and success reads state only.
 * Each unpaired envelope defaults to a new BaseResponse(), and when only the first of a pair is
 * passed (for example driversResponse), the second (driverResponse) refers to that same object.
 */
data class HomeApiResultData(
    val isSuccess: Boolean? = null,
    val state: Boolean? = isSuccess,
    val status: String? = null,
    var message: String? = null,
    val metroStationsData: Int? = 0,
    var is_mr: Int? = metroStationsData,
    val metroStations: ListOfStations? = null,
    val stations: ListOfStations? = metroStations,
    val showQueryResult: ShowQueryApiResponse? = null,
    val ride: RideId? = null,
    val rideId: RideId? = ride,

    val drivers: DriversList? = null,
    val driverInfo: DriverInfo? = null,

    val isPrivate: CheckSourceDestinationInfo? = null,
    val checkSD: CheckSourceDestinationInfo? = isPrivate,
    val mrStations: ListOfStops? = null,
    val stops: ListOfStops? = mrStations,
    val profileData: ProfileResponse? = null,
    val data: ProfileResponse? = profileData,
    val paymentTypes: ArrayList<PaymentType>? = null,
    var baseResponseProfile: BaseResponse<ProfileResponse>? = BaseResponse(),
    var baseResponse: BaseResponse<ProfileResponse>? = baseResponseProfile,
    var driversResponse: BaseResponse<DriversList>? = BaseResponse(),
    var driverResponse: BaseResponse<DriversList>? = driversResponse,
    var driverInfoResponse: BaseResponse<DriverInfo>? = BaseResponse(),
    var isPrivateResponse: BaseResponse<CheckSourceDestinationInfo>? = BaseResponse(),
    var checkSDResponse: BaseResponse<CheckSourceDestinationInfo>? = isPrivateResponse,
    var baseResponseCancelRide: BaseResponse<ArrayList<CancelRideResponse>>? = BaseResponse(),
    var cancelResponse: BaseResponse<ArrayList<CancelRideResponse>>? = baseResponseCancelRide,
    var originalResponse: BaseResponse<ListOfStations>? = BaseResponse(),
    var stationResponse: BaseResponse<ListOfStations>? = originalResponse,
    var rideResponse: BaseResponse<RideId>? = BaseResponse(),
    var nearestPickupDropResponse: BaseResponse<RideId>? = rideResponse,
    var mrStationsResponse: BaseResponse<ListOfStops>? = BaseResponse(),
    var stopResponse: BaseResponse<ListOfStops>? = mrStationsResponse,
    var baseResponsePaymentType: BaseResponse<ArrayList<PaymentType>>? = BaseResponse(),
    var paymenttypeResponse: BaseResponse<ArrayList<PaymentType>>? = baseResponsePaymentType,
    var showQueryResultResponse: BaseResponse<ShowQueryApiResponse>? = BaseResponse(),

    val rideSharePriceData: PriceListResponse? = null,
    val sharePriceList: PriceListResponse? = rideSharePriceData,
    var baseResponseShareRide: BaseResponse<PriceListResponse>? = BaseResponse(),
    var sharePriceResponse: BaseResponse<PriceListResponse>? = baseResponseShareRide,
) {
    /** ChooseDestinationViewModel's form: a query result with its own envelope. */
    constructor(state: Boolean?, apiMessage: String?, showQueryResponse: ShowQueryApiResponse? = null, baseResponse: BaseResponse<ShowQueryApiResponse>?) :
        this(state, message = apiMessage, showQueryResult = showQueryResponse, showQueryResultResponse = baseResponse)

    /** RideArrivingViewModel's form: the active driver with its own envelope. */
    constructor(success: Boolean?, message: String?, driverInfo: DriverInfo? = null, baseResponse: BaseResponse<DriverInfo>?) :
        this(success, message = message, driverInfo = driverInfo, driverInfoResponse = baseResponse)

    /** The names HomeFragment reads a result by. */
    val success: Boolean get() = state == true
    // message is a var, so this getter returns whatever message holds at the time of reading,
    // including changes made after construction.
    val messages: String? get() = message
    // Exposes status, not message, so callers reading an error code get the raw status string,
    // which can be null.
    val errorCode: String? get() = status
    // This is recomputed on every access. Each driver becomes a new DriverLocation with only
    // driver_uid set; a driver_id of 42 gives "42", a null driver_id gives a null uid, and a null
    // drivers or list gives null.
    val driver_locations: List<DriverLocation>? get() = drivers?.drivers?.map { DriverLocation().apply { driver_uid = it.driver_id?.toString() } }
    // Unlike the getters above, this is stored once at construction; because drivers is a val, it
    // stays consistent with it.
    val status_description: StatusDescription? = drivers?.status_description

    // The @JvmName renames keep these functions from clashing on the JVM with the getters Kotlin
    // generates for the same-named properties, such as getDriverInfo for driverInfo.
    @JvmName("getDriverInfoFun") fun getDriverInfo() = driverInfo
    @JvmName("getDriverInfoResponseFun") fun getDriverInfoResponse() = driverInfoResponse
    @JvmName("getDriverResponseFun") fun getDriverResponse() = driverResponse
    @JvmName("getDriversFun") fun getDrivers() = drivers
    // Like the messages property, this returns the current value of the mutable message field
    // rather than the one passed at construction.
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getStateFun") fun getState() = state
}
