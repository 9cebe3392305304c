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
 * Every field is optional, so callers fill in only what a given result needs and must null-check
 * the rest. Each BaseResponse field gets a new empty instance per construction, so it stays
 * non-null unless set to null explicitly. Because the ArrayList fields and var properties are
 * mutable, changing them after use alters equals and hashCode.
 */
data class AuthResultData(
    val state: Boolean? = null,
    val status: String? = null,
    val isAuthenticated: Int? = null,
    val isPendingRide: Int? = null,
    val nudges: String? = null,
    val isActiveRide: Int? = null,
    val is_new_user: Int? = null,
    val is_profile_complete: Int? = null,
    val is_referral_pending: Int? = null,
    val rider_name: String? = null,
    val rider_gender: String? = null,
    val rider_pic: String? = null,
    val message: String? = null,
    val authentication: ArrayList<AuthenticationResponse>? = null,
    val appAuth: AuthenticationResponse? = null,
    val appAuthArray: ArrayList<AuthenticationResponse>? = null,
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
    var appLogResponse: BaseResponse<AppLogResponse>? = BaseResponse()
)
