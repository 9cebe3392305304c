/*
 * Sends a rider rating through RideDataSource and reports the outcome as an AuthResultData on one
 * LiveData. apiSendRiderRating launches on the main dispatcher and gives sendRating the request
 * plus a fresh listener, whose callbacks write the shared result field; each result replaces the
 * previous one.
 */
package com.torreren.ride.view.postlogin.ride.finish

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.rating.RatingRequest
import com.torreren.ride.model.rating.RatingResponse
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FinishRideViewModel(private val dataSource: RideDataSource) : ViewModel() {


    /**
     * Only the listener callbacks below write this; the public property exposes it as read-only
     * LiveData.
     */
    private val _apiBuyRatingResultData = MutableLiveData<AuthResultData?>()
    val apiBuyRatingResultData: LiveData<AuthResultData?> get() = _apiBuyRatingResultData

    fun apiSendRiderRating(request: RatingRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.sendRating(request, responseHandlerRiderRating())
        }

    }

    private fun responseHandlerRiderRating(): NetworkResponseListener<BaseResponse<RatingResponse>> =
        object : NetworkResponseListener<BaseResponse<RatingResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<RatingResponse>,
                headers: ArrayMap<String, String>
            ) {
                // Assigning value directly must happen on the main thread under LiveData's rules;
                // success stores true, a fixed msg, the unwrapped getData() payload and the whole
                // response.
                _apiBuyRatingResultData.value =
                    AuthResultData(
                        true,
                        msg = "success",
                        responseData = response.getData(),
                        baseResponse = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RatingResponse>?,
                code: Int?
            ) {
                // Message and response may both be null here; responseData is not passed and code
                // is dropped.
                _apiBuyRatingResultData.value =
                    AuthResultData(false, msg = message, baseResponse = response)
            }
        }

}
