/*
 * Holds the outcome of auth, booking, rating, route and app-log calls in one object of flags,
 * texts, payloads and typed BaseResponse envelopes. Many fields also take one to three alias
 * parameters whose defaults chain back to the field, and the init block writes the last alias into
 * the field, so a caller can set a value under any of its names. The secondary constructors fill
 * the shared state, message and response slots plus one typed envelope. The trailing functions
 * expose some fields with call syntax.
 */
package com.torreren.ride.viewmodel.resultdata

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.applogs.AppLogResponse
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ConfigAuth
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.rating.RatingResponse
import com.torreren.ride.model.ride.RouteData

import java.util.ArrayList

/**
 * Every parameter is optional. Each envelope field starts as a fresh empty BaseResponse unless the
 * caller passes one, and an explicit null is kept.
 */
data class AuthResultData(
    var state: Boolean? = null,
    val status: String? = null,
    val isAuthenticated: Int? = null,
    val isPendingRide: Int? = null,
    val nudges: String? = null,
    var isActiveRide: Int? = null,
    var is_new_user: Int? = null,
    val is_profile_complete: Int? = null,
    val is_referral_pending: Int? = null,
    val rider_name: String? = null,
    val rider_gender: String? = null,
    val rider_pic: String? = null,
    var message: String? = null,
    var authentication: ArrayList<AuthenticationResponse>? = null,
    val appAuth: AuthenticationResponse? = null,
    var appAuthArray: ArrayList<AuthenticationResponse>? = null,
    val response: Any? = null,
    val phone: String? = null,


    var terms_text: String? = null,
    var is_deleted: Int? = null,
    var is_deleted_text: String? = null,
    var share_text: String? = null,
    var config: ConfigAuth? = null,
    var ride: AuthenticationResponse? = null,


    var baseResponse: BaseResponse<ArrayList<AuthenticationResponse>>? = BaseResponse(),
    var baseAppStartResponse: BaseResponse<AuthenticationResponse>? = BaseResponse(),
    var routeResponse: BaseResponse<RouteData>? = BaseResponse(),
    var bookResponse: BaseResponse<BookRideResponse>? = BaseResponse(),
    var homeResponse: BaseResponse<AuthenticationResponse>? = BaseResponse(),
    var anyresponse: BaseResponse<Any>? = BaseResponse(),
    var ratingResponse: BaseResponse<RatingResponse>? = BaseResponse(),
    var appLogResponse: BaseResponse<AppLogResponse>? = BaseResponse(),

    // Other names the view models pass these results by; init copies each into its field.
    val success: Boolean? = state,
    val isSuccess: Boolean? = success,
    val isFailure: Boolean? = isSuccess,
    val isNewUser: Int? = is_new_user,
    val isActiveRaid: Int? = isActiveRide,
    val data: ArrayList<AuthenticationResponse>? = authentication,
    val appConfigData: ArrayList<AuthenticationResponse>? = appAuthArray,
    val configData: ConfigAuth? = config,
    val config_data: ConfigAuth? = configData,
    val rideData: AuthenticationResponse? = ride,
    val ride_data: AuthenticationResponse? = rideData,
    val networkResponse: BaseResponse<AuthenticationResponse>? = homeResponse,
    val baseResponseAI: BaseResponse<AuthenticationResponse>? = networkResponse,
    val getOtpResponse: BaseResponse<ArrayList<AuthenticationResponse>>? = baseResponse,
    val saveProfileResponse: BaseResponse<ArrayList<AuthenticationResponse>>? = getOtpResponse,
    val originalResponse: BaseResponse<ArrayList<AuthenticationResponse>>? = saveProfileResponse,
    val isDeleted: Int? = is_deleted,
    val isDeletedText: String? = is_deleted_text,
    val apiAppLogResponse: BaseResponse<AppLogResponse>? = appLogResponse,
    val baseResponseFcm: BaseResponse<Any>? = anyresponse
) {
    // Each alias defaults to the one before it, so an explicitly passed later alias wins. For
    // example, AuthResultData(state = true, isSuccess = false) gives isFailure the value false,
    // and the first assignment then sets state to false. With no alias passed, each assignment
    // writes back the value the field already had.
    init {
        // Only var fields can be reassigned here, which is why vals such as status and rider_name
        // have no alias.
        state = isFailure; is_new_user = isNewUser; isActiveRide = isActiveRaid; authentication = data
        appAuthArray = appConfigData; config = config_data; ride = ride_data; homeResponse = baseResponseAI
        // originalResponse defaults through saveProfileResponse and getOtpResponse to
        // baseResponse, so any of those four names fills baseResponse.
        baseResponse = originalResponse; is_deleted = isDeleted; is_deleted_text = isDeletedText
        // apiAppLogResponse and baseResponseFcm are single-step aliases for appLogResponse and
        // anyresponse.
        appLogResponse = apiAppLogResponse; anyresponse = baseResponseFcm
    }

    /** BookRideViewModel's form: the booking reply, with the payment type or error as message. */
    constructor(success: Boolean?, errorMsg: String?, bookRideResult: BookRideResponse? = null, apiResponse: BaseResponse<BookRideResponse>?) :
        this(success, message = errorMsg, response = bookRideResult, bookResponse = apiResponse)

    /** FinishRideViewModel's form: the rating reply with its own envelope. */
    constructor(state: Boolean?, msg: String?, responseData: RatingResponse? = null, baseResponse: BaseResponse<RatingResponse>?) :
        this(state, message = msg, response = responseData, ratingResponse = baseResponse)

    /** RideArrivingViewModel's form: the route with its own envelope. */
    constructor(success: Boolean?, error: String? = null, routeResultData: RouteData? = null, baseResponse: BaseResponse<RouteData>?) :
        this(success, message = error, response = routeResultData, routeResponse = baseResponse)

    // JvmName gives this function a different JVM method name, so it does not clash with the
    // getState getter generated for the state property. Kotlin callers still write getState(),
    // while Java callers see getStateFun.
    @JvmName("getStateFun") fun getState() = state
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getResponseFun") fun getResponse() = response
    // The function and the property share the name is_deleted, but Kotlin resolves is_deleted() to
    // the function and is_deleted to the property. Both return the same value.
    @JvmName("is_deletedFun") fun is_deleted() = is_deleted
    @JvmName("is_deleted_textFun") fun is_deleted_text() = is_deleted_text
    @JvmName("is_new_userFun") fun is_new_user() = is_new_user
    @JvmName("is_profile_completeFun") fun is_profile_complete() = is_profile_complete
    @JvmName("is_referral_pendingFun") fun is_referral_pending() = is_referral_pending
}
