package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.here.sdk.core.GeoCoordinates
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class FragmentHome : BaseFragment(), LifecycleObserver {

    private lateinit var mViewModel: HomeViewModel

    /**
     * True after a successful check SD and false after a not-serviceable failure.
     */
    private var privateAreaService = false

    private val TAG: String = ""

    var isMapInit = false

    private var isMessageViewEnable = false

    // location data
    private var mLocUser: GeoCoordinates? = null

    private lateinit var mBinding: FragmentHomeNewBinding

    private var act: PostLoginActivity? = null

    /**
     * The strings handled here are the retry tags that the observers below pass to
     * showInternetDialog and showErrorMsg, so renaming a tag on either side breaks that retry. An
     * unmatched message does nothing.
     */
    fun callApiInL0op(msg: String) {
        when {
            msg.contentEquals("apiServingStations") -> {
                // The position is rebuilt as "lat,lng" from the activity view model, the same
                // format the location observer sends.
                apiServingStations("${activityViewModel?.latitude},${activityViewModel?.longitude}")
            }
            msg.contentEquals("getPaymentDetail") -> {
                (activity as PostLoginActivity).getPaymentTypes("Home2")
                showprogressBar(true, "")
            }
            msg.contentEquals("apiNearestPickupDrop") -> {
                callApiFindNearestPickupDrop()
                showprogressBar(true, "")
            }
            msg.contentEquals("doFetchStatus") -> {
                doFetchStatus()
            }
            msg.contentEquals("apiAssignDriverResultData") -> {
                chooseDriverFun((context as PostLoginActivity).deeplinkData)
            }
            msg.contentEquals("choosedriver") -> {
                (context as PostLoginActivity).deeplinkData = ""
                gotoChooseRideFragment("callinloop")
            }
            msg.contentEquals("apiShowEVSResultData") -> {
                fetchEVS()
                showprogressBar(true, "")
            }
            msg.contentEquals("apiAuthenticate") -> {
                act!!.apiAuthenticate("callapiinloop")
            }
            msg.contentEquals("apiCheckSDResultData") -> {
                callApiCheckSD()
            }
        }
    }

    private fun setViewModel() {
        disableController()
        // The stations-call flag starts false each time the view models are set up.
        StorageUtils.storeBoolean("isApiGetStationCall",false)
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(
                HomeViewModel::class.java)


        // activity view model
        activityViewModel!!.refreshMap.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(refresh: String?) {
                if (refresh == null) {
                    return
                } else if (refresh.contentEquals("refresh")) {
                    val postLoginActivity = activity as PostLoginActivity
                    Log.i("FragmentMain","onresfreshobserve")
                    // isMapInit becomes true only once the activity map exists. Nothing here sets
                    // it back to false.
                    if (postLoginActivity.mMap != null) {
                        isMapInit = true
                    }
                }
            }
        })
        activityViewModel!!.apiProfileResultData.observe(viewLifecycleOwner, object :
                Observer<PostLoginActivityViewModel.ApiProfileResultData?> {
            override fun onChanged(data: PostLoginActivityViewModel.ApiProfileResultData?) {
                if (data == null) {
                    return
                }

                data.baseResponse?.let {
                    setMsgView(data.baseResponse.is_error_flag(), data.baseResponse.error_message, data.baseResponse.alert_title)
                }

                // state is nullable, so a result with a null state shows no success or error
                // handling here, only the message view above.
                if (data.state == true) {
                    act!!.onSuccessApiGetProfile(data.data)

                } else if (data.state == false) {
                    // error message
                    if (ValidationRules.isValidInternet(data.message)) {
                        showInternetDialog("apiShowProfile")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        showErrorMsg(data.message!!, "Renvalix", "apiShowProfile")
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            }
        })

        // The location counter is 1 while home waits for a location and goes to 0 once payment
        // types load successfully.
        act!!.setLocCounter(1);
        // A null location opens the landmark view instead of calling the stations API.
        activityViewModel!!.userLocation.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                // A latitude of exactly 0.0 counts as no fix yet, so the stations call waits for a
                // real one.
                if (it.latitude != 0.0) {
                    mLocUser = it
                    Log.i(TAG, "onUserLoacation mLocUser=null " + act!!.getDatalatlng())
                    Log.i("fraghome", "" + act!!.getDatalatlng())
                    apiServingStations("${it.latitude},${it.longitude}")
                    // Clearing the consumed location stops a re-delivered value from starting a
                    // second serving-stations call when the view is created again.
                    activityViewModel?.clearLocation()
                    act!!.setInitialised(true)
                } else {
                    Log.i(TAG, "onUserLoacation  it 0.0")
                    Log.i("fraghome", "onUserLoacation  it 0.0")
                }
            } else {
                Log.i(TAG, "onUserLoacation it null")
                Log.i("fraghome", "onUserLoacation it null")
                showlandmarkview("onUserLoacation it null")
            }
        })
        authenticateObserver("setviewmodel")
        activityViewModel!!.navItemClick.observe(viewLifecycleOwner, { navname ->
            Log.d("itemname", navname)
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "", "home_screen", "drawer_item_click", "drawer (item) click. Ex history ,wallet, signout etc", SystemUtils().unixTimeStamp, "Drawer $navname click"))
            // Any repeating work in the home view model is cancelled before leaving this screen
            // for a drawer item.
            mViewModel.cancelRepeatFun()
            // Each handled item clears the click afterwards so that coming back to this view does
            // not replay the navigation. A name that matches no branch is not cleared.
            if (navname.contentEquals("history")) {
                openHistoryFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("pass")) {
                openPassFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("wallet")) {
                openWalletFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("account")) {
                openAccountFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("refer")) {
                openReferFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("reports")) {
                openReportsFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("mschedule")) {
                openScheduleFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("notification")) {
                openNotificationFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("help")) {
                (activity as PostLoginActivity).openWhatsappHelp()
                activityViewModel!!.clearNavItemClick()
            } else  if (navname.contentEquals("signOut")) {
                // sign out
                act!!.signOut()
                activityViewModel!!.clearNavItemClick()
            } else if (navname.contentEquals("navname")) {
                openAccountFragment()
                activityViewModel!!.clearNavItemClick()
            } else  if (navname.contentEquals("wallet_recharge")) {
                openWalletRechargeFragment()
                activityViewModel!!.clearNavItemClick()
            }
        })
        // Value 1 blocks the root view while a message view is up and 2 unblocks it. Other values
        // are ignored.
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, {
            when {
                it == null -> {
                    return@observe
                }
                it == 1 -> {
                    isMessageViewEnable = true
                    disableRootView()

                }
                it == 2 -> {
                    isMessageViewEnable = false
                    enableRootView()
                }
            }

        })

        // Only the "refresh" value reloads data; any other value is ignored.
        activityViewModel!!.refreshButton.observe(viewLifecycleOwner, Observer {
            when {
                it == null -> {
                    return@Observer
                }
                it.contentEquals("refresh") -> {
                    resumeData("fromRefresh")
                }
            }
        })

        mViewModel.apiGetMetroStationsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            // The flag reset in setViewModel is set back to false once a stations result arrives,
            // whether it succeeded or failed.
            StorageUtils.storeBoolean("isApiGetStationCall",false)
            if (data.stationResponse != null) {

                setMsgView(data.stationResponse.is_error_flag(), data.stationResponse.error_message, data.stationResponse.alert_title)
            }

            if (data.state == true) {
                mBinding.mcontainer.alpha = 1.0F
                // A pending ride is checked before the stations are shown. The result is cleared
                // afterwards so that it is handled only once.
                checkPendingRide()

                onSuccessApiServingStations(data.stations, data.is_mr)

                // clear api res
                mViewModel.clearGetMetroStation()
                showProgressDialog(false)

            } else if (data.state == false) {
                mBinding.mcontainer.alpha = 1.0F
                showProgressDialog(false)

                Log.i("HomeFragment", "onResponseFailure " + data?.message)
                // error message
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiServingStations")
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiServingStations")
                } else if (data.message.contentEquals("Too many requests, please try again later.")) {
                    Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + data?.message)
                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }

                // clear api res
                mViewModel.clearGetMetroStation()
            }
        }
        // LiveData hands its last value to a new observer at once, so the payment type and EVS
        // results are cleared first; otherwise a result left from an earlier view would fire its
        // handler as soon as it is observed.
        activityViewModel!!.clearPaymetTypeResponse()
        activityViewModel?.clearShowEVSResultData()
        activityViewModel!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner, object :
                Observer<PostLoginActivityViewModel.ApiGetPaymentTypesResultData?> {
            override fun onChanged(data: PostLoginActivityViewModel.ApiGetPaymentTypesResultData?) {

                if (data == null) {
                    return
                }
                if (data.paymenttypeResponse != null) {

                    setMsgView(data.paymenttypeResponse.is_error_flag(),
                            data.paymenttypeResponse.error_message, data.paymenttypeResponse.alert_title)
                }
                if (data.state == true) {
                    showprogressBar(true, "Loading")
                    act!!.setLocCounter(0);
                    // Once payment types are loaded, the nearest pickup/drop search starts on its
                    // own only when the flow did not begin from home.
                    if(activityViewModel?.fromHome==false){
                        callApiFindNearestPickupDrop()
                    }
                } else if (data.state == false) {
                    showprogressBar(false, "loading")

                    // This path matches the literal "No Internet Connection." text, ignoring case,
                    // rather than calling isValidInternet as the other observers do.
                    if ("No Internet Connection.".equals(data.message, ignoreCase = true)) {
                        showInternetDialog("getPaymentDetail")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        showErrorMsg(data.message!!, "Renvalix", "getPaymentDetail")
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            }
        })
        mViewModel.apiFindNearestPickupDrop.observe(viewLifecycleOwner, object :
                Observer<HomeViewModel.ApiFindNearestPickupDrop?> {
            override fun onChanged(data: HomeViewModel.ApiFindNearestPickupDrop?) {

                if (data == null) {
                    return
                }

                if (data.nearestPickupDropResponse != null) {

                    setMsgView(data.nearestPickupDropResponse.is_error_flag(),
                            data.nearestPickupDropResponse.error_message, data.nearestPickupDropResponse.alert_title)

                }

                Log.d("nearespickdropapi", data.state.toString())
                if (data.state == true) {
                    Log.d("nearespickdropapi", "true")
                    // The ride id and the three walking flags must be stored before
                    // isWalkingDistanceLong() and getRideType() are read just below.
                    activityViewModel!!.setRideId(data.rideId?.ride_id) // assign ride id
                    activityViewModel!!.setWalkingDistanceLong(data.rideId?.is_total_walking_distance_lengthy)
                    activityViewModel!!.setPickupWalkingLong(data.rideId?.isPickupWalkLengthy)
                    activityViewModel!!.setDropWalkingLong(data.rideId?.isDropWalkLengthy)

                    // A long total walk (flag 1) always goes to check SD, whatever the ride type.
                    // Otherwise "shared" goes to EVS and "private" goes to check SD, and any other
                    // ride type starts nothing further.
                    if (activityViewModel!!.isWalkingDistanceLong() == 1) {
                        callApiCheckSD() // call check SD
                    } else {
                        when {
                            activityViewModel!!.getRideType() == "shared" -> {
                                // shared
                                fetchEVS()
                            }
                            activityViewModel!!.getRideType() == "private" -> {
                                // private
                                callApiCheckSD()
                            }
                        }
                    }
                } else if (data.state == false) {
                    showprogressBar(false, "loading")
                    // The failed result is cleared before the message is examined, so only the
                    // dialog below reacts to it.
                    mViewModel.clearNearestPickupDrop()
                    if ("No Internet Connection.".equals(data.message, ignoreCase = true)) {
                        showInternetDialog("apiNearestPickupDrop")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        showErrorMsg(data.message!!, "Renvalix", "apiNearestPickupDrop")
                    } else if (data.message.contentEquals("Sorry! No driver found.")) {
                        val action = getString(R.string.msg_no_driver)
                        showNoDriverDialog(action)
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            }
        })
        mViewModel.apiCheckSDResultData.observe(viewLifecycleOwner, object :
                Observer<HomeViewModel.ApiCheckSDResultData?> {
            override fun onChanged(data: HomeViewModel.ApiCheckSDResultData?) {

                if (data == null) {
                    return
                }

                if (data.checkSDResponse != null) {
                    setMsgView(data.checkSDResponse.is_error_flag(),
                            data.checkSDResponse.error_message, data.checkSDResponse.alert_title)
                }
                if (data.state == true) {
                    // Set only by a successful check SD and cleared only by the isservicable == 1
                    // failure, so other failures leave the previous value in place.
                    privateAreaService = true;
                    onSuccessApiCheckSD(data)
                    // clear API res
                    mViewModel.clearSDResultData()
                } else if (data.state == false) {
                    // clear API res
                    mViewModel.clearSDResultData()
                    showprogressBar(false, "")
                    // error message
                    if (ValidationRules.isValidInternet(data.message)) {
                        showInternetDialog("apiCheckSDResultData")
                    } else if (data.checkSDResponse != null && data.checkSDResponse.isservicable == 1) {
                        //Not Servicable Area
                        privateAreaService = false;
                        RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "", "home_screen", "private_noservicearea_open", "show no serice area if area not servicable", SystemUtils().unixTimeStamp, " show no serice area if area not servicable"));
                        data.message?.let { setMsgView(1, it, "Alert") }
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        data.message?.let { showErrorMsg(it, "Renvalix", "apiCheckSDResultData") }
                    } else {
                        data.message?.let { showErrorMsg("${it}", getString(R.string.app_name), "nothing") }
                    }
                }
            }
        })

        activityViewModel!!.apiRideStatusResultData.observe(viewLifecycleOwner, {
            if (it == null) {
                return@observe
            }
            if (it.baseresponse != null)
                setMsgView(it.baseresponse.is_error_flag(), it.baseresponse.error_message, it.baseresponse.alert_title)

            if (it.state == true) {
                onSuccessApiRideStatus(it.response)
            } else if (it.state == false) {
                showprogressBar(false, "Loading")
                if (ValidationRules.isValidInternet(it.message))
                    showInternetDialog("doFetchStatus")
                else if (ValidationRules.isValidResponse(it.message))
                    showErrorMsg(it.message!!, "Renvalix", "doFetchStatus")
                else showErrorMsg(it.message as String, getString(R.string.app_name), "nothing")
            }
        })
        // choose driver observers
        activityViewModel!!.clearAssignDriverResultData()

        activityViewModel!!.apiAssignDriverResultData.observe(viewLifecycleOwner, { data ->
            if (data == null) {
                return@observe
            }

            if (data.assignDriverResponse != null) {

                // The alert fields on the activity view model are overwritten only when the
                // response carries error flag 1. Other flags leave the earlier alert as it was.
                if (data.assignDriverResponse.is_error_flag() == 1) {

                    activityViewModel?.set_alert(data.assignDriverResponse.is_error_flag())
                    activityViewModel?.setAlert_title(data.assignDriverResponse.alert_title)
                    activityViewModel?.setAlert_body(data.assignDriverResponse.error_message)
                    activityViewModel?.setAlert_image(data.assignDriverResponse.alert_image)
                }
            }

            if (data.state == true) {
                val act = activity as PostLoginActivity
                if (data.assignDriverResponse!!.data!!.riderId != null) {
                    // The rider id is stored before moving to the arriving screen, so that screen
                    // can read it.
                    act.setUserid(data.assignDriverResponse!!.data!!.riderId!!)
                }
                gotoArrivingFragment()

            } else if (data.state == false) {
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiAssignDriverResultData")
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiAssignDriverResultData")
                } else {
                    // The fallback tag "choosedriver" makes a retry clear the deeplink data and
                    // open the choose-ride screen instead of assigning the same driver again.
                    showErrorMsg(data.message!!, getString(R.string.app_name), "choosedriver")
                }
            }
        })

        activityViewModel!!.apiShowEVSResultData.observe(viewLifecycleOwner, { data ->
            if (data == null) {
                return@observe
            }

            if (data.showEVSResponse != null)
                setMsgView(data.showEVSResponse.is_error_flag(), data.showEVSResponse.error_message, data.showEVSResponse.alert_title)

            if (data.state == true) {
                onsuccessEvsResult(data, data.message)
            } else if (data.state == false) {
                //errormsg
                showprogressBar(false, "loading")
                if (ValidationRules.isValidInternet(data.message))
                    showInternetDialog("apiShowEVSResultData", 0)
                else if (data.showEVSDataResponse!!.is_refresh() == 1) {
                    showprogressBar(false, "")
                    data.message?.let { showNoDriverDialogNew(it) }

                } else if (ValidationRules.isValidResponse(data.message))
                    showErrorMsg(data.message!!, "Renvalix", "apiShowEVSResultData")
                else if (data.message.contentEquals("Too many requests, please try again later."))
                    Log.i("RideBookNow", "apiShowEVSResultData " + data?.message)
                else showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        })


    }
}
