/*
 * Holds state shared by the post-login screens and turns their actions into network calls and
 * observable results. Most apiX methods launch a coroutine on the main dispatcher in GlobalScope,
 * pass the request and a fresh NetworkResponseListener to AuthDataSource or RideDataSource, and
 * often write an EventRecord to the local log database. The listener sets a private
 * MutableLiveData that screens read through its LiveData twin, and matching clear methods reset
 * it. Plain mutable fields, many with @JvmName accessors, carry booking, stop and ride choices
 * between screens. apiAssignedDriver instead polls on the IO dispatcher every two minutes until
 * cancelRepeatFun stops it.
 */
package com.torreren.ride.view.postlogin

import android.util.ArrayMap
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.here.sdk.core.GeoCoordinates
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.CallRequest
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.CancelQuestionResultData
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.PaymentReportRequest
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.model.evs.PriceBreakdown
import com.torreren.ride.model.maps.CoOrdinateData
import com.torreren.ride.model.payment.PayTmResponse
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.model.payment.PriceListResponse
import com.torreren.ride.model.payment.TransactionStatusData
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.model.rating.PaymentResponse
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.model.ride.CancelRideResponse
import com.torreren.ride.model.ride.Driver
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.model.ride.RideSDTimeResponse
import com.torreren.ride.model.ride.RideSourceDestinationTime
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.RouteDirection
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.network.NetworkResponseListener
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.viewmodel.datasource.AuthDataSource
import com.torreren.ride.viewmodel.datasource.RideDataSource
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData
import com.razorpay.PaymentData

import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * authDataSource serves only rider_home, logout and delete here, and every other request goes
 * through rideDataSource. rideDataSource is internal, so other code in the same module can reach
 * it directly.
 */
