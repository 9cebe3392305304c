/*
 * Declares the backend calls for Retrofit. Every method is a POST whose endpoint is supplied at
 * call time through @Url, sends one request object as the body, and returns a Call wrapping a
 * BaseResponse with a typed payload. ApiFactory builds the implementations from this interface. A
 * caller runs a Call with execute or enqueue, for example with a CommonResponseHandler, which
 * reads BaseResponse.status to choose success or failure. Nothing is sent until the Call is run,
 * and a Call can run only once; clone() gives a fresh copy.
 */
package com.torreren.ride.network

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.CallRequest
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.PaymentReportRequest
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.ShareLocationRequest
import com.torreren.ride.model.applogs.AppLogResponse
import com.torreren.ride.model.applogs.AppLogsRequest
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.GetOtpRequest
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.auth.VerifyOtpRequest
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.notification.NotificationResponse
import com.torreren.ride.model.payment.PassesListData
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.model.payment.PriceListResponse
import com.torreren.ride.model.payment.PromoCodeRequest
import com.torreren.ride.model.payment.PromoCodeResponse
import com.torreren.ride.model.payment.TransactionStatusData
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.model.paytm.PaytmValidateResponse
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.model.rating.RatingRequest
import com.torreren.ride.model.rating.RatingResponse
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.model.ride.CancelRideResponse
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.ListOfStops
import com.torreren.ride.model.ride.NearestPickupDropRequest
import com.torreren.ride.model.ride.RideHistoryResponse
import com.torreren.ride.model.ride.RideId
import com.torreren.ride.model.ride.RideSDTimeResponse
import com.torreren.ride.model.ride.RideSourceDestinationTime
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.RouteData
import com.torreren.ride.model.ride.ShowDirectionRequest
import com.torreren.ride.model.ride.ShowQueryApiRequest
import com.torreren.ride.model.ride.ShowQueryApiResponse
import com.torreren.ride.model.ride.ShowRouteRequest
import com.torreren.ride.model.ride.StationDataRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

interface APIInterface {

    @POST
    fun activeDrivers(@Url endPoint: String, @Body request: ShowDriversRequest): Call<BaseResponse<DriverInfo>>

