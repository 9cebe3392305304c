package com.torreren.ride.view.postlogin.ride.home

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.ListViewActivity
import com.torreren.ride.view.postlogin.PostLoginActivity
import org.apache.commons.lang3.StringUtils

/**
 * Home screen. It shows the pickup and drop selectors, opens the station list for each, and moves
 * to the arriving, choose-ride, onboard or finish screens.
 */
class HomeFragment : BaseFragment() {
    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mViewModel: HomeViewModel

    private var act: PostLoginActivity? = null
    private val TAG = HomeFragment::class.java.simpleName
    private var mListStations = ArrayList<Station>()
    private var isToggleClick = false
    private var privateDefault = false
    private var isFromMetro = true

    fun gotoArrivingFragment() {
        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }
        val appID: String = SystemUtils().getUId()
        val timestamp: String = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                appID,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "ridearriving_pending_open",
                "Check pending rides open ride arriving , onboard or finish screen",
                timestamp,
                "Pending Ride found and open ride arriving screen."
            )
        )
        mViewModel.cancelRepeatFun()
        val action = HomeFragmentDirections.actionArrivingFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }

    fun gotoChooseRideFragment(from: String) {
        Log.e("HomeFragment", "gotoChooseRideFragment $from")
        mViewModel.cancelRepeatFun()
        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }
        // Throws if the fragment's context is not a PostLoginActivity.
        val activity = context as PostLoginActivity
        // With no deeplink data the choose-ride screen opens. With deeplink data the driver is
        // assigned straight away and this method does not navigate.
        if (activity.deeplinkData.isEmpty()) {
            val appID: String = SystemUtils().getUId()
            val timestamp: String = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    appID,
                    "1.7.3",
                    "android",
                    "",
                    "home_screen",
                    "chooseride_screen_open",
                    "if unassigned ride then open choose ride screen with find me driver and scan qr code",
                    timestamp,
                    "Unassigned Ride found and open ride Choose Ride screen."
                )
            )
            val action = HomeFragmentDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.btnSubmit, action)
        } else chooseDriverFun(activity.deeplinkData)
    }

    /*
    Assigns the current ride to the driver whose id is taken from the deeplink data
     */
    private fun chooseDriverFun(id: String) {
        // The driver id is the deeplink text before the first '&', so "D42&src=qr" gives "D42".
        // With no '&', the whole string is used.
        val afterhype = StringUtils.substringBefore(id, "&")
        val appId: String = SystemUtils().getUId()
        val assignDriverRequest = AssignDriverRequest()
        assignDriverRequest.appID = appId
        assignDriverRequest.driverId = afterhype
        assignDriverRequest.rideId = getActivityViewModel()!!.rideID
        // A ride assigned from deeplink data is always booked in "qr_code" mode.
        assignDriverRequest.bookingMode = "qr_code"
        getActivityViewModel()!!.apiAssignDriver(assignDriverRequest)
    }

    fun gotoOnboardFragment() {
        val action = HomeFragmentDirections.actionOnBoardFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }

    fun gotoFinishFragment() {
        val action = HomeFragmentDirections.actionOnFinishFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }

    private fun populateStations(stationsList: ArrayList<Station>) {
        // Expects a non-empty list, because an empty one throws here. The seat count is read only
        // from the first station and is stored only when it is not blank.
        val noseat = stationsList[0].no_of_seats
        if (!noseat.isNullOrBlank()) {
            StorageUtils.storeConfgString("noseat", noseat)
            Log.i(TAG, "populateStations $noseat")
        }
        onClickCustom()
    }

    fun onClickCustom() {
        // When privateDefault is false, the already loaded mListStations are used. Otherwise
        // private stops are fetched for the current location.
        if (!privateDefault) {
            checkSourceSelectedStop(mListStations)
        } else {
            val privateDataRequest = StationDataRequest()
            privateDataRequest.appId = SystemUtils().getUId()
            // This gives "lat,long", for example "12.97,77.59". The request goes out only when
            // latitude is non-empty.
            privateDataRequest.pickupLatLong =
                getActivityViewModel()!!.latitude + "," + getActivityViewModel()!!.longitude
            if (!getActivityViewModel()!!.latitude.isNullOrEmpty()) {
                callprivateDestinationAndShowDriver(
                    privateDataRequest,
                    "onClickCustom"
                )
            }
        }
        // Raises the pickup layout above overlapping siblings in its parent so that it receives
        // the taps set below.
        mBinding.layoutSource.bringToFront()
        mBinding.sptxtSource.setOnClickListener { sourceClick() }
        mBinding.layoutSource.setOnClickListener { sourceClick() }
    }

    private fun callprivateDestinationAndShowDriver(
        stationPrivateDataRequest: StationDataRequest,
        from: String,
    ) {
        Log.i("HomeFragment", "callprivateDestinationAndShowDriver $from")
        // While isToggleClick is set, neither the private stops nor the drivers are requested.
        if (!isToggleClick) {
            showLoaderStop()
            mViewModel.apiGetPrivateMRStops(isFromMetro, stationPrivateDataRequest)
            callApiShowDriverPrivate(stationPrivateDataRequest.pickupLatLong!!)
        }
    }

    private fun sourceClick() {
        RenvaLixApp.addUseCaseEvent(
            "Button_click_events", "Button click",
            "Pickup_Click"
        )
        val appID: String = SystemUtils().getUId()
        val timestamp: String = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                appID,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "pickup_view_click",
                "pickup or drop view click",
                timestamp,
                "pickup view click"
            )
        )
        // These two texts mean no pickup has been chosen yet. In that case the list opens only if
        // latLongBase is non-empty and not "0.0,0.0"; otherwise the location permission view is
        // shown.
        if (mBinding.sptxtSource.text.toString() == "No Service in your Area" || mBinding.sptxtSource.text.toString() == "Please select your pickup") {
            if (!act!!.latLongBase.isNullOrEmpty() && act!!.latLongBase != "0.0,0.0") {
                val intent = Intent(activity, ListViewActivity::class.java)
                act?.homeApiCall = false
                intent.putExtra("MESSAGE", Gson().toJson(mListStations))
                intent.putExtra("sharePivate", getActivityViewModel()!!.sharePivate)
                intent.putExtra("latitude", getActivityViewModel()!!.latitude)
                intent.putExtra("longitude", getActivityViewModel()!!.longitude)
                // Request code 2 marks the pickup list, and destinationClick uses 3 for the drop
                // list.
                startActivityForResult(intent, 2)
            }else{
                showLocationPermissionView()
            }
        } else {
            val intent = Intent(activity, ListViewActivity::class.java)
            act?.homeApiCall = false
            intent.putExtra("MESSAGE", Gson().toJson(mListStations))
            intent.putExtra("sharePivate", getActivityViewModel()!!.sharePivate)
            intent.putExtra("latitude", getActivityViewModel()!!.latitude)
            intent.putExtra("longitude", getActivityViewModel()!!.longitude)
            startActivityForResult(intent, 2)
        }
    }

    fun onClickDestinationCustom() {
        checkSelectedStop(act!!.mListStops)
        // Raises the drop layout above overlapping siblings in its parent so that it receives the
        // taps set below.
        mBinding.layoutDestination.bringToFront()
        mBinding.sptxtDestination.setOnClickListener { destinationClick() }
        mBinding.layoutDestination.setOnClickListener { destinationClick() }
    }

    private fun destinationClick() {
        RenvaLixApp.addUseCaseEvent (
            "Button_click_events", "Button click",
            "Drop_click"
        )
        // Without a usable base location, the drop list opens only once a pickup location is known
        if (getActivityViewModel()!!.sharePivate == 1 && act!!.latLongBase.isNullOrEmpty() || act!!.latLongBase.contains(
                "0.0,0.0"
            )
        ) {
            // This branch is taken when sharePivate is 1 and latLongBase is empty, or when
            // latLongBase contains "0.0,0.0" whatever sharePivate is. Here the drop list still
            // opens if act.datalatlng is set; otherwise the user is told to pick a pickup first.
            if (act!!.datalatlng!=null){
                Log.i(
                    "HomeFragment",
                    "destinationClick " + getActivityViewModel()!!.sharePivate + " " + act!!.latLongBase
                )
                val appID: String = SystemUtils().getUId()
                val timestamp: String = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        appID,
                        "1.7.3",
                        "android",
                        "",
                        "home_screen",
                        "drop_view_click",
                        "pickup or drop view click",
                        timestamp,
                        "drop view click"
                    )
                )
                val intent = Intent(activity, ListViewActivity::class.java)
                act?.homeApiCall = false
                intent.putExtra("Stop", Gson().toJson(act!!.mListStops))
                intent.putExtra("sharePivate", getActivityViewModel()!!.sharePivate)
                intent.putExtra("latitude", getActivityViewModel()!!.latitude)
                intent.putExtra("longitude", getActivityViewModel()!!.longitude)
                startActivityForResult(intent, 3)
            }else {
                val title = getString(R.string.app_name)
                showErrorMsg(
                    "Please select pickup first",
                    title,
                    "nothing"
                )
            }
        } else {
            Log.i(
                "HomeFragment",
                "destinationClick " + getActivityViewModel()!!.sharePivate + " " + act!!.latLongBase
            )
            val appID: String = SystemUtils().getUId()
            val timestamp: String = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    appID,
                    "1.7.3",
                    "android",
                    "",
                    "home_screen",
                    "drop_view_click",
                    "pickup or drop view click",
                    timestamp,
                    "drop view click"
                )
            )
            val intent = Intent(activity, ListViewActivity::class.java)
            act?.homeApiCall = false
            intent.putExtra("Stop", Gson().toJson(act!!.mListStops))
            intent.putExtra("sharePivate", getActivityViewModel()!!.sharePivate)
            intent.putExtra("latitude", getActivityViewModel()!!.latitude)
            intent.putExtra("longitude", getActivityViewModel()!!.longitude)
            startActivityForResult(intent, 3)
        }
    }
}
