package com.torreren.ride.view.postlogin.ride.home

import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.android.libraries.maps.model.LatLng
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.ride.Station
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData

class HomeFragment : BaseFragment() {
    private val TAG = HomeFragment::class.java.simpleName
    private var act: PostLoginActivity? = null
    private var isFromMetro = true
    private var isMessageViewEnable: Boolean = false
    private var isToggleClick: Boolean = false
    private lateinit var mBinding: FragmentHomeBinding
    private var mLocUser: LatLng? = null
    private lateinit var mViewModel: HomeViewModel
    private var mListStations: ArrayList<Station> = ArrayList()
    private var driverlist: ArrayList<DriverInfo> = ArrayList()
    lateinit var privateSourceJson: PlacesModel
    private var privatesourceId: String? = null
    private var privatesourceName: String? = null
    private var privatesourceLocation: String? = null
    private var privateDefault: Boolean = false
    private var selectedSourceText: String = ""
    private var selectedDestinationText: String = ""

    /**
     * On profile received for the home screen
     */
    private fun onHomeProfileResult(fragment: HomeFragment, data: HomeApiResultData?) {
        if (data == null) return
        if (data.baseResponse != null) {
            setMsgView(
                data.baseResponse!!.is_error_flag,
                data.baseResponse!!.error_message,
                data.baseResponse!!.alert_title
            )
        }
        // A null state shows only the message view and does nothing more.
        if (data.state == true) {
            // The activity gets the profile before the fragment's own handler runs.
            act!!.onSuccessApiGetProfile(data.data)
            onSuccessApiHomeGetProfile(data.data)
        } else if (data.state == false) {
            // Only the first two branches pass the "apiShowProfile" tag; any other failure passes
            // "nothing".
            if (ValidationRules.isValidInternet(data.message)) {
                showInternetDialog("apiShowProfile")
            } else if (ValidationRules.isValidResponse(data.message)) {
                showErrorMsg(data.message!!, "Renvalix", "apiShowProfile")
            } else {
                showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }
        }
    }

    /**
     * On result of saving the profile
     */
    private fun onSaveProfileResult(fragment: HomeFragment, data: AuthResultData?) {
        if (data == null) return
        if (data.baseResponse != null) {
            setMsgView(
                data.baseResponse!!.is_error_flag,
                data.baseResponse!!.error_message!!,
                data.baseResponse!!.alert_title
            )
        }
        // The saved result is cleared after both success and failure; a null state leaves it in
        // place.
        if (data.state == true) {
            onSuccessApiSaveProfile(data.message)
            mViewModel.clearapisaveProfile()
        } else if (data.state == false) {
            // The submit button is shown again only when saving fails.
            mBinding.btnSubmit.visibility = View.VISIBLE
            onFailureApiSaveProfile(data.message)
            mViewModel.clearapisaveProfile()
        }
    }

    /**
     * On user location received
     */
    private fun onUserLocationResult(fragment: HomeFragment, it: LatLng?) {
        if (it != null) {
            // A latitude of exactly 0.0 is treated as no fix, the same as a null location, and
            // falls back to the landmark view instead of loading stations.
            if (it.latitude != 0.0) {
                mLocUser = it
                Log.i(TAG, "onUserLoacation mLocUser=null ${act!!.datalatlng}")
                apiGetStations(from = "onUserLoacation  mLocUser=null")
                act!!.setInitialised(true)

            } else {
                Log.i(TAG, "onUserLoacation  it 0.0")
                showlandmarkview(from = "onUserLoacation  it 0.0")
            }
        } else {
            Log.i(TAG, "onUserLoacation it null")
            showlandmarkview(from = "onUserLoacation it null")
        }
    }

