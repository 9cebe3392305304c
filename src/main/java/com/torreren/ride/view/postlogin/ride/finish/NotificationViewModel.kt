/*
 * Fetches the notification list for a RideStatusRequest and publishes it as NotificationResultData
 * on one LiveData. apiGetNotification launches on the main dispatcher and hands
 * showNotificationList a new listener from responseHandlerRiderRating. That listener's two
 * callbacks are the only writers of the result field. Each result replaces the last, so observers
 * see only the latest outcome.
 */
package com.torreren.ride.view.postlogin.ride.finish

import android.util.ArrayMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.notification.NotificationResponse
import com.torreren.ride.model.notification.NotificationResultData
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.RideDataSource

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationViewModel(private val dataSource: RideDataSource) : ViewModel() {


    /**
     * Private and mutable so that only the listener sets results; observers read the LiveData
     * property below.
     */
    private val _apiRideHistoryResultData = MutableLiveData<NotificationResultData?>()
    val apiRideHistoryResultData: LiveData<NotificationResultData?> get() = _apiRideHistoryResultData

    fun apiGetNotification(request: RideStatusRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.showNotificationList(request, responseHandlerRiderRating())
        }

    }

    /**
     * A fresh listener per call ties each callback to the request that created it.
     */
    private fun responseHandlerRiderRating(): NetworkResponseListener<BaseResponse<ArrayList<NotificationResponse>>> =
        object : NetworkResponseListener<BaseResponse<ArrayList<NotificationResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<NotificationResponse>>,
                headers: ArrayMap<String, String>
            ) {
                // The list from getData() becomes responseData, with true and a fixed "success"
                // message.
                _apiRideHistoryResultData.value =
                    NotificationResultData(
                        true,
                        msg = "success",
                        responseData = response.getData(),
                        baseResponse = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<NotificationResponse>>?,
                code: Int?
            ) {
                // Stores false, the message and a possibly null response; code is not kept and
                // responseData is left out.
                _apiRideHistoryResultData.value =
                    NotificationResultData(false, msg = message, baseResponse = response)
            }
        }

}
