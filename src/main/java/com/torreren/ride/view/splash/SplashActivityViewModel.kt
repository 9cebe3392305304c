/*
 * Splash-screen ViewModel that runs two network calls, authenticate and app-start, through the
 * injected AuthDataSource and publishes each outcome as an AuthResultData on its own LiveData.
 * Each public call launches a coroutine on the main dispatcher and hands the data source a new
 * listener. It then writes an "api_request" EventRecord to the app's log database. The listener
 * writes an "api_response" or "api_response_failure" record before setting the matching LiveData.
 * LiveData.value may only be set on the main thread, so the data source must invoke these
 * listeners there.
 */
package com.torreren.ride.view.splash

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

/**
 * Takes its AuthDataSource through the constructor, so tests or a factory can supply any
 * implementation.
 */
class SplashActivityViewModel(private val dataSource: AuthDataSource) : ViewModel() {
    /**
     * The mutable backing field stays private; observers get the read-only view below and only the
     * listeners in this class can change it.
     */
    private val _apiAuthenticateResultData: MutableLiveData<AuthResultData> = MutableLiveData()
    val apiAuthenticateResultData: LiveData<AuthResultData> = _apiAuthenticateResultData

    /**
     * Kept separate from the authenticate result so app-start and authenticate outcomes never
     * overwrite each other.
     */
    private val _apiAppStartResultData: MutableLiveData<AuthResultData> = MutableLiveData()
    val apiAppStartResultData: LiveData<AuthResultData> = _apiAppStartResultData


    /**
     * The request log is written after dataSource.authenticate has been called, and the request's
     * toString output is stored as the record's payload.
     */
    fun apiAuthenticate(authenticateRequest: AuthenticateRequest){
        // GlobalScope is used rather than a ViewModel-bound scope, so this coroutine is not
        // cancelled when the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.authenticate(authenticateRequest, responseHandler())

            val tempData = authenticateRequest.toString()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                   "android",
                    "/authenticate",
                    "splash_screen",
                    "api_request",
                    "Authenticate api call after getting latlng",
                    SystemUtils().getUnixTimeStamp(),
                    tempData
                )
            )
        }
    }

    /**
     * Builds a new listener for each call, and every listener writes into the same LiveData, so
     * the last response to arrive wins.
     */
    private fun responseHandler(): NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<AuthenticationResponse>>,
                headers: ArrayMap<String, String>
            ) {
                // The whole response's toString output is logged before any branching, so even
                // unusual payloads are recorded.
                val tempData = response.toString()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                       "android",
                        "/authenticate",
                        "splash_screen",
                        "api_response",
                        "Authenticate api call after getting latlng",
                        SystemUtils().getUnixTimeStamp(),
                        tempData
                    )
                )

                // isActiveRaid takes its value from isActiveRide when that value equals 1, and
                // from isPendingRide otherwise. For example, active 0 and pending 1 give
                // isActiveRaid 1, while active 0 and pending 0 give 0.
                if(response.isActiveRide() == 1)
                {
                    _apiAuthenticateResultData.value = AuthResultData(
                        success = true,
                        message = response.getMessage(),
                        isAuthenticated = response.isAuthenticated(),
                        isActiveRaid = response.isActiveRide(),
                        isNewUser = response.is_new_user(),
                        data = response.getData(),
                        config = response.getConfig(),
                        nudges = response.getNudges(),
                        baseResponse = response

                    )
                }
                else
                {
                    _apiAuthenticateResultData.value = AuthResultData(
                        success = true,
                        message = response.getMessage(),
                        isAuthenticated = response.isAuthenticated(),
                        isActiveRaid = response.isPendingRide(),
                        isNewUser = response.is_new_user(),
                        data = response.getData(),
                        config = response.getConfig(),
                        nudges = response.getNudges(),
                        baseResponse = response


                    )
                }
            }

            /**
             * Both message and response may be null. A null message gives a null payload for the
             * log record.
             */
            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<AuthenticationResponse>>?,
                code: Int?
            ) {
                val tempData = message?.toString()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                       "android",
                        "/authenticate",
                        "splash_screen",
                        "api_response_failure",
                        "Authenticate api call after getting latlng",
                        SystemUtils().getUnixTimeStamp(),
                        tempData
                    )
                )
                // When the failed response still carries a config, that config is passed on to
                // observers. Otherwise config is null, and baseResponse may itself be null.
                if(response?.getConfig()!=null)
                    _apiAuthenticateResultData.value = AuthResultData(
                        success = false, message = message,
                        config = response.getConfig(),
                        baseResponse = response
                    )

                else
                    _apiAuthenticateResultData.value = AuthResultData(success = false, message = message, config = null, baseResponse = response)
            }
        }
    }

    /**
     * Same flow as apiAuthenticate, but against the app-start call. Its result goes to
     * apiAppStartResultData and is logged under "/app-start".
     */
    fun apiAppStart(authenticateRequest: AuthenticateRequest){
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.appStart(authenticateRequest, responseHandlerAppConfig())

            val tempData = authenticateRequest.toString()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                   "android",
                    "/app-start",
                    "splash_screen",
                    "api_request",
                    "App start api call",
                    SystemUtils().getUnixTimeStamp(),
                    tempData
                )
            )
        }
    }

    /**
     * Same listener type as the authenticate handler, but success fills appConfigData instead of
     * data and sets no authentication, ride or new-user fields.
     */
    private fun responseHandlerAppConfig(): NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<AuthenticationResponse>>,
                headers: ArrayMap<String, String>
            ) {
                val tempData = response.toString()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                       "android",
                        "/app-start",
                        "splash_screen",
                        "api_response",
                        "App start api call",
                        SystemUtils().getUnixTimeStamp(),
                        tempData
                    )
                )
                // success is true here no matter what the response body says; only
                // onResponseFailure sets it to false.
                _apiAppStartResultData.value = AuthResultData(
                    success = true,
                    message = response.getMessage(),
                    appConfigData = response.getData(),
                    baseResponse = response
                )

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<AuthenticationResponse>>?,
                code: Int?
            ) {
                val tempData = message?.toString()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                       "android",
                        "/app-start",
                        "splash_screen",
                        "api_response_failure",
                        "App start api call",
                        SystemUtils().getUnixTimeStamp(),
                        tempData
                    )
                )

                // Unlike the authenticate failure path, no config is extracted here; only the
                // message and the possibly null response are passed on.
                _apiAppStartResultData.value = AuthResultData(success = false, message = message, baseResponse = response)
            }
        }
    }
}