    /**
     * Has the same request and response types as updateProfile. The payload is a list of
     * AuthenticationResponse, as it is for appStart, authenticate, requestOtpSms, submitOtp and
     * uploadAvatar.
     */
    @POST
    fun addProfile(@Url endPoint: String, @Body request: ProfileRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    /**
     * Its signature is identical to authenticate, so the endpoint string passed in is the only
     * thing that tells the two calls apart.
     */
    @POST
    fun appStart(@Url endPoint: String, @Body request: AuthenticateRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    /**
     * CommonResponseHandler never starts the session-expired flow for a URL containing "app_logs",
     * so a log upload cannot log the user out.
     */
    @POST
    fun applogs(@Url endPoint: String, @Body request: AppLogsRequest): Call<BaseResponse<AppLogResponse>>

    @POST
    fun assignDriver(@Url endPoint: String, @Body selectDriverRequest: AssignDriverRequest): Call<BaseResponse<AssignDriverResponse>>

    /**
     * RideStatusRequest is also the body for rideStatus, rideHistory and showNotificationList;
     * only the response types differ.
     */
    @POST
    fun assignedDriver(@Url endPoint: String, @Body request: RideStatusRequest): Call<BaseResponse<DriverInfo>>

    @POST
    fun authenticate(@Url endPoint: String, @Body request: AuthenticateRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    /**
     * bookRide, buyPass and paytmProcessTransaction all return BookRideResponse, even though each
     * sends a different request type.
     */
    @POST
    fun bookRide(@Url endPoint: String, @Body request: BookRideRequest): Call<BaseResponse<BookRideResponse>>

    @POST
    fun buyPass(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<BookRideResponse>>

    @POST
    fun buyPromoCode(@Url endPoint: String, @Body request: PromoCodeRequest): Call<BaseResponse<PromoCodeResponse>>

    /**
     * The reasons come back as a list of CancelQuestion, and RequestData is the same body that
     * logoutRequest and showProfile use.
     */
    @POST
    fun cancelReasonQuestion(@Url endPoint: String, @Body request: RequestData): Call<BaseResponse<ArrayList<CancelQuestion>>>

    /**
     * The reply is a list of CancelRideResponse, not a single object.
     */
    @POST
    fun cancelRide(@Url url: String, @Body request: StationDataRequest): Call<BaseResponse<ArrayList<CancelRideResponse>>>

    @POST
    fun checkSourceDestination(@Url url: String, @Body showDriversRequest: ShowDriversRequest): Call<BaseResponse<CheckSourceDestinationInfo>>

    /**
     * Returns ListOfStops, while fromSource and servingStations return ListOfStations from the
     * same StationDataRequest body.
     */
    @POST
    fun fromDestination(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<ListOfStops>>

    @POST
    fun fromSource(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<ListOfStations>>

    /**
     * Returns the same DirectionsJson element type that Stop.directionsJson holds.
     */
    @POST
    fun getDirection(@Url endPoint: String, @Body request: ShowDirectionRequest): Call<BaseResponse<ArrayList<DirectionsJson>>>

    @POST
    fun getPaymentTypes(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<ArrayList<PaymentType>>>

    @POST
    fun getSharedPrice(@Url endPoint: String, @Body showDriversRequest: ShowDriversRequest): Call<BaseResponse<PriceListResponse>>

    /**
     * BaseResponse<Any> leaves the payload untyped, so only the envelope fields such as status and
     * message are typed. The same applies to requestCallForDriver and shareLocation.
     */
    @POST
    fun logoutRequest(@Url url: String, @Body logoutRequest: RequestData): Call<BaseResponse<Any>>

    /**
     * The result is typed as a RideId.
     */
    @POST
    fun nearestPickupDrop(@Url endPoint: String, @Body request: NearestPickupDropRequest): Call<BaseResponse<RideId>>

    @POST
    fun passesList(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<ArrayList<PassesListData>>>

    @POST
    fun paymentReport(@Url endPoint: String, @Body request: PaymentReportRequest): Call<BaseResponse<ArrayList<PaymentResponse>>>

    /**
     * Has exactly the same request and response types as txnStatus, so the two differ only by the
     * endpoint passed.
     */
    @POST
    fun payment_Status(@Url url: String, @Body transactionStatusRequest: TransactionStatusRequest): Call<BaseResponse<TransactionStatusData>>

    /**
     * Both Paytm calls reuse PromoCodeRequest, the body that buyPromoCode sends. One returns a
     * BookRideResponse and the other a PaytmValidateResponse.
     */
    @POST
    fun paytmProcessTransaction(@Url endPoint: String, @Body paytmValidate: PromoCodeRequest): Call<BaseResponse<BookRideResponse>>

    @POST
    fun paytmValidateCode(@Url endPoint: String, @Body paytmValidate: PromoCodeRequest): Call<BaseResponse<PaytmValidateResponse>>

    @POST
    fun requestCallForDriver(@Url endPoint: String, @Body request: CallRequest): Call<BaseResponse<Any>>

    /**
     * Sends a GetOtpRequest, whereas submitOtp sends a VerifyOtpRequest; both get back a list of
     * AuthenticationResponse.
     */
    @POST
    fun requestOtpSms(@Url endPoint: String, @Body getOtpRequest: GetOtpRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    @POST
    fun rideHistory(@Url url: String, @Body request: RideStatusRequest): Call<BaseResponse<ArrayList<RideHistoryResponse>>>

    @POST
    fun rideSourceDestinationTime(@Url endPoint: String, @Body request: RideSourceDestinationTime): Call<BaseResponse<RideSDTimeResponse>>

    @POST
    fun rideStatus(@Url endPoint: String, @Body requestStatusRequest: RideStatusRequest): Call<BaseResponse<RideStatusResponse>>

    /**
     * Unlike the other AuthenticateRequest calls, this one returns a single AuthenticationResponse
     * rather than a list.
     */
    @POST
    fun riderHome(@Url endPoint: String, @Body request: AuthenticateRequest): Call<BaseResponse<AuthenticationResponse>>

    @POST
    fun sendRating(@Url url: String, @Body ratingRequest: RatingRequest): Call<BaseResponse<RatingResponse>>

    @POST
    fun servingStations(@Url endPoint: String, @Body request: StationDataRequest): Call<BaseResponse<ListOfStations>>

    @POST
    fun shareLocation(@Url endPoint: String, @Body request: ShareLocationRequest): Call<BaseResponse<Any>>

    @POST
    fun showDrivers(@Url endPoint: String, @Body showDriversRequest: ShowDriversRequest): Call<BaseResponse<DriversList>>

    /**
     * Sends the same ShowEVSRequest as showEVSData but returns a list of ShowEVSResponse, while
     * showEVSData returns one EvsDataResponse.
     */
    @POST
    fun showEVS(@Url endPoint: String, @Body request: ShowEVSRequest): Call<BaseResponse<ArrayList<ShowEVSResponse>>>

    @POST
    fun showEVSData(@Url endPoint: String, @Body request: ShowEVSRequest): Call<BaseResponse<EvsDataResponse>>

    @POST
    fun showNotificationList(@Url url: String, @Body request: RideStatusRequest): Call<BaseResponse<ArrayList<NotificationResponse>>>

    @POST
    fun showProfile(@Url endPoint: String, @Body request: RequestData): Call<BaseResponse<ProfileResponse>>

    @POST
    fun showQueryResult(@Url url: String, @Body showQueryApiRequest: ShowQueryApiRequest): Call<BaseResponse<ShowQueryApiResponse>>


    @POST
    fun showRoute(@Url endPoint: String, @Body showRouteRequest: ShowRouteRequest): Call<BaseResponse<RouteData>>

    @POST
    fun submitOtp(@Url endPoint: String, @Body submitOtpRQ: VerifyOtpRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    @POST
    fun txnStatus(@Url endPoint: String, @Body transactionStatusRequest: TransactionStatusRequest): Call<BaseResponse<TransactionStatusData>>

    @POST
    fun updateProfile(@Url endPoint: String, @Body request: ProfileRequest): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

    @Multipart
    @POST
    fun uploadAvatar(@Url endPoint: String, @Part file: MultipartBody.Part, @PartMap params: @JvmSuppressWildcards Map<String, RequestBody>): Call<BaseResponse<ArrayList<AuthenticationResponse>>>

}
