package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import androidx.lifecycle.Observer
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.ride.ShowDirectionResultData
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData

/**
 * Handlers that react to results from the home view model (stations, stops, directions,
 * drivers, payment types, ride status and driver assignment) and update the screen.
 */
class HomeFragment : BaseFragment() {
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mBinding: FragmentHomeBinding

    private var act: PostLoginActivity? = null

    private val onGetStationRequestListener =
        Observer<HomeApiResultData?> { data -> onStationsResult(this@HomeFragment, data) }

    /**
     * A null result is ignored. Otherwise the server message view is updated whenever a station
     * response is present. Then state selects success, failure or, when null, nothing more.
     */
    private fun onStationsResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        // The flag is reset before branching, so it is cleared on success, on failure, and when
        // state is null.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        if (data.stationResponse != null) {
            home.setMsgView(
                data.stationResponse!!.is_error_flag(),
                data.stationResponse!!.error_message,
                data.stationResponse!!.alert_title
            )
        }
        if (data.state == true) {
            // The container is restored to full opacity on both success and failure.
            home.mBinding.mcontainer.alpha = 1f

            // The pending-ride check runs before the stations are handed over, and the result is
            // cleared after handling on both outcomes.
            home.checkPendingRide()
            home.onSuccessApiGetStations(data.stations)
            home.mViewModel.clearGetMetroStation()

            home.showProgressDialog(false)
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f

            home.showProgressDialog(false)
            Log.i("HomeFragment", "onResponseFailure " + data.message)

            // Failure routing: a connection message opens the retry dialog, a recognised server
            // message shows with its request tag, and anything else shows under the app name with
            // the tag "nothing".
            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiGetStations")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "apiGetStations")
            } else if (data.message.equals("Too many requests, please try again later.")) {
                Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + data.message)
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }

            home.mViewModel.clearGetMetroStation()
        }
    }

    private val onGetMRStopsRequestListener =
        Observer<HomeApiResultData?> { data -> onStopsResult(this@HomeFragment, data) }

    private fun onStopsResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        // The progress dialog is hidden before state is checked, so it closes even when state is
        // null.
        home.showProgressDialog(false)
        if (data.stopResponse != null) {
            home.setMsgView(
                data.stopResponse!!.is_error_flag(),
                data.stopResponse!!.error_message,
                data.stopResponse!!.alert_title
            )
        }
        if (data.state == true) {
            home.mBinding.mcontainer.alpha = 1f

            home.onSuccessApiGetStops(data.stops)
            home.mViewModel.clearMRStops()
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f
            Log.i("HomeFragment", "apiGetMRStopsResultData onerror " + data.message)

            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiGetStations")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "apiGetStations")
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }

    private val onGetDirectionRequestListener =
        Observer<ShowDirectionResultData?> { data ->
            onDirectionResult(
                this@HomeFragment,
                data
            )
        }

    /**
     * Unlike stations and stops, the direction result is not cleared after handling.
     */
    private fun onDirectionResult(home: HomeFragment, data: ShowDirectionResultData?) {
        if (data == null) {
            return
        }

        home.showProgressDialog(false)
        if (data.response != null) {
            home.setMsgView(
                data.response!!.is_error_flag(),
                data.response!!.error_message,
                data.response!!.alert_title
            )
        }
        if (data.state == true) {
            home.mBinding.mcontainer.alpha = 1f

            home.onSuccessApiGetDirection(data.data)
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f

            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiGetStations")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "apiGetStations")
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }

    private val onGetDriversRequestListener =
        Observer<HomeApiResultData?> { data -> onDriversResult(this@HomeFragment, data) }

    private fun onDriversResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        if (data.driverResponse != null) {
            home.setMsgView(
                data.driverResponse!!.is_error_flag(),
                data.driverResponse!!.error_message,
                data.driverResponse!!.alert_title
            )
        }
        if (data.state == true) {
            home.mBinding.mcontainer.alpha = 1f

            // The drivers result is copied to the activity view model before the list is rendered.
            home.activityViewModel!!.set_apiShowDriversResultData(home.mViewModel.getApiShowDriversResultData())

            home.onSuccessApiGetDrivers(data.drivers)
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f

            // The repeating driver fetch is cancelled before any dialog is shown, so a failure
            // ends polling whatever the message is.
            home.mViewModel.cancelRepeatFun()
            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiShowDriversResultData")
            } else if (ValidationRules.isValidResponse(data.message)) {
                // A valid "Bad gateway" response shows no dialog; polling has already been
                // cancelled above.
                if (!data.message.equals("Bad gateway")) {
                    home.showErrorMsg(data.message!!, "Renvalix", "apiShowDriversResultData")
                }
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }

    private val onPaymentTypeRequestListener =
        Observer<HomeApiResultData?> { data: HomeApiResultData? ->
            onPaymentTypeResult(
                this@HomeFragment,
                data
            )
        }

    private fun onPaymentTypeResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        home.showprogressBar(false, "Loading")
        if (data.paymenttypeResponse != null) {
            home.setMsgView(
                data.paymenttypeResponse!!.is_error_flag(),
                data.paymenttypeResponse!!.error_message,
                data.paymenttypeResponse!!.alert_title
            )
        }
        if (data.state == true) {
            // The location counter is reset to 0 before EVS data is fetched.
            home.act!!.setLocCounter(0)
            home.fetchEVS()
        } else if (data.state == false) {
            // This handler tests for a lost connection by a case-insensitive match on the message,
            // not through ValidationRules.isValidInternet.
            if (data.message.equals("No Internet Connection.", true)) {
                home.showInternetDialog("doBooking")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "doBooking")
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }

    private val onRideStatusRequestListener =
        Observer<RideResultData?> { data -> onRideStatusResult(this@HomeFragment, data) }

    private fun onRideStatusResult(home: HomeFragment, data: RideResultData?) {
        if (data == null) {
            return
        }

        if (data.baseresponse != null) {
            home.setMsgView(
                data.baseresponse!!.is_error_flag(),
                data.baseresponse!!.error_message,
                data.baseresponse!!.alert_title
            )
        }
        if (data.state == true) {
            home.onSuccessApiRideStatus(data.response)
        } else if (data.state == false) {
            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("doFetchStatus")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "doFetchStatus")
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }
    private val onAssignDriverRequestListener =
        Observer<RideResultData?> { data -> onAssignDriverResult(this@HomeFragment, data) }

    /**
     * Alert fields are copied to the activity view model only when is_error_flag() is 1; each
     * write checks activityViewModel separately, so a missing view model skips the alert without
     * failing.
     */
    private fun onAssignDriverResult(home: HomeFragment, data: RideResultData?) {
        if (data == null) {
            return
        }

        if (data.assignDriverResponse != null) {
            if (data.assignDriverResponse!!.is_error_flag() == 1) {
                if (home.activityViewModel != null) {
                    home.activityViewModel!!.set_alert(data.assignDriverResponse!!.is_error_flag())
                }
                if (home.activityViewModel != null) {
                    home.activityViewModel!!.setAlert_title(data.assignDriverResponse!!.alert_title)
                }
                if (home.activityViewModel != null) {
                    home.activityViewModel!!.setAlert_body(data.assignDriverResponse!!.error_message)
                }
                if (home.activityViewModel != null) {
                    home.activityViewModel!!.setAlert_image(data.assignDriverResponse!!.alert_image)
                }

            }
        }

        if (data.state == true) {
            // On success, assignDriverResponse and its data must be non-null; the rider id is
            // stored only when present, before navigating to the arriving screen.
            val postLoginActivity = home.activity as PostLoginActivity
            if (data.assignDriverResponse!!.data!!.riderId != null) {
                postLoginActivity.setUserid(data.assignDriverResponse!!.data!!.riderId!!)
            }
            home.gotoArrivingFragment()
        } else if (data.state == false) {
            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiAssignDriverResultData")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "apiAssignDriverResultData")
            } else {
                // Unclassified failures here pass "choosedriver" as the tag, not "nothing" as the
                // other handlers do.
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "choosedriver")
            }
        }
    }
}
