package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

// This file shows part 11 of 16 of the HomeFragment class. This part handles the
// station list response and the landmark, GPS and location-permission views on the home screen.
// Members used here but declared in other parts:
//   fun enableController()
//   private fun callPlaceAutocompleteIntent()
//   private fun populateStations(stations: ArrayList<Station>)
//   fun onClickCustom()
//   private fun sourceClick()
//   private fun destinationClick()
class HomeFragment : BaseFragment() {

    private var act: PostLoginActivity? = null
    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mViewModel: HomeViewModel

    private var isdoBooking: Boolean = false
    private var isToggleClick: Boolean = false

    private var mListStations = ArrayList<Station>()
    private var isPermissionviewopen: Boolean = false

    private fun onSuccessApiGetStations(stations: ListOfStations?) {

        // Cleared on every response, even when it carries no stations.
        isToggleClick = false

        // A null response or a null station list changes no view; the screen keeps its current
        // state.
        stations?.metroStations?.let { stationList ->
            mListStations = stationList
            // An empty list is the no-service case; a non-empty list always re-enables the
            // controls and hides the landmark view.
            if (mListStations.size == 0) {
                if (activityViewModel!!.sharePivate == 0) {
                    showlandmarkview("onSuccessApiGetStations")
                } else {

                    // "0.0,0.0" is treated the same as having no location, so the controls stay as
                    // they are.
                    if (act!!.latLongBase.isNullOrEmpty() || act!!.latLongBase == "0.0,0.0") {
                        Log.i("HomeFragment", "laltlongbase empty")
                    } else {
                        enableController()
                        hidelandmarkview()
                    }


                    val request = StationDataRequest()
                    request.appId = SystemUtils().uId
                    request.pickupLatLong =
                        activityViewModel!!.latitude.toString() + "," + activityViewModel!!.longitude
                    // Runs whether or not a location was available above.
                    onClickCustom()
                }


            } else {
                populateStations(mListStations)
                enableController()
                hidelandmarkview()
            }
        }

    }

    fun showlandmarkview(from : String) {

        val eventRecord = EventRecord(
            SystemUtils().uId,
            "1.7.3",
            "android",
            "",
            "home_screen",
            "noservice_view_open",
            "if area not servicable open no service area with findlandmark and back button",
            SystemUtils().unixTimeStamp,
            "if area not servicable open no service area."
        )
        RenvaLixApp.insertLogIntoDB(eventRecord)
        Log.i("no_service_area","no service area $from")
        mBinding.sptxtSource.text = "No Service in your Area"
        mBinding.sptxtDestination.text = "No Service in your Area"
        mBinding.sptxtSource.visibility = View.VISIBLE
        mBinding.sptxtDestination.visibility = View.VISIBLE

        mBinding.findLandmarkContainer.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.GONE

        // Source is brought forward last, so it ends up drawn above destination.
        mBinding.layoutDestination.bringToFront()
        mBinding.layoutSource.bringToFront()
        mViewModel.cancelRepeatFun()
        // These listeners replace any set earlier, so each call rebinds them. While sharePivate is
        // 0, tapping source or destination reopens the landmark container instead of selecting a
        // station.
        mBinding.sptxtSource.setOnClickListener {
            if (activityViewModel!!.sharePivate == 0) {
                mBinding.findLandmarkContainer.visibility = View.VISIBLE
                mBinding.btnSubmit.visibility = View.GONE
            } else {
                sourceClick()
            }
        }
        mBinding.layoutSource.setOnClickListener {
            if (activityViewModel!!.sharePivate == 0) {
                mBinding.findLandmarkContainer.visibility = View.VISIBLE
                mBinding.btnSubmit.visibility = View.GONE
            } else {
                sourceClick()
            }

        }
        mBinding.sptxtDestination.setOnClickListener {
            if (activityViewModel!!.sharePivate == 0) {
                mBinding.findLandmarkContainer.visibility = View.VISIBLE
                mBinding.btnSubmit.visibility = View.GONE
            } else {
                destinationClick()
            }
        }
        mBinding.layoutDestination.setOnClickListener {
            if (activityViewModel!!.sharePivate == 0) {
                mBinding.findLandmarkContainer.visibility = View.VISIBLE
                mBinding.btnSubmit.visibility = View.GONE
            } else {
                destinationClick()
            }

        }
        mBinding.btnBack.setOnClickListener {
            val eventRecord = EventRecord(
                SystemUtils().uId,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "back_button_click",
                "findlndmark button click or back button click",
                SystemUtils().unixTimeStamp,
                "back button click"
            )
            RenvaLixApp.insertLogIntoDB(eventRecord)

            // Restores the submit button without checking isPermissionviewopen.
            mBinding.findLandmarkContainer.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
        mBinding.btnLocation.setOnClickListener {
            val eventRecord = EventRecord(
                SystemUtils().uId,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "landmark_button_click",
                "findlndmark button click or back button click",
                SystemUtils().unixTimeStamp,
                "findlandmark button click"
            )
            RenvaLixApp.insertLogIntoDB(eventRecord)

            callPlaceAutocompleteIntent()
        }

    }

    fun hidelandmarkview() {

        mBinding.sptxtSource.isClickable = true
        mBinding.sptxtDestination.isClickable = true
        mBinding.findLandmarkContainer.visibility = View.GONE
        // The submit button stays hidden while the location-permission view is open, so the two
        // views never both leave it visible.
        if (!isPermissionviewopen)
            mBinding.btnSubmit.visibility = View.VISIBLE
    }

    fun hideGpsContainerView() {
        hidelandmarkview()
    }

    fun showGpsview() {
        Log.i("no_service_area","no service area")
        // For any other sharePivate value this only logs.
        if (activityViewModel!!.sharePivate == 0) {
            showlandmarkview("showgpsview")
        }
    }

    fun showLocationPermissionView() {
        isPermissionviewopen = true
        mBinding.sptxtSource.text = "No Service in your Area"
        mBinding.sptxtDestination.text = "No Service in your Area"
        mBinding.sptxtSource.visibility = View.VISIBLE
        mBinding.sptxtDestination.visibility = View.VISIBLE

        // Sets isPermissionviewopen above so that hidelandmarkview keeps the submit button hidden
        // until hideLocationPermissionView runs.
        mBinding.findGpsContainer.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.GONE

        // Tapping the GPS container dismisses it.
        mBinding.findGpsContainer.setOnClickListener {
            hideLocationPermissionView()
        }
    }

    fun hideLocationPermissionView() {
        isPermissionviewopen = false
        mBinding.findGpsContainer.visibility = View.GONE
        // Also closes the landmark view and always shows the submit button.
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.btnSubmit.visibility = View.VISIBLE
    }

    fun showLoaderStop() {
        // With a pending ride or a booking in progress, both booking flags are cleared and no
        // loader is shown.
        if (activityViewModel!!.hasPendingRide || isdoBooking) {
            isdoBooking = false
            act!!.doBooking = false
        }else {
            // The false call comes before the drop-points loader is shown.
            showProgressDialog(false)
            showProgressDialog(true, " Loading the Drop points.")
            // Dims the content to 20% while the loader is up.
            mBinding.mcontainer.alpha = 0.2f
        }
    }


}
