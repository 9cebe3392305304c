/*
 * Wraps the sign-in and ride endpoints. Each method builds a full URL through the inherited url(),
 * creates a call on ApiFactory's API object and enqueues it. Every method therefore returns at
 * once, and the result arrives later through the caller's NetworkResponseListener, adapted by
 * CommonResponseHandler. The class keeps no per-request state and enforces no call order. Its
 * private strings are the path pieces passed to url(), where the base name picks which stored
 * service URL is put in front.
 */
package com.torreren.ride.viewmodel.datasource

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.applogs.AppLogResponse
import com.torreren.ride.model.applogs.AppLogsRequest
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.GetOtpRequest
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.VerifyOtpRequest
import com.torreren.ride.network.ApiFactory
import com.torreren.ride.network.CommonResponseHandler
import com.torreren.ride.network.NetworkResponseListener

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AuthDataSource : BaseDataSource() {

    /**
     * Must match the "authentication" key in BaseDataSource.url(); any other spelling makes url()
     * return an empty string.
     */
    private val apiBase = "authentication"
    /**
     * Selects the stored ride service URL in url(); only rider_home uses it.
     */
    private val apiBaseRide = "ride"

    private val uriSMS = "sms"
    private val uriCall = "voiceotp"
    private val uriVerify = "verify"
    private val uriFileUpload = "file/upload"
    private val uriLogOut = "logout"
    private val uriDeleteUser = "delete-user"
    private val uriProfile = "addprofile"
    private val uriUpdateProfile = "updateprofile"
    private val uriAuthenticate = "2.0/authenticate"
    private val uriRiderHome = "rider_home"
    private val uriApplogs = "app_logs"
    private val uriAPPSTART = "app-start"
    /**
     * url() matches this value literally, then ignores the base name and takes the start URL from
     * remote config.
     */
    private val uriAPPCONFIG = "app-config"

    fun getSmsOtp(
        request: GetOtpRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        ApiFactory.API_CALL.requestOtpSms(url(apiBase, uriSMS), request).enqueue(CommonResponseHandler(callback))
    }

    fun getSmsOtpOnCall(
        request: GetOtpRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        // Same request type and API method as getSmsOtp; only the path differs, so the OTP is
        // requested on the voice path instead of sms.
        ApiFactory.API_CALL.requestOtpSms(url(apiBase, uriCall), request).enqueue(CommonResponseHandler(callback))
    }

    fun verifyOtp(
        request: VerifyOtpRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        ApiFactory.API_CALL.submitOtp(url(apiBase, uriVerify), request).enqueue(CommonResponseHandler(callback))
    }

    fun saveProfile(
        request: ProfileRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        ApiFactory.API_CALL.addProfile(url(apiBase, uriProfile), request).enqueue(CommonResponseHandler(callback))
    }

    fun updateProfile(
        request: ProfileRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        ApiFactory.API_CALL.updateProfile(url(apiBase, uriUpdateProfile), request).enqueue(CommonResponseHandler(callback))
    }

    fun authenticate(
        authenticateRequest: AuthenticateRequest,
        networkResponseListener: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        ApiFactory.API_CALL.authenticate(url(apiBase, uriAuthenticate), authenticateRequest)
            .enqueue(CommonResponseHandler(networkResponseListener))
    }

    fun appStart(
        request: AuthenticateRequest,
        callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>
    ) {
        // Goes through API_CALLLT rather than API_CALL. Because the path is app-config, url()
        // resolves it from remote config, so apiBase has no effect here.
        ApiFactory.API_CALLLT.appStart(url(apiBase, uriAPPCONFIG), request).enqueue(CommonResponseHandler(callback))
    }

    fun rider_home(
        request: AuthenticateRequest, callback: NetworkResponseListener<BaseResponse<AuthenticationResponse>>
    ) {
        // Unlike the sign-in calls, this targets the ride service and expects a single
        // AuthenticationResponse in the body, not a list.
        ApiFactory.API_CALL.riderHome(url(apiBaseRide, uriRiderHome), request)
            .enqueue(CommonResponseHandler(callback))
    }

    fun app_logs(
        request: AppLogsRequest, callback: NetworkResponseListener<BaseResponse<AppLogResponse>>
    ) {
        ApiFactory.API_CALL.applogs(url(apiBase, uriApplogs), request)
            .enqueue(CommonResponseHandler(callback))
    }

    fun logout(
        request: RequestData,
        callback: NetworkResponseListener<BaseResponse<Any>>
    ) {
        ApiFactory.API_CALL.logoutRequest(url(apiBase, uriLogOut), request)
            .enqueue(CommonResponseHandler(callback))
    }

    fun delete(
        request: RequestData,
        callback: NetworkResponseListener<BaseResponse<Any>>
    ) {
        // Reuses the logout API method with the same RequestData body; only the path switches to
        // delete-user.
        ApiFactory.API_CALL.logoutRequest(url(apiBase, uriDeleteUser), request)
            .enqueue(CommonResponseHandler(callback))
    }


    fun uploadAvatar(multipart: MultipartBody.Part, callback: NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>>, uId: String) {
        val map: MutableMap<String, RequestBody> = HashMap()
        // Extra multipart fields sent with the file: a fixed type of "user" and the caller's id,
        // each a text body tagged with the multipart form media type.
        map["type"] = "user".toRequestBody(MultipartBody.FORM)
        map["user_id"] = uId.toRequestBody(MultipartBody.FORM)
        ApiFactory.API_CALL.uploadAvatar(url(apiBase, uriFileUpload), multipart, map)
            .enqueue(CommonResponseHandler(callback))
    }
}
