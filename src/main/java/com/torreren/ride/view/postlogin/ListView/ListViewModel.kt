/*
 * Fetches ride history through RideDataSource and publishes the outcome as a RideHistoryResultData
 * on LiveData. apiRideHistory starts the call on the main dispatcher and passes in a listener.
 * That listener's success or failure callback writes one result object to the private
 * MutableLiveData, which observers read through the read-only apiRideHistoryResultData.
 */
package com.torreren.ride.view.postlogin.ListView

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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ListViewModel(private val dataSource: RideDataSource) : ViewModel() {

    /**
     * Backing holder that only the response listener writes; it is exposed read-only so outside
     * callers cannot post results.
     */
    private val _apiRideHistoryResultData = MutableLiveData<RideHistoryResultData>()

    val apiRideHistoryResultData: LiveData<RideHistoryResultData>
        get() = _apiRideHistoryResultData

    fun apiRideHistory(
        request: RideStatusRequest
    ) {
        // LiveData.value may only be set on the main thread, and this launch runs on
        // Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.rideHistory(
                request,
                responseHandlerRiderRating()
            )
        }
    }

    private fun responseHandlerRiderRating(): NetworkResponseListener<BaseResponse<ArrayList<RideHistoryResponse>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<RideHistoryResponse>>> {
            override fun onResponseSuccess(
                apiResponse: BaseResponse<ArrayList<RideHistoryResponse>>,
                headers: ArrayMap<String, String>
            ) {
                // A success wraps apiResponse.data with the flag true and the message "success".
                _apiRideHistoryResultData.value =
                    RideHistoryResultData(true, null, "success", apiResponse.data, null)
            }

            override fun onResponseFailure(
                message: String?,
                apiResponse: BaseResponse<ArrayList<RideHistoryResponse>>?,
                code: Int?
            ) {
                // A failure keeps only the listener's message, which may be null; the response
                // body and code are not passed on.
                _apiRideHistoryResultData.value = RideHistoryResultData(false, null, message, null, null)
            }
        }
    }
}
