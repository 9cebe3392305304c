/*
 * Sends an OTP check through AuthDataSource and publishes the result as LiveData. apiVerifyOtp
 * launches in viewModelScope and passes the request and a new listener to verifyOtp. The listener
 * maps success or failure onto an AuthResultData, which observers read from
 * apiVerifyOtpResultData.
 */
package com.torreren.ride.view.prelogin.otp

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.VerifyOtpRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpViewModel(
    private val dataSource : AuthDataSource
): ViewModel() {

    private val _apiVerifyOtpResultData = MutableLiveData<AuthResultData>()
    /**
     * This is exposed read-only. Only the listener below writes the backing field.
     */
    val apiVerifyOtpResultData: LiveData<AuthResultData> = _apiVerifyOtpResultData


    /* VERIFY-OTP */
    fun apiVerifyOtp(request: VerifyOtpRequest) {
        // viewModelScope is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            dataSource.verifyOtp(request,responseHandler())
        }
    }

    private fun responseHandler() = object :NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {

        override fun onResponseSuccess(
            response: BaseResponse<ArrayList<AuthenticationResponse>>,
            headers: ArrayMap<String, String>
        ) {

            // Success carries is_new_user and the message. The deletion fields, which the login
            // result fills, are left at their defaults here.
            _apiVerifyOtpResultData.value = AuthResultData(
                isSuccess = true,
                isNewUser = response.is_new_user,
                message = response.message,
                getOtpResponse = response)
        }

        override fun onResponseFailure(message: String?, response: BaseResponse<ArrayList<AuthenticationResponse>>?, code: Int?) {
            // Failure passes on the listener's message and the response, which may be null.
            // isNewUser keeps its default.
            _apiVerifyOtpResultData.value = AuthResultData(
                isSuccess = false,
                message = message,
                getOtpResponse = response
            )
        }

    }

}
