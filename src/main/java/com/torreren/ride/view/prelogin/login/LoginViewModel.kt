/*
 * Requests an SMS one-time password, sent either as a text or as a call, through AuthDataSource
 * and publishes the outcome as LiveData. Each request method launches a coroutine that passes the
 * request and a new listener to the data source. The listener turns success or failure into an
 * AuthResultData and writes it to the one field that screens observe. clearData resets that field.
 */
package com.torreren.ride.view.prelogin.login

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.GetOtpRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LoginViewModel(private val dataSource: AuthDataSource) : ViewModel() {

    private val _apiGetOtpResultData = MutableLiveData<AuthResultData>()
    val apiGetOtpResultData: LiveData<AuthResultData> = _apiGetOtpResultData

    /* SMS-OTP */
    fun apiGetOtp(request: GetOtpRequest) {
        // LiveData.value may only be set on the main thread. This coroutine starts there, and the
        // listener's writes rely on its callbacks arriving there too.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.getSmsOtp(request, responseHandler())
        }
    }

    fun apiGetOtpOnCall(request: GetOtpRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.getSmsOtpOnCall(request, responseHandler())
        }
    }

    /**
     * Both request methods build their own listener here but write to the same LiveData, so an
     * observer cannot tell a text result from a call result.
     */
    private fun responseHandler() = object :
        NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        override fun onResponseSuccess(
            response: BaseResponse<ArrayList<AuthenticationResponse>>,
            headers: ArrayMap<String, String>
        ) {
            _apiGetOtpResultData.value =
                AuthResultData(
                    isSuccess = true,
                    message = response.message,
                    isDeleted = response.is_deleted,
                    isDeletedText = response.is_deleted_text,
                    getOtpResponse = response
                )

        }

        // On failure the deletion fields are not set and keep their AuthResultData defaults. The
        // response, which may be null, is still passed on.
        override fun onResponseFailure(message: String?, response: BaseResponse<ArrayList<AuthenticationResponse>>?, code: Int?) {
            _apiGetOtpResultData.value = AuthResultData(isSuccess = false, getOtpResponse = response,message = message)

        }
    }

    /**
     * LiveData hands its latest value to each new observer, so replacing it with a default result
     * stops an earlier outcome from being delivered again.
     */
    fun clearData() {
        _apiGetOtpResultData.value = AuthResultData()
    }
}
