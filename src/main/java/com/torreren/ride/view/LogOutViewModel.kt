/*
 * Sends a logout request through the auth data source and publishes the outcome as an
 * AuthResultData on LiveData. apiLogout launches on the main dispatcher and hands the data source
 * a new listener. That listener turns success into state true with the server message, and failure
 * into state false with the failure message.
 */
package com.torreren.ride.view

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.RequestData
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogOutViewModel(private val dataSource: AuthDataSource): ViewModel(){

    private val _apiLogOutResultData = MutableLiveData<AuthResultData>()

    val apiLogOutResultData: LiveData<AuthResultData>
        get() = _apiLogOutResultData

    fun apiLogout(request: RequestData){
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.logout(request, responseHandler())
        }
    }

    private fun responseHandler(): NetworkResponseListener<BaseResponse<Any>> {
        return object : NetworkResponseListener<BaseResponse<Any>> {
            override fun onResponseSuccess(
                response: BaseResponse<Any>,
                headers: ArrayMap<String, String>
            ) {
                val resultData = AuthResultData()
                resultData.message = response.message
                resultData.state = true
                // Assigning value directly means this callback must run on the main thread,
                // because LiveData.setValue throws when called from any other thread.
                _apiLogOutResultData.value = resultData
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<Any>?,
                code: Int?
            ) {
                val resultData = AuthResultData()
                // The failure response body and code are dropped, so only the message reaches
                // observers, and it may be null.
                resultData.message = message
                resultData.state = false
                _apiLogOutResultData.value = resultData
            }
        }
    }
}
