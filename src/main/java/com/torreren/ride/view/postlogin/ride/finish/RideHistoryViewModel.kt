/*
 * Loads the ride history for a RideStatusRequest and publishes it as RideHistoryResultData on one
 * LiveData. apiRideHistory starts a coroutine on the main dispatcher and passes rideHistory the
 * request with a listener from responseHandlerRiderRating. The listener's success or failure
 * callback sets the shared field, replacing any earlier result.
 */
package com.torreren.ride.view.postlogin.ride.finish

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.ride.RideHistoryResponse
import com.torreren.ride.model.ride.RideHistoryResultData
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.RideDataSource

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RideHistoryViewModel(private val dataSource: RideDataSource) : ViewModel() {


    /**
     * Written only by the listener callbacks; the read-only LiveData property below is what
     * observers use.
     */
    private val _apiRideHistoryResultData = MutableLiveData<RideHistoryResultData?>()
    val apiRideHistoryResultData: LiveData<RideHistoryResultData?> get() = _apiRideHistoryResultData

    fun apiRideHistory(request: RideStatusRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.rideHistory(request, responseHandlerRiderRating())
        }

    }

    /**
     * Built anew on every call, so each request gets its own listener.
     */
    private fun responseHandlerRiderRating(): NetworkResponseListener<BaseResponse<ArrayList<RideHistoryResponse>>> =
        object : NetworkResponseListener<BaseResponse<ArrayList<RideHistoryResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<RideHistoryResponse>>,
                headers: ArrayMap<String, String>
            ) {
                // Success wraps the history list from getData() with true, a fixed "success"
                // message and the full response.
                _apiRideHistoryResultData.value =
                    RideHistoryResultData(
                        true,
                        msg = "success",
                        responseData = response.getData(),
                        baseResponse = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<RideHistoryResponse>>?,
                code: Int?
            ) {
                // Failure keeps the message and the response, either of which may be null; the
                // error code is dropped and responseData is omitted.
                _apiRideHistoryResultData.value =
                    RideHistoryResultData(false, msg = message, baseResponse = response)
            }
        }

}
