/*
 * Holds pre-login screen state and runs the rider home request, exposing its outcome as
 * AuthResultData LiveData. apiAuthenticate starts the call on the main dispatcher and writes a
 * request log; the listener from responseHandlerAuthenticate logs the response and writes a
 * success or failure result into the same LiveData, which clearAuthenticatedResultData can later
 * overwrite. Title and message-view changes each go through a private mutable LiveData paired with
 * a read-only public one. mobile, lat and lng are plain mutable fields with no LiveData behind
 * them.
 */
package com.torreren.ride.view.prelogin

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreLoginActivityViewModel(private val authDataSource: AuthDataSource) : ViewModel() {
    var mobile: String = ""
    /**
     * Kotlin already generates JVM getMobile and setMobile for the property, so JvmName renames
     * these functions to avoid a signature clash; Java callers see getMobileFun and setMobileFun.
     */
    @JvmName("getMobileFun") fun getMobile() = mobile
    @JvmName("setMobileFun") fun setMobile(value: String) { mobile = value }
    var lat: String = ""
    var lng: String = ""
    private val _fragmentTitle = MutableLiveData<String>()
    /**
     * Only the read-only LiveData leaves the class; writes go through updateTitle.
     */
    val fragmentTitle: LiveData<String> = _fragmentTitle

    private val _toggleMsgView = MutableLiveData<Int>()
    val toggleMsgView: LiveData<Int> = _toggleMsgView

    fun toggleMsgView(viewType: Int) {
        // Uses value, not postValue, so it must be called on the main thread, where LiveData
        // requires setValue to run.
        _toggleMsgView.value = viewType
    }

    fun updateTitle(title: String?) {
        // A null title is ignored and observers keep the last title.
        title?.let {
            _fragmentTitle.value = it
        }
    }

    //region Authenticate
    private val _apiAuthenticateResultData = MutableLiveData<AuthResultData>()
    /**
     * Written by the network listener and by clearAuthenticatedResultData.
     */
    val apiAuthenticateResultData: LiveData<AuthResultData> = _apiAuthenticateResultData

    fun apiAuthenticate(request: AuthenticateRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            // The request log is written after the call is handed to authDataSource, not after a
            // response arrives.
            authDataSource.rider_home(request, responseHandlerAuthenticate())
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "/rider_home", "prelogin_screen", "api_request", "Rider Home Api call", SystemUtils().unixTimeStamp, request.toString()))
        }
    }

    private fun responseHandlerAuthenticate():
            NetworkResponseListener<BaseResponse<AuthenticationResponse>> {
        return object : NetworkResponseListener<BaseResponse<AuthenticationResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<AuthenticationResponse>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "/rider_home", "prelogin_screen", "api_response", "Rider Home Api call", SystemUtils().unixTimeStamp, response.toString()))
                // The !! calls throw if a successful body has no data; isNewUser comes from
                // is_new_user() on the whole response, not from data.
                _apiAuthenticateResultData.value = AuthResultData(
                    true,
                    message = response.message,
                    isNewUser = response.is_new_user(),
                    configData = response.data!!.config_data,
                    rideData = response.data!!.ride_data,
                    nudges = response.data?.nudges,
                    networkResponse = response

                )
            }

            override fun onResponseFailure(message: String?, response: BaseResponse<AuthenticationResponse>?, code: Int?) {
                // Only the message text is logged; the failed response body is not recorded.
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "/rider_home", "prelogin_screen", "api_response_failure", "Rider Home Api call", SystemUtils().unixTimeStamp, message?.toString()))
                // The check is on response.config, but the value read is
                // response.data?.config_data, which is null when data is absent.
                if (response != null && response.config != null) {
                    _apiAuthenticateResultData.value = AuthResultData(
                        isFailure = false,
                        networkResponse = response,
                        message = message,
                        configData = response.data?.config_data
                    )

                } else {
                    // Reached when the response is null or carries no config; both config and ride
                    // data are then null.
                    _apiAuthenticateResultData.value = AuthResultData(
                        isFailure = false,
                        message = message,
                        configData = null,
                        rideData = null,
                        networkResponse = response
                    )
                }
            }
        }
    }


    /**
     * LiveData replays its latest value to new observers, so overwriting it keeps an earlier auth
     * result from being delivered again; the placeholder has message no and isFailure false.
     */
    fun clearAuthenticatedResultData() {
        _apiAuthenticateResultData.value = AuthResultData(
            isFailure = false,
            message = "no",
            configData = null,
            rideData = null
        )
    }
    //endregion
}
