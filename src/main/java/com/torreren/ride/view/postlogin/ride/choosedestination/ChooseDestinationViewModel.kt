/*
 * Runs the show-query-results request for the choose-destination screen and publishes its outcome
 * as LiveData. apiShowQueryResult passes the request and a new listener to the data source, then
 * writes a request event to the local log database. The listener's success or failure callback
 * writes a response event and replaces the LiveData value with a HomeApiResultData.
 * clearQueryResult resets that value to a default HomeApiResultData.
 */
package com.torreren.ride.view.postlogin.ride.choosedestination

import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.ShowQueryApiRequest
import com.torreren.ride.model.ride.ShowQueryApiResponse
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChooseDestinationViewModel(private val dataSource: RideDataSource) : ViewModel() {

    fun apiShowQueryResult(request: ShowQueryApiRequest){
        // GlobalScope is not tied to this ViewModel, so the launched work keeps running after the
        // ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.showQueryResult(request, responseHandlerShowQueryResult())
            // The request event is built only after showQueryResult returns. Its payload is
            // request.toString(), and its time comes from SystemUtils at that moment.
            var event = EventRecord(SystemUtils().getUId(),"2.0.5","android","show-query-results",
                "choose_destination_screen",
                "api_request",
                "show-query-results api called",
                SystemUtils().getUnixTimeStamp(),
                request.toString())
            RenvaLixApp.insertLogIntoDB(event)
        }
    }

    private val _apiShowQueryResultData: MutableLiveData<HomeApiResultData> =
        MutableLiveData()
    val apiShowQueryResultData: LiveData<HomeApiResultData> = _apiShowQueryResultData

    /**
     * Each call builds a new listener. Both callbacks assign LiveData.value directly, which
     * Android allows only on the main thread, so the data source must call them there.
     */
    private fun responseHandlerShowQueryResult(): NetworkResponseListener<BaseResponse<ShowQueryApiResponse>> {
        return object : NetworkResponseListener<BaseResponse<ShowQueryApiResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<ShowQueryApiResponse>,
                headers: ArrayMap<String, String>
            ) {
                var event = EventRecord(SystemUtils().getUId(),"2.0.5","android","show-query-results",
                    "choose_destination_screen",
                    "api_response",
                    "show-query-results api called",
                    SystemUtils().getUnixTimeStamp(),
                    response.toString())
                RenvaLixApp.insertLogIntoDB(event)
                // On success the first argument is true, and the message, the data and the whole
                // response are all kept for observers.
                _apiShowQueryResultData.value = HomeApiResultData(
                    true,
                    apiMessage = response.message,
                    showQueryResponse = response.data,
                    baseResponse = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ShowQueryApiResponse>?,
                code: Int?
            ) {
                // message may be null, and then the event payload is null too.
                var event = EventRecord(SystemUtils().getUId(),"2.0.5","android","show-query-results",
                    "choose_destination_screen",
                    "api_response_failure",
                    "show-query-results api called",
                    SystemUtils().getUnixTimeStamp(),
                    message?.toString())
                RenvaLixApp.insertLogIntoDB(event)
                Log.e("HomeViewModel", "_apiShowQueryResultData onResponseFailure " + message)
                // On failure the first argument is false, showQueryResponse keeps its default, and
                // the nullable response is passed as is.
                _apiShowQueryResultData.value = HomeApiResultData(
                    false,
                    apiMessage = message,
                    baseResponse = response,

                    )
            }
        }
    }

    fun clearQueryResult(){
        // Emits a new default object rather than null, so observers receive a value they can treat
        // as cleared.
        _apiShowQueryResultData.value = HomeApiResultData()
    }
}
