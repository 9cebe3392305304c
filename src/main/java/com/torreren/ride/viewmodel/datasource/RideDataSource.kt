/*
 * Wraps the app's network client so each method sends one request to a server route and hands the
 * parsed reply to a caller-supplied listener. Every public method follows the same path: it passes
 * a base segment and a path segment to the inherited url helper, calls one method on
 * ApiFactory.API_CALL with the request body, and enqueues the call with a CommonResponseHandler
 * wrapping the listener. No method returns a value, and the class keeps no state between calls
 * beyond its constant path strings. Only the two assign-driver methods do more, writing an event
 * record to the local log before sending.
 */
package com.torreren.ride.viewmodel.datasource

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.CallRequest
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.PaymentReportRequest
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.ShareLocationRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.ProfileResponse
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
import com.torreren.ride.network.ApiFactory
import com.torreren.ride.network.CommonResponseHandler
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.SystemUtils

import java.util.ArrayList

/**
 * Holds the route segments for each call and forwards every request without changing it, so
 * callers get results only through the NetworkResponseListener they pass in.
 */
class RideDataSource : BaseDataSource() {

    /**
     * First segment for most rider-side routes. The same ApiFactory method can be reached under
     * different bases, so the base chosen in each method decides which server route a request
     * hits.
     */
    private val apiBase: String = "ride"
    /**
     * Driver-side base, used by paymentReport and getPrivateDirection even though both are called
     * from this rider data source.
     */
    private val apiDriverBase: String = "driver"
    /**
     * Payment base, shared by payment types, transaction checks, pass purchase, promo codes and
     * the paytm steps.
     */
    private val apiBasePayment: String = "payment"

    /**
     * Path segments follow; each is combined with one of the three bases above inside url, so
     * editing a string here moves every method that uses it to a different route.
     */
    private val uriProfile = "addprofile"
    private val uriUpdateProfile = "updateprofile"
    /**
     * Authentication base, used by showProfile, showNotificationList and saveProfile rather than
     * the ride base.
     */
    private val authBase = "authentication"
    private val uriFromSource = "from/source"
    private val uriShowQuery = "show-query-results"
    private val uriServingStations = "serving-stations"
    private val uriNearestPickupDrop = "find-nearest-pickup-drop"
    private val uriPrivateSource = "private/source"
    private val uriFromDestination = "from/destination"
    private val uriPrivateDestination = "private/destination"
    private val uriGetDirection = "get_direction"
    private val uriGetPrivateDirection = "private/route_direction"
    private val uriShareLocation = "share-rider-location"
    private val uriShowDrivers = "show_drivers"
    private val uriActiveDrivers = "get_assigned_driver_details"
    /**
     * The private driver list uses this path with the same showDrivers interface method as the
     * shared list; only the path differs.
     */
    private val uriShowDriversPrivate = "2.0/private/show_drivers"
    private val uriCheckSourceDestination = "private/check-source-destination"
    private val uriRidePrice = "2.0/private/ride_price"
    private val uriCancelQuestion = "cancel_reasons"
    private val uriToSource = "to/source"
    private val uriToDestination = "to/destination"
    private val uriShowProfile = "showprofile"
    private val uriShowNotification = "notification_list"
    /**
     * This path and uriRideBook differ only by underscore versus hyphen, so they address separate
     * routes and are not interchangeable.
     */
    private val uriBookRide = "2.0/book_ride"
    private val uriRideBook = "2.0/book-ride"
    private val uriBookPrivateRide = "private/book_ride"
    private val uriShowEVS = "show-evs"
    private val uriEVSdata = "evs-data"
    private val uriCancelRide = "cancel_ride"
    private val uriRideStatus = "ride_status"
    private val uriAssignedDriver = "get_active_driver_details "
    private val uriPaymentReport = "get_driver_reports"
    /**
     * Shared price path, sent through the same getSharedPrice interface method as uriRidePrice
     * under the ride base.
     */
    private val uriSharePrice = "2.0/shared/ride_price"
    private val uriSourceDestinationTime = "source_to_destination_time"
    private val uriCall = "call/driver"
    private val uriShowRoute = "show_route"
    private val uriRate = "rate_driver"
    private val uriRideHistory = "ride_history"