class PostLoginActivityViewModel(
    private val authDataSource: AuthDataSource,
    internal val rideDataSource: RideDataSource
) : ViewModel() {

    // Home activity for user's location updates
    private val _userLocation = MutableLiveData<GeoCoordinates>()
    /**
     * Receives a value from setLocation with each fix and from clearLocation. clearLocation
     * publishes (0.0, 0.0) and leaves the latitude and longitude fields and the stored strings as
     * they were.
     */
    val userLocation: LiveData<GeoCoordinates> = _userLocation

    /**
     * Carries the Int view type passed to toggleFromAndToMetro. No range is checked, so observers
     * get whatever number the caller chose.
     */
    private val _toggleFromToMetro = MutableLiveData<Int>()
    val toggleFromToMetro: LiveData<Int> = _toggleFromToMetro
    @JvmName("getToggleFromToMetroFun") fun getToggleFromToMetro() = toggleFromToMetro

    /**
     * Fed only by toggleSharedPrivate, which also copies the value into sharePivate.
     * setSharePivate changes the plain field without notifying observers of this LiveData.
     */
    private val _toggleSharedPrivate = MutableLiveData<Int>()
    val toggleSharedPrivate: LiveData<Int> = _toggleSharedPrivate

    /**
     * Written by toggleMsgView with whatever Int the caller passes.
     */
    private val _toggleMsgView = MutableLiveData<Int>()
    val toggleMsgView: LiveData<Int> = _toggleMsgView
    @JvmName("getToggleMsgViewFun") fun getToggleMsgView() = toggleMsgView

    /**
     * clearRefreshButton sets this to an empty string, which observers receive like any other
     * value.
     */
    private val _refreshButton = MutableLiveData<String>()
    val refreshButton: LiveData<String> = _refreshButton

    /**
     * Like the other event LiveData here, it keeps its last string, and an observer that attaches
     * later gets that string at once.
     */
    private val _refreshMap = MutableLiveData<String>()
    val refreshMap: LiveData<String> = _refreshMap
    @JvmName("getRefreshMapFun") fun getRefreshMap() = refreshMap

    var stopGreyMarker = arrayListOf<String>()

    /**
     * MutableLiveData.value may only be set on the main thread, so this setter and the other plain
     * setters below must be called from there. Each call notifies active observers, even when the
     * value is unchanged.
     */
    fun toggleFromAndToMetro(viewType: Int) {
        _toggleFromToMetro.value = viewType
    }

    fun toggleSharedPrivate(viewType: Int) {
        // sharePivate is set before the LiveData, so an observer that reads the field while
        // handling the change already sees the new choice.
        sharePivate = viewType
        _toggleSharedPrivate.value = viewType
    }

    fun toggleMsgView(viewType: Int) {
        _toggleMsgView.value = viewType
    }

    fun refreshButtonClick(viewType: String) {
        _refreshButton.value = viewType
    }

    fun refreshMapView(viewType: String) {
        _refreshMap.value = viewType
    }

    // Locations of the stops on the same route that come before the given stop
    // in the travel direction
    fun getStopforGrayMarker(
        stopsList: ArrayList<Stop>,
        stop: Stop,
        isFromMetro: Boolean
    ): ArrayList<String> {
        // The result holds only mrsLocation strings, not Stop objects, and follows the order of
        // the sorted route list.
        var grayMarkerStopList = arrayListOf<String>()
        var routeWiseStopList = arrayListOf<Stop>()
        val mList = arrayListOf<Stop>()
        // The input is copied before filtering. Only routeWiseStopList, a separate list, is sorted
        // in place, so the caller's stopsList keeps its order.
        mList.addAll(stopsList)
        for (StopItem in mList) {
            // Keeps only stops that share the given stop's routeId. A stop on another route never
            // reaches the result, even if its mrsSeq matches.
            if (StopItem.routeId == stop.routeId) {
                routeWiseStopList.add(StopItem)
            }
        }
        var pos: Int? = null
        // The direction flag picks the comparator: false sorts with ascendingStopOrder and true
        // with descendingStopOrder. Both helpers sort the list they receive in place, so their
        // return values are not needed here.
        if (!isFromMetro) {
            sortListInAscending(routeWiseStopList)
        } else {
            sortListInDescending(routeWiseStopList)
        }
        Log.e("HomeFragment", "getIntermediateStops $routeWiseStopList $isFromMetro")
        for (StopItem in routeWiseStopList) {
            // pos becomes the index of the first route stop whose mrsSeq equals the given stop's.
            // If none matches, pos stays null, the loop below adds nothing and an empty list is
            // returned.
            if (stop.mrsSeq == StopItem.mrsSeq) {
                pos = routeWiseStopList.indexOf(StopItem)
                break
            }
        }
        routeWiseStopList.forEach {
            // indexOf scans from the start and returns the first element equal to it, so x is that
            // element's position in the sorted list.
            val x = routeWiseStopList.indexOf(it)
            // Only stops placed before the matched one are taken. For example, if the sorted list
            // is A, B, C, D and the given stop's mrsSeq matches C at index 2, then A (index 0) and
            // B (index 1) pass, and C and D do not.
            if (pos != null && pos > x) {

                Log.e(
                    "HomeFragment",
                    "getIntermediateStops $x $pos"
                )
                // return@forEach leaves only the current lambda call, so a stop with a null
                // mrsLocation is skipped and the loop goes on with the next stop.
                grayMarkerStopList.add(it.mrsLocation ?: return@forEach)
            }
        }
        return grayMarkerStopList
    }

    /**
     * Collections.sort reorders the list it is given in place, using descendingStopOrder. The
     * returned reference is that same list, because routePlayCatData is assigned list itself.
     */
    fun sortListInDescending(list: ArrayList<Stop>): ArrayList<Stop> {
        var routePlayCatData = list
        Collections.sort(routePlayCatData, Comparator { a, b ->
            descendingStopOrder(
                a,
                b
            )
        })
        return routePlayCatData
    }

    /**
     * Same in-place sort as sortListInDescending, with ascendingStopOrder as the comparator.
     */
    fun sortListInAscending(list: ArrayList<Stop>): ArrayList<Stop> {
        var routePlayCatData = list
        Collections.sort(routePlayCatData, Comparator { a, b -> ascendingStopOrder(a, b) })
        return routePlayCatData
    }

    /**
     * Sends the profile request, then logs it. The listener from responseHandlerProfile later
     * fills apiProfileResultData. The coroutine runs in GlobalScope, so clearing this ViewModel
     * does not cancel it.
     */
    fun apiShowProfile(request: RequestData) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.showProfile(request, responseHandlerProfile())
            // In order, the EventRecord arguments are the SystemUtils user id, a fixed string, the
            // platform name, the endpoint path, a screen label, the event kind, a description, the
            // SystemUtils timestamp and the request's toString. The other EventRecords in this
            // class use the same order.
            val mLog = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/showprofile",
                "home_screen / Profile Screen",
                "api_request",
                "showprofile api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(mLog)
        }
    }


    private val _apiProfileResultData = MutableLiveData<HomeApiResultData>()
    val apiProfileResultData: LiveData<HomeApiResultData> = _apiProfileResultData

    /**
     * Each call builds a new listener. Success and failure both replace the whole
     * HomeApiResultData, so observers never see fields left over from an earlier result.
     */
    private fun responseHandlerProfile(): NetworkResponseListener<BaseResponse<ProfileResponse>> {
        return object : NetworkResponseListener<BaseResponse<ProfileResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<ProfileResponse>,
                headers: ArrayMap<String, String>
            ) {
                Log.d("ON RESPONSE == ", response.data.toString())
                // On success, profileData is response.data exactly as received, and data is
                // nullable. Observers should check it even when isSuccess is true.
                _apiProfileResultData.value =
                    HomeApiResultData(
                        isSuccess = true,
                        message = response.message,
                        baseResponseProfile = response,
                        profileData = response.data
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ProfileResponse>?,
                code: Int?
            ) {
                // A failure keeps the message and whatever response object arrived, which can be
                // null, and leaves profileData unset.
                _apiProfileResultData.value =
                    HomeApiResultData(
                        isSuccess = false,
                        baseResponseProfile = response,
                        message = message
                    )
            }
        }
    }

    /**
     * Shared by apiGetShareRidePrice and apiPrivateRidePrice, which both use
     * responseHandlerGetShareRidePrice. Whichever reply arrives last is the value observers hold.
     */
    private val _apiGetShareRidePriceResultData = MutableLiveData<HomeApiResultData>()
    val apiGetShareRidePriceResultData: LiveData<HomeApiResultData> =
        _apiGetShareRidePriceResultData

    /**
     * Requests the shared ride price for the ShowDriversRequest and logs the request under
     * /shared/ride_price.
     */
    fun apiGetShareRidePrice(request: ShowDriversRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.getSharedPrice(request, responseHandlerGetShareRidePrice())
            val mLog = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/shared/ride_price",
                "home_screen",
                "api_request",
                "shared/ride_price api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(mLog)
        }
    }

    /**
     * Same flow as apiGetShareRidePrice but calls privateRidePrice. The request is logged under
     * /private/ride_price, while the response is logged by the shared handler.
     */
    fun apiPrivateRidePrice(request: ShowDriversRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.privateRidePrice(request, responseHandlerGetShareRidePrice())
            val mLog = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/private/ride_price",
                "home_screen",
                "api_request",
                "private/ride_price api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(mLog)
        }
    }


    /**
     * One handler serves both price calls, so the response logs it writes carry the
     * shared/ride_price label for shared and private prices alike.
     */
    private fun responseHandlerGetShareRidePrice(): NetworkResponseListener<BaseResponse<PriceListResponse>> {
        return object : NetworkResponseListener<BaseResponse<PriceListResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<PriceListResponse>,
                headers: ArrayMap<String, String>
            ) {
                val mLog = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "shared/ride_price",
                    "home_screen",
                    "api_response",
                    "shared/ride_price Api call",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(mLog)
                // For both ride kinds the price list goes into rideSharePriceData. message is left
                // unset on success.
                _apiGetShareRidePriceResultData.value =
                    HomeApiResultData(
                        isSuccess = true,
                        baseResponseShareRide = response,
                        rideSharePriceData = response.data
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<PriceListResponse>?,
                code: Int?
            ) {
                // Failure logs store message?.toString(), so a null message is stored as null
                // rather than as text.
                val mLog = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "shared/ride_price",
                    "home_screen",
                    "api_response_failure",
                    "shared/ride_price Api call",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(mLog)
                _apiGetShareRidePriceResultData.value =
                    HomeApiResultData(
                        isSuccess = false,
                        baseResponseShareRide = response,
                        message = message
                    )
            }
        }
    }


    /**
     * Exposed as apiCallDriverResultData, although the backing field is named
     * _apiGetCallResultData. It reuses AuthResultData, and baseResponseFcm holds the raw response.
     */
    private val _apiGetCallResultData = MutableLiveData<AuthResultData>()
    val apiCallDriverResultData: LiveData<AuthResultData> = _apiGetCallResultData

    /**
     * Asks the backend to call the driver. Unlike most requests here, nothing is written to the
     * log database.
     */
    fun apiGetCallOnDriver(request: CallRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.apiGetCallOnDriver(request, responseHandlerCall())
        }
    }

    private fun responseHandlerCall(): NetworkResponseListener<BaseResponse<Any>> {
        return object : NetworkResponseListener<BaseResponse<Any>> {
            override fun onResponseSuccess(
                response: BaseResponse<Any>,
                headers: ArrayMap<String, String>
            ) {
                // phone is read from the top-level response rather than from data, because the
                // payload type here is Any.
                _apiGetCallResultData.value = AuthResultData(
                    isSuccess = true,
                    phone = response.phone,
                    message = response.message,
                    baseResponseFcm = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<Any>?,
                code: Int?
            ) {
                _apiGetCallResultData.value = AuthResultData(
                    isSuccess = false,
                    baseResponseFcm = response,
                    message = message
                )
            }
        }
    }

    private val _apiAuthenticateResultData = MutableLiveData<AuthResultData>()
    val apiAuthenticateResultData: LiveData<AuthResultData> = _apiAuthenticateResultData

    /**
     * Sends rider_home through authDataSource, then logs the request. The result lands in
     * apiAuthenticateResultData.
     */
    fun apiAuthenticate(request: AuthenticateRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            authDataSource.rider_home(
                request,
                responseHandlerAuthenticate()
            )

            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/rider_home",
                "home_screen",
                "api_request",
                "Rider Home Api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    private fun responseHandlerAuthenticate(): NetworkResponseListener<BaseResponse<AuthenticationResponse>> {
        return object : NetworkResponseListener<BaseResponse<AuthenticationResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<AuthenticationResponse>,
                headers: ArrayMap<String, String>
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/rider_home",
                    "home_screen",
                    "api_response",
                    "Rider Home Api call",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                // Every field except nudges is read through response.data!!, so this branch needs
                // non-null data. A success without data throws a NullPointerException inside the
                // callback, and nothing is published.
                _apiAuthenticateResultData.value = AuthResultData(
                    isSuccess = true,
                    is_profile_complete = response.data!!.is_profile_complete,
                    is_referral_pending = response.data!!.is_referral_pending,
                    rider_pic = response.data!!.rider_pic,
                    rider_name = response.data!!.rider_name,
                    rider_gender = response.data!!.rider_gender,
                    config_data = response.data!!.config_data,
                    ride_data = response.data!!.ride_data,
                    message = response.message,
                    baseResponseAI = response,
                    nudges = response.data?.nudges
                )

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<AuthenticationResponse>?,
                code: Int?
            ) {
                // In every branch below, the failure log is written before any result is
                // published.
                var logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/rider_home",
                    "home_screen",
                    "api_response_failure",
                    "Rider Home Api call",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                // When the response has config set, config_data is taken from data when data is
                // present. The other two branches publish the same fields.
                if (response != null) {
                    if (response.config != null) {
                        _apiAuthenticateResultData.value = AuthResultData(
                            isSuccess = false,
                            message = message,
                            baseResponseAI = response,
                            config_data = response.data?.config_data
                        )
                    } else
                        _apiAuthenticateResultData.value = AuthResultData(
                            isSuccess = false,
                            message = message,
                            config_data = null,
                            ride_data = null,
                            baseResponseAI = response
                        )
                } else
                    _apiAuthenticateResultData.value = AuthResultData(
                        isSuccess = false,
                        message = message,
                        config_data = null,
                        ride_data = null,
                        baseResponseAI = response
                    )
            }
        }
    }

    /**
     * Resets the result to isSuccess false, message "no", and no config or ride data. LiveData
     * hands its latest value to each new observer, so this replaces the last rider_home result for
     * anyone attaching later, and active observers receive it too.
     */
    fun clearAuthenticatedResultData() {
        _apiAuthenticateResultData.value = AuthResultData(
            isSuccess = false,
            message = "no",
            config_data = null,
            ride_data = null
        )
    }

    private val _onSpinnerChanged = MutableLiveData<CoOrdinateData>()
    val onSpinnerChanged: LiveData<CoOrdinateData> = _onSpinnerChanged

    /**
     * Publishes only when both coordinates are non-null. If either is null, nothing is sent and
     * observers keep the previous CoOrdinateData.
     */
    fun onSpinnerChanged(x: Double?, y: Double?, isStationSpinner: Boolean) {
        x?.let {
            y?.let {
                _onSpinnerChanged.value = CoOrdinateData(x, y, isStationSpinner)
            }
        }
    }

    /**
     * Two overloads share this flag: the one without arguments reads it, and the Boolean one
     * writes it and returns the value it was given.
     */
    var shallCloseOnBack = false

    fun shallCloseOnBack(): Boolean {
        return shallCloseOnBack
    }

    fun shallCloseOnBack(flag: Boolean): Boolean {
        shallCloseOnBack = flag
        return flag
    }

    private val _apiLogOutResultData = MutableLiveData<AuthResultData>()
    val apiLogOutResultData: LiveData<AuthResultData> = _apiLogOutResultData

    /**
     * Logs out through authDataSource. No EventRecord is written for this call.
     */
    fun apiLogout(request: RequestData) {
        GlobalScope.launch(Dispatchers.Main) {
            authDataSource.logout(
                request,
                responseHandler()
            )
        }
    }

    /**
     * Used only by apiLogout. Success and failure both fill apiLogOutResultData, with the raw
     * reply in baseResponseFcm.
     */
    private fun responseHandler(): NetworkResponseListener<BaseResponse<Any>> {
        return object : NetworkResponseListener<BaseResponse<Any>> {
            override fun onResponseSuccess(
                response: BaseResponse<Any>,
                headers: ArrayMap<String, String>
            ) {
                _apiLogOutResultData.value = AuthResultData(
                    isSuccess = true,
                    message = response.message,
                    baseResponseFcm = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<Any>?,
                code: Int?
            ) {
                _apiLogOutResultData.value = AuthResultData(
                    isSuccess = false,
                    baseResponseFcm = response,
                    message = message
                )
            }
        }
    }

    private val _apiDeleteUserResultData = MutableLiveData<AuthResultData>()
    val apiDeleteUserResultData: LiveData<AuthResultData> = _apiDeleteUserResultData

    /**
     * Deletes the account through authDataSource.delete. Results go to apiDeleteUserResultData in
     * the same shape as logout results.
     */
    fun apiDeleteUser(request: RequestData) {
        GlobalScope.launch(Dispatchers.Main) {
            authDataSource.delete(request, responseHandlerDelete())
        }
    }

    private fun responseHandlerDelete(): NetworkResponseListener<BaseResponse<Any>> {
        return object : NetworkResponseListener<BaseResponse<Any>> {
            override fun onResponseSuccess(
                response: BaseResponse<Any>,
                headers: ArrayMap<String, String>
            ) {
                _apiDeleteUserResultData.value = AuthResultData(
                    isSuccess = true,
                    message = response.message,
                    baseResponseFcm = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<Any>?,
                code: Int?
            ) {
                _apiDeleteUserResultData.value = AuthResultData(
                    isSuccess = false,
                    baseResponseFcm = response,
                    message = message
                )
            }
        }
    }

    var isTapVisi: Boolean = false
    /**
     * driverlist has both the Kotlin property and the getDriverlist/setDriverlist functions. The
     * functions' JVM names carry a Fun suffix so they do not clash with the property's own
     * accessors.
     */
    var driverlist: ArrayList<DriverInfo> = arrayListOf()
    @JvmName("getDriverlistFun") fun getDriverlist() = driverlist
    @JvmName("setDriverlistFun") fun setDriverlist(value: ArrayList<DriverInfo>) { driverlist = value }
    var driverslist: ArrayList<Driver> = arrayListOf()
    /**
     * Stays null until a caller assigns a list. Readers must handle null.
     */
    var recentRides: ArrayList<RecentRides>? = null
    var fromHome: Boolean? = false
    /**
     * A property named isFromHome gets the JVM accessors isFromHome and setFromHome, and
     * setFromHome is already fromHome's setter, so this setter is renamed setIsFromHomeProp. Both
     * properties read and write the same fromHome field.
     */
    var isFromHome: Boolean? get() = fromHome; @JvmName("setIsFromHomeProp") set(value) { fromHome = value }
    var hasPendingRide: Boolean = false
    @JvmName("getHasPendingRideFun") fun getHasPendingRide() = hasPendingRide
    @JvmName("setHasPendingRideFun") fun setHasPendingRide(value: Boolean) { hasPendingRide = value }
    var isNavClick: Boolean = false
    /**
     * isNavClick is reachable four ways, all backed by one field: the property, the isNavClick
     * function (JVM isNavClickFun), the navClick property and setNavClick (JVM setNavClickFun).
     */
    @JvmName("isNavClickFun") fun isNavClick() = isNavClick
    /**
     * navClick's setter would compile to setNavClick, which the isNavClick property already uses
     * for its own setter, hence the name setNavClickProp.
     */
    var navClick: Boolean get() = isNavClick; @JvmName("setNavClickProp") set(value) { isNavClick = value }
    @JvmName("setNavClickFun") fun setNavClick(value: Boolean) { isNavClick = value }
    var isFromOtpFrag: Boolean = false
    /**
     * Same naming pattern as navClick: the setter of fromOtpFrag would collide with
     * isFromOtpFrag's setter, so it becomes setFromOtpFragProp. Both write isFromOtpFrag.
     */
    var fromOtpFrag: Boolean get() = isFromOtpFrag; @JvmName("setFromOtpFragProp") set(value) { isFromOtpFrag = value }
    @JvmName("isFromOtpFragFun") fun isFromOtpFrag() = isFromOtpFrag
    @JvmName("setFromOtpFragFun") fun setFromOtpFrag(value: Boolean) { isFromOtpFrag = value }

    /**
     * The alert title, body and image start as empty strings. is_alert starts at 0, and set_alert
     * accepts any Int.
     */
    var alert_title: String = ""
    @JvmName("getAlert_titleFun") fun getAlert_title() = alert_title
    @JvmName("setAlert_titleFun") fun setAlert_title(value: String) { alert_title = value }
    var alert_body: String = ""
    @JvmName("getAlert_bodyFun") fun getAlert_body() = alert_body
    @JvmName("setAlert_bodyFun") fun setAlert_body(value: String) { alert_body = value }
    var alert_image: String = ""
    @JvmName("getAlert_imageFun") fun getAlert_image() = alert_image
    @JvmName("setAlert_imageFun") fun setAlert_image(value: String) { alert_image = value }
    /**
     * A PublishSubject delivers to each subscriber only the items emitted after it subscribes, so
     * a screen that subscribes late misses earlier events. The var can also be reassigned, which
     * leaves existing subscribers on the old subject.
     */
    var listenData: PublishSubject<Any> = PublishSubject.create()
    var is_alert: Int = 0
    @JvmName("is_alertFun") fun is_alert() = is_alert
    @JvmName("set_alertFun") fun set_alert(value: Int) { is_alert = value }

    var sourcelocation: String = ""
    @JvmName("getSourcelocationFun") fun getSourcelocation() = sourcelocation
    @JvmName("setSourcelocationFun") fun setSourcelocation(value: String) { sourcelocation = value }
    var destinationlocation: String = ""
    @JvmName("getDestinationlocationFun") fun getDestinationlocation() = destinationlocation
    /**
     * rideType starts null and currentScreen starts as "Arriving". Both are plain fields, so
     * changing them notifies no one.
     */
    var rideType: String? = null
    @JvmName("getRideTypeFun") fun getRideType() = rideType
    @JvmName("setRideTypeFun") fun setRideType(value: String?) { rideType = value }
    var currentScreen: String = "Arriving"
    @JvmName("getCurrentScreenFun") fun getCurrentScreen() = currentScreen
    @JvmName("setCurrentScreenFun") fun setCurrentScreen(value: String) { currentScreen = value }
    var routeDirection: ArrayList<RouteDirection>? = null
    /**
     * isProfileComplete defaults to 1 and isReferal to 0. They are plain values, not LiveData, so
     * a change is seen only by code that reads them afterwards.
     */
    var isProfileComplete: Int? = 1
    @JvmName("isProfileCompleteFun") fun isProfileComplete() = isProfileComplete
    @JvmName("setProfileCompleteFun") fun setProfileComplete(value: Int?) { isProfileComplete = value }
    var isReferal: Int = 0
    @JvmName("isReferalFun") fun isReferal() = isReferal
    @JvmName("setReferalFun") fun setReferal(value: Int) { isReferal = value }
    //  viewmodel for profile creation
    var selectedItem: String = ""
    @JvmName("setSelectedItemFun") fun setSelectedItem(value: String) { selectedItem = value }
    var gendervalue: String = ""
    @JvmName("setGendervalueFun") fun setGendervalue(value: String) { gendervalue = value }

    //booking screen
    var isShare: Int? = 1
    /**
     * isShare defaults to 1. apiAssignDriver reads it: exactly 1 selects the shared assign-driver
     * call, and null or any other value selects the private one.
     */
    @JvmName("isShareFun") fun isShare() = isShare
    @JvmName("setShareFun") fun setShare(value: Int?) { isShare = value }
    /**
     * share's setter would compile to setShare, which isShare already uses for its own setter, so
     * it is renamed setShareProp. share and isShare read and write one field.
     */
    var share: Int? get() = isShare; @JvmName("setShareProp") set(value) { isShare = value }
    /**
     * The walking-distance flags are nullable Ints with no default, so null means nothing has been
     * set yet.
     */
    var isWalkingDistanceLong: Int? = null
    @JvmName("isWalkingDistanceLongFun") fun isWalkingDistanceLong() = isWalkingDistanceLong
    @JvmName("setWalkingDistanceLongFun") fun setWalkingDistanceLong(value: Int?) { isWalkingDistanceLong = value }
    var isPickupWalkingLong: Int? = null
    @JvmName("setPickupWalkingLongFun") fun setPickupWalkingLong(value: Int?) { isPickupWalkingLong = value }
    var isDropWalkingLong: Int? = null
    @JvmName("setDropWalkingLongFun") fun setDropWalkingLong(value: Int?) { isDropWalkingLong = value }
    var selectedVehicle: String? = null
    @JvmName("getSelectedVehicleFun") fun getSelectedVehicle() = selectedVehicle
    @JvmName("setSelectedVehicleFun") fun setSelectedVehicle(value: String?) { selectedVehicle = value }
    /**
     * selectedSeats starts null while selectedSeatsCar starts at 0, so readers cannot treat the
     * two the same way when nothing has been chosen.
     */
    var selectedSeats: Int? = null
    var selectedVehicleTab: String? = null
    @JvmName("setSelectedVehicleTabFun") fun setSelectedVehicleTab(value: String?) { selectedVehicleTab = value }
    var selectedSeatsCar: Int? = 0
    @JvmName("getSelectedSeatsCarFun") fun getSelectedSeatsCar() = selectedSeatsCar
    /**
     * The click and tab flags are Boolean? values that start false. null is possible only if a
     * caller assigns it.
     */
    var paymentTypeClicked: Boolean? = false
    @JvmName("setPaymentTypeClickedFun") fun setPaymentTypeClicked(value: Boolean?) { paymentTypeClicked = value }
    var fareBreakdownClicked: Boolean? = false
    @JvmName("setFareBreakdownClickedFun") fun setFareBreakdownClicked(value: Boolean?) { fareBreakdownClicked = value }
    var threeWheelerTabClicked: Boolean? = false
    @JvmName("setThreeWheelerTabClickedFun") fun setThreeWheelerTabClicked(value: Boolean?) { threeWheelerTabClicked = value }
    var fourWheelerTabClicked: Boolean? = false
    @JvmName("setFourWheelerTabClickedFun") fun setFourWheelerTabClicked(value: Boolean?) { fourWheelerTabClicked = value }
    /**
     * The seat limits start null and are exposed only through getters here. Readers must handle
     * the unset case.
     */
    var maxCarSeats: Int? = null
    @JvmName("getMaxCarSeatsFun") fun getMaxCarSeats() = maxCarSeats
    var maxAutoSeats: Int? = null
    @JvmName("getMaxAutoSeatsFun") fun getMaxAutoSeats() = maxAutoSeats
    var orderId: String = ""
    @JvmName("setOrderIdFun") fun setOrderId(value: String) { orderId = value }

    /**
     * Kept equal to the shared/private choice by toggleSharedPrivate. setSharePivate also writes
     * it directly.
     */
    var sharePivate: Int = 0
    @JvmName("getSharePivateFun") fun getSharePivate() = sharePivate
    @JvmName("setSharePivateFun") fun setSharePivate(value: Int) { sharePivate = value }

    /**
     * A public slot for a LiveData built elsewhere. Despite the leading underscore, it does not
     * back any field in this class. It stays null until it is assigned through the property or
     * set_apiShowDriversResultData.
     */
    var _apiShowDriversResultData: LiveData<HomeApiResultData?>? = null
    @JvmName("get_apiShowDriversResultDataFun") fun get_apiShowDriversResultData() = _apiShowDriversResultData
    @JvmName("set_apiShowDriversResultDataFun") fun set_apiShowDriversResultData(value: LiveData<HomeApiResultData?>?) { _apiShowDriversResultData = value }

    /**
     * Set as strings by setLocation. They stay null until the first fix arrives.
     */
    var latitude: String? = null
    @JvmName("getLatitudeFun") fun getLatitude() = latitude
    @JvmName("setLatitudeFun") fun setLatitude(value: String?) { latitude = value }
    var longitude: String? = null
    @JvmName("getLongitudeFun") fun getLongitude() = longitude
    @JvmName("setLongitudeFun") fun setLongitude(value: String?) { longitude = value }
    var city: String? = null

    /**
     * setNavItemClicked writes the clicked item, and clearNavItemClick replaces it with an empty
     * string.
     */
    private val _navItemClick = MutableLiveData<String>()
    val navItemClick: LiveData<String> = _navItemClick
    @JvmName("getNavItemClickFun") fun getNavItemClick() = navItemClick

    fun setNavItemClicked(data: String) {
        _navItemClick.value = data
    }

    /**
     * Stores each fix twice: as strings in latitude and longitude, which are also persisted under
     * USER_LOCATION_LATITUDE and USER_LOCATION_LONGITUDE, and as the GeoCoordinates published to
     * userLocation. The fields are set before the LiveData, so an observer that reads latitude
     * sees the new value.
     */
    fun setLocation(it: GeoCoordinates) {
        latitude = it.latitude.toString()
        longitude = it.longitude.toString()
        _userLocation.value = it

        StorageUtils.storeString("USER_LOCATION_LATITUDE", latitude)
        StorageUtils.storeString("USER_LOCATION_LONGITUDE", longitude)
    }

    /**
     * Only the LiveData is reset to (0.0, 0.0). latitude, longitude and the stored strings keep
     * the last real fix.
     */
    fun clearLocation() {
        _userLocation.value = GeoCoordinates(0.0, 0.0)
    }

    // ================ wallet/pass business layer ==================

    var userPaymentTypes: ArrayList<PaymentType>? = null
    /**
     * Replaced only by a successful payment-types reply that has data. It is the same list object
     * as the one published in apiGetPaymentTypesResultData.
     */
    @JvmName("getUserPaymentTypesFun") fun getUserPaymentTypes() = userPaymentTypes


    private val _apiGetPaymentTypesResultData = MutableLiveData<HomeApiResultData>()
    val apiGetPaymentTypesResultData: LiveData<HomeApiResultData> = _apiGetPaymentTypesResultData

    // HomeFragment's form: the payment types for the pickup station
    fun checkSourceToDestPayment(sourceId: Int, isShare: Boolean, loginStatus: String) =
        apiGetPaymentTypes(StationDataRequest(appId = SystemUtils().uId, source_id = sourceId))

    /**
     * Sends the payment-types request for the StationDataRequest and then logs it. The reply
     * reaches apiGetPaymentTypesResultData and userPaymentTypes.
     */
    fun apiGetPaymentTypes(request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.getPaymentTypes(request, responseHandlerGetPaymentTypes())
            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/payment_types",
                "home_screen",
                "api_request",
                "payment_types api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)

        }
    }

    private fun responseHandlerGetPaymentTypes(): NetworkResponseListener<BaseResponse<ArrayList<PaymentType>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<PaymentType>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<PaymentType>>,
                headers: ArrayMap<String, String>
            ) {
                // Looks for an entry whose typeVal is exactly "Wallet". A null data list counts as
                // having none.
                val isWallet = response.data?.filter { it.typeVal == "Wallet" } ?: arrayListOf()
                if (!isWallet.any()) {
                    // When no Wallet entry exists, a pass entry is appended with id -1, name "Buy
                    // Ride Pass" and typeVal "Buy Pass". These are assigned after construction, so
                    // they override the constructor's values. For example, [Cash, UPI] becomes
                    // [Cash, UPI, Buy Ride Pass], while [Cash, Wallet] is left as it is.
                    val passPayment = PaymentType(-1, "SetUp Home Location")
                    passPayment.name = "Buy Ride Pass"
                    passPayment.typeVal = "Buy Pass"
                    passPayment.id = -1
                    // response.data is changed in place, so both the published list and
                    // userPaymentTypes include the added entry. If data is null, the add does
                    // nothing.
                    response.data?.add(passPayment)
                }

                // When data is null, userPaymentTypes keeps its previous list.
                response.data?.let {
                    userPaymentTypes = response.data
                }
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/payment_types",
                    "home_screen",
                    "api_response",
                    "payment_types api call",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiGetPaymentTypesResultData.value =  HomeApiResultData(
                    isSuccess = true,
                    paymentTypes = response.data,
                    baseResponsePaymentType = response
                )
            }

            /**
             * A failure publishes the message and response but leaves userPaymentTypes unchanged.
             */
            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<PaymentType>>?,
                code: Int?
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/payment_types",
                    "home_screen",
                    "api_response_failure",
                    "payment_types api call",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiGetPaymentTypesResultData.value = HomeApiResultData(
                    isSuccess = false,
                    baseResponsePaymentType = response,
                    message = message
                )
            }
        }
    }

    // ================ end ========

    var selectedStation: String? = null
    @JvmName("getSelectedStationFun") fun getSelectedStation() = selectedStation
    @JvmName("setSelectedStationFun") fun setSelectedStation(value: String?) { selectedStation = value }
    /**
     * The source and destination ids are nullable Ints with no default. They are only stored here
     * and are not checked against each other.
     */
    var selectedSourceId: Int? = null
    @JvmName("getSelectedSourceIdFun") fun getSelectedSourceId() = selectedSourceId
    @JvmName("setSelectedSourceIdFun") fun setSelectedSourceId(value: Int?) { selectedSourceId = value }
    var selectedSourceLatLng: String? = null
    @JvmName("setSelectedSourceLatLngFun") fun setSelectedSourceLatLng(value: String?) { selectedSourceLatLng = value }
    var selectedDestinationId: Int? = null
    @JvmName("getSelectedDestinationIdFun") fun getSelectedDestinationId() = selectedDestinationId
    @JvmName("setSelectedDestinationIdFun") fun setSelectedDestinationId(value: Int?) { selectedDestinationId = value }
    var selectedStop: String? = null
    @JvmName("getSelectedStopFun") fun getSelectedStop() = selectedStop
    @JvmName("setSelectedStopFun") fun setSelectedStop(value: String?) { selectedStop = value }
    var stopModel: Stop? = null
    @JvmName("getStopModelFun") fun getStopModel() = stopModel
    @JvmName("setStopModelFun") fun setStopModel(value: Stop?) { stopModel = value }
    /**
     * currentRide and showDriversRequest hold the last request objects that callers built. Setting
     * them sends no network call.
     */
    var currentRide: BookRideRequest? = null
    @JvmName("setCurrentRideFun") fun setCurrentRide(value: BookRideRequest?) { currentRide = value }
    var showDriversRequest: ShowDriversRequest? = null
    @JvmName("setShowDriversRequestFun") fun setShowDriversRequest(value: ShowDriversRequest?) { showDriversRequest = value }


    // Rideid and OTP
    var rideOTP: Int? = null
    /**
     * The OTP is a nullable Int, so an OTP with leading zeros loses them when stored here.
     */
    @JvmName("getRideOTPFun") fun getRideOTP() = rideOTP
    @JvmName("setRideOTPFun") fun setRideOTP(value: Int?) { rideOTP = value }
    /**
     * rideID (String) and rideId (Int) are separate fields, and setting one leaves the other
     * unchanged.
     */
    var rideID: String? = null
    @JvmName("getRideIDFun") fun getRideID() = rideID
    @JvmName("setRideIDFun") fun setRideID(value: String?) { rideID = value }
    var rideId: Int? = null
    @JvmName("setRideIdFun") fun setRideId(value: Int?) { rideId = value }
    var rideColor: String? = null
    @JvmName("setRideColorFun") fun setRideColor(value: String?) { rideColor = value }
    var rideMetroId: Int? = null
    @JvmName("setRideMetroIdFun") fun setRideMetroId(value: Int?) { rideMetroId = value }
    /**
     * metroId (String) is separate from rideMetroId (Int), and neither updates the other.
     */
    var metroId: String? = null
    var rideRouteId: Int? = null
    @JvmName("setRideRouteIdFun") fun setRideRouteId(value: Int?) { rideRouteId = value }
    var rideCity: String? = null
    @JvmName("setRideCityFun") fun setRideCity(value: String?) { rideCity = value }
    var pickup_locaiton: String? = null
    @JvmName("getPickup_locaitonFun") fun getPickup_locaiton() = pickup_locaiton
    @JvmName("setPickup_locaitonFun") fun setPickup_locaiton(value: String?) { pickup_locaiton = value }
    var left_pickup_locaiton: String? = null
    var right_pickup_locaiton: String? = null
    var left_drop_locaiton: String? = null
    var right_drop_locaiton: String? = null
    /**
     * The pickup and drop sequence numbers start null until a caller assigns them.
     */
    var pickup_seq: Int? = null
    var drop_seq: Int? = null
    var drop_location: String? = null
    @JvmName("getDrop_locationFun") fun getDrop_location() = drop_location
    @JvmName("setDrop_locationFun") fun setDrop_location(value: String?) { drop_location = value }
    var selPickupName: String? = null
    var renvalixPickup: String? = null
    @JvmName("getRenvalixPickupFun") fun getRenvalixPickup() = renvalixPickup
    @JvmName("setRenvalixPickupFun") fun setRenvalixPickup(value: String?) { renvalixPickup = value }
    var renvalixDrop: String? = null
    @JvmName("getRenvalixDropFun") fun getRenvalixDrop() = renvalixDrop
    @JvmName("setRenvalixDropFun") fun setRenvalixDrop(value: String?) { renvalixDrop = value }
    /**
     * pickupJson and dropJson hold PlacesModel objects, while the neighbouring address, name and
     * place-id fields hold strings. Each is set separately.
     */
    var pickupJson: PlacesModel? = null
    var dropJson: PlacesModel? = null
    var selPickupAddress: String? = null
    var selDropAddress: String? = null
    var pickupPlaceId: String? = null
    var isItemClicked: Boolean? = false
    var dropPlaceId: String? = null
    var selDropName: String? = null
    var current_location: String? = null
    var searchFromPickUp: Boolean? = false
    /**
     * destinationId defaults to 0, unlike selectedDestinationId, which starts null.
     */
    var destinationId: Int? = 0
    /**
     * ridePrice and rideSeats start null, so readers must check them before doing arithmetic.
     */
    var ridePrice: Double? = null
    @JvmName("getRidePriceFun") fun getRidePrice() = ridePrice
    @JvmName("setRidePriceFun") fun setRidePrice(value: Double?) { ridePrice = value }
    var rideSeats: Int? = null
    @JvmName("getRideSeatsFun") fun getRideSeats() = rideSeats
    @JvmName("setRideSeatsFun") fun setRideSeats(value: Int?) { rideSeats = value }
    var bookTime: String? = null
    @JvmName("setBookTimeFun") fun setBookTime(value: String?) { bookTime = value }
    var shareRideTime: String? = null

    /**
     * Each vehicle kind has its own nullable breakdown list, and setting one does not clear the
     * others.
     */
    var fourWheelerPriceBreakdown: ArrayList<PriceBreakdown>? = null
    @JvmName("setFourWheelerPriceBreakdownFun") fun setFourWheelerPriceBreakdown(value: ArrayList<PriceBreakdown>?) { fourWheelerPriceBreakdown = value }
    var threeWheelerPriceBreakdown: ArrayList<PriceBreakdown>? = null
    @JvmName("setThreeWheelerPriceBreakdownFun") fun setThreeWheelerPriceBreakdown(value: ArrayList<PriceBreakdown>?) { threeWheelerPriceBreakdown = value }
    var twoWheelerPriceBreakdown: ArrayList<PriceBreakdown>? = null
    @JvmName("setTwoWheelerPriceBreakdownFun") fun setTwoWheelerPriceBreakdown(value: ArrayList<PriceBreakdown>?) { twoWheelerPriceBreakdown = value }
    var priceInfoVehicle: String? = null
    @JvmName("setPriceInfoVehicleFun") fun setPriceInfoVehicle(value: String?) { priceInfoVehicle = value }


    // payment screen section

    val requestCodePayTm: Int = 1001
    /**
     * A val fixed at 1001, exposed through getRequestCodePayTm.
     */
    @JvmName("getRequestCodePayTmFun") fun getRequestCodePayTm() = requestCodePayTm
    /**
     * Shared by PayTm and Razorpay results. Observers see whichever of the two was set last.
     */
    private val _payTmResponse = MutableLiveData<PaymentResultData>()
    val payTmResponse: LiveData<PaymentResultData> = _payTmResponse
    @JvmName("getPayTmResponseFun") fun getPayTmResponse() = payTmResponse

    fun setPayTmResponse(response: String) {
        try {
            // Gson maps the JSON text to PayTmResponse. Malformed JSON throws, and a null parse
            // result makes the status read throw. Both cases are caught below and published as a
            // failure.
            val payTmRespObj = Gson().fromJson(response, PayTmResponse::class.java)
            // Only the exact status TXN_SUCCESS counts as success. Any other status, including a
            // missing one, publishes isSuccess false with no payTm object.
            if (payTmRespObj.status == "TXN_SUCCESS") {
                _payTmResponse.value = PaymentResultData(
                    isSuccess = true,
                    payTm = payTmRespObj
                )
            } else {
                _payTmResponse.value = PaymentResultData(
                    isSuccess = false
                )
            }

        } catch (ex: Exception) {

            // The raw response text and the exception message are logged before the failure is
            // published.
            Log.e("PAY_TM_FAIL", "setPayTmResponse -> $response -> ${ex.message}")
            _payTmResponse.value = PaymentResultData(isSuccess = false)

        }
    }

    /**
     * Razorpay results go into the same LiveData as PayTm ones, with paymentData set instead of
     * payTm. An observer can tell the source by which field is filled.
     */
    fun setRazorPayResponse(status: Boolean, response: PaymentData) {
        try {
            if (status) {
                _payTmResponse.value = PaymentResultData(
                    isSuccess = true,
                    paymentData = response
                )
            } else {
                _payTmResponse.value = PaymentResultData(
                    isSuccess = false
                )
            }

        } catch (ex: Exception) {

            Log.e("Razorpay_FAIL", "setRazorpayResponse -> $response -> ${ex.message}")
            _payTmResponse.value = PaymentResultData(
                isSuccess = false
            )
        }
    }

    /**
     * Replaces the last payment outcome with a default PaymentResultData. LiveData replays its
     * latest value to new observers, so without this reset a later screen would receive the old
     * result.
     */
    fun clearPayTmResponse() {
        _payTmResponse.value = PaymentResultData()
    }

    /**
     * Resets the payment-types result to a default HomeApiResultData. userPaymentTypes is not
     * cleared.
     */
    fun clearPaymetTypeResponse() {
        _apiGetPaymentTypesResultData.value = HomeApiResultData()
    }

    /**
     * Sets an empty string rather than null, which active observers receive like any other value.
     */
    fun clearNavItemClick() {
        _navItemClick.value = ""
    }

    fun clearRefreshButton() {
        _refreshButton.value = ""
    }

    // confirm payment
    private val _apiConfirmPaymentResultData = MutableLiveData<PaymentResultData>()
    val apiConfirmPaymentResultData: LiveData<PaymentResultData> = _apiConfirmPaymentResultData

    /**
     * Validates the payment through validatePayment. It shares responseHandlerConfirmPayment, and
     * therefore apiConfirmPaymentResultData, with the two Razorpay calls.
     */
    fun apiConfirmPayment(request: TransactionStatusRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.validatePayment(request, responseHandlerConfirmPayment())
        }
    }

    /**
     * Filled by both the shared and the private assign-driver calls through one handler.
     */
    private val _apiAssignDriverResultData = MutableLiveData<RideResultData>()
    val apiAssignDriverResultData: LiveData<RideResultData> = _apiAssignDriverResultData

    fun apiAssignDriver(request: AssignDriverRequest, from: String) {
        GlobalScope.launch(Dispatchers.Main) {
            // An isShare of exactly 1 picks callAssignDriver. null or any other value picks
            // callPrivateAssignDriver.
            if (isShare != null && isShare == 1)
                rideDataSource.callAssignDriver(
                    request,
                    responseHandlerAssignDriver()
                )
            else
                rideDataSource.callPrivateAssignDriver(request, responseHandlerAssignDriver())
            // The request is logged as /assign_driver, with an empty screen label, whichever
            // endpoint was called.
            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/assign_driver",
                "",
                "api_request",
                "Call api /razorpay_payment_status when payment success ",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    private fun responseHandlerAssignDriver(): NetworkResponseListener<BaseResponse<AssignDriverResponse>> {
        return object : NetworkResponseListener<BaseResponse<AssignDriverResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<AssignDriverResponse>,
                headers: ArrayMap<String, String>
            ) {
                Log.e("PostloginViewModel", "responseHandlerAssignDriver $response")
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/assign_driver",
                    "home_screen",
                    "api_response",
                    "Private Assign Driver Api call",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiAssignDriverResultData.value = RideResultData(
                    true,
                    baseResponseAssignDriver = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<AssignDriverResponse>?,
                code: Int?
            ) {
                Log.e("PostloginViewModel", "onResponseFailure $response")
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/assign_driver",
                    "home_screen",
                    "api_response_failure",
                    "Private Assign Driver Api call",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiAssignDriverResultData.value = RideResultData(
                    false,
                    message = message,
                    baseResponseAssignDriver = response
                )
            }
        }
    }

    /**
     * Filled by apiGetCancelReasonQuestion. On success, cancelQuestion holds the list exactly as
     * received.
     */
    private val _apiCancelQuestionsResultData = MutableLiveData<CancelQuestionResultData>()
    val apiCancelQuestionsResultData: LiveData<CancelQuestionResultData> =
        _apiCancelQuestionsResultData

    private fun responseHandleCancelQuestion(): NetworkResponseListener<BaseResponse<ArrayList<CancelQuestion>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<CancelQuestion>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<CancelQuestion>>,
                headers: ArrayMap<String, String>
            ) {
                _apiCancelQuestionsResultData.value =
                    CancelQuestionResultData(
                        isSuccess = true,
                        message = response.message,
                        cancelQuestion = response.data, baseResponseCancelQue = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<CancelQuestion>>?,
                code: Int?
            ) {
                _apiCancelQuestionsResultData.value = CancelQuestionResultData(
                    isSuccess = false,
                    baseResponseCancelQue = response,
                    message = message
                )
            }
        }
    }

    /**
     * Fetches the cancel-reason questions. No EventRecord is written for this call.
     */
    fun apiGetCancelReasonQuestion(request: RequestData) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.cancelReasonQuestion(request, responseHandleCancelQuestion())
        }

    }

    /**
     * Validates a Razorpay payment. The reply lands in apiConfirmPaymentResultData, like the other
     * two payment checks.
     */
    fun apiRazoryPayConfirmPayment(request: TransactionStatusRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.validateRazorPayment(request, responseHandlerConfirmPayment())
        }
    }

    /**
     * Checks Razorpay payment status and logs the request under /razorpay_payment_status, using
     * the same handler as the other confirm calls.
     */
    fun apiRazoryPay_Payment_transaction(request: TransactionStatusRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.validateRazorPaymentStatus(request, responseHandlerConfirmPayment())
            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/razorpay_payment_status",
                "payment_method_screen",
                "api_request",
                "Call api /razorpay_payment_status when payment success ",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    /**
     * Serves apiConfirmPayment, apiRazoryPayConfirmPayment and apiRazoryPay_Payment_transaction.
     * All three feed apiConfirmPaymentResultData, and every response log written here carries the
     * /razorpay_payment_status label.
     */
    private fun responseHandlerConfirmPayment(): NetworkResponseListener<BaseResponse<TransactionStatusData>> {
        return object : NetworkResponseListener<BaseResponse<TransactionStatusData>> {
            override fun onResponseSuccess(
                response: BaseResponse<TransactionStatusData>,
                headers: ArrayMap<String, String>
            ) {
                Log.e("PostloginViewModel", "responseHandlerConfirmPayment $response")
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/razorpay_payment_status",
                    "payment_method_screen",
                    "api_response",
                    "Call api /razorpay_payment_status when payment success ",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                // isSuccess is true whenever the reply arrives on the success path. The payment
                // outcome itself is carried in payment_status, from the top-level response, and in
                // paymentStatusData.
                _apiConfirmPaymentResultData.value = PaymentResultData(
                    isSuccess = true,
                    payment_status = response.payment_status, baseResponseConfirmPay = response,
                    paymentStatusData = response.data
                )

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<TransactionStatusData>?,
                code: Int?
            ) {
                Log.e("PostloginViewModel", "onResponseFailure $response")
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/razorpay_payment_status",
                    "payment_method_screen",
                    "api_response_failure",
                    "Call api /razorpay_payment_status when payment success ",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiConfirmPaymentResultData.value = PaymentResultData(
                    isSuccess = false,
                    baseResponseConfirmPay = response,
                    message = message
                )
            }
        }
    }

    /**
     * Resets to a default PaymentResultData so that a new observer does not receive the previous
     * confirmation.
     */
    fun clearConfirmPayResultData() {
        _apiConfirmPaymentResultData.value = PaymentResultData()
    }

    fun clearAssignDriverResultData() {
        _apiAssignDriverResultData.value = RideResultData()
    }


    // Cancel ride segment
    private val _apiCancelRideResultData = MutableLiveData<HomeApiResultData>()
    val apiCancelRideResultData: LiveData<HomeApiResultData> = _apiCancelRideResultData


    fun apiCancelRide(request: StationDataRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.cancelRide(request, responseHandlerCancelRide())
        }
    }

    /**
     * A success publishes only the message and the raw reply. The list in response.data stays
     * inside baseResponseCancelRide.
     */
    private fun responseHandlerCancelRide(): NetworkResponseListener<BaseResponse<ArrayList<CancelRideResponse>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<CancelRideResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<CancelRideResponse>>,
                headers: ArrayMap<String, String>
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/cancel_ride",
                    "find_driver_screen|ride_arriving_screen",
                    "api_response",
                    "Postloginviewmodel api response",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiCancelRideResultData.value =
                    HomeApiResultData(
                        isSuccess = true,
                        message = response.message, baseResponseCancelRide = response
                    )

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<CancelRideResponse>>?,
                code: Int?
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/cancel_ride",
                    "find_driver_screen|ride_arriving_screen",
                    "api_response_failure",
                    "Postloginviewmodel api response",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiCancelRideResultData.value = HomeApiResultData(
                    isSuccess = false,
                    baseResponseCancelRide = response,
                    message = message
                )
            }
        }
    }

    /**
     * isSuccess null is a third state, distinct from the true and false set by the handler, so
     * observers can tell a reset from a real reply.
     */
    fun clearCancelRideResultData() {
        _apiCancelRideResultData.value = HomeApiResultData(
            isSuccess = null
        )
    }

    /**
     * Written by responseHandlerRideStatus on both paths, and reset to isSuccess null by
     * clearRideStatusResultData.
     */
    private val _apiRideStatusResultData = MutableLiveData<RideResultData>()
    val apiRideStatusResultData: LiveData<RideResultData> = _apiRideStatusResultData
    @JvmName("getApiRideStatusResultDataFun") fun getApiRideStatusResultData() = apiRideStatusResultData

    /**
     * Sends the ride-status request, then logs it with the caller's from string as the screen
     * label.
     */
    fun apiRideStatus(request: RideStatusRequest, from: String) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.rideStatus(request, responseHandlerRideStatus())
            val logRequest =
                EventRecord(
                    SystemUtils()!!.uId, "2.0.5",
                    "android",
                    "/ride_status",
                    from,
                    "api_request",
                    "Call api /ride_status",
                    SystemUtils()!!.unixTimeStamp,
                    request.toString()
                )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    /**
     * Defined as a member extension, so it can only be called inside this class or with an
     * instance in scope. It returns the Deferred from async, which the caller keeps in order to
     * cancel the loop.
     */
    fun CoroutineScope.launchPeriodicAsync(
        repeatMillis: Long,
        action: () -> Unit
    ) =
        this.async {
            // With a positive interval, the action runs at once and then again after every delay,
            // with no end. Zero or a negative interval runs it exactly once. For 120000 ms the
            // calls start at about 0, 2 and 4 minutes, plus the time each action takes.
            if (repeatMillis > 0) {
                while (true) {
                    action()
                    // delay is the suspension point where cancellation is noticed. Cancelling the
                    // Deferred ends the loop here, and an action already running finishes first.
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }

    private fun responseHandlerRideStatus(): NetworkResponseListener<BaseResponse<RideStatusResponse>> {
        return object : NetworkResponseListener<BaseResponse<RideStatusResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<RideStatusResponse>,
                headers: ArrayMap<String, String>
            ) {
                // The result is published before the response is logged.
                _apiRideStatusResultData.value =
                    RideResultData(
                        true,
                        rideStatusData = response.data,
                        baseResponseRideStatus = response
                    )
                val logResponse =
                    EventRecord(
                        SystemUtils()!!.uId,
                        "2.0.5", "android",
                        "/ride_status",
                        "PostLogin",
                        "api_response",
                        "ride_status api call ",
                        SystemUtils()!!.unixTimeStamp,
                        response.toString()
                    )
                RenvaLixApp.insertLogIntoDB(logResponse)

            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RideStatusResponse>?,
                code: Int?
            ) {
                _apiRideStatusResultData.value =
                    RideResultData(
                        false,
                        message = message,
                        baseResponseRideStatus = response
                    )
                // This log uses the event kind api_response and response.toString(). A null
                // response is written as the text "null".
                var logResponse =
                    EventRecord(
                        SystemUtils()!!.uId,
                        "2.0.5", "android",
                        "/ride_status",
                        "PostLogin",
                        "api_response",
                        "ride_status api call ",
                        SystemUtils()!!.unixTimeStamp,
                        response.toString()
                    )
                RenvaLixApp.insertLogIntoDB(logResponse)
            }
        }
    }

    /**
     * Holds the running poll so it can be cancelled. Each apiAssignedDriver call replaces it.
     */
    var fetchAssignedDriver: Deferred<Unit>? = null
    fun apiAssignedDriver(request: RideStatusRequest) {
        // Cancels any earlier poll first, so at most one poll started by this method runs at a
        // time.
        cancelRepeatFun()
        // Each poll gets a new CoroutineScope on Dispatchers.IO that is separate from the
        // ViewModel. In this class, cancelRepeatFun stops it, either when called directly or from
        // the failure handler. The first request goes out at once and then repeats every 120000
        // ms, which is two minutes.
        fetchAssignedDriver =
            CoroutineScope(Dispatchers.IO)
                .launchPeriodicAsync(TimeUnit.MINUTES.toMillis(2))
                {
                    // Each tick builds a new listener but reuses the same request object.
                    rideDataSource.assignedDriver(
                        request,
                        responseHandlerAssignedDriver()
                    )
                }
    }

    /**
     * cancel(null) cancels with a default CancellationException. Before any poll has started,
     * fetchAssignedDriver is null and the ?. call does nothing.
     */
    fun cancelRepeatFun() {
        fetchAssignedDriver?.cancel(null)
    }

    /**
     * Filled on every poll tick. A failure ends polling, so the last value observers get is then
     * isSuccess false.
     */
    private val _apiAssignedDriverResultData = MutableLiveData<RideResultData>()
    val apiAssignedDriverResultData: LiveData<RideResultData> = _apiAssignedDriverResultData

    private fun responseHandlerAssignedDriver(): NetworkResponseListener<BaseResponse<DriverInfo>> {
        return object : NetworkResponseListener<BaseResponse<DriverInfo>> {
            override fun onResponseSuccess(
                response: BaseResponse<DriverInfo>,
                headers: ArrayMap<String, String>
            ) {
                // rideStatusData carries the DriverInfo here, so observers of
                // apiAssignedDriverResultData read the driver from that field.
                _apiAssignedDriverResultData.value =
                    RideResultData(
                        true,
                        rideStatusData = response.data,
                        baseResponseAssignedDriver = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<DriverInfo>?,
                code: Int?
            ) {
                // A failed fetch cancels the poll before publishing. No further requests are sent
                // until apiAssignedDriver is called again.
                cancelRepeatFun()
                _apiAssignedDriverResultData.value =
                    RideResultData(
                        false,
                        message = message,
                        baseResponseAssignedDriver = response
                    )
            }
        }
    }

    private val _apiPaymentReportResultData = MutableLiveData<RideResultData>()
    val apiPaymentReportResultData: LiveData<RideResultData> = _apiPaymentReportResultData

    /**
     * Requests the payment report. No EventRecord is written, and the reply lands in
     * apiPaymentReportResultData.
     */
    fun apiPaymentReport(request: PaymentReportRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.paymentReport(request, responseHandlerPaymentReport())
        }
    }

    /**
     * Both paths put the raw reply in basyResponsePaymentReports. Only success sets
     * paymentReportData.
     */
    private fun responseHandlerPaymentReport(): NetworkResponseListener<BaseResponse<ArrayList<PaymentResponse>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<PaymentResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<PaymentResponse>>,
                headers: ArrayMap<String, String>
            ) {
                _apiPaymentReportResultData.value =
                    RideResultData(
                        true,
                        paymentReportData = response.data,
                        basyResponsePaymentReports = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<PaymentResponse>>?,
                code: Int?
            ) {
                _apiPaymentReportResultData.value =
                    RideResultData(
                        false,
                        message = message,
                        basyResponsePaymentReports = response
                    )

            }
        }
    }

    /**
     * Filled by apiRideSDTime through responseHandlerRideSDTime.
     */
    private val _apiRideSDTimeResultData = MutableLiveData<RideResultData>()
    val apiRideSDTimeResultData: LiveData<RideResultData> = _apiRideSDTimeResultData
    @JvmName("getApiRideSDTimeResultDataFun") fun getApiRideSDTimeResultData() = apiRideSDTimeResultData

    /**
     * Sends the source-to-destination time request, then logs it.
     */
    fun apiRideSDTime(request: RideSourceDestinationTime) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.rideSourceToDestinationTime(request, responseHandlerRideSDTime())
            // This request log uses the event kind api_response and the ride_arrivingscreen label.
            val logRequest =
                EventRecord(
                    SystemUtils()!!.uId, "2.0.5",
                    "android",
                    "/source_to_destination_time",
                    "ride_arrivingscreen",
                    "api_response",
                    "Sourcetodestination api call ",
                    SystemUtils()!!.unixTimeStamp,
                    request.toString()
                )
            RenvaLixApp.insertLogIntoDB(logRequest)

        }
    }

    /**
     * Internal, so other code in the same module can build this listener and pass it to a data
     * source itself.
     */
    internal fun responseHandlerRideSDTime(): NetworkResponseListener<BaseResponse<RideSDTimeResponse>> {
        return object : NetworkResponseListener<BaseResponse<RideSDTimeResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<RideSDTimeResponse>,
                headers: ArrayMap<String, String>
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5", "android",
                    "/source_to_destination_time",
                    "ride_arrivingscreen", "api_response",
                    "Sourcetodestination api call ",
                    SystemUtils()!!.unixTimeStamp, response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                // rideStatusData holds the RideSDTimeResponse here, so the same field name carries
                // different payload types across the ride LiveData.
                _apiRideSDTimeResultData.value =
                    RideResultData(
                        true,
                        rideStatusData = response.data,
                        basyResponseRideSDTime = response
                    )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<RideSDTimeResponse>?,
                code: Int?
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5", "android",
                    "/source_to_destination_time",
                    "ride_arrivingscreen", "api_response",
                    "Sourcetodestination api call ",
                    SystemUtils()!!.unixTimeStamp, response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiRideSDTimeResultData.value =
                    RideResultData(
                        false,
                        message = message, basyResponseRideSDTime = response
                    )
            }
        }
    }

    /**
     * Resets the ride status to isSuccess null, the same third state that
     * clearCancelRideResultData uses.
     */
    fun clearRideStatusResultData() {
        _apiRideStatusResultData.value = RideResultData(
            isSuccess = null
        )
    }

    // show evs & evs data api responses
    private val _apiShowEVSResultData = MutableLiveData<ShowResultData>()
    val apiShowEVSResultData: LiveData<ShowResultData> = _apiShowEVSResultData

    /**
     * Requests the show-evs list, then logs it. The reply goes into apiShowEVSResultData.
     */
    fun apiShowEVSRide(request: ShowEVSRequest, paymentType: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.showEVSRide(request, responseHandler_apiShowEVSResultData(paymentType))
            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "//show-evs",
                "bookride_screen",
                "api_request",
                "Show EVS ride api call on book ride screen open",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    /**
     * Requests evs-data and fills the same apiShowEVSResultData as apiShowEVSRide, so the later
     * reply replaces the earlier one.
     */
    fun apiShowEVSData(request: ShowEVSRequest, paymentType: String?, from: String) {
        GlobalScope.launch(Dispatchers.Main) {
            rideDataSource.showEVSData(request, responseHandler_apiShowEVSDataResults(paymentType))
            // The screen label joins bookride_screen and the caller's from value, so a from of
            // "HomeScreen" is logged as "bookride_screen/HomeScreen".
            val logRequest = EventRecord(
                SystemUtils()!!.uId,
                "2.0.5",
                "android",
                "/evs-data",
                "bookride_screen" +"/"+ from,
                "api_request",
                "evs-data api call",
                SystemUtils()!!.unixTimeStamp,
                request.toString()
            )
            RenvaLixApp.insertLogIntoDB(logRequest)
        }
    }

    /**
     * A success fills showEVSData with the list and baseResponseShoeEVS with the raw reply. A
     * failure keeps only the message and the response.
     */
    internal fun responseHandler_apiShowEVSResultData(paymentType: String?): NetworkResponseListener<BaseResponse<ArrayList<ShowEVSResponse>>> {
        return object : NetworkResponseListener<BaseResponse<ArrayList<ShowEVSResponse>>> {
            override fun onResponseSuccess(
                response: BaseResponse<ArrayList<ShowEVSResponse>>,
                headers: ArrayMap<String, String>
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "//show-evs",
                    "bookride_screen",
                    "api_response",
                    "Show EVS ride api call on book ride screen open",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiShowEVSResultData.value = ShowResultData(
                    isSuccess = true,
                    message = response?.message,
                    showEVSData = response?.data,
                    baseResponseShoeEVS = response
                )
                Log.d("Showevsdata", "onsuccess= $apiShowEVSResultData")
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<ArrayList<ShowEVSResponse>>?,
                code: Int?
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "//show-evs",
                    "bookride_screen",
                    "api_response_failure",
                    "Show EVS ride api call on book ride screen open",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiShowEVSResultData.value = ShowResultData(
                    isSuccess = false,
                    message = message,
                    baseResponseShoeEVS = response
                )
                Log.d("Showevsdata", "onfailure= $apiShowEVSResultData")
            }
        }
    }


    /**
     * Publishes into the same _apiShowEVSResultData as the show-evs handler, but puts the raw
     * reply in baseResponseEvsDetailsData instead of baseResponseShoeEVS. Observers can tell the
     * two calls apart by which field is set, and here showEVSData holds an EvsDataResponse.
     */
    internal fun responseHandler_apiShowEVSDataResults(paymentType: String?): NetworkResponseListener<BaseResponse<EvsDataResponse>> {
        return object : NetworkResponseListener<BaseResponse<EvsDataResponse>> {
            override fun onResponseSuccess(
                response: BaseResponse<EvsDataResponse>,
                headers: ArrayMap<String, String>
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/evs-data",
                    "bookride_screen/HomeScreen/SearchScreen",
                    "api_response",
                    "evs-data api call",
                    SystemUtils()!!.unixTimeStamp,
                    response.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiShowEVSResultData.value = ShowResultData(
                    isSuccess = true,
                    message = response.message,
                    showEVSData = response.data,
                    baseResponseEvsDetailsData = response
                )
            }

            override fun onResponseFailure(
                message: String?,
                response: BaseResponse<EvsDataResponse>?,
                code: Int?
            ) {
                val logResponse = EventRecord(
                    SystemUtils()!!.uId,
                    "2.0.5",
                    "android",
                    "/evs-data",
                    "bookride_screen/HomeScreen/SearchScreen",
                    "api_response_failure",
                    "evs-data api call",
                    SystemUtils()!!.unixTimeStamp,
                    message?.toString()
                )
                RenvaLixApp.insertLogIntoDB(logResponse)
                _apiShowEVSResultData.value = ShowResultData(
                    isSuccess = false,
                    message = message,
                    baseResponseEvsDetailsData = response
                )
            }
        }
    }

    /**
     * Resets to a default ShowResultData so that a screen attaching later does not receive the
     * last show-evs or evs-data reply.
     */
    fun clearShowEVSResultData() {
        _apiShowEVSResultData.value = ShowResultData()
    }
}