    private fun onDrawerItemClick(fragment: HomeFragment, event: String) {
        val uId = SystemUtils().uId
        val eventText = "Drawer $event click"
        val unixTimeStamp = SystemUtils().unixTimeStamp

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                uId,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "drawer_item_click",
                "drawer (item) click. Ex history ,wallet, signout etc",
                unixTimeStamp,
                eventText
            )
        )

        // The repeating call is cancelled before any branch runs, even when the event matches
        // nothing.
        mViewModel.cancelRepeatFun()
        // Matching uses contains, so the first branch whose text appears wins; an event holding
        // both "history" and "pass" opens history. An event matching nothing leaves the nav click
        // uncleared.
        if (event.contains("history")) {
            openHistoryFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("pass")) {
            openPassFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("wallet")) {
            openWalletFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("account")) {
            openAccountFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("refer")) {
            openReferFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("reports")) {
            openReportsFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("mschedule")) {
            openScheduleFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("notification")) {
            openNotificationFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("help")) {
            (activity as PostLoginActivity).openHelpFragment()
            activityViewModel!!.clearNavItemClick()
        } else if (event.contains("signOut")) {
            act!!.signOut()
            activityViewModel!!.clearNavItemClick()
        }
    }

    private fun onToggleFromMetro(
        fragment: HomeFragment, isFromMetro: Int?
    ) { //From METRO Toggle.
        if (isFromMetro == null) return
        isToggleClick = true
        // The labels follow the field this.isFromMetro, not the parameter; the parameter is only
        // checked for null.
        if (this.isFromMetro) {
            mBinding.tvLabeltop.setText("Pickup")
            mBinding.tvLabelBottom.setText("Drop")
        } else {
            mBinding.tvLabeltop.setText("Drop")
            mBinding.tvLabelBottom.setText("Pickup")
        }
        clearSelectedData()
        Log.i(TAG, "onToggleFromMetro apiGetStations")
        apiGetStations(from = "onToggleFromMetro")
    }

    private fun onRideTypeChanged(
        fragment: HomeFragment, s: Int?
    ) { //From Private ride to Shared ride Toggle.
        if (s == null) return
        val rideType = s
        // Selections, stations, stops, markers and drivers are all reset before either ride type
        // is applied, so nothing from the other mode carries over.
        clearSelectedData()
        mListStations.clear()
        act!!.mListStops.clear()
        act!!.clearAllMarkers()
        driverlist.clear()
        mViewModel.cancelRepeatFun()
        enableRootView()
        enableController()
        // 1 is the private ride
        if (rideType == 1) {
            RenvaLixApp.addUseCaseEvent(
                "Page_load_events", "Pageload", "Private ride_screen"
            )
            act?.setMyLocationEnable(true)

            privateDefault = true

            act!!.setDatalatlng(null)
            Log.i("HomeFragment", "latLongBase ${act!!.latLongBase}")
            // An empty base location or "0.0,0.0" means there is no usable position, so the
            // permission view is shown.
            if (act!!.latLongBase.isNullOrEmpty() || act!!.latLongBase == "0.0,0.0") {
                mBinding.sptxtSource.setText("No Service in your Area")
                showLocationPermissionView()
            } else {
                mBinding.sptxtSource.setText("Current location")
                hideLocationPermissionView()
            }
            activityViewModel!!.setSelectedStation(act!!.addressVal)
            // The private source always uses id "0", with the activity's address and base
            // location.
            privatesourceId = "0"
            privatesourceName = act!!.privateAddress
            privatesourceLocation = act!!.latLongBase
            // privateSourceJson is lateinit and is assigned only when the activity holds a value;
            // otherwise it keeps its earlier value or stays uninitialised.
            act!!.privateSourceJson?.let {
                privateSourceJson = act!!.privateSourceJson!!
            }
            act!!.setMLocationStation(act!!.latLongBaseVal)
            // Latitude and longitude are pushed only when the base point exists; otherwise the
            // view model keeps its previous values.
            if (act!!.latLongBaseVal != null) {
                activityViewModel!!.setLatitude(act!!.latLongBaseVal!!.latitude.toString())
                activityViewModel!!.setLongitude(act!!.latLongBaseVal!!.longitude.toString())
            }

            act!!.changeSourceMarker()

            mBinding.sptxtDestination.setText("Please select your drop")

            mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

        } else {
            RenvaLixApp.addUseCaseEvent(
                "Page_load_events", "Pageload", "Shared ride_screen"
            )
            privateDefault = false
            act?.setMyLocationEnable(true)
            setSourceText(selectedSourceText)
            setDestinationText(selectedDestinationText)
            hideLocationPermissionView()

            mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#ffffff"))

            act!!.setDatalatlng(null)
        }
    }

    /**
     * show  display message view
     */
    private fun onMessageViewState(fragment: HomeFragment, event: Int?) {
        if (event == null) {
            return
        }
        // Events other than 1 and 2 leave the view state unchanged.
        when (event) {
            1 -> {
                isMessageViewEnable = true
                disableRootView()
            }

            2 -> {
                isMessageViewEnable = false
                enableRootView()
            }
        }
    }

    private fun onRefreshRequest(fragment: HomeFragment, mdata: String?) {
        if (mdata == null) return
        // Only the exact text "refresh" reloads the data.
        if (mdata == "refresh") {
            resumeData("fromRefresh")
        }
    }
}