    private val uriPaymentTypes = "payment_types"
    private val uriTxnStatus = "transaction_status"

    /**
     * Each assign-driver path is also prefixed with a slash and stored in the event log entry
     * written before the request is sent.
     */
    private val uriAssignDriver = "assign_driver"
    private val uriPrivateAssignDriver = "private/assign_driver"

    private val uriRazorpayTxnStatus = "razorpay_transaction_status"
    private val uriRazorpayStatus = "razorpay_payment_status"

    private val uriPassList = "passes_list"
    private val uriBuyPass = "purchase_pass"

    private val uriPromoCode = "apply_promo_code"
    private val uriPaytmSendOtp = "paytm/send_otp"
    private val uriPaytmProcessTransaction = "paytm/process_transaction"
    private val uriPaytmValidateOtp = "paytm/validate_otp"

    /**
     * Sends the request to the authentication base; the listener receives a BaseResponse carrying
     * a ProfileResponse.
     */
    fun showProfile(request: RequestData, callback: NetworkResponseListener<BaseResponse<ProfileResponse>>) {
        ApiFactory.API_CALL.showProfile(url(authBase, uriShowProfile), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Takes a RideStatusRequest as the body but posts it under the authentication base, not the
     * ride base.
     */
    fun showNotificationList(request: RideStatusRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<NotificationResponse>>>) {
        ApiFactory.API_CALL.showNotificationList(url(authBase, uriShowNotification), request).enqueue(CommonResponseHandler(callback))
    }

    fun apiGetCallOnDriver (request: CallRequest, callback: NetworkResponseListener<BaseResponse<Any>>) {
        ApiFactory.API_CALL.requestCallForDriver(url(apiBase, uriCall), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Shares the fromSource interface method with privateSource and toDestination, so all three
     * parse the reply as ListOfStations and differ only in the path they send to.
     */
    fun fromSource(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStations>>) {
        ApiFactory.API_CALL.fromSource(url(apiBase, uriFromSource), request).enqueue(CommonResponseHandler(callback))
    }

    fun showQueryResult(request: ShowQueryApiRequest, callback: NetworkResponseListener<BaseResponse<ShowQueryApiResponse>>) {
        ApiFactory.API_CALL.showQueryResult(url(apiBase, uriShowQuery), request).enqueue(CommonResponseHandler(callback))
    }

    fun servingStations(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStations>>) {
        ApiFactory.API_CALL.servingStations(url(apiBase, uriServingStations), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * The reply is parsed as a RideId, not a station list, even though the body is a pickup and
     * drop lookup.
     */
    fun nearestPickupDrop(request: NearestPickupDropRequest, callback: NetworkResponseListener<BaseResponse<RideId>>) {
        ApiFactory.API_CALL.nearestPickupDrop(url(apiBase, uriNearestPickupDrop), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Posts to the updateprofile path through the updateProfile interface method; the reply is a
     * list of AuthenticationResponse entries.
     */
    fun saveProfile(request: ProfileRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>) {
        ApiFactory.API_CALL.updateProfile(url(authBase, uriUpdateProfile), request).enqueue(CommonResponseHandler(callback))
    }

    fun privateSource(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStations>>) {
        ApiFactory.API_CALL.fromSource(url(apiBase, uriPrivateSource), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Shares the fromDestination interface method with privateDestination and toSource, so each of
     * them gets a ListOfStops reply.
     */
    fun fromDestination(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStops>>) {
        ApiFactory.API_CALL.fromDestination(url(apiBase, uriFromDestination), request).enqueue(CommonResponseHandler(callback))
    }

    fun privateDestination(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStops>>) {
        ApiFactory.API_CALL.fromDestination(url(apiBase, uriPrivateDestination), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Although the name mentions the destination, it calls the fromSource interface method, so the
     * reply type is ListOfStations; swapping the interface method would change how the reply is
     * parsed.
     */
    fun toDestination(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStations>>) {
        ApiFactory.API_CALL.fromSource(url(apiBase, uriToDestination), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Mirrors toDestination: it uses the fromDestination interface method and so gets a
     * ListOfStops reply.
     */
    fun toSource(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ListOfStops>>) {
        ApiFactory.API_CALL.fromDestination(url(apiBase, uriToSource), request).enqueue(CommonResponseHandler(callback))
    }

    fun showDrivers(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<DriversList>>) {
        ApiFactory.API_CALL.showDrivers(url(apiBase, uriShowDrivers), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Asks for the assigned driver's details under the ride base, parsed as a single DriverInfo.
     */
    fun getActiveDriver(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<DriverInfo>>) {
        ApiFactory.API_CALL.activeDrivers(url(apiBase, uriActiveDrivers), request).enqueue(CommonResponseHandler(callback))
    }

    fun showDriversPrivate(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<DriversList>>) {
        ApiFactory.API_CALL.showDrivers(url(apiBase, uriShowDriversPrivate), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Reuses ShowDriversRequest as the body for the private source and destination check.
     */
    fun privateCheckSourceDestination(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<CheckSourceDestinationInfo>>) {
        ApiFactory.API_CALL.checkSourceDestination(url(apiBase, uriCheckSourceDestination), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Uses the getSharedPrice interface method with the private price path, so private and shared
     * prices share one reply type, PriceListResponse.
     */
    fun privateRidePrice(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<PriceListResponse>>) {
        ApiFactory.API_CALL.getSharedPrice(url(apiBase, uriRidePrice), request).enqueue(CommonResponseHandler(callback))
    }

    fun getSharedPrice(request: ShowDriversRequest, callback: NetworkResponseListener<BaseResponse<PriceListResponse>>) {
        ApiFactory.API_CALL.getSharedPrice(url(apiBase, uriSharePrice), request).enqueue(CommonResponseHandler(callback))
    }

    fun cancelReasonQuestion(request: RequestData, callback: NetworkResponseListener<BaseResponse<ArrayList<CancelQuestion>>>) {
        ApiFactory.API_CALL.cancelReasonQuestion(url(apiBase, uriCancelQuestion), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * bookRide, rideBook and bookPrivateRide all use the bookRide interface method and the ride
     * base; only the path segment chooses which booking route runs.
     */
    fun bookRide(request: BookRideRequest, callback: NetworkResponseListener<BaseResponse<BookRideResponse>>) {
        ApiFactory.API_CALL.bookRide(url(apiBase, uriBookRide), request).enqueue(CommonResponseHandler(callback))
    }

    fun rideBook(request: BookRideRequest, callback: NetworkResponseListener<BaseResponse<BookRideResponse>>) {
        ApiFactory.API_CALL.bookRide(url(apiBase, uriRideBook), request).enqueue(CommonResponseHandler(callback))
    }

    fun bookPrivateRide(request: BookRideRequest, callback: NetworkResponseListener<BaseResponse<BookRideResponse>>) {
        ApiFactory.API_CALL.bookRide(url(apiBase, uriBookPrivateRide), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * The reply is a list of ShowEVSResponse entries, while showEVSData sends the same request
     * type and gets a single EvsDataResponse.
     */
    fun showEVSRide(request: ShowEVSRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<ShowEVSResponse>>>) {
        ApiFactory.API_CALL.showEVS(url(apiBase, uriShowEVS), request).enqueue(CommonResponseHandler(callback))
    }

    fun showEVSData(request: ShowEVSRequest, callback: NetworkResponseListener<BaseResponse<EvsDataResponse>>) {
        ApiFactory.API_CALL.showEVSData(url(apiBase, uriEVSdata), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Sends a StationDataRequest as the cancel body; the reply is a list of CancelRideResponse
     * entries.
     */
    fun cancelRide(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<CancelRideResponse>>>) {
        ApiFactory.API_CALL.cancelRide(url(apiBase, uriCancelRide), request).enqueue(CommonResponseHandler(callback))
    }

    fun rideStatus(request: RideStatusRequest, callback: NetworkResponseListener<BaseResponse<RideStatusResponse>>) {
        ApiFactory.API_CALL.rideStatus(url(apiBase, uriRideStatus), request).enqueue(CommonResponseHandler(callback))
    }

    fun assignedDriver(request: RideStatusRequest, callback: NetworkResponseListener<BaseResponse<DriverInfo>>) {
        ApiFactory.API_CALL.assignedDriver(url(apiBase, uriAssignedDriver), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Goes to the driver base, and the reply is a list of PaymentResponse entries.
     */
    fun paymentReport(request: PaymentReportRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<PaymentResponse>>>) {
        ApiFactory.API_CALL.paymentReport(url(apiDriverBase, uriPaymentReport), request).enqueue(CommonResponseHandler(callback))
    }

    fun rideSourceToDestinationTime(request: RideSourceDestinationTime, callback: NetworkResponseListener<BaseResponse<RideSDTimeResponse>>) {
        ApiFactory.API_CALL.rideSourceDestinationTime(url(apiBase, uriSourceDestinationTime), request).enqueue(CommonResponseHandler(callback))
    }

    fun rideHistory(request: RideStatusRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<RideHistoryResponse>>>) {
        ApiFactory.API_CALL.rideHistory(url(apiBase, uriRideHistory), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Payment types are fetched under the payment base, keyed by the same StationDataRequest used
     * for station lookups.
     */
    fun getPaymentTypes(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<PaymentType>>>) {
        ApiFactory.API_CALL.getPaymentTypes(url(apiBasePayment, uriPaymentTypes), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * validatePayment, validateRazorPayment and validateRazorPaymentStatus all use the txnStatus
     * interface method and the payment base, differing only in path, so each returns
     * TransactionStatusData.
     */
    fun validatePayment(request: TransactionStatusRequest, callback: NetworkResponseListener<BaseResponse<TransactionStatusData>>) {
        ApiFactory.API_CALL.txnStatus(url(apiBasePayment, uriTxnStatus), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Writes an EventRecord through RenvaLixApp.insertLogIntoDB before the request, holding the
     * user id from SystemUtils, fixed app and platform literals, the path with a leading slash,
     * the screen and event labels, a timestamp and the request's toString text.
     */
    fun callAssignDriver(request: AssignDriverRequest, callback: NetworkResponseListener<BaseResponse<AssignDriverResponse>>) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(SystemUtils().getUId(), "2.0.5", "android", "/" + uriAssignDriver, "home_screen", "api_request", "Shared Assign Driver Api call",
                SystemUtils().getUnixTimeStamp(), request.toString())
        )
        // The log entry comes first, so it is attempted even if the request later fails or gets no
        // reply.
        ApiFactory.API_CALL.assignDriver(url(apiBase, uriAssignDriver), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Same logging and call as callAssignDriver, but with the private path and its own description
     * text in the event record.
     */
    fun callPrivateAssignDriver(request: AssignDriverRequest, callback: NetworkResponseListener<BaseResponse<AssignDriverResponse>>) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(SystemUtils().getUId(), "2.0.5", "android", "/" + uriPrivateAssignDriver, "home_screen", "api_request", "Private Assign Driver Api call",
                SystemUtils().getUnixTimeStamp(), request.toString())
        )
        // Uses the same assignDriver interface method as the shared call; only the path sent to
        // url differs.
        ApiFactory.API_CALL.assignDriver(url(apiBase, uriPrivateAssignDriver), request).enqueue(CommonResponseHandler(callback))
    }

    fun validateRazorPayment(request: TransactionStatusRequest, callback: NetworkResponseListener<BaseResponse<TransactionStatusData>>) {
        ApiFactory.API_CALL.txnStatus(url(apiBasePayment, uriRazorpayTxnStatus), request).enqueue(CommonResponseHandler(callback))
    }

    fun validateRazorPaymentStatus(request: TransactionStatusRequest, callback: NetworkResponseListener<BaseResponse<TransactionStatusData>>) {
        ApiFactory.API_CALL.txnStatus(url(apiBasePayment, uriRazorpayStatus), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Pass listing uses the ride base, while buyPass uses the payment base.
     */
    fun passesList(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<PassesListData>>>) {
        ApiFactory.API_CALL.passesList(url(apiBase, uriPassList), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * The purchase reply is parsed as a BookRideResponse, the same type returned by ride booking.
     */
    fun buyPass(request: StationDataRequest, callback: NetworkResponseListener<BaseResponse<BookRideResponse>>) {
        ApiFactory.API_CALL.buyPass(url(apiBasePayment, uriBuyPass), request).enqueue(CommonResponseHandler(callback))
    }

    fun showRoute(request: ShowRouteRequest, callback: NetworkResponseListener<BaseResponse<RouteData>>) {
        ApiFactory.API_CALL.showRoute(url(apiBase, uriShowRoute), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Both direction methods use the getDirection interface method; this one uses the ride base
     * and get_direction.
     */
    fun getDirection(request: ShowDirectionRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>>) {
        ApiFactory.API_CALL.getDirection(url(apiBase, uriGetDirection), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Uses the driver base with a private route path, unlike getDirection, which uses the ride
     * base.
     */
    fun getPrivateDirection(request: ShowDirectionRequest, callback: NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>>) {
        ApiFactory.API_CALL.getDirection(url(apiDriverBase, uriGetPrivateDirection), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * The reply body is typed as Any, so callers get no structured data back from the location
     * share.
     */
    fun getShareLocation(request: ShareLocationRequest, callback: NetworkResponseListener<BaseResponse<Any>>) {
        ApiFactory.API_CALL.shareLocation(url(apiBase, uriShareLocation), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Applies a promo code under the payment base; the reply is a PromoCodeResponse.
     */
    fun buyPromoCode(request: PromoCodeRequest, callback: NetworkResponseListener<BaseResponse<PromoCodeResponse>>) {
        ApiFactory.API_CALL.buyPromoCode(url(apiBasePayment, uriPromoCode), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Sends a paytm OTP through the buyPromoCode interface method, so the reply is parsed as a
     * PromoCodeResponse even though the path is the OTP route.
     */
    fun paytmSendCode(request: PromoCodeRequest, callback: NetworkResponseListener<BaseResponse<PromoCodeResponse>>) {
        ApiFactory.API_CALL.buyPromoCode(url(apiBasePayment, uriPaytmSendOtp), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Uses its own interface method, so the reply is a PaytmValidateResponse; all three paytm
     * steps send a PromoCodeRequest body.
     */
    fun paytmValidateCode(request: PromoCodeRequest, callback: NetworkResponseListener<BaseResponse<PaytmValidateResponse>>) {
        ApiFactory.API_CALL.paytmValidateCode(url(apiBasePayment, uriPaytmValidateOtp), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Finishes the paytm flow under the payment base; the reply is parsed as a BookRideResponse,
     * like buyPass.
     */
    fun paytmProcessTransaction(request: PromoCodeRequest, callback: NetworkResponseListener<BaseResponse<BookRideResponse>>) {
        ApiFactory.API_CALL.paytmProcessTransaction(url(apiBasePayment, uriPaytmProcessTransaction), request).enqueue(CommonResponseHandler(callback))
    }

    /**
     * Posts the rating under the ride base; the reply is a RatingResponse.
     */
    fun sendRating(request: RatingRequest, callback: NetworkResponseListener<BaseResponse<RatingResponse>>) {
        ApiFactory.API_CALL.sendRating(url(apiBase, uriRate), request).enqueue(CommonResponseHandler(callback))
    }
}
