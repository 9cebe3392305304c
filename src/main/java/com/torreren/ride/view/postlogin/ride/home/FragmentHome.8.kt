package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.here.sdk.core.GeoCoordinates
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.ListRecentRidesAdapter
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel

class FragmentHome : BaseFragment(), LifecycleObserver {
    private lateinit var mBinding: FragmentHomeNewBinding
    private var act: PostLoginActivity? = null
    private var isPermissionviewopen: Boolean = false
    private var mListRecentRidesAdapter: ListRecentRidesAdapter? = null

    private fun resetValue() {
        // "0" is the reset value; setdata overwrites it with the first station's id.
        getActivityViewModel()?.metroId = "0"
    }

    /**
     * This needs act to be set, because the base-location check below dereferences it with !!. It
     * clears recentRides and hides the list first, so populateRecentRides has to run afterwards to
     * show them again.
     */
    private fun setUserName() {
        getActivityViewModel()?.recentRides = null
        mBinding.recyclerView.visibility = View.GONE
        getActivityViewModel()?.pickupJson = PlacesModel(act?.addressVal)
        // If latitude or longitude is null, its text becomes the word null, as in "null,77.59".
        // The same value is copied to all three location fields.
        getActivityViewModel()?.pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.current_location =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.left_pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        // A null, empty or "New" name gives "Hi."; any other name gives "Hi, <name>.".
        if (act?.navViewBinding?.tvUserName?.text != null && !(act?.navViewBinding?.tvUserName?.text!!.isEmpty())) {
            if (act?.navViewBinding?.tvUserName?.text == "New") {
                mBinding.tvLabelUsername.text = "Hi."
            } else {
                mBinding.tvLabelUsername.text =
                    "Hi, ${act?.navViewBinding?.tvUserName?.text}."
            }
        } else {
            mBinding.tvLabelUsername.text = "Hi."
        }
        // A known, non-zero base location means the overlay is not needed
        if (act!!.latLongBase != null && act!!.latLongBase!!.isNotEmpty() && act!!.latLongBase != "0.0,0.0") {
            hidelandmarkview()
        }
    }

    private fun addUserLocationMarker() {
        if (act?.mUserLocationMarker != null) {
            Log.d("usermarker", "notnull")
            // The existing marker is moved rather than a second one added. A null latitude throws
            // here, and so does text that is not a number, such as "null".
            act?.mUserLocationMarker!!.coordinates = GeoCoordinates(
                getActivityViewModel()?.latitude?.toDouble()!!,
                getActivityViewModel()?.longitude?.toDouble()!!
            )
        } else {
            Log.d("usermarker", "null")
            addMyLocationMarker()
        }


    }

    private fun setdata(models: ListOfStations) {
        // Only the first station's id is used. An empty list leaves metroId as it was, for example
        // "0" after resetValue. A null list throws.
        if (models.mtride_metros!!.size > 0) {
            Log.d("metrorid", models.mtride_metros!![0].metro_id.toString())
            getActivityViewModel()?.metroId = models.mtride_metros!![0].metro_id.toString()
        }
        getActivityViewModel()?.pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.current_location =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.left_pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
    }


    private fun populateRecentRides(recentRides: ArrayList<RecentRides>?) {
        // On null or empty input the view model's recentRides is left as is, possibly null from
        // setUserName.
        if (recentRides.isNullOrEmpty()) {
            Log.d("pickupdest", "homeelserecentrides = ${getActivityViewModel()?.recentRides}")
        } else {
            getActivityViewModel()?.recentRides = recentRides
            // The list is only shown when the latest ride has a drop location name
            if (!recentRides[0].sel_drop_name.isNullOrEmpty()) {
                Log.d("pickupdest", "homeifrecentrides = ${getActivityViewModel()?.recentRides}")
                mBinding.recyclerView.visibility = View.VISIBLE
                mBinding.previousDest.visibility = View.VISIBLE
                val linearLayoutManager1 = LinearLayoutManager(requireContext())
                linearLayoutManager1.orientation = LinearLayoutManager.VERTICAL
                mBinding.recyclerView.layoutManager = linearLayoutManager1
                // A new adapter replaces the previous one on every non-empty call.
                mListRecentRidesAdapter =
                    ListRecentRidesAdapter(recentRides, this@FragmentHome)
                mBinding.recyclerView.adapter = mListRecentRidesAdapter
            }
        }
    }

