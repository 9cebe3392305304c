/*
 * Shares device and network state between an activity and its observers. Plain setters push
 * location text and the Wi-Fi enabled, Wi-Fi connected and router-range flags into LiveData. An
 * app-log request is sent through AuthDataSource, and its outcome is posted as AuthResultData. The
 * setters write synchronously through value, so they must be called on the main thread. Observers
 * get every set, even when the value repeats.
 */
package com.torreren.ride.view.splash

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.applogs.AppLogResponse
import com.torreren.ride.model.applogs.AppLogsRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BaseActivityViewModel(private val authDataSource: AuthDataSource) : ViewModel() {

    private val _latlng = MutableLiveData<String>()
    val latlng: LiveData<String>
        get() = _latlng
    /**
     * JvmName gives this function a different JVM name because its default one would clash with
     * the getter generated for latlng; Kotlin callers still use getLatlng() and get the same
     * LiveData.
     */
    @JvmName("getLatlngFun") fun getLatlng() = latlng

    private val _wifiEnabled = MutableLiveData<Boolean>()
    val wifiEnabled: LiveData<Boolean>
        get() = _wifiEnabled
    @JvmName("getWifiEnabledFun") fun getWifiEnabled() = wifiEnabled

    private val _wifiConnected = MutableLiveData<Boolean>()
    val wifiConnected: LiveData<Boolean>
        get() = _wifiConnected
    @JvmName("getWifiConnectedFun") fun getWifiConnected() = wifiConnected

    /**
     * Unlike the other flags, this one has no extra function-form getter and is read only through
     * the property.
     */
    private val _routerRange = MutableLiveData<Boolean>()
    val routerRange: LiveData<Boolean>
        get() = _routerRange

    private val _apiAppLogsResultData = MutableLiveData<AuthResultData>()
    val apiAppLogsResultData: LiveData<AuthResultData>
        get() = _apiAppLogsResultData


    /** Publishes the given location string to [latlng]. */
    fun apiAuthenticate(request: String) {
        _latlng.value = request
    }

    fun setWifiEnabled(request: Boolean) {
        _wifiEnabled.value = request
    }

    fun setWifiConnected(request: Boolean) {
        _wifiConnected.value = request
    }

    fun setRouterRange(request: Boolean) {
        _routerRange.value = request
    }

    /** APP LOG */
    fun apiAppLogs(request: AppLogsRequest) {
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) {
            // The listener is built new for this request, and its result goes only to
            // apiAppLogsResultData.
            authDataSource.app_logs(request, responseHandlerAppLog())
        }
    }

    private fun responseHandlerAppLog() = object :
        NetworkResponseListener<BaseResponse<AppLogResponse>> {
        override fun onResponseSuccess(
            response: BaseResponse<AppLogResponse>,
            headers: ArrayMap<String, String>
        ) {
            _apiAppLogsResultData.value = AuthResultData(true, message = response.message, apiAppLogResponse = response)
        }

        override fun onResponseFailure(
            message: String?,
            response: BaseResponse<AppLogResponse>?,
            code: Int?
        ) {
            // A failure carries the listener's message and a response that may be null; the status
            // code is not kept.
            _apiAppLogsResultData.value = AuthResultData(false, message = message, apiAppLogResponse = response)
        }
    }
}
