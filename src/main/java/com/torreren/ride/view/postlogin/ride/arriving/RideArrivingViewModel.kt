/*
 * Runs the ride-arrival screen's server calls and publishes each result through its own LiveData
 * pair, a private mutable holder behind a read-only view. Each api method passes its request and a
 * freshly built listener to the data source. The listener then writes a success or failure result
 * object into that call's holder, which observers read. Five calls are one-shot coroutines started
 * on GlobalScope with the Main dispatcher. Active drivers are instead polled every five seconds by
 * an async loop kept in fetchShowDriverPrivate. That loop is cancelled when polling restarts, when
 * a poll fails and in onCleared, and two clear methods reset their holders to empty result
 * objects.
 */
package com.torreren.ride.view.postlogin.ride.arriving

import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.CancelQuestionResultData
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.ShareLocationRequest
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.RouteData
import com.torreren.ride.model.ride.ShowDirectionRequest
import com.torreren.ride.model.ride.ShowDirectionResultData
import com.torreren.ride.model.ride.ShowRouteRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RideArrivingViewModel(private val dataSource: RideDataSource) : ViewModel() {

    private val _apiShowRouteResultData = MutableLiveData<AuthResultData>()
    val apiShowRouteResultData: LiveData<AuthResultData> = _apiShowRouteResultData

    /**
     * A PublishSubject sends a subscriber only the items emitted after it subscribes; nothing in
     * this class emits to it or subscribes to it.
     */
    var listenData: PublishSubject<Any> = PublishSubject.create()


    private val _apiRideStatusResultData = MutableLiveData<RideResultData>()
    val apiRideStatusResultData: LiveData<RideResultData> = _apiRideStatusResultData

    private val _apiShowDriversResultData = MutableLiveData<HomeApiResultData>()
    val apiActiveDriversResultData: LiveData<HomeApiResultData> = _apiShowDriversResultData
    @JvmName("getApiActiveDriversResultDataFun") fun getApiActiveDriversResultData() = apiActiveDriversResultData

    private val _apiCancelQuestionsResultData = MutableLiveData<CancelQuestionResultData>()
    val apiCancelQuestionsResultData: LiveData<CancelQuestionResultData> =
        _apiCancelQuestionsResultData
    /**
     * Renamed on the JVM for the same getter clash as getApiActiveDriversResultData.
     */
    @JvmName("getApiCancelQuestionsResultDataFun") fun getApiCancelQuestionsResultData() = apiCancelQuestionsResultData

    private val _apiPrivateRouteResultData = MutableLiveData<ShowDirectionResultData>()
    val apiPrivateRouteResultData: LiveData<ShowDirectionResultData> =
        _apiPrivateRouteResultData

    private val _apiShareLocationResultData = MutableLiveData<ShowDirectionResultData>()
    val apiShareLocationResultData: LiveData<ShowDirectionResultData> =
        _apiShareLocationResultData
    /**
     * Renamed on the JVM for the same getter clash as the other explicit getters.
     */
    @JvmName("getApiShareLocationResultDataFun") fun getApiShareLocationResultData() = apiShareLocationResultData


    /**
     * On below method we will call apiRide status.
     */
    fun apiRideStatus(request: RideStatusRequest) {
        // GlobalScope binds the coroutine to no lifecycle, so onCleared does not cancel it; it
        // only chooses the main thread as the starting thread for the data-source call.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.rideStatus(
                request,
                responseHandlerRideStatus()
            )
        }
    }

    /**
     * A new listener is built for every request, and it only writes into _apiRideStatusResultData.
     */
    private fun responseHandlerRideStatus(): NetworkResponseListener<BaseResponse<RideStatusResponse>> {
        return object : NetworkResponseListener<BaseResponse<RideStatusResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<RideStatusResponse>,
                headers: ArrayMap<String, String>
            ) {
                _apiRideStatusResultData.value = RideResultData(
                    success = true,
                    rideStatusResponse = response.data,
                    baseResponse = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RideStatusResponse>?,
                code: Int?
            ) {
                // On failure no rideStatusResponse is passed, and response may be null, so
                // observers should check success before reading data.
                _apiRideStatusResultData.value = RideResultData(
                    success = false,
                    message = message,
                    baseResponse = response
                )
            }
        }
    }

    /**
     * Holds the running polling loop; it stays null until apiActiveDrivers first runs and is never
     * reset to null after cancellation.
     */
    var fetchShowDriverPrivate: Deferred<Unit>? = null

    /**
     * On below method we will cancelRepeatFun loop.
     *
     */
    fun cancelRepeatFun() {
        // The safe call makes this a no-op before any polling starts. Cancelling an already
        // cancelled job again also has no effect.
        fetchShowDriverPrivate?.cancel()
    }

    override fun onCleared() {
        // Stops the polling loop, whose IO scope is not tied to this ViewModel, before the
        // ViewModel goes away; without this it would keep calling the server.
        cancelRepeatFun()
        super.onCleared()
    }

    /**
     * On below method we will repeat action every repeatMillis while the scope is active.
     */
    fun CoroutineScope.launchPeriodicAsync(
        repeatMillis: Long,
        action: () -> Unit
    ) = this.async {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    }

    /**
     * On below method we will call apiActiveDriver.
     */
    fun apiActiveDrivers(request: ShowDriversRequest) {
        // Cancelling first means a second call replaces the loop instead of running two loops side
        // by side with different requests.
        cancelRepeatFun()
        fetchShowDriverPrivate =
            CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(5)) {
                // The same request object is sent on every tick, but each tick builds a fresh
                // listener.
                dataSource.getActiveDriver(request, responseHandlerShowDrivers())
            }

    }

    private fun responseHandlerShowDrivers(): NetworkResponseListener<BaseResponse<DriverInfo>> {
        return object : NetworkResponseListener<BaseResponse<DriverInfo>> {
            override fun onResponseSuccess(
                response: BaseResponse<DriverInfo>,
                headers: ArrayMap<String, String>
            ) {
                // A success leaves polling running, so this holder is overwritten with fresh
                // driver data about every five seconds.
                _apiShowDriversResultData.value = HomeApiResultData(
                    success = true,
                    driverInfo = response.data,
                    baseResponse = response,
                    message = response.message,
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<DriverInfo>?,
                code: Int?
            ) {
                // Any single failure stops polling for good; apiActiveDrivers must be called again
                // to restart it.
                cancelRepeatFun()
                _apiShowDriversResultData.value = HomeApiResultData(
                    success = false,
                    message = message,
                    baseResponse = response,
                )
            }
        }
    }

    /**
     * On below method we will call apiCancelReasonQuestion.
     */
    fun apiGetCancelReasonQuestion(request: RequestData) {
        // This is a one-shot fetch with no retry; a repeated call just overwrites the holder with
        // the newer result.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.cancelReasonQuestion(request, responseHandleCancelQuestion())
        }
    }

    private fun responseHandleCancelQuestion(): NetworkResponseListener<BaseResponse<ArrayList<CancelQuestion>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<CancelQuestion>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<CancelQuestion>>,
                headers: ArrayMap<String, String>
            ) {
                // cancelQuestionsList is whatever list the server sent in data, and message is
                // copied from the response as well.
                _apiCancelQuestionsResultData.value = CancelQuestionResultData(
                    success = true,
                    cancelQuestionsList = response.data,
                    message = response.message,
                    baseResponse = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<CancelQuestion>>?,
                code: Int?
            ) {
                _apiCancelQuestionsResultData.value = CancelQuestionResultData(
                    success = false,
                    message = message,
                    baseResponse = response,
                )
            }
        }
    }

    /**
     * On below method we will call apiShow route.
     */
    fun apiShowRoute(request: ShowRouteRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.showRoute(request, responseHandlerShowRoute())
        }
    }

    private fun responseHandlerShowRoute(): NetworkResponseListener<BaseResponse<RouteData>> {
        return object : NetworkResponseListener<BaseResponse<RouteData>> {
            override fun onResponseSuccess(
                response: BaseResponse<RouteData>,
                headers: ArrayMap<String, String>
            ) {

                // Route results go into an AuthResultData, with the route payload placed in
                // routeResultData.
                _apiShowRouteResultData.value = AuthResultData(
                    baseResponse = response,
                    success = true,
                    routeResultData = response.data
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RouteData>?,
                code: Int?
            ) {
                // Unlike the other handlers, this failure path puts the text in error instead of
                // message.
                _apiShowRouteResultData.value = AuthResultData(
                    success = false,
                    error = message,
                    baseResponse = response,
                )
            }
        }
    }

    /**
     * LiveData replays its latest value to new observers, so resetting to an empty AuthResultData
     * stops a returning screen from handling the old route again. Assigning value must happen on
     * the main thread.
     */
    fun clearShowRouteResultData() {
        _apiShowRouteResultData.value = AuthResultData()
    }

    /**
     * On below method we will call apiPrivateRoute.
     */
    fun apiGetPrivateDirection(request: ShowDirectionRequest) {
        // The response's data is a list of DirectionsJson and becomes directionJsons in the
        // result.
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.getPrivateDirection(request, responseHandlerPrivateRoute())
        }
    }

    private fun responseHandlerPrivateRoute(): NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<DirectionsJson>>,
                headers: ArrayMap<String, String>
            ) {
                _apiPrivateRouteResultData.value = ShowDirectionResultData(
                    baseResponse = response,
                    success = true,
                    directionJsons = response.data
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<DirectionsJson>>?,
                code: Int?
            ) {
                // This uses the same ShowDirectionResultData type as share-location results but a
                // separate holder, so the two never overwrite each other.
                _apiPrivateRouteResultData.value = ShowDirectionResultData(
                    success = false,
                    message = message,
                    baseResponse = response,
                )
            }
        }
    }

    /**
     * On below method we will call apiShareLocation.
     */
    fun apiShareLocation(request: ShareLocationRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.getShareLocation(request, responseHandlerShareLocation())
        }
    }

    private fun responseHandlerShareLocation(): NetworkResponseListener<BaseResponse<Any>> {
        return object : NetworkResponseListener<BaseResponse<Any>> {
            override fun onResponseSuccess(
                response: BaseResponse<Any>,
                headers: ArrayMap<String, String>
            ) {
                // The response goes into shareLocationBaseResponse, not baseResponse, and since
                // the payload is typed Any only the message is pulled out.
                _apiShareLocationResultData.value = ShowDirectionResultData(
                    shareLocationBaseResponse = response,
                    success = true,
                    message = response.message
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<Any>?,
                code: Int?
            ) {
                _apiShareLocationResultData.value = ShowDirectionResultData(
                    success = false,
                    message = message,
                    shareLocationBaseResponse = response,
                )
            }
        }
    }

    /**
     * Resets to an empty ShowDirectionResultData for the same replay reason as
     * clearShowRouteResultData; no clear method exists for the other holders.
     */
    fun clearShareLocationResultData() {
        _apiShareLocationResultData.value = ShowDirectionResultData()
    }
}