    /**
     * Each call records a no-service event, shows the dim view and landmark container, and rebinds
     * both buttons.
     */
    fun showlandmarkview(from: String) {
        val eventUId = SystemUtils().getUId()
        val timeOfEvent = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                eventUId = eventUId,
                eventBackEndVersion = "2.0.5",
                eventTenant = "android",
                eventUserId = "",
                eventPage = "home_screen",
                eventName = "noservice_view_open",
                eventDescription = "if area not servicable open no service area with findlandmark and back button",
                eventData = timeOfEvent,
                userEndpoint = "if area not servicable open no service area."
            )
        )
        Log.i("no_service_area", "no service area $from")
        mBinding.dimView.visibility = View.VISIBLE
        mBinding.findLandmarkContainer.visibility = View.VISIBLE
        val pageLoadEventData = HashMap<String, String?>()
        pageLoadEventData["screen_name"] = "show_landmark_screen"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            pageLoadEventData
        )

        // setOnClickListener replaces any earlier listener, so calling this repeatedly does not
        // stack handlers.
        mBinding.btnBack.setOnClickListener {
            val buttonClickEventData = HashMap<String, String?>()
            buttonClickEventData["click_name"] = "find_landmark_back_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                buttonClickEventData
            )
            val eventUId = SystemUtils().getUId()
            val timeOfEvent = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    eventUId = eventUId,
                    eventBackEndVersion = "2.0.5",
                    eventTenant = "android",
                    eventUserId = "",
                    eventPage = "home_screen",
                    eventName = "back_button_click",
                    eventDescription = "findlndmark button click or back button click",
                    eventData = timeOfEvent,
                    userEndpoint = "back button click"
                )
            )
            mBinding.dimView.visibility = View.GONE
            mBinding.findLandmarkContainer.visibility = View.GONE
        }
        mBinding.btnLocation.setOnClickListener {
            val buttonClickEventData = HashMap<String, String?>()
            buttonClickEventData["click_name"] = "find_landmark_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                buttonClickEventData
            )
            val eventUId = SystemUtils().getUId()
            val timeOfEvent = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    eventUId = eventUId,
                    eventBackEndVersion = "2.0.5",
                    eventTenant = "android",
                    eventUserId = "",
                    eventPage = "home_screen",
                    eventName = "landmark_button_click",
                    eventDescription = "findlndmark button click or back button click",
                    eventData = timeOfEvent,
                    userEndpoint = "findlandmark button click"
                )
            )
            // The overlay is not hidden before navigating, unlike with the back button.
            gotoChooseDestination()
        }
    }

    fun hidelandmarkview() {
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.dimView.visibility = View.GONE
    }

    /**
     * This shows the landmark overlay, not findGpsContainer.
     */
    fun showGpsview(from: String) {
        Log.i("no_service_area", "no service area $from")
        showlandmarkview("showgpsview")
    }

    /**
     * isPermissionviewopen tracks findGpsContainer only; hideLocationPermissionView clears it.
     */
    fun showLocationPermissionView(from: String) {
        isPermissionviewopen = true
        Log.d("locationpermission", from)
        mBinding.findGpsContainer.visibility = View.VISIBLE
    }

    fun showRetryLocationView(from: String) {
        Log.d("locationpermission", from)
        mBinding.retryLocationContainer.visibility = View.VISIBLE
    }

    fun hideLocationPermissionView() {
        isPermissionviewopen = false
        mBinding.findGpsContainer.visibility = View.GONE
        mBinding.findLandmarkContainer.visibility = View.GONE
        // This hides all three containers but leaves dimView unchanged.
        mBinding.retryLocationContainer.visibility = View.GONE
    }

    /**
     * This hides the landmark overlay and dim view, not findGpsContainer.
     */
    fun hideGpsContainerView() {
        hidelandmarkview()
    }
}
