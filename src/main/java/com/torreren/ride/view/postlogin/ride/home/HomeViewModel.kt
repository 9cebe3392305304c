/*
 * Sends ride-related requests through RideDataSource and publishes each outcome as a result object
 * on a private MutableLiveData, which the view reads through a matching read-only LiveData. Each
 * request method builds a fresh NetworkResponseListener whose success or failure callback writes
 * one LiveData; several request paths share a listener factory and so share one LiveData. Most
 * requests and responses are also written to the event log through RenvaLixApp.insertLogIntoDB.
 * Driver lookups poll every five seconds on an IO scope, held in fetchShowDriverPrivate; starting
 * a new poll, a failed response and onCleared all cancel the stored job. The clear methods reset a
 * LiveData to a default result, and the handle methods at the end only write log entries for
 * results the view has consumed.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.ListOfStops
import com.torreren.ride.model.ride.NearestPickupDropRequest
import com.torreren.ride.model.ride.RideId
import com.torreren.ride.model.ride.ShowDirectionRequest
import com.torreren.ride.model.ride.ShowDirectionResultData
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Each request method returns at once; its result arrives later on the matching LiveData, so
 * callers must observe the LiveData rather than expect a return value.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class HomeViewModel(private val dataSource: RideDataSource) : ViewModel() {
    /**
     * Holds the Deferred of the current driver poll; both show-drivers methods cancel it before
     * reassigning it, so those methods never leave two of their own polls running.
     */
    var fetchShowDriverPrivate: Deferred<Unit>? = null
    /**
     * Fed by three request paths (shared, private and serving stations), so the latest value is
     * whichever response arrived last; only the serving-stations path fills metroStationsData.
     */
    private val _apiGetMetroStationsResultData = MutableLiveData<HomeApiResultData?>()
    val apiGetMetroStationsResultData: LiveData<HomeApiResultData?> = _apiGetMetroStationsResultData

    /**
     * Written by the nearest pickup/drop listener and reset by clearNearestPickupDrop.
     */
    private val _apiFindNearestPickupDrop = MutableLiveData<HomeApiResultData?>()
    val apiFindNearestPickupDrop: LiveData<HomeApiResultData?> = _apiFindNearestPickupDrop

    /**
     * Written only by the route listener; no clear method resets it.
     */
    private val _apiShowRouteResultData = MutableLiveData<ShowDirectionResultData?>()
    val apiShowRouteResultData: LiveData<ShowDirectionResultData?> = _apiShowRouteResultData

    /**
     * Shared by apiGetMRStops and apiGetPrivateMRStops through responseHandlerGetMRStops.
     */
    private val _apiGetMRStopsResultData = MutableLiveData<HomeApiResultData?>()
    val apiGetMRStopsResultData: LiveData<HomeApiResultData?> = _apiGetMRStopsResultData

    /**
     * Both the shared and the private driver polls write here, one value per poll tick.
     */
    private val _apiShowDriversResultData = MutableLiveData<HomeApiResultData?>()
    val apiShowDriversResultData: LiveData<HomeApiResultData?> = _apiShowDriversResultData
    /**
     * The property already compiles to a JVM getter named getApiShowDriversResultData, so this
     * function needs a different JVM name to avoid a signature clash; both return the same
     * LiveData.
     */
    @JvmName("getApiShowDriversResultDataFun") fun getApiShowDriversResultData() = apiShowDriversResultData

    private val _apiSaveProfileResultData = MutableLiveData<AuthResultData?>()
    val apiSaveProfileResultData: LiveData<AuthResultData?> = _apiSaveProfileResultData

    /**
     * Holds the result of the private source/destination check; clearSDResultData resets it.
     */
    private val _apiCheckSDResultData = MutableLiveData<HomeApiResultData?>()
    val apiCheckSDResultData: LiveData<HomeApiResultData?> = _apiCheckSDResultData

    /**
     * The flag picks the data source call: true queries fromSource, false queries toDestination;
     * both results go to the same listener and LiveData.
     */
    fun apiGetMetroStations(isFromMetro: Boolean, request: StationDataRequest) {
        // The coroutine runs on GlobalScope, so onCleared does not cancel it; only the driver poll
        // is stopped there.
        GlobalScope.launch(Dispatchers.Main) {
            if (isFromMetro) {
                dataSource.fromSource(request, responseHandlerGetMetroStations())

            } else {
                dataSource.toDestination(request, responseHandlerGetMetroStations())

            }
            // The log entry is written whichever branch ran, and it records "/from/source" in both
            // cases; request.toString() is the payload, so the logged text depends on the request
            // type's toString.
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "/from/source",
                    "home_screen",
                    "api_request",
                    "Shared from/source api call",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )

        }
    }

    /**
     * Uses its own listener, which also passes the response's is_mr value into metroStationsData,
     * while still writing the shared metro stations LiveData.
     */
    fun apiGetServingStations(request: StationDataRequest) {
        // Debug trace only; it has no effect on the request.
        Log.d("requestserving", " " + request)
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.servingStations(request, responseHandlerGetServingStations())
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "serving-stations",
                    "home_screen/search_screen",
                    "api_request",
                    "Get Near by Metro Stations",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )
        }
    }

    /**
     * A new listener is built for every call, so each request carries its own callback, and all of
     * them write the same LiveData.
     */
    private fun responseHandlerGetServingStations(): NetworkResponseListener<BaseResponse<ListOfStations>> {
        return object : NetworkResponseListener<BaseResponse<ListOfStations>> {
            override fun onResponseSuccess(
                response: BaseResponse<ListOfStations>,
                headers: ArrayMap<String, String>
            ) {
                // The response log is written before the LiveData update, so it is stored even if
                // an observer throws while handling the value.
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "serving-stations",
                        "home_screen/search_screen",
                        "api_response",
                        "serving-stations api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // The first positional argument is the success flag; message and data come
                // straight from the response envelope, and the full envelope is kept in
                // originalResponse.
                _apiGetMetroStationsResultData.value =
                    HomeApiResultData(
                        true,
                        message = response.message,
                        metroStationsData = response.is_mr,
                        metroStations = response.data,
                        originalResponse = response
                    )
            }

            /**
             * message and response are both nullable here; the failure result stores whatever was
             * received, so observers must handle a null message and a null originalResponse.
             */
            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ListOfStations>?,
                code: Int?
            ) {
                // message?.toString() yields null for a null message, so the logged payload can be
                // null.
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "serving-stations",
                        "home_screen/search_screen",
                        "api_response_failure",
                        "serving-stations api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                Log.e(
                    "HomeViewModel",
                    "_apiGetMetroStationsResultData onResponseFailure " + message
                )
                // Setting value replaces any earlier success on this LiveData, so a failure after
                // a success hides the stations from a late observer.
                _apiGetMetroStationsResultData.value =
                    HomeApiResultData(false, message = message, originalResponse = response)

            }

        }
    }


    /**
     * Routes to the private source endpoint but reuses responseHandlerGetMetroStations, so private
     * and shared station results land on the same LiveData and look alike to observers.
     */
    fun apiGetPrivateMetroStations(isFromMetro: Boolean, request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.privateSource(request, responseHandlerGetMetroStations())

            // Logged under "/private/source", which is how private requests can be told apart from
            // shared ones in the event log.
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "/private/source",
                    "home_screen",
                    "api_request",
                    "Private private/source api call",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )
        }
    }

    /**
     * Posting a default result instead of keeping the last one means an observer that attaches
     * later does not receive the previous stations again, because LiveData replays only its latest
     * value.
     */
    fun clearGetMetroStation() {
        _apiGetMetroStationsResultData.value = HomeApiResultData()
    }

    /**
     * Same reset for the source/destination check result.
     */
    fun clearSDResultData() {
        _apiCheckSDResultData.value = HomeApiResultData()
    }

    /**
     * Serves both the shared and the private station requests; its logs always name
     * "/from/source", even for private calls.
     */
    private fun responseHandlerGetMetroStations(): NetworkResponseListener<BaseResponse<ListOfStations>> {
        return object : NetworkResponseListener<BaseResponse<ListOfStations>> {
            override fun onResponseSuccess(
                response: BaseResponse<ListOfStations>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/from/source",
                        "home_screen",
                        "api_response",
                        "Shared from/source api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // Unlike the serving-stations listener, metroStationsData is not set here, so it
                // keeps the result class's default.
                _apiGetMetroStationsResultData.value =
                    HomeApiResultData(
                        true,
                        message = response.message,
                        metroStations = response.data,
                        originalResponse = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ListOfStations>?,
                code: Int?
            ) {
                // Failure logging mirrors the success entry, with the event kind
                // "api_response_failure" and the error message as payload.
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/from/source",
                        "home_screen",
                        "api_response_failure",
                        "Shared from/source api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                Log.e("HomeViewModel", "_apiGetMetroStationsResultData onResponseFailure " + message)
                // The failure result keeps the raw response, if one arrived, in originalResponse.
                _apiGetMetroStationsResultData.value =
                    HomeApiResultData(false, message = message, originalResponse = response)

            }

        }
    }

    /**
     * Sends the nearest pickup/drop lookup and logs it; the result arrives on
     * apiFindNearestPickupDrop.
     */
    fun apiFindNearestPickupDrop(request: NearestPickupDropRequest) {
        Log.d("requestserving", " " + request)
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.nearestPickupDrop(request, responseHandlerNearestPickupDrop())
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "find-nearest-pickup-drop",
                    "home_screen/Search_screen",
                    "api_request",
                    "Find Nearest Pickup Drop",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )
        }
    }


    /**
     * Listener for the nearest pickup/drop call; its results use the ride and rideResponse fields
     * rather than originalResponse.
     */
    private fun responseHandlerNearestPickupDrop(): NetworkResponseListener<BaseResponse<RideId>> {
        return object : NetworkResponseListener<BaseResponse<RideId>> {
            override fun onResponseSuccess(
                response: BaseResponse<RideId>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "find-nearest-pickup-drop",
                        "home_screen/search_screen",
                        "api_response",
                        "find-nearest-pickup-drop api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // response.data is the RideId payload and rideResponse keeps the whole envelope,
                // so observers can read both the ride and the server message.
                _apiFindNearestPickupDrop.value =
                    HomeApiResultData(
                        true,
                        message = response.message,
                        ride = response.data,
                        rideResponse = response
                    )
                // Debug trace of the full response after the LiveData is set.
                Log.d("nerestpickupdropres", "onsuccess= " + response)

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RideId>?,
                code: Int?
            ) {
                // Logged with the same path and screen as the success entry, so the two can be
                // paired in the event log.
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "find-nearest-pickup-drop",
                        "home_screen/search_screen",
                        "api_response_failure",
                        "find-nearest-pickup-drop api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                Log.d("nerestpickupdropres", "onfailure= " + response)
                // On failure rideResponse may be null; ride stays at its default.
                _apiFindNearestPickupDrop.value =
                    HomeApiResultData(false, message = message, rideResponse = response)

            }

        }
    }

    /**
     * Unlike most request methods, neither this call nor its listener writes to the event log.
     */
    fun apiGetDirection(request: ShowDirectionRequest) {
        GlobalScope.launch(Dispatchers.Main) {

            dataSource.getDirection(request, responseHandlerShowRoute())
        }
    }


    /**
     * Wraps the list of DirectionsJson in ShowDirectionResultData; success carries the list in
     * direction, failure carries only the message.
     */
    private fun responseHandlerShowRoute(): NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<DirectionsJson>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<DirectionsJson>>,
                headers: ArrayMap<String, String>
            ) {

                // response.data goes in unchanged, so an empty route list still arrives as a
                // success.
                _apiShowRouteResultData.value =
                    ShowDirectionResultData(
                        true,
                        direction = response.data,
                        originalResponse = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<DirectionsJson>>?,
                code: Int?
            ) {
                _apiShowRouteResultData.value =
                    ShowDirectionResultData(false, message = message, originalResponse = response)

            }

        }
    }

    /**
     * Here true queries fromDestination and false queries toSource, the opposite pairing to
     * apiGetMetroStations, so with the same flag the two calls fetch opposite ends of the trip.
     */
    fun apiGetMRStops(isFromMetro: Boolean, request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            if (isFromMetro) {
                dataSource.fromDestination(request, responseHandlerGetMRStops())


            } else {
                dataSource.toSource(request, responseHandlerGetMRStops())

            }
            // Logged as "/from/destination" whichever branch ran.
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "/from/destination",
                    "home_screen",
                    "api_request",
                    "Shared from/destination api call",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )

        }
    }

    /**
     * Private stop lookup; it shares the stop listener and LiveData with apiGetMRStops and is
     * logged under "/private/destination".
     */
    fun apiGetPrivateMRStops(isFromMetro: Boolean, request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.privateDestination(request, responseHandlerGetMRStops())

            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "/private/destination",
                    "home_screen",
                    "api_request",
                    "Private private/destination api call",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )
        }
    }

    /**
     * Resets the stop result so a later observer does not replay the last stops.
     */
    fun clearMRStops() {
        _apiGetMRStopsResultData.value = HomeApiResultData()
    }

    /**
     * Resets the pickup/drop result in the same way.
     */
    fun clearNearestPickupDrop() {
        _apiFindNearestPickupDrop.value = HomeApiResultData()
    }

    /**
     * Stop results use the mrStations and mrStationsResponse fields; the same listener serves
     * shared and private stop requests.
     */
    private fun responseHandlerGetMRStops(): NetworkResponseListener<BaseResponse<ListOfStops>> {
        return object : NetworkResponseListener<BaseResponse<ListOfStops>> {
            override fun onResponseSuccess(
                response: BaseResponse<ListOfStops>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/from/destination",
                        "home_screen",
                        "api_response",
                        "Shared from/destination api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // The success flag, message, stop list and full envelope are stored together in
                // one result object.
                _apiGetMRStopsResultData.value =
                    HomeApiResultData(true, message = response.message, mrStations = response.data, mrStationsResponse = response)
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ListOfStops>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/from/destination",
                        "home_screen",
                        "api_response_failure",
                        "Shared from/destination api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                // Failure keeps the message and any raw response; mrStations stays at its default.
                _apiGetMRStopsResultData.value =
                    HomeApiResultData(false, message = message, mrStationsResponse = response)

            }

        }
    }

    /**
     * Cancels any running poll first, then starts a new one; calling this twice in a row leaves
     * only the second poll running, and it fires its first request at once.
     */
    fun apiShowDrivers(request: ShowDriversRequest, rideType: Int) {
        cancelRepeatFun()

        fetchShowDriverPrivate =
            CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(5)) {

                // The flag is read again on every tick and defaults to false when unset; while it
                // is true the tick is skipped but the loop keeps running, so requests resume on
                // the next tick after the flag clears, with no restart needed.
                if (!StorageUtils.fetchBoolean("ActivityPause", false)) {
                    dataSource.showDrivers(request, responseHandlerShowDrivers())
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            SystemUtils().uId,
                            "2.0.5",
                            "android",
                            "/show_drivers",
                            "home_screen",
                            "api_request",
                            "Shared /show_drivers api call",
                            SystemUtils().unixTimeStamp,
                            request.toString()
                        )
                    )
                }
            }

    }

    // Runs the action repeatedly, pausing repeatMillis between runs, until the returned job is cancelled.
    fun CoroutineScope.launchPeriodicAsync(
        repeatMillis: Long,
        action: () -> Unit
    ): Deferred<Unit> {
        // async is used so the caller gets a Deferred it can store and cancel; an exception thrown
        // by action ends the loop.
        return this.async {
            // isActive is checked before each run and delay is cancellable, so cancelling during
            // the wait stops the loop right away, while cancelling during action lets that call
            // finish first.
            while (isActive) {
                action()
                delay(repeatMillis)
            }
        }
    }

    fun cancelRepeatFun() {
        // Cancelling a null, finished or already cancelled job has no effect; the field keeps the
        // cancelled Deferred until the next poll replaces it.
        fetchShowDriverPrivate?.let { fetchShowDriverPrivate?.cancel() }
    }

    /**
     * Stops the driver poll when the view model is discarded so it does not keep sending requests;
     * the GlobalScope requests are not affected.
     */
    override fun onCleared() {
        cancelRepeatFun()
        super.onCleared()
    }

    /**
     * Same polling pattern as apiShowDrivers but against the private drivers endpoint; it shares
     * the driver listener and LiveData, so only the log path "private/show_drivers" tells the two
     * apart.
     */
    fun apiShowDriversPrivate(request: ShowDriversRequest) {
        cancelRepeatFun()
        fetchShowDriverPrivate =
            CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(5)) {


                // The same pause check as the shared poll, read on every tick.
                if (!StorageUtils.fetchBoolean("ActivityPause", false)) {

                    dataSource.showDriversPrivate(request, responseHandlerShowDrivers())
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            SystemUtils().uId,
                            "2.0.5",
                            "android",
                            "private/show_drivers",
                            "home_screen",
                            "api_request",
                            "Private private/show_drivers api call",
                            SystemUtils().unixTimeStamp,
                            request.toString()
                        )
                    )
                }
            }

    }


    /**
     * Listener shared by both driver polls; a new instance is built on every tick, so each request
     * has its own callback.
     */
    private fun responseHandlerShowDrivers(): NetworkResponseListener<BaseResponse<DriversList>> {
        return object : NetworkResponseListener<BaseResponse<DriversList>> {
            override fun onResponseSuccess(
                response: BaseResponse<DriversList>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/show_drivers",
                        "home_screen",
                        "api_response",
                        "Shared show_drivers api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // Each successful tick replaces the previous driver list on the LiveData.
                _apiShowDriversResultData.value =
                    HomeApiResultData(true, message = response.message, drivers = response.data, driversResponse = response)
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<DriversList>?,
                code: Int?
            ) {
                // One failed tick stops polling altogether; it only resumes when a show-drivers
                // method is called again.
                cancelRepeatFun()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/show_drivers",
                        "home_screen",
                        "api_response_failure",
                        "Shared show_drivers api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                // The failure result keeps any raw response in driversResponse; drivers stays at
                // its default.
                _apiShowDriversResultData.value =
                    HomeApiResultData(false, message = message, driversResponse = response)

            }

        }
    }

    /**
     * Resets the save-profile result to a default AuthResultData so a late observer does not
     * replay the last outcome.
     */
    fun clearapisaveProfile() {
        _apiSaveProfileResultData.value =
            AuthResultData()
    }

    /**
     * Saves the profile without writing any event log entry; the outcome arrives on
     * apiSaveProfileResultData.
     */
    fun apiSaveProfile(request: ProfileRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            dataSource.saveProfile(request, responseHandlerSaveProfile())
        }

    }

    /**
     * The server answers with a list of AuthenticationResponse; only the envelope is kept, in
     * originalResponse, with no list extracted.
     */
    private fun responseHandlerSaveProfile(): NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
        return object :
            NetworkResponseListener<BaseResponse<ArrayList<AuthenticationResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<AuthenticationResponse>>,
                headers: ArrayMap<String, String>
            ) {
                // Named arguments build an AuthResultData for success; the failure branch uses the
                // same shape with success = false.
                _apiSaveProfileResultData.value =
                    AuthResultData(success = true, message = response.message, originalResponse = response)
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<AuthenticationResponse>>?,
                code: Int?
            ) {
                // Failure keeps the message and whatever raw response arrived, which may be null.
                _apiSaveProfileResultData.value =
                    AuthResultData(success = false, message = message, originalResponse = response)
            }

        }
    }

    /**
     * The check takes a ShowDriversRequest, the same request type as the driver polls, and its
     * result arrives on apiCheckSDResultData.
     */
    fun apiCheckSourceDestination(request: ShowDriversRequest) {
        GlobalScope.launch(Dispatchers.Main) {

            dataSource.privateCheckSourceDestination(request, responseHandlerCheckSD())
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "/private/check-source-destination",
                    "home_screen/search_screen/booking_screen",
                    "api_request",
                    "private/check-source-destination api call",
                    SystemUtils().unixTimeStamp,
                    request.toString()
                )
            )
        }

    }

    /**
     * Listener for the source/destination check; its results use the isPrivate and
     * isPrivateResponse fields.
     */
    private fun responseHandlerCheckSD(): NetworkResponseListener<BaseResponse<CheckSourceDestinationInfo>> {
        return object : NetworkResponseListener<BaseResponse<CheckSourceDestinationInfo>> {
            override fun onResponseSuccess(
                response: BaseResponse<CheckSourceDestinationInfo>,
                headers: ArrayMap<String, String>
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/private/check-source-destination",
                        "home_screen/search_screen/booking_screen",
                        "api_response",
                        "private/check-source-destination api call",
                        SystemUtils().unixTimeStamp,
                        response.toString()
                    )
                )
                // response.data, a CheckSourceDestinationInfo, goes into isPrivate unchanged, and
                // the full envelope goes into isPrivateResponse.
                _apiCheckSDResultData.value =
                    HomeApiResultData(true, message = response.message, isPrivate = response.data, isPrivateResponse = response)
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<CheckSourceDestinationInfo>?,
                code: Int?
            ) {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/private/check-source-destination",
                        "home_screen/search_screen/booking_screen",
                        "api_response_failure",
                        "private/check-source-destination api call",
                        SystemUtils().unixTimeStamp,
                        message?.toString()
                    )
                )
                // Failure leaves isPrivate at its default and keeps any raw response.
                _apiCheckSDResultData.value =
                    HomeApiResultData(false, message = message, isPrivateResponse = response)

            }

        }
    }

    // HomeFragment hands each result back through these; the view model records it in the event
    // log, as it does for every response.
    private fun logHandled(api: String, from: String, data: Any?) = RenvaLixApp.insertLogIntoDB(
        EventRecord(SystemUtils().uId, "2.0.5", "android", api, "home_screen", "result_handled", from, SystemUtils().unixTimeStamp, data.toString())
    )
    /**
     * Logs the whole result object, through its toString, as the payload, with an empty origin.
     */
    fun handleProfile(data: HomeApiResultData) = logHandled("showprofile", "", data)
    /**
     * The caller-supplied origin is stored in the description slot of the log entry.
     */
    fun handleSetProfile(data: AuthResultData, from: String) = logHandled("saveprofile", from, data)
    /**
     * Only the stations field is logged, not the whole result.
     */
    fun handleMetroStationsResponse(data: HomeApiResultData) = logHandled("serving-stations", "", data.stations)
    /**
     * Shares the "serving-stations" path with the method above; the "osdk" origin and the is_mr
     * payload tell the two entries apart.
     */
    fun setOsdkData(data: HomeApiResultData) = logHandled("serving-stations", "osdk", data.is_mr)
    /**
     * Only the stops field is logged.
     */
    fun handleMRStopsResponse(data: HomeApiResultData) = logHandled("serving-stops", "", data.stops)
    /**
     * Shares the "serving-stops" path with handleMRStopsResponse, told apart by the "osdk" origin.
     */
    fun callgetOsdkData(data: HomeApiResultData) = logHandled("serving-stops", "osdk", data.is_mr)
    /**
     * Logs only the driver list, tagged with where the caller handled it.
     */
    fun handleShowDrivers(data: HomeApiResultData, from: String) = logHandled("show-drivers", from, data.drivers)
    fun handlePaymentType(data: HomeApiResultData) = logHandled("payment-types", "", data.paymentTypes)
    /**
     * Logs the response field of a RideResultData, which is not one of this view model's LiveData
     * types.
     */
    fun handleRideStatus(data: RideResultData) = logHandled("ride-status", "", data.response)
    /**
     * The safe call logs "null" when assignDriverResponse is absent, because calling toString on a
     * null value gives the text "null".
     */
    fun handleAssignDriver(data: RideResultData, from: String) = logHandled("assign-driver", from, data.assignDriverResponse?.data)
    fun handleShowEvs(data: ShowResultData) = logHandled("show-evs", "", data.response)
    /**
     * The arguments are placed differently from the other handlers: from becomes the API path, the
     * code and title form the origin, and messages is the payload; with errorCode "401" and title
     * "Login" the origin reads "error 401 Login", and a null errorCode reads "error null Login".
     */
    fun handelError(errorCode: String?, messages: String?, title: String, from: String) = logHandled(from, "error $errorCode $title", messages)
}
