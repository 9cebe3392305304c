/*
 * Drives the rider's home screen: it finds pickup points near the device or a searched place, lets
 * the rider choose a pickup and a drop, shows nearby drivers and then starts booking through
 * payment types and vehicle options. Location comes from the hosting PostLoginActivity and is
 * copied into StorageUtils and the shared activity view model. A fragment-scoped HomeViewModel
 * sends the station, stop, driver, direction and source-destination requests, and setViewModel
 * observes their results. Selection runs as a chain: a stations result reaches
 * onSuccessApiGetStations, a source pick in setSelectedSourceData fetches stops, and a stops
 * result leads through onClickDestinationCustom to setSelectedStopData. That last step either
 * requests drivers (shared, sharePivate 0) or checks the source and destination pair (private,
 * sharePivate 1). Failed calls go to showErrorMsg or showInternetDialog, whose retry buttons
 * replay a named call through callApiInL0op.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.maps.model.LatLng
import com.here.sdk.core.GeoCoordinates
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.AddressComponentRider
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriverLocation
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.maps.CoOrdinateData
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.ListOfStops
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.ShowDirectionRequest
import com.torreren.ride.model.ride.ShowDirectionResultData
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.ListViewActivity
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData
import kotlin.text.split
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

/**
 * Home screen. It sets up location buttons and a gender spinner, and can resume booking after a
 * cancel.
 * Handlers that react to results from the home view model (stations, stops, directions,
 * drivers, payment types, ride status and driver assignment) and update the screen.
 * Home screen: opens the menu destinations and requests nearby stations, public or private, from
 * the device location.
 * Home screen. It shows the pickup and drop selectors, opens the station list for each, and moves
 * to the arriving, choose-ride, onboard or finish screens.
 */
class HomeFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so no method that touches views may run before the view is
     * inflated.
     */
    private lateinit var mBinding: FragmentHomeBinding
    /**
     * Starts true and is passed as-is to every station and stop request. In apiShowDrivers it
     * decides which of the stop's sourceId and mrsId goes into which slot of the drivers request.
     */
    private var isFromMetro = true
    /**
     * Reassigned in onViewCreated, onResume and onActivityResult. Most methods use it with !!, so
     * they assume the fragment is attached to a PostLoginActivity.
     */
    var act: PostLoginActivity? = null
    /**
     * Set by onToggleFromMetro and cleared at the start of onSuccessApiGetStations. While it is
     * true, setSelectedSourceData does not fetch stops and callprivateDestinationAndShowDriver
     * sends nothing, so the source and stop requests wait for the new station list.
     */
    var isToggleClick = false

    /**
     * Written by setSelectedSourceData. doBooking reads its is_far value, and the shared booking
     * path dereferences it with !!, so a source station has to be picked before a shared booking.
     */
    var sourceStation: Station? = null
    var isAllApiLoaded: Boolean = false;
    /**
     * Holds the "lat,lng" text of the last picked station's metroLocation.
     */
    var sourcelocation: String? = null

    /**
     * Holds the first-picked station name, which onRideTypeChanged puts back on the pickup label
     * when the rider returns to shared mode.
     */
    var selectedSourceText: String = ""
    /**
     * Holds the last picked stop name, which onRideTypeChanged puts back on the drop label when
     * the rider returns to shared mode.
     */
    var selectedDestinationText: String = ""
    /**
     * True only while the no-driver dialog's countdown started from showNoDriverDialog is still
     * tied to an open dialog. onSuccessApiGetDrivers reads it to either restart the countdown or
     * dismiss the dialog.
     */
    var isDialogCreated = false
    /**
     * Set by hideProfileCreate after a profile save. The next apiGetStations call is then skipped
     * and the flag is cleared, so exactly one station fetch is dropped.
     */
    var isProfileCreated = false
    /**
     * Set when the unavailable-location button sends the rider to app settings.
     * observerLatLngLambda20 uses it once to reload private mode when a real location arrives,
     * then clears it.
     */
    var isPermissionGranted = false
    private var navBackStackEntry: NavBackStackEntry? = null
    /**
     * Holds the last successful private source-destination check. Its source and destination ids
     * feed the private price request, the private EVS request and the payment check in
     * setCenterOnClickListener.
     */
    var checkSourceDestination: CheckSourceDestinationInfo? = null
    /**
     * Holds the pickup points from the last stations result. The list is serialized to JSON for
     * the pickup picker, and the selection helpers read it.
     */
    private var mListStations = ArrayList<Station>()
    /**
     * Holds the drivers from the last drivers result. doBooking stops with the no-driver dialog
     * while it is empty.
     */
    private var driverlist = ArrayList<DriverInfo>()
    val TAG = "HomeFragment"
    /**
     * Holds the last user location that triggered a station fetch. userlocationset compares new
     * positions with it to decide whether to clear the current selection.
     */
    private var mLocUser: LatLng? = null
    private lateinit var mViewModel: HomeViewModel
    /**
     * Registered in onViewCreated and unregistered in onDestroyView, so its lifetime matches the
     * fragment's view.
     */
    private var gpsReceiver: GPSCheck? = null
    private var mActivity: Activity? = null
    //viewtype 0=shared and 1=private
    private var mViewType: Int = 0
    /**
     * Set to true by a successful source-destination check and to false when the check reports an
     * unserviceable area. In private mode doBooking refuses to continue until it is true.
     */
    var privateAreaService = false
    /**
     * Mirrors the message-view state that onMessageViewState receives: true while the root view is
     * disabled for a message.
     */
    var isMessageViewEnable = false
    /**
     * Set when booking moves on to payment types. showLoaderStop clears it (and the activity's
     * doBooking flag) instead of showing the drop-points loader, so a booking in progress is not
     * hidden behind that loader.
     */
    var isdoBooking = false
    var isMapInit = false
    /**
     * Gender text chosen in the spinner. An empty value means nothing was chosen, and isFormValid
     * rejects the profile form in that case.
     */
    var selectedItem: String = ""
    /**
     * Gender returned by the authenticate call. checkOldValueGender uses it to preselect the
     * matching spinner entry.
     */
    private var gendervalue:String?="";
    /**
     * Holds only one countdown at a time. startTimer overwrites it, and cancelTimer cancels it and
     * sets it to null.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Countdown label of the open no-driver dialog, kept so onSuccessApiGetDrivers can restart the
     * countdown.
     */
    var editTimerDialog: AppCompatTextView? = null
    /**
     * Refresh button of the open no-driver dialog. It is dereferenced with !! in
     * onSuccessApiGetDrivers whenever isDialogCreated is true.
     */
    var btnSubmitDialog: AppCompatButton? = null
    /**
     * The open no-driver dialog, which onSuccessApiGetDrivers dismisses once drivers arrive.
     */
    var dialogBuilderDialog: AlertDialog? = null
    /**
     * Private pickup id as text. It is "0" for a searched place or the current location, and the
     * metro id when a listed station is picked; requests convert it with toInt().
     */
    var privatesourceId: String = ""
    /**
     * Private pickup position as "lat,lng". apiGetMRStops splits it back into the view model's
     * latitude and longitude.
     */
    var privatesourceLocation: String = ""
    var privatesourceName: String = ""
    /**
     * Place details of the private pickup. It is replaced with an empty PlacesModel when a listed
     * station is picked, so the source-destination request can tell searched places from stations
     * by whether name is set.
     */
    var privateSourceJson: PlacesModel? = null
    /**
     * Place details of the private drop, built in onActivityResult from an autocomplete result.
     */
    var privateDropJson: PlacesModel = PlacesModel()
    /**
     * True while the private pickup is the device's current location. onClickCustom then skips
     * station selection and asks for private drops and drivers straight from the view model's
     * coordinates.
     */
    var privateDefault = false
    /**
     * Non-null while the internet dialog is open; showInternetDialog uses this to avoid opening a
     * second one.
     */
    var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    /**
     * Retry queue of call names that failed for lack of internet. perFormRetry replays every entry
     * and then clears the list.
     */
    var apiListHome: ArrayList<String> = ArrayList()
    /**
     * Set while the location-permission panel is shown, so hidelandmarkview keeps the submit
     * button hidden behind it.
     */
    var isPermissionviewopen = false
    /**
     * Filled from is_profile_complete in authenticateObserver. A value of 0 makes
     * callPaymentTypeApi open the profile form instead of asking for prices; hideProfileCreate
     * sets it back to 1.
     */
    var isnewuser: Int = 1
    /**
     * Filled from is_referral_pending. A value of 1 makes openProfileCreate show the referral
     * field.
     */
    var isreferal: Int = 0
    /**
     * Spinner entries. Index 0 is a prompt and never becomes a selected value.
     */
    var spinnerArray: ArrayList<String> = ArrayList()
    /**
     * Request code for the place search started by CallAutoComplete. onActivityResult tells it
     * apart from 2 (pickup list) and 3 (drop list).
     */
    private val AUTOCOMPLETE_REQUEST_CODE = 1


    /**
     * Inflates the layout and asks the host activity to show its toolbar and home state. The cast
     * assumes the host is always a PostLoginActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i("HomeFrage", "onCreateView")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_home, container, false)
        // Binds this fragment as the layout's click handler, so taps on bound views arrive in
        // onClick with the tapped view.
        mBinding.handler = this
        (activity as PostLoginActivity).toggleToolbar(true)
        (activity as PostLoginActivity).setHome(true)
        return mBinding.root
    }

    /**
     * Setup runs in this order: ride-type screen for new users, a delayed rebooking after a
     * cancel, view model and observers, the GPS receiver, button effects, and the gender spinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("HomeFrage", "onViewCreated")
        act = (activity as PostLoginActivity)
        act!!.setHome(true)
        // Runs first so a new user is sent to the ride-type screen before any observers or
        // requests start.
        this.openRideTypeView()
        try {
            // The fromCancel extra signals a return from a cancelled ride. Any exception while
            // reading it is only printed, so setup continues.
            if (act!!.intent.getStringExtra("fromCancel") != null) {
                var canclval = act!!.intent.getStringExtra("fromCancel")!!;
                // Removed right away so that recreating the view from the same intent does not
                // book a second time.
                act!!.intent.removeExtra("fromCancel")
                Log.i("HomeFrag", "canclval $canclval")
                // Any value containing "yes" triggers booking. It runs 5000 ms later on the main
                // looper, giving stations, stops and drivers time to load before doBooking checks
                // them.
                if (canclval.contains("yes")) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({

                        doBooking()
                    }, 5000)


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Must come before any call that reads mViewModel, because that lateinit field is created
        // inside setViewModel.
        setViewModel()
        // Clears the EVS result so the observer registered in setViewModel does not react to a
        // value left over from an earlier visit.
        getActivityViewModel()!!.clearShowEVSResultData()
        registerReceiver()
        mBinding!!.layoutDestination.buttonEffect()
        mBinding!!.layoutSource.buttonEffect()
        mBinding!!.ivHome.buttonEffect()
        mBinding!!.ivHelp.buttonEffect()
        mBinding!!.btnBack.buttonEffect()
        mBinding!!.btnBackUnable.let { } 
        mBinding!!.btnSubmit.buttonEffect()
        mBinding!!.btnLocation.buttonEffect()
        mBinding!!.btnBackUnable.buttonEffect()
        // Clears the stored EV type, so each visit to the home screen starts with no EV type
        // chosen.
        AppConstants.Feature.saveev_type = ""


        // Rebuilt on every view creation, so the entries never repeat when the view is recreated.
        spinnerArray = ArrayList()

// Spinner Drop down elements
        spinnerArray!!.add("Select Gender")
        spinnerArray!!.add("Male")
        spinnerArray!!.add("Female")
        spinnerArray!!.add("I'd Rather not Say")
        // Adapter over spinnerArray. Position 0 is the "Select Gender" prompt.
        val dataAdapter: ArrayAdapter<*> = ArrayAdapter<Any?>(activity as PostLoginActivity, android.R.layout.simple_spinner_item, spinnerArray as List<Any?>)

// Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

// attaching data adapter to spinner
        mBinding!!.spinner1.adapter = dataAdapter

        // Copies the spinner choice into selectedItem and mirrors it in etGender. Taps on the
        // gender field and its container call performClick on this spinner.
        mBinding!!.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                // The prompt row clears selectedItem and shows the neutral "Gender" label, so
                // isFormValid still rejects the profile.
                if(position == 0){
                    selectedItem = ""
                    mBinding!!.etGender.setText("Gender")

                }else{
                    // For example, position 2 stores "Female" and shows it in the gender field.
                    selectedItem = spinnerArray!![position]
                    mBinding!!.etGender.setText(selectedItem)

                }

            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

/**
 * Selects the spinner row whose text equals gendervalue, for example "Male" selects position 1.
 * Without a match, such as a null or unknown gender, the spinner keeps its current selection.
 */
fun checkOldValueGender() {
    for(value in spinnerArray!!) {
        if (value == gendervalue) {
            val spinnerPosition: Int = spinnerArray!!.indexOf(value)
            mBinding!!.spinner1.setSelection(spinnerPosition)
            break
        }
    }
}

    /**
     * Applies shared (viewType 0) or private (viewType 1) mode. It restyles the two chips and
     * records the mode in the activity view model. Unless it is called with from "setviewmodel",
     * it then reloads: shared mode recentres on the saved base location, and private mode fetches
     * stations.
     */
    private fun switchToLayout(viewType: Int, from: String) {
        mViewType = viewType

        // Shared mode fills the left chip and empties the right one; the else branch does the
        // opposite for private mode.
        if (viewType == 0) {
            mBinding.tvShared.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_left_filled))
            mBinding.tvShared.setTextColor(Color.parseColor("#ffffff"))
            mBinding.tvPrivate.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_right_empty))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#F55A1F"))


        } else {
            mBinding.tvShared.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_left_empty))
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_right_filled))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }


        // Records the mode in the activity view model, which the rest of the screen reads as
        // sharePivate.
        activityViewModel!!.toggleSharedPrivate(viewType)


        // The "setviewmodel" caller means the mode is already set in the view model. Skipping the
        // reload here keeps the observer on toggleSharedPrivate from recentring or fetching a
        // second time.
        if (from.equals("setviewmodel")) {
            //do nothing as viewmodel field already being set
            Log.e("HomeFragment", "switchToLayout ${from}");
        } else {
            // Shared mode needs latLongBase as "lat,lng", and the !! means it must not be null.
            // For example "12.9,77.6" stores "12.9" and "77.6" and then moves the activity's
            // location to those coordinates.
            if (viewType == 0) {
                //shared user
                //set earlier location as center-point

                val latlnglist = act!!.latLongBase!!.split(",")
                Log.i(TAG, "toggleSharedPrivate ${latlnglist}")
                StorageUtils.storeString("latitude", latlnglist[0])
                StorageUtils.storeString("longitude", latlnglist[1])
                act!!.updateLocation(GeoCoordinates(latlnglist[0].toDouble(), latlnglist[1].toDouble()))
            } else {
                //private user
                apiGetStations("toggleshareprivate")
            }
        }


    }

    /**
     * Turns the pickup and drop rows back on only while the activity is not showing its message
     * view, so a message stays modal.
     */
    fun enableController() {
        if (!act!!.isMsgView) {
            mBinding.layoutSource.isEnabled = true
            mBinding.layoutSource.isClickable = true
            mBinding.layoutSource.isFocusable = true
            mBinding.layoutSource.isFocusableInTouchMode = true
            mBinding.layoutDestination.isEnabled = true
            mBinding.layoutDestination.isClickable = true
            mBinding.layoutDestination.isFocusable = true
            mBinding.layoutDestination.isFocusableInTouchMode = true
        }

    }

    /**
     * Only isEnabled is cleared; the clickable and focusable flags set by enableController stay as
     * they are.
     */
    fun disableController() {
        mBinding.layoutSource.isEnabled = false
        mBinding.layoutDestination.isEnabled = false
    }

    /**
     * Resets the activity's locCounter to 0 before leaving for the place search. userlocationset
     * then handles the next location update instead of skipping it.
     */
    private fun callPlaceAutocompleteIntent() {

        act!!.locCounter = 0
        // Set the fields to specify which types of place data to return.
        val fields = arrayListOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        CallAutoComplete()

    }

    /*
    Calls as intent with bias values for location
     */
    fun CallAutoComplete() {

        // Cleared before any other screen opens, so the activity does not start its own home
        // request while the search is in front.
        act?.homeApiCall=false

        // Set the fields to specify which types of place data to return.
        val fields = arrayListOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // With a known base location, the search is biased to a box around it; without one, the
        // else branch starts an unbiased search.
        if (!(getActivity() as PostLoginActivity).latLongBase.isNullOrEmpty()) {

            val latlnglist =( getActivity() as PostLoginActivity).latLongBase!!.split(",")


            // The corners sit 1000 m south-west and 1000 m north-east of the base location, giving
            // a box about 2 km on each side centred on the rider.
            val southwest = getCoordinate(latlnglist[0].toDouble(), latlnglist[1].toDouble(), -1000, -1000)
            val northeast = getCoordinate(latlnglist[0].toDouble(), latlnglist[1].toDouble(), 1000, 1000)
            val bounds = RectangularBounds.newInstance(southwest, northeast)

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )
                .setLocationBias(bounds)

                .build((getActivity() as PostLoginActivity))

            // The chosen place comes back in onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)

        } else {


            // With no base location to centre on, the search runs without a location bias.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )

                .build(getActivity() as PostLoginActivity)
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)

        }
    }

    // Offsets dy and dx are in metres, using the earth's equatorial radius
    fun getCoordinate(lat0: Double, lng0: Double, dy: Long, dx: Long): com.google.android.gms.maps.model.LatLng {
        // Converts a north offset in metres to degrees. For example dy = 1000 gives 1000 / 6378137
        // ≈ 0.0001568 rad, which is about 0.00898 degrees of latitude.
        val lat = lat0 + (180 / Math.PI) * (dy.toDouble() / 6378137)
        // Longitude degrees shrink with latitude, so the same offset is divided by cos(lat0). At
        // lat0 = 60 the cosine is 0.5, so 1000 m becomes about 0.01797 degrees instead of 0.00898.
        val lng = lng0 + (180 / Math.PI) * (dx.toDouble() / 6378137) / Math.cos(Math.toRadians(lat0))
        return com.google.android.gms.maps.model.LatLng(lat, lng)
    }

    /**
     * Runs on every return to the screen. It resets toolbar and back behaviour, clears the
     * station-call guard, marks the activity as on home, retries the location read and drops stale
     * payment and EVS results.
     */
    override fun onResume() {
        super.onResume()
        Log.i("HomeFrage", "onResume")

        (getActivity() as PostLoginActivity).toggleToolbar(true)
        // Tells the activity view model that back should close the app while this screen is shown.
        activityViewModel!!.shallCloseOnBack(true)

        (getActivity() as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility = View.GONE

        // Clears the in-flight guard that apiGetStations checks, so a request left unanswered when
        // the screen was left cannot block new station fetches.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        act = getActivity() as PostLoginActivity
        act!!.isBackground = true
        act!!.home = true


        // Retries the base location only when permission is already held, so resuming never
        // triggers a permission prompt here.
        if (act!!.checkPermissions()) {
            act!!.retryLocationBase()
        }

        // Clears payment-type and EVS results so their observers do not act on a previous booking
        // attempt.
        activityViewModel?.clearPaymetTypeResponse()
        activityViewModel?.clearShowEVSResultData()

    }

    /*
      register receiver to re-verify location service
      */
    fun registerReceiver() {
        // Called once from onViewCreated; onDestroyView calls unRegister to undo it.
        registerLocationListenet()
    }

    private fun registerLocationListenet() {
        // A GPS turn-on hides the GPS and landmark panels. A turn-off shows the no-location view
        // unless a booking is in progress.
        gpsReceiver = GPSCheck(object : GPSCheck.LocationCallBack {
            override fun turnedOn() {
                Log.d("GpsReceiver", "is turned on")
                 hideGpsContainerView()
            }

            override fun turnedOff() {
                Log.d("GpsReceiver", "is turned off")
               if(!act!!.isDoBooking) showGpsview()
            }
        })
        // Listens for location-mode change broadcasts, which arrive whenever the rider turns
        // location services on or off.
        act!!.registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    /*
     unregister receiver
      */
    private fun unRegister() {
        // Does nothing when no receiver was registered.
        gpsReceiver?.let {
            act!!.unregisterReceiver(it)
        }
    }

    /*
    re-load the data
     */
    fun resumeData(from: String) {

        // Picks a location source in this order: a pending ride (no location work, only the
        // booking flag), a searched place in datalatlng, missing permission or location off (GPS
        // view), and finally the coordinates saved in StorageUtils. A saved latitude of exactly
        // 0.0, or no saved latitude at all, counts as no location.
        Log.i("HomeFragment", "onResumeData ${from}  ${act!!.mActivityViewModel.hasPendingRide}");

        hideGpsContainerView()

        // A pending ride keeps its own pickup and drop, so instead of recentring this branch only
        // marks booking as active and turns off the private default.
        if ((act!!.mActivityViewModel.hasPendingRide)) {
            privateDefault = false
            act!!.isDoBooking = true
        } else {
            // datalatlng is set when a place search finishes, so a searched place wins over the
            // device location.
            if (act!!.datalatlng != null) {
                //update current location with map center
                act!!.firstTime = false
                act!!.updateLocation(act!!.datalatlng)
                act!!.isBackground=false

            } else if (!act!!.checkPermissions()) {
                act!!.firstTime = true
                showGpsview()
            }else if(!act!!.isLocationEnabled){
                act!!.firstTime = true
                showGpsview()
            }

             else {
                // Outside a search, the saved coordinates become the activity's base location both
                // as GeoCoordinates and as "lat,lng" text before the map is moved.
                if (!act!!.isSearch) {
                    act!!.firstTime = false
                    if(!act!!.mActivityViewModel.hasPendingRide)
                    {
                        act!!.viewCreated = true
                        var lat= StorageUtils.fetchString("latitude","")
                        var longi=StorageUtils.fetchString("longitude","")
                        if(!lat.isNullOrEmpty()) {
                            val latlong = GeoCoordinates(
                                lat.toDouble(),
                                longi!!.toDouble()
                            )
                            act!!.latLongBaseVal = latlong
                            act!!.latLongBase = lat + "," + longi

                            Log.i("HomeFragment", "resumeData ${latlong}");
                            // A saved latitude of 0.0 counts as no fix, so the GPS view is shown
                            // instead of moving the map to 0,0.
                            if (lat.toDouble() == 0.0) {
                                showGpsview()
                            }
                            else{
                                act!!.updateLocation(latlong)
                            }
                        }else{
                            showGpsview()
                        }

                    }
                } else if (act!!.isSearch) {

                    // During a search, the saved coordinates are compared with the current base
                    // value: a change is copied into latLongBaseVal before the update, and an
                    // unchanged value just updates the location again.
                    var lat= StorageUtils.fetchString("latitude","")
                    var longi=StorageUtils.fetchString("longitude","")
                    if(!lat.isNullOrEmpty()) {
                        val latlong = GeoCoordinates(lat.toDouble(), longi!!.toDouble())

                        // A differing non-null base means the saved point changed since the last
                        // update, so the new one is stored first.
                        if(act!!.latLongBaseVal!=null && act!!.latLongBaseVal != latlong){
                            Log.i("HomeFragment", "isSearch not equal");
                            act!!.latLongBaseVal = GeoCoordinates(lat.toDouble(), longi.toDouble())
                            if (lat.toDouble() == 0.0) {
                                showGpsview()
                            }
                            else{
                                act!!.updateLocation(latlong)
                            }
                        }
                        else
                        {
                            // Identical coordinates still call updateLocation, which refreshes the
                            // map even though nothing moved.
                            if(act!!.latLongBaseVal!=null){
                                Log.i("HomeFragment", "isSearch equal");
                                act!!.updateLocation(latlong)
                            }
                            else
                            {
                                if (lat.toDouble() == 0.0) {
                                    showGpsview()
                                }
                                else{
                                    act!!.updateLocation(latlong)
                                }
                            }

                        }
                    }else{
                        showGpsview()
                    }

                }

            }
        }

    }

    /**
     * Hides any progress dialog and restores full opacity, so a request left open does not leave
     * the screen dimmed when the rider comes back; it also tells the activity the view is no
     * longer created.
     */
    override fun onPause() {
        super.onPause()
        Log.i("HomeFrage", "onPause")
        showProgressDialog(false)
        mBinding.mcontainer.alpha = 1F
        act!!.setViewCreated(false)
    }
    /**
     * Receives taps from the bound layout and compares the view against each binding field. Views
     * with no branch are ignored.
     */
    override fun onClick(view: View?) {
        when (view) {

            // The booking button runs doBooking and then clears the activity's background flag.
            mBinding.btnSubmit -> {
                doBooking()

                act!!.setBackground(false)
            }
            // Logs the shared tap; performTVShared ignores it when shared mode is already active.
            mBinding.tvShared -> {
                RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Shared Ride_Click")
                 performTVShared()

            }
            mBinding.tvPrivate -> {
                RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Private Ride_Click")
                performTVPrivate()

            }
            mBinding.cardTopLocation -> {
                // No action for this view
            }
            mBinding.imgNavigationClose -> {
                // No action for this view
            }

            // The profile form's proceed button validates and submits the profile.
            mBinding.btnProceed -> {
                doSubmitProfile()

            }

            // The gender container, its text input layout and its text field all open the same
            // spinner, so any tap on the gender area shows the list.
            mBinding.constraintLayout2 -> {
                mBinding.spinner1.performClick()
            }
            mBinding.tilGender -> {
                mBinding.spinner1.performClick()
            }
            mBinding.etGender -> {
                mBinding.spinner1.performClick()
            }
            // Swaps the referral prompt for the referral input field.
            mBinding.txtreferal -> {
                mBinding.txtreferal.visibility = View.GONE
                mBinding.tilReferal.visibility = View.VISIBLE
            }
            // Turn-by-turn navigation to the pickup or drop is offered only for private rides
            // (sharePivate 1); in shared mode these buttons do nothing.
            mBinding.btnPickupNavigation -> {
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    openNavigationView(getActivityViewModel()!!.getSourcelocation())
                }
            }
            mBinding.btnDropNavigation -> {
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    openNavigationView(getActivityViewModel()!!.getDestinationlocation())
                }
            }

            // Logs the tap and then opens help through the activity.
            mBinding.ivHelp -> {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().getUId(),
                        "1.7.3",
                        "android", "",
                        "home_screen",
                        "help_button_click",
                        "Help icon click",
                        SystemUtils().getUnixTimeStamp(),
                        "Help icon click"
                    )
                )
                act!!.openHelpFragment()
            }
            // Toggles the activity's start drawer. Exceptions, such as a missing drawer, are only
            // printed.
            mBinding.ivHome -> {
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().getUId(),
                        "1.7.3",
                        "android", "",
                        "home_screen",
                        "drawer_button_click",
                        "Drawer icon click",
                        SystemUtils().getUnixTimeStamp(),
                        "Drawer icon click"
                    )
                )
                try {
                    if (!act!!.mBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
                        act!!.mBinding.drawerLayout.openDrawer(Gravity.START)
                    } else {
                        act!!.mBinding.drawerLayout.closeDrawer(Gravity.START)
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
            // Without permission, it opens the app settings and starts watching the activity's
            // latlng, so private mode reloads once a real position arrives. With location services
            // off, it shows the location prompt; both can happen in one tap.
            mBinding.btnBackUnable -> {
                act!!.setLocViewCreated(false)
                if (!act!!.checkPermissions()) {
                    act!!.setViewCreated(true)
                    act!!.showAppSetting("Location")

                    isPermissionGranted = true
                    observerLatLng()

                }

                if (!act!!.isLocationEnabled()) {
                    act!!.showLocationPrompt()

                }
            }
        }
    }

    /**
     * The firstvalue argument is placed after google.navigation:q=, so a "lat,lng" string such as
     * "12.9,77.6" navigates to that point. A failure to start the activity is only printed.
     */
    fun openNavigationView(firstvalue:String) {
        Log.i("HomeFragment", "openNavigationView $firstvalue")
        // load the URI
        val uri = "google.navigation:q="+firstvalue
        // create an intent
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Setting the package limits the intent to Google Maps; with no matching app nothing
        // opens.
        intent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
    /**
     * Checks run in order: the drop label must not be a placeholder, a private area must be
     * serviceable, at least one driver must be listed, and the pickup must not be flagged far. The
     * first failing check shows its message; passing all of them leads to callPaymentTypeApi.
     */
    private fun doBooking() {
        Log.i("HomeFrag", "doBooking ")
        RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "Book Ride_Click")

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "1.7.3",
                "android", "",
                "home_screen",
                "bookride_button_click",
                "book ride button click",
                SystemUtils().getUnixTimeStamp(),
                "book ride button click."
            )
        )
        // The drop label still holds "Loading", "Please select your drop" or "No Service in your
        // Area" until a real stop is picked, so these checks stand in for "no destination chosen".
        if (mBinding.sptxtDestination.text.contains("Loading")) {
            showToastSelectSourceAndDestination()
        } else if (mBinding.sptxtDestination.text.contains("Please select your drop")) {
            showToastSelectSourceAndDestination()
        } else if (mBinding.sptxtDestination.text.contains("No Service in your Area")) {
            showToastSelectSourceAndDestination()
        } else {
            // Private mode needs a successful source-destination check. The flag is already false
            // here and is assigned false again before the alert is shown.
            if (getActivityViewModel()!!.getSharePivate() == 1 && !privateAreaService) {
                privateAreaService = false
                setMsgView(1, "This area is not serviceable.", "Alert")
            } else {

                // An empty driver list opens the no-driver dialog with its 30-second refresh
                // countdown instead of booking.
                if (driverlist.size == 0) {
                    showNoDriverDialog(getString(R.string.msg_no_driver))
                } else {

                    // A private ride with no picked station is a searched place or the current
                    // location, so there is no is_far value and booking goes ahead.
                    if (getActivityViewModel()!!.getSharePivate() == 1) {
                        if (sourceStation == null) {
                            isdoBooking = true
                            act!!.setDoBooking(true)
                            act!!.setSearch(false)
                            callPaymentTypeApi()
                        } else {
                            // An is_far value of 0 means the pickup is close enough. Any other
                            // value, including null, asks the rider to confirm first.
                            if (sourceStation!!.is_far() != null && sourceStation!!.is_far() == 0) {
                                isdoBooking = true
                                act!!.setDoBooking(true)
                                act!!.setSearch(false)
                                callPaymentTypeApi()
                            } else {

                                showCustomMsgDialog("Your selected pickup location is far from your current location. Do you still want to continue?")

                            }
                        }
                    } else {

                        // Shared rides always come from a listed station, so the same nearness
                        // check applies; sourceStation must already be set at this point.
                        if (sourceStation!!.is_far() != null && sourceStation!!.is_far() == 0) {
                            isdoBooking = true
                            act!!.setDoBooking(true)
                            act!!.setSearch(false)

                            callPaymentTypeApi()
                        } else {

                            showCustomMsgDialog("Your selected pickup location is far from your current location. Do you still want to continue?")

                        }
                    }


                }
            }

        } // end of else
    }

    /**
     * Shared by every instance of this fragment, so the last driver locations outlive a single
     * view.
     */
    companion object {
        private var oDriverLocations: List<DriverLocation> = ArrayList()
    }


    /**
     * New users (isnewuser 0) get the profile form first; hideProfileCreate calls back into this
     * method once the profile is saved. Everyone else gets a price request for the current mode,
     * followed 2 seconds later by a payment-type request.
     */
    fun callPaymentTypeApi() {
        if (isnewuser == 0) {
            openProfileCreate()

        } else {
            showprogressBar(true, "Loading")
            if (getActivityViewModel()!!.sharePivate == 1) {
                // The private price uses the ids from the last source-destination check. If there
                // was no check, both ids are null.
                val request = ShowDriversRequest(
                    user_id = SystemUtils().getUId(),
                    source_id = checkSourceDestination?.source_id?.toInt(),
                    destination_id = checkSourceDestination?.destination_id?.toInt()
                )
                act!!.apiPrivateRidePrice(request)
            } else {
                act!!.apiGetSharedPrice()


            }
            // The payment-type request is sent 2000 ms after the price request and is tied to the
            // fragment's lifecycle, so it is dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(2000)
                act!!.getPaymentTypes("HomeFragment")

            }
        }
    }


    /**
     * While loading, the progress indicator takes the place of the submit button so it cannot be
     * tapped twice.
     */
    private fun showprogressBar(show: Boolean, msg: String) {
        if (show) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.GONE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }


    fun showToastSelectSourceAndDestination() {
        Toast.makeText(activity, "Please select source and destination", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * Shows a yes/no dialog built from the shared message layout, with its single submit button
     * hidden. OK continues the booking with the same steps as a near pickup; CANCEL only closes
     * the dialog.
     */
    fun showCustomMsgDialog(msg: String) {
        var dialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_msg_layout, null)
        dialogView.findViewById<TextView>(R.id.edt_comment).text = msg
        val btSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val btCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val btOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        btCancel.text = "CANCEL"
        btOk.text = "OK"
        btSubmit.visibility = View.GONE
        btCancel.visibility = View.VISIBLE
        btOk.visibility = View.VISIBLE
        btCancel.setOnClickListener { dialog.dismiss() }
        // Confirming the far pickup sets the same booking flags as the near path before asking for
        // prices.
        btOk.setOnClickListener {
            dialog.dismiss()
            isdoBooking = true
            act!!.setDoBooking(true)
            act!!.setSearch(false)
            callPaymentTypeApi()
        }

        // A non-cancellable dialog means the rider has to choose one of the two buttons. A failure
        // to show it, for example after the view is gone, is only printed.
        dialog!!.setView(dialogView)
        dialog!!.setCancelable(false)
        try {
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replays every queued call name, each after 2000 ms on the fragment's lifecycle. When the
     * queue is empty, only the given name is replayed.
     */
    fun perFormRetry(from: String) {
        if (apiListHome.isNotEmpty()) {
            for (s in apiListHome) {
                lifecycleScope.launch {
                    delay(2000)
                    callApiInL0op(s)
                }
            }
        } else {
            callApiInL0op(from)
        }
        // The queue is cleared at once, while the delayed coroutines still hold their own names,
        // so the retries run even though the list is empty.
        apiListHome.clear()
    }

    /**
     * Creates the fragment-scoped HomeViewModel and attaches every result observer to the view's
     * lifecycle. Several results are cleared just before their observer is attached, because a
     * LiveData hands its last value to a new observer straight away and that value would otherwise
     * be handled again.
     */
    private fun setViewModel() {
        // Pickup and drop stay disabled until station data comes back and enableController turns
        // them on.
        disableController()
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        mViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        )[HomeViewModel::class.java]
        // A "refresh" request either marks the existing map as ready or asks the activity to build
        // the map when none exists yet.
        getActivityViewModel()!!.refreshMap.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            if (mAction == "refresh") {
                if ((activity as PostLoginActivity).mMap != null) {
                    isMapInit = true

                } else {
                    (activity as PostLoginActivity).initialiseMap()

                }
            }
        }
        // Profile results reach the fragment's view model, which handles them.
        getActivityViewModel()!!.apiProfileResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleProfile(data)
        }
        mViewModel.apiSaveProfileResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleSetProfile(data, "setviewmodel")
        }
        // Restores the private chips without reloading, because the view model already holds the
        // mode; shared mode only logs the page load.
        if (getActivityViewModel()!!.sharePivate == 1) {
            switchToLayout(
                getActivityViewModel()!!.sharePivate,
                "setviewmodel"
            )
        } else {
            RenvaLixApp.addUseCaseEvent("Page_load_events", "Pageload", "Shared ride_screen")
        }

        // A counter of 1 makes the next userlocationset call reset the counter and skip, and
        // enables the search-view click set up in the toggleFromToMetro observer.
        act!!.setLocCounter(1);
        // Copies each user location to the activity. The !! fails on a null location.
        getActivityViewModel()!!.userLocation.observe(viewLifecycleOwner) { mLocUser ->
            (activity as PostLoginActivity).mUserLatLng = mLocUser!!
        }

        // Observes authenticate results so version checks, configuration storage and the profile
        // fields happen when authentication finishes.
        authenticateObserver("setviewmodel")
        getActivityViewModel()!!.navItemClick.observe(viewLifecycleOwner) {
        }
        // A value of 1 selects the from-metro direction. The search-view click and its text are
        // set up only while locCounter is 1.
        getActivityViewModel()!!.toggleFromToMetro.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            if (mAction == 1) {
                act!!.setMetro(true)
                val counter =
                    (activity as PostLoginActivity).locCounter
                if (counter == 1) {
                    mBinding.searchview.setOnClickListener {
                        RenvaLixApp.addButtonEvent(
                            "Button_click_events",
                            "ButtonClick",
                            "From_metro Edit text clicked on shared ride"
                        )

                        (activity as PostLoginActivity).fromMetro()
                    }
                    mBinding.searchview.setQuery("Search your location", false)
                    mBinding.imgViewCancel.visibility = View.GONE
                    RenvaLixApp.addUseCaseEvent(
                        "Page_load_events", "Pageload", "Shared ride_FROM METRO to screen"
                    )
                }
            }
        }


        // Mode changes coming from the activity view model reach switchToLayout with
        // "setviewmodel", which restyles the chips without reloading.
        getActivityViewModel()!!.toggleSharedPrivate.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            switchToLayout(
                mAction,
                "setviewmodel"
            )

        }

        // Any message-view event hides the no-drivers panel and shows the submit button again.
        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            mBinding.llNoDrivers.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }

        getActivityViewModel()!!.refreshButton.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            mBinding.btnSubmit.visibility = View.VISIBLE
        }


        // A successful stations result is handed to the view model and removes "apiGetMetro" from
        // the retry queue; a failure goes to the view model's error handler with that same name.
        mViewModel.apiGetMetroStationsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }

            val success = data.success

            if (success) {
                mViewModel.handleMetroStationsResponse(data)
                mViewModel.setOsdkData(data)
                apiListHome.remove("apiGetMetro")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiGetMetro")

            }
        }
        // A successful stops result also asks the activity to re-check which stops are enabled,
        // and removes "apiGetStops" from the retry queue.
        mViewModel.apiGetMRStopsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            val success = data.success

            if (success) {

                mViewModel.handleMRStopsResponse(data)
                mViewModel.callgetOsdkData(data)
                (activity as PostLoginActivity).checkAllStopsEnable()
                apiListHome.remove("apiGetStops")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiGetStops")
            }
        }
        // Route points are drawn only when the list is not empty. The !! means a successful result
        // must carry a route list.
        mViewModel.apiShowRouteResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }

            val success = data.success

            if (success) {
                val routeList = data.driver_locations
                if (routeList!!.size > 0) {
                    (act as PostLoginActivity).showRoutes(getActivityViewModel(), routeList!!)
                }
                apiListHome.remove("apiShowRoute")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiShowRoute")
            }

        }


        // The view model handles the drivers result first. The branch below then applies only to
        // shared rides and turns the result into markers, a message dialog or activity layout 5.
        mViewModel.apiShowDriversResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleShowDrivers(data, "setviewmodel")
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
            data?.let {
                if (getActivityViewModel()!!.sharePivate != 1) {


                    // A status_description success text is shown as a confirmation dialog instead
                    // of drawing drivers.
                    if (it.status_description != null && it.status_description.success != null) {
                        val strmsg = it.status_description.success.toString()
                        showCustomMsgDialog(strmsg)
                    } else {

                        if (it.success != false) {

                            // The first driver's uid is looked up in the cached kiosk places. When
                            // it is missing and locCounter is 1, the station cache is fetched
                            // before markers are drawn.
                            if (it.driver_locations != null && it.driver_locations!!.size > 0) {
                                act!!.setTofrom()
                                // Kept in the companion object, so the latest driver locations are
                                // shared by every HomeFragment instance.
                                oDriverLocations = it.driver_locations!!
                                val station1 =
                                    StorageUtils.kioskplaces[oDriverLocations[0].driver_uid]
                                if (station1 == null) {
                                    if (activity != null) {
                                        val counter =
                                            (activity as PostLoginActivity).locCounter
                                        if (counter == 1) {
                                            StorageUtils.getStations()
                                        }
                                    }
                                }
                                // This is bound to the view lifecycle and runs on the main thread,
                                // so it is cancelled if the view is destroyed first. The wait
                                // is fixed and does not wait for getStations to finish.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    delay(2000)
                                    (activity as PostLoginActivity)?.drawableMarker(
                                        true,
                                        true,
                                        null
                                    )
                                }


                            } else {
                                (activity as PostLoginActivity).switchToLayout(5)
                            }
                        } else {
                            (activity as PostLoginActivity).switchToLayout(5)
                        }


                    }
                }

            }

        }
        // Cleared before observing so an earlier source-destination result does not set up a ride
        // again.
        mViewModel.clearSDResultData()
        observerCheckSDResult()
        if (getActivityViewModel() != null) {
            getActivityViewModel()!!.clearPaymetTypeResponse()
        }
        if (getActivityViewModel() != null) {
            getActivityViewModel()!!.clearShowEVSResultData()
        }
        // Payment-type results go to the view model; the EVS request follows in
        // onPaymentTypeResult.
        getActivityViewModel()!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handlePaymentType(data)
        }
        getActivityViewModel()!!.apiRideStatusResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleRideStatus(data)
        }
        // Cleared before observing so an earlier assignment result does not open the arriving
        // screen again.
        getActivityViewModel()!!.clearAssignDriverResultData()
        getActivityViewModel()!!.apiAssignDriverResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleAssignDriver(data, "NO_NAV")

        }
        // Styles the private chips directly without calling switchToLayout, so nothing is fetched
        // again.
        if (getActivityViewModel()!!.sharePivate == 1) {
            mBinding.tvShared.background = act!!.getDrawable(R.drawable.chip_left_empty)
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.background = act!!.getDrawable(R.drawable.chip_right_filled)
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }
        // Markers are drawn only when the first EVS entry has a non-empty driver_uid. The EVS
        // station cache is fetched first when that uid is not cached yet.
        getActivityViewModel()!!.apiShowEVSResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleShowEvs(data)
            if (data.driver_locations != null && data.driver_locations!!.size > 0 &&
                data.driver_locations!![0].driver_uid != null && data.driver_locations!![0]!!.driver_uid!!.length > 0
            ) {

                oDriverLocations = data.driver_locations!!
                val station1 =
                    StorageUtils.kioskplaces[oDriverLocations[0].driver_uid]
                if (station1 == null) {
                    if (activity != null) {
                        StorageUtils.getEvsStations()
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(2000)
                    (activity as PostLoginActivity)
                        .drawableMarker(true, true, null)
                }
            }
        }
    }

    /**
     * Installs a search click handler on the submit button. It validates the pickup and drop text,
     * then searches for drivers and checks payment in private mode, or asks for EVS options in
     * shared mode.
     */
    private fun setCenterOnClickListener() {
        mBinding.btnSubmit.setOnClickListener {
            // The stored network flag must be true, otherwise the activity's internet alert is
            // shown. The !! fails when the flag was never stored.
            val isisnetwork = StorageUtils.getBoolean("isdainetwork")
            if (isisnetwork!!) {


                RenvaLixApp.addButtonEvent(
                    "Button_click_events",
                    "ButtonClick",
                    "Search Ride  Button Clicked"
                )


                val sharePivate = (act!!.getActivityViewModel()!!.sharePivate)

                // Private rides check in order: empty pickup, empty drop, then drop equal to
                // pickup; the first match shows a toast and nothing is sent.
                if (sharePivate == 1) {
                    when {
                        mBinding.sourceid.editableText.isEmpty() -> {
                            (activity as PostLoginActivity).icToast(
                                "Select your location",
                                "Please select source and destination."
                            )
                        }

                        mBinding.destinationid.editableText.isEmpty() -> {
                            (activity as PostLoginActivity).icToast(
                                "Select your destination",
                                "Please select source and destination."
                            )
                        }

                        // The texts are compared exactly, so the same place typed with different
                        // case counts as a different place.
                        mBinding.destinationid.editableText.toString()
                            .equals(mBinding.sourceid.editableText.toString()) -> {
                            (activity as PostLoginActivity).icToast(
                                "Select another destination",
                                "Please check source and destination."
                            )
                        }

                        else -> {
                            // Marks the flow as a search rather than a booking, so later results
                            // are treated as browsing.
                            act!!.setDoBooking(false)
                            act!!.setSearch(true)
                            mBinding.showMap.visibility = View.GONE

                            showprogressBar(true, "")
                            if (getActivityViewModel()!!.sharePivate == 1) {

                                val request: ShowDriversRequest = ShowDriversRequest(
                                    user_id = SystemUtils().getUId(),

                                    source_id = act!!.getSource_id(),
                                    destination_id = act!!.getDestination_id()
                                )
                                val isloginstatus = StorageUtils.getString("isLoginstatus")


                                // The payment check runs in GlobalScope, outside the fragment
                                // lifecycle, and only when a source-destination check has produced
                                // a source id.
                                GlobalScope.launch {

                                    checkSourceDestination?.source_id?.let { it1 ->
                                        act!!.mViewModel.checkSourceToDestPayment(
                                            it1.toInt(), false,
                                            isloginstatus!!
                                        )
                                    }
                                }

                                // The drivers request uses the activity's current source and
                                // destination ids with share mode 1.
                                mViewModel.apiShowDrivers(request, 1)
                            } else {
                                val isloginstatus = StorageUtils.getString("isLoginstatus")
                                GlobalScope.launch {

                                    checkSourceDestination?.source_id?.let { it1 ->
                                        act!!.mViewModel.checkSourceToDestPayment(
                                            it1.toInt(), false,
                                            isloginstatus!!
                                        )
                                    }
                                }
                                // After the same payment check, the shared path asks the activity
                                // for kiosks instead of drivers.
                                act!!.apiGetKiosks()
                            }
                        }
                    }
                } else {
                    // Shared rides only need a drop, because the pickup is a listed station.
                    if (mBinding.destinationid.editableText.isEmpty()) {
                        (activity as PostLoginActivity).icToast(
                            "Select your destination",
                            "Please select a destination."
                        )

                    } else {
                        act!!.setDoBooking(false)
                        act!!.setSearch(true)
                        act!!.apiGetEvs()
                    }
                }
            } else {
                (activity as PostLoginActivity).showInternetAlertDialog()

            }
        }
    }


    /**
     * Shows the profile form over a dimmed background, and the referral field too when a referral
     * is pending. Tapping the dimmed area closes the form and brings back the top card and the
     * submit button.
     */
    fun openProfileCreate() { //check for old values
        mBinding.cardTopLocation.setVisibility(View.GONE)
        mBinding.bacDimLayout.setVisibility(View.VISIBLE)
        if (isreferal == 1) {
            mBinding.tilReferal.setVisibility(View.VISIBLE)

            val referals = StorageUtils.fetchConfgString("referalvalue", "")
            Log.i("HomeFragment", "referal $referals")
            // A stored referral is prefilled only when it does not contain "utm_source".
            if (!referals!!.contains("utm_source")) {
                mBinding.etYourReferal.setText(referals)
            }
            mBinding.txtoptional.setVisibility(View.VISIBLE)
        }
        mBinding.bacDimLayout.setOnClickListener { v: View? ->
            mBinding.cardTopLocation.setVisibility(
                View.VISIBLE
            )
            mBinding.bacDimLayout.setVisibility(View.GONE)
            mBinding.btnSubmit.setVisibility(View.VISIBLE)
        }
        // Preselects the gender already known from authentication.
        checkOldValueGender()
    }

    /**
     * On profile received for the home screen
     */
    private fun onHomeProfileResult(fragment: HomeFragment, data: HomeApiResultData?) {
        // The error, if any, is shown first. Then a success passes the profile to the activity and
        // to onSuccessApiHomeGetProfile, and a failure picks one of three error paths.
        if (data == null) return
        if (data.baseResponse != null) {
            setMsgView(
                data.baseResponse!!.is_error_flag,
                data.baseResponse!!.error_message,
                data.baseResponse!!.alert_title
            )
        }
        if (data.state == true) {
            act!!.onSuccessApiGetProfile(data.data)
            onSuccessApiHomeGetProfile(data.data)
        } else if (data.state == false) {
            // An internet failure opens the retry dialog; a message that passes isValidResponse
            // shows a Retry error for "apiShowProfile"; anything else shows an error with only an
            // Ok button.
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
        // The !! on error_message means any baseResponse handled here must carry a message.
        if (data == null) return
        if (data.baseResponse != null) {
            setMsgView(
                data.baseResponse!!.is_error_flag,
                data.baseResponse!!.error_message!!,
                data.baseResponse!!.alert_title
            )
        }
        // Both outcomes clear the saved-profile result so the observer does not handle it twice.
        if (data.state == true) {
            onSuccessApiSaveProfile(data.message)
            mViewModel.clearapisaveProfile()
        } else if (data.state == false) {
            mBinding.btnSubmit.visibility = View.VISIBLE
            onFailureApiSaveProfile(data.message)
            mViewModel.clearapisaveProfile()
        }
    }

    /**
     * On user location received
     */
    private fun onUserLocationResult(fragment: HomeFragment, it: LatLng?) {
        // A latitude of exactly 0.0 counts as no fix and shows the no-service view. Any other
        // value becomes mLocUser and starts a station fetch.
        if (it != null) {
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

    /**
     * Logs the menu tap, stops the view model's repeating work and then opens the destination
     * whose key is contained in the event text. The checks run in order, so a text containing both
     * "history" and "help" opens history, and an event matching no key only logs.
     */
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

        mViewModel.cancelRepeatFun()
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

    /**
     * The parameter is only checked for null. The label order comes from this fragment's
     * isFromMetro field, which the parameter hides inside this method. After relabelling, it
     * clears the selection and fetches stations again.
     */
    private fun onToggleFromMetro(
        fragment: HomeFragment, isFromMetro: Int?
    ) { //From METRO Toggle.
        if (isFromMetro == null) return
        isToggleClick = true
        // When the field is true the top row is Pickup and the bottom row is Drop; otherwise they
        // swap.
        if (this.isFromMetro) {
            mBinding.tvLabeltop.setText("Pickup")
            mBinding.tvLabelBottom.setText("Drop")
        } else {
            mBinding.tvLabeltop.setText("Drop")
            mBinding.tvLabelBottom.setText("Pickup")
        }
        // Sets isToggleClick before fetching, so the source and stop requests wait until the new
        // station list arrives.
        clearSelectedData()
        Log.i(TAG, "onToggleFromMetro apiGetStations")
        apiGetStations(from = "onToggleFromMetro")
    }

    /**
     * Resets selections, stations, stops, markers, drivers and repeating calls, then sets up the
     * chosen mode. Private mode uses the current location as pickup; shared mode restores the last
     * picked station and stop names.
     */
    private fun onRideTypeChanged(
        fragment: HomeFragment, s: Int?
    ) { //From Private ride to Shared ride Toggle.
        if (s == null) return
        val rideType = s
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
            // Private pickup defaults to the current location, so datalatlng is cleared and a
            // missing or "0.0,0.0" base location shows the permission view with "No Service in
            // your Area".
            act?.setMyLocationEnable(true)

            privateDefault = true

            act!!.setDatalatlng(null)
            Log.i("HomeFragment", "latLongBase ${act!!.latLongBase}")
            // "0.0,0.0" is treated like an empty location.
            if (act!!.latLongBase.isNullOrEmpty() || act!!.latLongBase == "0.0,0.0") {
                mBinding.sptxtSource.setText("No Service in your Area")
                showLocationPermissionView()
            } else {
                mBinding.sptxtSource.setText("Current location")
                hideLocationPermissionView()
            }
            activityViewModel!!.setSelectedStation(act!!.addressVal)
            // The private pickup id "0" marks the current location rather than a listed station.
            privatesourceId = "0"
            privatesourceName = act!!.privateAddress
            privatesourceLocation = act!!.latLongBase
            act!!.privateSourceJson?.let {
                privateSourceJson = act!!.privateSourceJson!!
            }
            act!!.setMLocationStation(act!!.latLongBaseVal)
            if (act!!.latLongBaseVal != null) {
                activityViewModel!!.setLatitude(act!!.latLongBaseVal!!.latitude.toString())
                activityViewModel!!.setLongitude(act!!.latLongBaseVal!!.longitude.toString())
            }

            // Moves the map's source marker to the location set just above.
            act!!.changeSourceMarker()

            // The grey background and placeholder show that no drop is chosen yet.
            mBinding.sptxtDestination.setText("Please select your drop")

            mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

        } else {
            // Shared mode shows the first part of the stored names again and hides the permission
            // view.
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
        // Message state 1 disables the whole screen and state 2 enables it again; other values
        // change nothing.
        if (event == null) {
            return
        }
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

    /**
     * Only the text "refresh" reloads the location through resumeData.
     */
    private fun onRefreshRequest(fragment: HomeFragment, mdata: String?) {
        if (mdata == null) return
        if (mdata == "refresh") {
            resumeData("fromRefresh")
        }
    }

    /**
     * Wraps onStationsResult as an Observer bound to this fragment.
     */
    private val onGetStationRequestListener =
        Observer<HomeApiResultData?> { data -> onStationsResult(this@HomeFragment, data) }

    /**
     * Clears the in-flight guard first so a later station fetch can start, whatever the outcome.
     * On success it restores a pending ride, fills the stations and clears the result; on failure
     * it picks an error path and also clears the result.
     */
    private fun onStationsResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        StorageUtils.storeBoolean("isApiGetStationCall", false)

        if (data.stationResponse != null) {
            home.setMsgView(
                data.stationResponse!!.is_error_flag(),
                data.stationResponse!!.error_message,
                data.stationResponse!!.alert_title
            )
        }
        if (data.state == true) {
            home.mBinding.mcontainer.alpha = 1f

            // Pending-ride details go into the view model before the stations are filled, so the
            // selection helpers can pick the stored source and stop.
            home.checkPendingRide()
            home.onSuccessApiGetStations(data.stations)
            // Cleared so the same stations result is not handled twice.
            home.mViewModel.clearGetMetroStation()

            home.showProgressDialog(false)
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f

            home.showProgressDialog(false)
            Log.i("HomeFragment", "onResponseFailure " + data.message)

            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiGetStations")
            } else if (ValidationRules.isValidResponse(data.message)) {
                home.showErrorMsg(data.message!!, "Renvalix", "apiGetStations")
            } else if (data.message.equals("Too many requests, please try again later.")) {
                // The rate-limit message is only logged, so the rider sees no error for it.
                Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + data.message)
            } else {
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
            }

            home.mViewModel.clearGetMetroStation()
        }
    }

    private val onGetMRStopsRequestListener =
        Observer<HomeApiResultData?> { data -> onStopsResult(this@HomeFragment, data) }

    /**
     * Same flow as onStationsResult for the drop stops, but it does not touch the station guard,
     * and a success clears the stops result.
     */
    private fun onStopsResult(home: HomeFragment, data: HomeApiResultData?) {
        if (data == null) {
            return
        }

        // Hides the drop-points loader that showLoaderStop may have opened.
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

            // Failures are retried under "apiGetStations", so the retry fetches stations and then
            // the stops again through the selection chain.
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
     * A successful direction result draws the first route's overview polyline; failures are
     * retried as a station fetch.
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

    /**
     * On success the drivers result is copied from the fragment's view model to the activity view
     * model before markers are drawn. On failure repeating calls stop first, so a retry loop does
     * not keep failing.
     */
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

            home.activityViewModel!!.set_apiShowDriversResultData(home.mViewModel.getApiShowDriversResultData())

            home.onSuccessApiGetDrivers(data.drivers)
        } else if (data.state == false) {
            home.mBinding.mcontainer.alpha = 1f

            home.mViewModel.cancelRepeatFun()
            if (ValidationRules.isValidInternet(data.message)) {
                home.showInternetDialog("apiShowDriversResultData")
            } else if (ValidationRules.isValidResponse(data.message)) {
                // A "Bad gateway" message that passes isValidResponse is not shown.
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

    /**
     * Hides the submit-area loader first. Success resets locCounter to 0 and asks for EVS options;
     * failures can retry "doBooking".
     */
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
            home.act!!.setLocCounter(0)
            home.fetchEVS()
        } else if (data.state == false) {
            // Only the exact "No Internet Connection." text, ignoring case, opens the retry dialog
            // here; other messages go through isValidResponse.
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

    /**
     * A successful ride status is routed by onSuccessApiRideStatus; failures retry through
     * "doFetchStatus".
     */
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
     * An error flag of 1 copies the alert flag, title, body and image into the activity view
     * model. A successful assignment stores the rider id, when present, and opens the arriving
     * screen.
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

        // On success the response and its data must be non-null, because both are dereferenced
        // with !!.
        if (data.state == true) {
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
                home.showErrorMsg(data.message!!, getString(R.string.app_name), "choosedriver")
            }
        }
    }

    /**
     * Handles EVS results: it shows the server message, opens the booking screen on success, and
     * on failure chooses between a retry dialog, a retry error, a silent log for rate limiting, or
     * an Ok-only error.
     */
    private fun setViewModelLambda19(it: ShowResultData?) {
        if (it == null) return
        showProgressDialog(false)
        if (it.showEVSResponse != null) {
            setMsgView(
                it.showEVSResponse!!.is_error_flag,
                it.showEVSResponse!!.error_message,
                it.showEVSResponse!!.alert_title
            )
        }
        if (it.state == true) {
            onsuccessEvsResult(it.response, it.message)
        } else if (it.state == false) {
            if (ValidationRules.isValidInternet(it.message)) {
                // The extra 0 argument selects a showInternetDialog overload that is not the
                // one-argument version defined here.
                showInternetDialog("apiShowEVSResultData", 0)
            } else if (ValidationRules.isValidResponse(it.message)) {
                showErrorMsg(it.message!!, "Renvalix", "apiShowEVSResultData")
            } else if (it.message == "Too many requests, please try again later.")
                // Rate-limit failures are only logged.
                Log.i("RideBookNow", "apiShowEVSResultData " + it.message)
            else {
                showErrorMsg(
                    it.message!!,
                    getString(R.string.app_name),
                    "nothing"
                )
            }
        }
    }

    private fun openScheduleFragment(){
        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.mScheduleFragment)
    }


    /**
     * Shows only the text before the first comma, for example "Central Station, Main Rd" becomes
     * "Central Station". Null or blank input leaves the label unchanged.
     */
    private fun setDestinationText(desTxt: String?) {
        if (!desTxt.isNullOrBlank()) {
            val splitdestination: List<String> =
                desTxt.split(",")
            if (splitdestination.isNotEmpty()) {
                mBinding.sptxtDestination.setText(splitdestination[0])
            }
        }
    }

    /**
     * Same first-part rule as setDestinationText, for the pickup label.
     */
    private fun setSourceText(srcTxt: String?) {
        if (!srcTxt.isNullOrBlank()) {
            val splitSource: List<String> =
                srcTxt.split(",")
            if (splitSource.isNotEmpty()) {
                mBinding.sptxtSource.setText(splitSource[0])
            }
        }
    }


    /**
     * Logs and switches only when private mode is not already active. mViewType is set before
     * switchToLayout, and switchToLayout sets it to the same value again.
     */
    private fun performTVPrivate() {
        if (mViewType != 1) {
            mViewType = 1
            val sId: String = SystemUtils().uId
            val timeStamp: String = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                "1.7.3","android", "","home_screen","share_private_toggle",
                "Share Private click",timeStamp,"Private click"))
            switchToLayout(1, "buttonclick")
        }
    }

    /**
     * Shared counterpart of performTVPrivate, with the same guard.
     */
    private fun performTVShared() {
        if (mViewType != 0) {
            mViewType = 0
            val sId: String = SystemUtils().uId
            val timeStamp: String = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                "1.7.3","android", "","home_screen","share_private_toggle",
                "Share Private click",timeStamp,"Share click"))
            switchToLayout(0, "buttonclick")
        }
    }

    /**
     * Watches the activity's latlng. onClick registers this only after sending the rider to
     * settings.
     */
    private fun observerLatLng() = act!!.mViewModelBase.latlng.observe(viewLifecycleOwner) {
        observerLatLngLambda20(it)
    }

    /**
     * Reloads private mode once when a position other than "0.0,0.0" arrives after a permission
     * round trip, then clears the flag so later updates are ignored.
     */
    private fun observerLatLngLambda20(it: String?) {
        if (it == null) {
            return
        }
        if (it.isNotEmpty()) {
            it.split(",")
            Log.i("HomeFragment", " latlng dataChange $it")
            if (activityViewModel!!.sharePivate == 1 && isPermissionGranted) {
                if (it != "" && it != "0.0,0.0") {
                    isPermissionGranted = false
                    switchToLayout(1, "buttonclick")
                } else {
                    Log.i("HomeFragment", "donothing")
                }
            }
        }
    }


    /**
     * Any successful EVS result opens the booking screen; the response and message are not read.
     */
    private fun onsuccessEvsResult(response: Any?, message: String?) {
        openBookingFragment()
    }

    /**
     * Stops repeating requests before leaving, so polling does not go on behind the booking
     * screen.
     */
    private fun openBookingFragment() {
        mViewModel.cancelRepeatFun()
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionBookingFragment(
            )
        )
    }

    /**
     * Shows the server message and closes the profile form; hideProfileCreate then carries on with
     * booking.
     */
    private fun onSuccessApiSaveProfile(message: String?) {
        showProgressDialog(false)
        ToastUtils().show(message)
        hideProfileCreate()
    }

    /**
     * Internet failures queue "apiSaveProfile" for retry; other messages are only shown as a
     * toast.
     */
    private fun onFailureApiSaveProfile(message: String?) {
        showProgressDialog(false)
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiSaveProfile")
        } else {
            ToastUtils().show(message)
        }
    }

    /**
     * Starting from a counter of 0, updates alternate: one is handled and the counter becomes 1,
     * and the next only resets it to 0. A handled position fetches stations; a changed position
     * also clears the selection unless a booking is running.
     */
    private fun userlocationset(it: LatLng) {

        // A counter of 1 means the previous update was handled, so this one is skipped and the
        // counter is reset.
        if (act!!.locCounter == 1) {
            Log.i(TAG, "userlocationset  " + act!!.locCounter)
            act!!.locCounter = 0
        } else {
            act!!.locCounter = act!!.locCounter + 1

            try {
                if (mLocUser == null) {
                    mLocUser = it;
                    Log.i(TAG, "userlocationset  mLocUser=null " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser=null");
                    act!!.initialised = true;
                } else if (mLocUser!!.latitude == it.latitude && mLocUser!!.longitude == it.longitude) {
                    Log.i(TAG, "userlocationset  mLocUser equal " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser  equall");
                    act!!.initialised = true;
                } else {
                    // A moved position drops the old pickup and drop unless booking is in
                    // progress, because those were chosen for the old area.
                    if (!act!!.isDoBooking) {
                        clearSelectedData();
                    }
                    Log.i(TAG, "userlocationset  mLocUser not equal " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser not equall");
                    act!!.initialised = true;
                    // Forces the counter to 1 so the next update is skipped.
                    act!!.locCounter = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onSuccessApiHomeGetProfile(data: ProfileResponse?) {
        Log.d("onSuccessApiHom === ", data.toString())
    }

    /**
     * Logs the menu event twice, under two event types, before opening the reports list.
     */
    private fun openReportsFragment() {
        RenvaLixApp.addUseCaseEvent(
            "Button_click_events",
            "Button click", "Reports_click"
        )
        RenvaLixApp.addExhaustiveEvent("Reports_click", "Button click", "Menu Page")
        NavigationUtils.goToFragment(activity as PostLoginActivity, R.id.allReportsList)
    }

    /**
     * Uses the activity's bottom message panel and disables the whole drawer layout behind it. A
     * from value containing "nothing" gives an Ok button that only closes the panel; any other
     * value gives Retry, which also replays that name through callApiInL0op.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        var act = activity as PostLoginActivity
        act!!.mBinding.bacDimLayout.visibility = View.VISIBLE
        act!!.setMsgView(true)
        // Everything under the drawer layout is disabled so the panel is the only thing the rider
        // can use.
        SystemUtils().setViewAndChildrenEnabled(act!!.mBinding.drawerLayout, false)
        act!!.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        act!!.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing"))
            act!!.mBinding.btnCancelPost.text = "Ok"
        else
            act!!.mBinding.btnCancelPost.text = "Retry"


        act!!.mBinding.tvMsgPost.text = msg

        // Closing sends state 2 to the activity's message view, which re-enables the screen behind
        // it.
        act!!.mBinding.btnCancelPost.setOnClickListener {

            act!!.setMsgView(false)
            act!!.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }

    }

    /**
     * Turns a call name saved by an error dialog into the call itself. Names without a branch,
     * such as "nothing", do nothing.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "apiGetStations") {
            apiGetStations("callApiInL0op")
        } else if (msg == "doFetchStatus") {
            doFetchStatus()
        } else if (msg == "apiAssignDriverResultData") {
            chooseDriverFun((context as PostLoginActivity).deeplinkData)
        } else if (msg == "choosedriver") {
            (context as PostLoginActivity).deeplinkData = ""
            // deeplinkData is cleared first so gotoChooseRideFragment opens the choose-ride screen
            // instead of assigning the same driver again.
            gotoChooseRideFragment("callinloop")
        } else if (msg == "apiCheckSDResultData") {
            // The source-destination check is repeated only while a stop is still selected.
            if (act!!.selected_stop != null)
                apiCheckSourceDestination(act!!.selected_stop!!)
        } else if (msg == "doBooking") {
            doBooking()
        } else if (msg == "apiShowEVSResultData") {
            fetchEVS()
        } else if (msg == "apiAuthenticate") {
            act!!.apiAuthenticate("callapiinloop")
        } else if (msg == "apiShowDriversResultData") {
            callApiShowDriver()
        } else if (msg == "apiSaveProfile") {
            doSubmitProfile()
        } else if (msg == "apiShowProfile") {
            act!!.callApiInL0op(msg)
        }
    }

    /**
     * Attached once from setViewModel, after the old result has been cleared.
     */
    private fun observerCheckSDResult() =
        mViewModel.apiCheckSDResultData.observe(viewLifecycleOwner) {
            observerCheckSDResultLambda25(it)
        }

    /**
     * A success marks the private area as serviceable and stores the ride. A failure with
     * isservicable 1 marks it unserviceable and shows an alert. Other failures go to the retry
     * dialog or an error view.
     */
    private fun observerCheckSDResultLambda25(it: HomeApiResultData?) {
        if (it == null) return
        showProgressDialog(false)
        if (it.checkSDResponse != null) {
            setMsgView(
                it.checkSDResponse!!.is_error_flag,
                it.checkSDResponse!!.error_message,
                it.checkSDResponse!!.alert_title
            )
        }
        if (it.state == true) {
            mBinding.mcontainer.setAlpha(1f)
            privateAreaService = true
            onSuccessApiCheckSD(it.checkSD)
        } else if (it.state == false) {
            mBinding.mcontainer.setAlpha(1f)
            if (ValidationRules.isValidInternet(it.message)) {
                showInternetDialog("apiGetStations")
            } else if (it.checkSDResponse != null && it.checkSDResponse!!.isservicable == 1) {
                privateAreaService = false
                val sId: String = SystemUtils().uId
                val timeStamp: String = SystemUtils().unixTimeStamp
                RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                    "1.7.3","android", "","home_screen","private_noservicearea_open",
                    "show no serice area if area not servicable",timeStamp," show no serice area if area not servicable"))
                it.message?.let { it1 -> setMsgView(1, it1, "Alert") }
                return
            } else if (ValidationRules.isValidResponse(it.message)) {
                it.message?.let { it1 -> showErrorMsg(it1, "Renvalix", "apiCheckSDResultData") }
                return
            } else {
                it.message?.let { it1 ->
                    showErrorMsg(
                        it1,
                        getString(R.string.app_name),
                        "nothing"
                    )
                }
                return
            }
        }
    }

    /**
     * Copies the check result into a BookRideRequest: route, source and destination ids converted
     * with toInt(), plus the private pickup position. The !! on checkSD means a successful check
     * must carry data.
     */
    private fun onSuccessApiCheckSD(checkSD: CheckSourceDestinationInfo?) {
        checkSourceDestination = checkSD
        val req = BookRideRequest()
        checkSD!!.route_id?.let {
            req.routeId = it.toInt()
        }
        checkSD.source_id?.let {
            req.sourceId = it.toInt()
        }
        checkSD.destination_id?.let {
            req.mrsId = it.toInt()
        }
        // The pickup location is the rider's private pickup text, not a value from the check
        // result.
        req.pickup_loc=privatesourceLocation
        getActivityViewModel()!!.setCurrentRide(req)
    }

    /**
     * Waits 2000 ms on the fragment's lifecycle, then stores a drivers request that carries only
     * the pickup location and sends it. The delay leaves time for the stops request sent just
     * before.
     */
    fun callApiShowDriverPrivate(loc: String) {
        lifecycleScope.launch {
            delay(2000)
            getActivityViewModel()!!.setShowDriversRequest(
                ShowDriversRequest(
                    SystemUtils().uId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    loc,
                )
            )
            callApiShowDriver()
        }
    }

    /**
     * Forwards to the activity. An isShow of 1 opens the message view and 2 closes it, as the
     * other calls here use it.
     */
    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    /**
     * Sets isEnabled on this view and, depth first, on every descendant.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup && childCount>0)
            children.forEach {
                it.isUserInteractionEnabled(enabled)
            }
    }

    /**
     * Enables every view inside the main container.
     */
    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(
            mBinding.mcontainer,
            true
        )
    }

    /**
     * Disables every view inside the main container, for example while a message is shown.
     */
    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(
            mBinding.mcontainer,
            false
        )
    }

    /**
     * Builds the EVS request for the current mode and shows a loading dialog. Shared mode copies
     * route, source and drop ids from the current ride; private mode uses the ids from the last
     * source-destination check.
     */
    private fun fetchEVS() {
        val request = ShowEVSRequest()
        request.appId = SystemUtils().uId
        showProgressDialog(true, "loading")
        if (getActivityViewModel()!!.sharePivate == 0) {
            request.rideType = "shared"
            // Without a current ride, shared mode sends no EVS request.
            if(getActivityViewModel()!!.currentRide!=null) {
                request.mrsId = getActivityViewModel()!!.currentRide!!.mrsId
                request.sourceId = getActivityViewModel()!!.currentRide!!.sourceId
                request.routeId = getActivityViewModel()!!.currentRide!!.routeId
                getActivityViewModel()!!.apiShowEVSRide(request, "paymentType")
            }
        } else {
            request.rideType = "private"
            request.sourceId = checkSourceDestination?.source_id?.toInt()
            request.mrsId = checkSourceDestination?.destination_id?.toInt()
            getActivityViewModel()!!.apiShowEVSRide(request, "paymentType")
        }
    }

    /**
     * Hides progress and shows any message first. On success it stores route and configuration
     * values, runs the update check and, when no update applies, finishes setup and fills the
     * profile fields. A failure whose message is "no" is only logged; any other failure goes to
     * the activity.
     */
    fun authenticateObserver(from: String) {
        getActivityViewModel()!!.apiAuthenticateResultData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            Log.i("HomeFrag", "authenticateObserver ${from} " + it.state)
            showProgressDialog(false)
            act!!.showProgressBar(false)
            if (it.homeResponse != null)
                setMsgView(
                    it.homeResponse!!.is_error_flag(),
                    it.homeResponse!!.error_message,
                    it.homeResponse!!.alert_title
                )
            if (it.state == true) {
                act!!.setRideAuth(it.ride)
                // Only the first authentication entry's route id is stored.
                if (it.authentication != null && it.authentication!!.size != 0) {
                    StorageUtils.storeString(
                        "routid",
                        it.authentication?.get(0)!!.routeId.toString()
                    )
                }
                // Removes the dots from the version text: "1.7.3" becomes "173". The number is
                // only logged.
                val versionNameText = "1.7.3".replace("\\.".toRegex(), "").toInt()
                Log.i("SplashAct==>", "versName " + versionNameText)
                if (it.config != null) {
                    // Configuration is stored only when both seat count and helpdesk number are
                    // present; without them the whole setup below is skipped.
                    if (it.config!!.no_of_seats != null && it.config!!.helpdesk_no != null) {
                        StorageUtils.storeConfgString(
                            "helpnum",
                            it.config!!.helpdesk_no.toString()
                        )
                        StorageUtils.storeConfgString(
                            "callcenternum",
                            it.config!!.callcenter.toString()
                        )
                        StorageUtils.storeInt(
                            "app_logs_chunks",
                            it.config!!.app_logs_chunks!!
                        )
                        StorageUtils.storeConfgString(
                            "Whatsapp_Contact",
                            it.config!!.whatsapp_Contact.toString()
                        )
                        // The update rules are described just below; force_update keeps its
                        // default of 0 when the store version is missing.
                        var force_update = 0
                        if (it.config!!.store_version != null) {
                            force_update = it.config!!.force_update!!
                        }
                        // A newer store version, compared part by part, with force_update 1 shows
                        // the blocking dialog, and with 0 the optional one. Only when neither applies does normal setup
                        // run. A null store_version leaves both at 0, so it always reaches setup.
                        if (force_update == 1 && ValidationRules.isNewerVersion(it.config!!.store_version, "1.7.3")) {
                            act!!.showForceUpdateDialog()

                        } else if (force_update == 0 && ValidationRules.isNewerVersion(it.config!!.store_version, "1.7.3")) {
                            act!!.showUpdateDialog(it)

                        } else {
                            // Finishes authentication in the activity and then reloads location
                            // data. share_text, terms_text and ride must be present here because
                            // of the !!.
                            act!!.onSuccessApiAuthenticate(it.ride!!, "authenticateobserver")
                            Log.i("PostLoginAct adurl", "already opend")
                            act!!.setShareText(it.config!!.share_text!!)
                            act!!.setTermsText(it.config!!.terms_text!!)
                            resumeData("setviewmodel 1")
                            // is_profile_complete becomes isnewuser, so a value of 0 makes the
                            // next booking show the profile form.
                            if (it.is_profile_complete != null){
                                isnewuser=it.is_profile_complete!!
                                RenvaLixApp.addUseCaseEvent("User type","New user & Existing user","New user")
                            }else{
                                RenvaLixApp.addUseCaseEvent("User type","New user & Existing user","Existing user")
                            }
                            if (it.is_referral_pending != null){
                                isreferal=it.is_referral_pending!!
                            }
                            if (!it.rider_name.isNullOrEmpty()){
                                mBinding.etYourName.setText(it.rider_name)
                            }
                            // A known gender fills the form and gendervalue, which
                            // checkOldValueGender uses to set the spinner.
                            if (!it.rider_gender.isNullOrEmpty()){
                                mBinding.etGender.setText(it.rider_gender)
                                selectedItem=it.rider_gender!!
                                gendervalue=it.rider_gender
                            }
                        }

                    } else {
                        Log.i("HomeFragment", "no of seat null")
                    }
                }
            } else if (it.state == false) {
                Log.i("msg==>", "" + it.message)
                if(it.message.equals("no",false))
                {
                    Log.i("msgdg==>", "" + it.message)
                }else{
                    act!!.onFailureApiAuthenticate(it.message)
                }

            }
        }
    }


   /**
    * For new users (is_new_user 1) the extra is reset to 0 first, so the ride-type screen opens
    * only once per intent.
    */
   private fun openRideTypeView(){
        if (act!!.intent.getIntExtra("is_new_user",0)==1)
        {
            act!!.intent.putExtra("is_new_user",0)
            NavigationUtils.addFragment(
                mBinding.btnSubmit, HomeFragmentDirections.actionNavRidetypeFragment())
        }
    }

    // This file shows one part of the HomeFragment class. This part covers the internet,
    // no-driver and timer dialogs, pending ride restoration, ride status handling,
    // fare text, route drawing and navigation to history and pass screens.
    // Members used here but declared in other parts of the class:
    // fun enableController()
    // fun perFormRetry(from: String)
    // fun callApiShowDriver()
    // fun gotoArrivingFragment()
    // fun gotoChooseRideFragment(s: String)

    fun showInternetDialog(from: String) {
        // The name is queued even when the dialog is already open, so several calls that fail
        // offline are all retried together.
        apiListHome.add(from)
        // Only one internet dialog at a time: it is built only while the field is null, and both
        // buttons set it back to null.
        if (dialogBuilderInternetHome == null) {
            Log.i("HomeFragment", "showInternetDialog")
            (activity as PostLoginActivity).setHome(false)
            dialogBuilderInternetHome = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
            val dialogView: View = layoutInflater.inflate(R.layout.custom_internet_layout, null)
            dialogBuilderInternetHome?.window!!.setLayout(-1, -1)
            dialogBuilderInternetHome?.requestWindowFeature(1)
            val edt_comment: TextView = dialogView.findViewById<TextView>(R.id.edt_comment)
            val btnSubmit: AppCompatButton = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
            val buttonCancel: TextView = dialogView.findViewById<TextView>(R.id.buttonCancel)
            val buttonOk: TextView = dialogView.findViewById<TextView>(R.id.buttonOk)
            buttonCancel.text = getString(R.string.cancel)
            buttonOk.text = getString(R.string.ok)
            // Only the retry button is visible, so the dialog can only be closed by retrying.
            btnSubmit.visibility = View.VISIBLE
            buttonCancel.visibility = View.GONE
            buttonOk.visibility = View.GONE
            buttonCancel.setOnClickListener {
                dialogBuilderInternetHome!!.dismiss()
                (activity as PostLoginActivity).setHome(true)
                dialogBuilderInternetHome = null
            }
            // Retrying clears the dialog field before replaying the queue, so a retry that fails
            // again can open a new dialog.
            btnSubmit.setOnClickListener {
                dialogBuilderInternetHome?.dismiss()
                dialogBuilderInternetHome = null
                (activity as PostLoginActivity).setHome(true)
                perFormRetry(from)
            }
            dialogBuilderInternetHome?.setView(dialogView)
            dialogBuilderInternetHome?.setCancelable(false)
            dialogBuilderInternetHome?.show()
        }
    }

    /**
     * A pending ride keeps its restored pickup and drop; otherwise the station, ids, source
     * position and stop are cleared.
     */
    private fun clearSelectedData() {
        if (!activityViewModel!!.hasPendingRide) {
            activityViewModel!!.setSelectedStation(null)
            activityViewModel!!.setSelectedSourceId(null)
            activityViewModel!!.setSelectedSourceLatLng(null)
            activityViewModel!!.setSelectedDestinationId(null)
            activityViewModel!!.setSelectedStop(null)
        }
    }

    /**
     * With a pending ride and a stored OTP, it restores OTP, pickup, drop, seats and booking time
     * from the first cached pending-ride entry, skipping null or blank fields. In every other case
     * it only re-enables pickup and drop.
     */
    fun checkPendingRide() {
        if (activityViewModel!!.hasPendingRide) {
            if (activityViewModel!!.getRideOTP() != null) {
                val pendingRideDetails = RenvaLixApp.getInstance().getPendingRideDetails()
                // An empty or missing cache ends the method without enabling the controls.
                if (pendingRideDetails == null || pendingRideDetails.isEmpty()) return
                val detailsResponse = pendingRideDetails[0] ?: return
                detailsResponse.otp?.let {
                    activityViewModel!!.setRideOTP(detailsResponse.otp)
                }
                detailsResponse.source_name?.takeIf { it.isNotBlank() }?.let {
                    activityViewModel!!.setSelectedStation(detailsResponse.source_name)
                }
                detailsResponse.source_id?.let {
                    activityViewModel!!.setSelectedSourceId(detailsResponse.source_id)
                }
                detailsResponse.booking_loc?.let {
                    activityViewModel!!.setSelectedSourceLatLng(detailsResponse.booking_loc)
                }
                detailsResponse.destination_id?.let {
                    activityViewModel!!.setSelectedDestinationId(detailsResponse.destination_id)
                }
                detailsResponse.destination_name?.takeIf { it.isNotBlank() }?.let {
                    activityViewModel!!.setSelectedStop(detailsResponse.destination_name)
                }
                detailsResponse.seats?.let {
                    activityViewModel!!.setRideSeats(detailsResponse.seats)
                }
                detailsResponse.bookTime?.let {
                    activityViewModel!!.setBookTime(detailsResponse.bookTime)
                }
            } else {
                enableController()
            }
        } else {
            enableController()
        }
    }

    /**
     * Flags are checked in a fixed order and the first one equal to 1 wins. Active, complete and
     * pending rides open the arriving screen, a cancelled ride does nothing, and an unassigned
     * ride stores its id and opens choose-ride.
     */
    private fun onSuccessApiRideStatus(response: Any?) {
        if (response is RideStatusResponse) {
            val rideStatusResponse = response
            if (rideStatusResponse.isActiveRide() == 1) {
                gotoArrivingFragment()
            } else if (rideStatusResponse.isCompleteRide() == 1) {
                gotoArrivingFragment()
            } else if (rideStatusResponse.is_cancel_ride() == 1) {
            } else if (rideStatusResponse.isPendingRide() == 1) {
                gotoArrivingFragment()
            } else if (rideStatusResponse.is_unassigned_ride() == 1) {
                activityViewModel!!.setRideID(rideStatusResponse.ride_id)
                gotoChooseRideFragment("onSuccessApiRideStatus")
            }
        }
    }

    /**
     * Without a price or seat count the text ends after the currency sign. With both, it ends with
     * their product, so price 40 and 3 seats append 120.
     */
    private fun getFare(): String {
        var totalFare = "Fixed Fare: ₹ "
        activityViewModel!!.getRidePrice()?.let { price ->
            activityViewModel!!.getRideSeats()?.let { seats ->
                totalFare = "Fixed Fare: ₹ ${(price * seats)}"
            }
        }
        return totalFare
    }

    /**
     * Logs the event, then shows a non-cancellable dialog whose refresh button is locked for a
     * 30-second countdown when the dialog is first created. Refresh sends the drivers request
     * again; exit clears the dialog state and unlocks the button before dismissing.
     */
    private fun showNoDriverDialog(edt_commentString: String) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().uId,
                "1.7.3",
                "android",
                "",
                "home_screen",
                "nodriver_dialogopen",
                "show no driver dialog with refresh and exit button",
                SystemUtils().unixTimeStamp,
                "on book ride button press in homescreen open no driver dialog"
            )
        )

        val dialog = AlertDialog.Builder(requireContext()).create()
        // Kept in fields so onSuccessApiGetDrivers can reset the countdown or dismiss this dialog
        // when the refreshed results arrive.
        dialogBuilderDialog = dialog

        val dialogView: View = layoutInflater.inflate(R.layout.custom_nodriver_dialog, null)
        val edt_comment: TextView = dialogView.findViewById<TextView>(R.id.edt_comment)
        val editTimer: AppCompatTextView = dialogView.findViewById<AppCompatTextView>(R.id.edt_timer)
        editTimerDialog = editTimer
        edt_comment.text = edt_commentString

        val btnSubmit: AppCompatButton = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel: TextView = dialogView.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit

        // The countdown starts only when no dialog state is active, so showing the dialog again
        // does not start a second timer.
        if (!isDialogCreated) {
            isDialogCreated = true
            startTimerView(editTimer, btnSubmit)
        }

        // Refresh sends the same drivers request again; the dialog stays open until
        // onSuccessApiGetDrivers decides what to do.
        btnSubmit.setOnClickListener {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "1.7.3",
                    "android",
                    "",
                    "home_screen",
                    "refresh_button_click",
                    "show no driver dialog with refresh and exit button",
                    SystemUtils().unixTimeStamp,
                    "refresh button press in no driver dialog"
                )
            )
            showProgressDialog(false)
            callApiShowDriver()
        }

        // Exit unlocks the button and cancels the countdown before dismissing, so no timer keeps
        // running after the dialog is gone.
        buttonCancel.setOnClickListener {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "1.7.3",
                    "android",
                    "",
                    "home_screen",
                    "exit_button_click",
                    "show no driver dialog with refresh and exit button",
                    SystemUtils().unixTimeStamp,
                    "exit button press in no driver dialog"
                )
            )
            isDialogCreated = false
            hideTimerView(btnSubmit)
            dialog!!.dismiss()
        }

        dialog!!.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Counts down on the dialog and re-enables the refresh button when done
        cTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remaining, rounded down: 29,999 ms shows "29".
                editTimer.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                hideTimerView(btnSubmit)
            }
        }
        cTimer!!.start()
    }

    /**
     * Safe to call when no timer exists; afterwards cTimer is always null.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    /**
     * Unlocks the refresh button and stops any running countdown.
     */
    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimer()
    }

    /**
     * Locks the refresh button at half opacity, then starts the countdown that unlocks it.
     */
    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimer(editTimer, btnSubmit)
    }

    /**
     * Draws only the first route's overview polyline. A null or empty list, or blank points, draws
     * nothing.
     */
    private fun onSuccessApiGetDirection(data: ArrayList<DirectionsJson>?) {
        Log.i("HomeFragment", "onSuccessApiGetDirection $data")

        if (!(data == null || data.size == 0)) {
            data[0].overViewPolyline?.points?.takeIf { it.isNotBlank() }?.let { pts ->
                (activity as PostLoginActivity).showUserPolyLine(pts, "#0505F5")
            }
        }
    }

    /**
     * Marks the menu navigation in the activity view model, then adds the history screen.
     */
    private fun openHistoryFragment() {
        activityViewModel!!.setNavClick(true)
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionNavHistoryToNavHomeFragment())
    }

    private fun openPassFragment() {
        activityViewModel!!.setNavClick(true)
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionNavPasssetupfragment())
    }

    // *********************** Navigation Handling ************************//


    private fun openReferFragment() {
        RenvaLixApp.addExhaustiveEvent("Refer & earn _Click", "Button click", "Menu Page")
        getActivityViewModel()!!.navClick = true
        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavReferFragment())
    }

    private fun openNotificationFragment() {
        getActivityViewModel()!!.navClick = true
        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavNotificationFragment())
    }

     /**
      * The wallet entry opens the payment screen through openPaymentTypeDialog.
      */
     private fun openWalletFragment() {
     RenvaLixApp.addExhaustiveEvent("My wallet _click", "Button click", "Menu Page")
          openPaymentTypeDialog()
      }

      private fun openPaymentTypeDialog() {
          getActivityViewModel()!!.navClick = true
          registerBackStack()
          NavigationUtils.addFragment(
              mBinding.btnSubmit,
              HomeFragmentDirections.actionNavPaymentFragment()
          )
      }

    /**
     * Adds an observer to the home back-stack entry and removes it when this fragment's view is
     * destroyed. getBackStackEntry throws when nav_home is not on the back stack; that exception
     * is printed and nothing is attached.
     */
    private fun registerBackStack() {

        try {
            // Kept in navBackStackEntry as well as used below.
            val backStackEntry = findNavController().getBackStackEntry(R.id.nav_home)
            navBackStackEntry = backStackEntry

            if (backStackEntry != null) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {

                    }
                }

                backStackEntry.lifecycle.addObserver(observer)
                // Detach the back-stack observer once this fragment's view is destroyed
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        backStackEntry.lifecycle.removeObserver(observer)
                    }
                })

            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

     /**
      * Marks menu navigation, logs a wallet event, then opens the account screen.
      */
     fun openAccountFragment() {
         getActivityViewModel()!!.navClick = true
         RenvaLixApp.addUseCaseEvent("Button_click_events", "Button click", "wallet_click")

         NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavAccountFragment())
     }

    fun openqrFragment() {

        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionScannqr())
    }
    fun openUpdateAccountFragment() {
        getActivityViewModel()!!.navClick = true

        NavigationUtils.addFragment(mBinding.btnSubmit, HomeFragmentDirections.actionNavUpdateaccountFragment())
    }

     /**
      * Sends at most one station request at a time, using the stored isApiGetStationCall flag.
      * Shared mode needs the view model's latitude and reverse-geocodes the city; private mode
      * needs a base location other than "0.0,0.0" and copies it into storage and the view model.
      * Right after a profile save, one call is skipped and isProfileCreated is cleared.
      */
     private fun apiGetStations(from: String) {
        Log.i("HomeFragment", "callingapiGetStations $from")

        // The flag is set when a request goes out and cleared by onStationsResult, onResume and
        // setViewModel, so a second call while one is pending falls to the final else branch.
        if (!StorageUtils.fetchBoolean("isApiGetStationCall", false) && !isProfileCreated) {
            if (getActivityViewModel()!!.sharePivate == 0 ) {
                   if(!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                    try {
                        if(!getActivityViewModel()!!.latitude.isNullOrBlank()){
                            // Reverse-geocodes the view model's coordinates to a city name. Any
                            // failure, including a null address, is caught and leaves the city
                            // unchanged.
                            val address = act!!.getAddressFromLocation(
                                getActivityViewModel()!!.latitude!!.toDouble(),
                                getActivityViewModel()!!.longitude!!.toDouble(),
                                context
                            )
                            Log.d("ADDRESS ", address.toString())
                            getActivityViewModel()!!.city = address!!.locality
                            Log.i("HomeFrag", "city ${getActivityViewModel()!!.city}")


                        }

                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // The loading dialog and dimmed container are skipped for a pending ride, so
                    // restoring it stays in the background.
                    if (!getActivityViewModel()!!.hasPendingRide) {
                        showProgressDialog(false)
                        showProgressDialog(true, " Loading the Pickup points.")
                        mBinding.mcontainer.alpha = 0.2f

                    }
                    val stationDataRequest = StationDataRequest()

                    stationDataRequest.appId = SystemUtils().uId
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        stationDataRequest.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                        Log.i(
                            "lat_long==>",
                            "${getActivityViewModel()!!.latitude}${getActivityViewModel()!!.longitude}"
                        )


                    }
                    if (!getActivityViewModel()!!.city.isNullOrBlank()) {
                        stationDataRequest.city = "${getActivityViewModel()!!.city}"
                    }
                    stationDataRequest.userId = SystemUtils().uId
                      // Set just before sending, so only this request holds the guard.
                      StorageUtils.storeBoolean("isApiGetStationCall", true)

                    mViewModel.apiGetMetroStations(isFromMetro, stationDataRequest)
                }else{
                       Log.i("HomeFragment" , "apigetstation latitude empty or null")
                    showlandmarkview("apigetstation latitude empty or null")
                }
            } else {
                // Private mode ignores a missing or "0.0,0.0" base location and only logs.
                if (!act!!.latLongBase.isNullOrEmpty() && act!!.latLongBase != "0.0,0.0") {
                    if (!getActivityViewModel()!!.hasPendingRide) {
                        showProgressDialog(false)
                        showProgressDialog(true, " Loading the Pickup points.")
                        mBinding.mcontainer.alpha = 0.2f

                    }

                    // In private mode the guard is set before the request is built.
                    StorageUtils.storeBoolean("isApiGetStationCall", true)
                    val stationDataRequest = StationDataRequest()

                    stationDataRequest.appId = SystemUtils().uId
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        stationDataRequest.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                        Log.i("lat_long==>","${getActivityViewModel()!!.latitude}${getActivityViewModel()!!.longitude}")
                        // The base location overrides the view model's coordinates: for example
                        // "12.9,77.6" is split into tokens "12.9" and "77.6", which go to storage
                        // and the view model, and the full text becomes currentLocation.
                        if (act != null && act!!.latLongBase != null) {
                            val tokens =
                                act!!.latLongBase?.split(",")
                            if (!tokens.isNullOrEmpty()) {
                                // we have lat / lng
                                Log.i(TAG, "dataChange $tokens")
                                StorageUtils.storeString(
                                    "latitude",
                                    tokens[0]
                                )
                                StorageUtils.storeString(
                                    "longitude",
                                    tokens[1]
                                )
                                getActivityViewModel()!!.latitude = tokens[0]
                                getActivityViewModel()!!.longitude = tokens[1]
                                stationDataRequest.currentLocation = act?.latLongBase
                            }
                        }


                    } else {
                        // Without view-model coordinates, the same base-location copy fills them
                        // in.
                        if (act != null && act!!.latLongBase != null) {
                            val tokens =
                                act!!.latLongBase?.split(",")
                            if (!tokens.isNullOrEmpty()) {
                                // we have lat / lng
                                Log.i(TAG, "dataChange $tokens")
                                StorageUtils.storeString(
                                    "latitude",
                                    tokens[0]
                                )
                                StorageUtils.storeString(
                                    "longitude",
                                    tokens[1]
                                )
                                getActivityViewModel()!!.latitude = tokens[0]
                                getActivityViewModel()!!.longitude = tokens[1]
                                stationDataRequest.currentLocation = act?.latLongBase
                            }
                        }
                    }
                    Log.i("lat_longprivate==>", "${getActivityViewModel()!!.latitude}" + "" +"${act?.latLongBase}")
                    // Private stations are requested with the same from-metro flag as shared ones.
                    mViewModel.apiGetPrivateMetroStations(isFromMetro, stationDataRequest)

                }
                else{
                    Log.i("HomeFragment",            "apigetstationnull")
                }
            }
        }
        else{
                  // Reached both when a request is already pending and when a profile was just
                  // saved; either way isProfileCreated is cleared.
                  Log.i("HomeFragment" , "apigetstation already running $isProfileCreated")
            isProfileCreated = false
        }


    }

    // This file shows part 11 of 16 of the HomeFragment class. This part handles the
    // station list response and the landmark, GPS and location-permission views on the home screen.
    // Members used here but declared in other parts:
    //   fun enableController()
    //   private fun callPlaceAutocompleteIntent()
    //   private fun populateStations(stations: ArrayList<Station>)
    //   fun onClickCustom()
    //   private fun sourceClick()
    //   private fun destinationClick()

    private fun onSuccessApiGetStations(stations: ListOfStations?) {

        // Cleared here, so selections made from this result are allowed to fetch stops again.
        isToggleClick = false

        // A missing station list changes nothing else. An empty list shows the no-service view in
        // shared mode; in private mode it enables the controls, if a base location exists, and
        // goes to onClickCustom.
        stations?.metroStations?.let { stationList ->
            mListStations = stationList
            if (mListStations.size == 0) {
                if (activityViewModel!!.sharePivate == 0) {
                    showlandmarkview("onSuccessApiGetStations")
                } else {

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
                    // Private mode goes on from the current location even without listed stations.
                    onClickCustom()
                }


            } else {
                // A non-empty list picks a source, then turns the pickup and drop controls back on
                // and hides the no-service panel.
                populateStations(mListStations)
                enableController()
                hidelandmarkview()
            }
        }

    }

    /**
     * Logs the event, sets both labels to "No Service in your Area" and shows the find-landmark
     * panel instead of the submit button. Shared mode points every pickup and drop tap back at
     * that panel; private mode still opens the pickers. Back hides the panel, and the location
     * button starts a place search.
     */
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

        // Brought forward so the rows sit above the landmark panel and still receive taps.
        mBinding.layoutDestination.bringToFront()
        mBinding.layoutSource.bringToFront()
        // Stops repeating requests, since there is nothing to poll without service.
        mViewModel.cancelRepeatFun()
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

    /**
     * Hiding the landmark panel shows the submit button again, unless the permission panel is
     * open.
     */
    fun hidelandmarkview() {

        mBinding.sptxtSource.isClickable = true
        mBinding.sptxtDestination.isClickable = true
        mBinding.findLandmarkContainer.visibility = View.GONE
        if (!isPermissionviewopen)
            mBinding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * Hiding the GPS view only hides the landmark panel.
     */
    fun hideGpsContainerView() {
        hidelandmarkview()
    }

    /**
     * The no-location view is shown only in shared mode; private mode has its own permission view.
     */
    fun showGpsview() {
        Log.i("no_service_area","no service area")
        if (activityViewModel!!.sharePivate == 0) {
            showlandmarkview("showgpsview")
        }
    }

    /**
     * Replaces the labels and shows the permission panel instead of the submit button. Tapping the
     * panel closes it.
     */
    fun showLocationPermissionView() {
        isPermissionviewopen = true
        mBinding.sptxtSource.text = "No Service in your Area"
        mBinding.sptxtDestination.text = "No Service in your Area"
        mBinding.sptxtSource.visibility = View.VISIBLE
        mBinding.sptxtDestination.visibility = View.VISIBLE

        mBinding.findGpsContainer.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.GONE

        mBinding.findGpsContainer.setOnClickListener {
            hideLocationPermissionView()
        }
    }

    /**
     * Hides both the permission and landmark panels and shows the submit button.
     */
    fun hideLocationPermissionView() {
        isPermissionviewopen = false
        mBinding.findGpsContainer.visibility = View.GONE
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * During a pending ride or a booking, it only clears the booking flags. Otherwise it shows the
     * drop-points loader over a container dimmed to 0.2.
     */
    fun showLoaderStop() {
        if (activityViewModel!!.hasPendingRide || isdoBooking) {
            isdoBooking = false
            act!!.doBooking = false
        }else {
            showProgressDialog(false)
            showProgressDialog(true, " Loading the Drop points.")
            mBinding.mcontainer.alpha = 0.2f
        }
    }

    /**
     * Asks for drop stops from the picked source. Shared rides send the source id, city and
     * position. Private rides send the pickup position, copy it into the view model and also ask
     * for drivers; with no private pickup position, private mode sends nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun apiGetMRStops(metroId: Int) {
        Log.i("HomeFrag","apiGetMRStops "+isdoBooking)
        val stationDataRequest = StationDataRequest()
        stationDataRequest.appId = SystemUtils().uId
        stationDataRequest.source_id = metroId
        if(!activityViewModel!!.city.isNullOrBlank())
            stationDataRequest.city = activityViewModel!!.city
        if(!activityViewModel!!.latitude.isNullOrBlank())
            stationDataRequest.currentLocation = activityViewModel!!.latitude+","+activityViewModel!!.longitude

        if(activityViewModel!!.sharePivate==0){
            showLoaderStop()
            mViewModel.apiGetMRStops(isFromMetro,stationDataRequest)

        }else{

            val stationDataPrivateRequest = StationDataRequest()
            stationDataPrivateRequest.appId = SystemUtils().uId
            if(! privatesourceLocation.isNullOrBlank() ) {
                stationDataPrivateRequest.pickupLatLong = privatesourceLocation


                if(privatesourceLocation!!.isNotEmpty() ) {
                    // "lat,lng" is split into the two view-model fields; text without a comma
                    // would fail at index 1.
                    val loc = privatesourceLocation!!.split(",")

                    activityViewModel!!.latitude = loc[0]
                    activityViewModel!!.longitude = loc[1]

                }

                callprivateDestinationAndShowDriver(stationDataPrivateRequest,"apiGetMRStops")
            }


        }

    }


    /**
     * Stores the returned stops on the activity and, when there are any, selects a default drop.
     * Private mode also handles an empty list and a pickup flagged as unserviceable.
     */
    private fun onSuccessApiGetStops(listOfStops: ListOfStops?) {
        listOfStops?.renvaLixStops?.let {
            act!!.mListStops = it
            if (act!!.mListStops.size != 0)
                populateMRStops()

        }

        // With no private drops, the placeholder and grey background are shown and the drop row is
        // wired to its click handler.
        if(activityViewModel!!.sharePivate==1){

            if(listOfStops?.renvaLixStops?.size==0){

                 mBinding.sptxtDestination.text = "Please select your drop"
                 mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))
                 onClickDestinationCustom()

              }

            // An is_pickup_serviceable of 0 asks for another pickup and disables the drop row; any
            // other value re-enables both rows.
            if(listOfStops?.is_pickup_serviceable==0){
                mBinding.sptxtSource.text = "Please select your pickup"

                mBinding.layoutDestination.isEnabled = false
                mBinding.sptxtDestination.isEnabled = false

            }else{
                enableController()
            }


        }

    }

    /**
     * Passes the status request to the activity, tagged with this screen's name.
     */
    private fun doFetchStatus(){
        Log.i(TAG,"doFetchStatus")
        if (activity is PostLoginActivity) {
            (activity as PostLoginActivity).doFetchStatus("HomeFragment")
        }

    }


    /**
     * With a stop selected, it builds and stores the drivers request; then it always sends the
     * stored request, which may be an older one when no stop is selected.
     */
    private fun apiShowDrivers(stopModel: Stop,share: Int) {
        // Without a selected stop the stored request stays unchanged, so callApiShowDriver resends
        // the last one.
        if (act!!.selected_stop != null) {
            val pinLoc = stopModel.mrsLocation
            if (!pinLoc.isNullOrBlank()) {
                activityViewModel!!.destinationlocation = pinLoc
            }
            if(activityViewModel!!.sharePivate==0) {
                // The request is positional: the stop's sourceId and mrsId swap places depending
                // on isFromMetro, so both directions use the same slots.
                if (isFromMetro) {
                    activityViewModel!!.showDriversRequest =
                        ShowDriversRequest(
                            SystemUtils().uId,
                            stopModel.routeId,
                            null,
                            null, null, null, null,
                            null, stopModel.sourceId,
                            stopModel.mrsId,null,null,null,null
                        )
                } else {
                    activityViewModel!!.showDriversRequest =
                        ShowDriversRequest(
                            SystemUtils().uId,
                            stopModel.routeId,
                            null,
                            null, null, null, null,
                            null, stopModel.mrsId,
                            stopModel.sourceId,null,null,null,null
                        )
                }
            }else{
                // Private mode only sends the view model's "lat,lng" as the pickup position.
                activityViewModel!!.showDriversRequest =
                    ShowDriversRequest(
                        SystemUtils().uId,
                        null,
                        null,
                        null, null,null,
                        activityViewModel!!.latitude+","+activityViewModel!!.longitude,
                        null, null,
                        null,null,null,null,null
                    )
            }

        }
        callApiShowDriver()
    }

    /**
     * Sends the stored drivers request through the shared or private endpoint. No stored request
     * means nothing is sent.
     */
    fun callApiShowDriver(){

        if(activityViewModel!!.sharePivate==0) {
            activityViewModel!!.showDriversRequest?.let {
                mViewModel.apiShowDrivers(
                    it,
                    activityViewModel!!.sharePivate
                )
            }
        }else{
            activityViewModel!!.showDriversRequest?.let {
                mViewModel.apiShowDriversPrivate(
                    it
                )
            }
        }
    }

     /**
      * Shows a fresh loading dialog, records the private pickup in the view model, and sends the
      * check. The result arrives in observerCheckSDResultLambda25.
      */
     private fun callApiCheckSourceDestination(request:ShowDriversRequest){


           showProgressDialog(false)
             showProgressDialog(true, "Loading")
           activityViewModel!!.sourcelocation = privatesourceLocation
             mViewModel.apiCheckSourceDestination(
                 request
             )
     }

   /**
    * Works only with a selected stop. It records the drop location, falls back to the activity's
    * address when the pickup name is still "Please Select", and sends the private
    * source-destination check.
    */
   private fun apiCheckSourceDestination(stopModel: Stop)
    {
        if (act!!.selected_stop != null) {

            val drop_loc = stopModel.mrsLocation
            if (!drop_loc.isNullOrBlank()) {
                activityViewModel!!.destinationlocation = drop_loc
            }


            // "Please Select" means no pickup name was set, so the activity's current address and
            // place details are used.
            if (privatesourceName == "Please Select") {
             privatesourceName = act?.privateAddress!!
                privateSourceJson = act?.privateSourceJson

            }

            // privatesourceId is converted with toInt(), so it must hold digits such as "0"; the
            // drop details are sent as an empty PlacesModel.
            val request =
                ShowDriversRequest(
                    SystemUtils().uId,
                    null,
                    null,
                    stopModel.mrsName/*drop_address*/, privatesourceName/*pickup_address*/,
                    privatesourceLocation/*pickup_loc*/,
                    null, stopModel.mrsLocation/*drop location*/, null,null,
                    privatesourceId!!.toInt(),stopModel.mrsId,
                    privateSourceJson,PlacesModel()
                )


            callApiCheckSourceDestination(request)

        }

    }


    /**
     * Stores the drivers on the activity and in this fragment and builds parallel lists for map
     * markers. It draws markers unless a ride is pending, checks status when one is, updates the
     * no-driver dialog, and draws the service circle when a radius is given.
     */
    @SuppressLint("SetTextI18n")
    private fun onSuccessApiGetDrivers(info: DriversList?) {
        act!!.driversListModel = info
        info?.let {

            if (it.drivers != null) {
                val latLng = ArrayList<LatLng>()
                val bearingList = ArrayList<Float>()
                val distanceList = ArrayList<Double>()
                val fareList = ArrayList<Double>()
                val driverName = ArrayList<String>()
                val driverId = ArrayList<Long>()
                val vehicle_type = ArrayList<String>()

                // The cast assumes the drivers list is an ArrayList; the same list is shared with
                // the activity view model.
                driverlist = it.drivers as ArrayList<DriverInfo>
                activityViewModel!!.driverlist = it.drivers as ArrayList<DriverInfo>

                // Only drivers with a currentLocation are added. Bearing and distance default to 0
                // when missing, while ids, values from phoneNumber, names and vehicle types are
                // added only when present, so those lists can be shorter than latLng.
                it.drivers?.forEach { driver ->
                    if (driver.currentLocation != null) {
                        // Location text "12.9,77.6" gives latitude 12.9 and longitude 77.6.
                        val pos = driver.currentLocation!!.split(Regex(",")).toTypedArray()
                        val lat = pos[0].toDouble()
                        val lng = pos[1].toDouble()


                        if (driver.currentDirection != null)
                            bearingList.add(driver.currentDirection!!.toFloat())
                        else
                            bearingList.add(0F)


                        if (driver.driverDistanceFromSource != null)
                            distanceList.add(driver.driverDistanceFromSource!!)
                        else
                            distanceList.add(0.0)


                        if (driver.driver_id != null)
                            driverId.add(driver.driver_id!!)

                        if(driver.phoneNumber!=null)
                            fareList.add(driver.phoneNumber!!.toDouble())

                        if (!driver.driverName.isNullOrBlank())
                            driverName.add(driver.driverName!!)

                        if (!driver.vehicle_type.isNullOrBlank())
                            vehicle_type.add(driver.vehicle_type!!)


                        latLng.add(LatLng(lat, lng))

                        }

                }
                // A pending ride shows its own driver, so other drivers are not drawn.
                if (activity is PostLoginActivity) {
                    if(!activityViewModel!!.hasPendingRide)
                        (activity as PostLoginActivity).addDriverMarkers(driverId,latLng, bearingList,distanceList,fareList, driverName, vehicle_type)

                }
                if(activityViewModel!!.hasPendingRide)
                    doFetchStatus()


                // When the no-driver dialog is open and still no drivers came back, the countdown
                // restarts. This clears isDialogCreated, so a later call to showNoDriverDialog can
                // start its own timer.
                if(it.drivers!!.size==0 && isDialogCreated){
                    isDialogCreated = false
                    hideTimerView(btnSubmitDialog!!)
                    startTimerView(editTimerDialog!!,btnSubmitDialog!!,)

                } else if(isDialogCreated){
                    // When drivers appeared, the dialog is dismissed and its countdown stops.
                    isDialogCreated = false
                    hideTimerView(btnSubmitDialog!!)
                    dialogBuilderDialog!!.dismiss()
                }

            }

        }

        // A radius with a "lat,lng" centre draws a circle for the private service area and moves
        // the camera to its centre. The centre text must be present and contain a comma.
        if (info?.radius_m !=null) {
            val createGeoFenceRadiusCircle = info.radius_m!!.toDouble()
            val dist = info.radius_center_loc?.split(Regex(","))?.toTypedArray()
            val createGeoFenceRadiusCircleSourceLatitude = dist?.get(0)?.toDouble()
            val createGeoFenceRadiusCircleSourceLongitude = dist?.get(1)?.toDouble()

            act?.drawCircleForPrivateRide(
                LatLng(createGeoFenceRadiusCircleSourceLatitude!!,createGeoFenceRadiusCircleSourceLongitude!!),
                createGeoFenceRadiusCircle
            )

            act?.moveCameraToCircle(
                LatLng(createGeoFenceRadiusCircleSourceLatitude!!,createGeoFenceRadiusCircleSourceLongitude!!)
            )

        }

    }

    /**
     * Closes any open message view, logs the event, stops repeating requests and opens the
     * arriving screen.
     */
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

    /**
     * Stops repeating requests and closes any message view. Without deeplink data it opens the
     * choose-ride screen; with deeplink data it assigns the driver taken from it instead.
     */
    fun gotoChooseRideFragment(from: String) {
        Log.e("HomeFragment", "gotoChooseRideFragment $from")
        mViewModel.cancelRepeatFun()
        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }
        val activity = context as PostLoginActivity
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
        // Keeps the text before the first "&": "D42&src=x" gives "D42". Text without "&" is used
        // whole.
        val driverId = StringUtils.substringBefore(id, "&")
        val appId: String = SystemUtils().getUId()
        val assignDriverRequest = AssignDriverRequest()
        assignDriverRequest.appID = appId
        assignDriverRequest.driverId = driverId
        assignDriverRequest.rideId = getActivityViewModel()!!.rideID
        // The assignment is sent with booking mode "qr_code"; its result reaches
        // onAssignDriverResult.
        assignDriverRequest.bookingMode = "qr_code"
        getActivityViewModel()!!.apiAssignDriver(assignDriverRequest, "HomeFragment")
    }

    /**
     * Adds the on-board screen on top of home.
     */
    fun gotoOnboardFragment() {
        val action = HomeFragmentDirections.actionOnBoardFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }

    fun gotoFinishFragment() {
        val action = HomeFragmentDirections.actionOnFinishFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }

    /**
     * Stores the first station's seat count as configuration when present. The caller ensures the
     * list is not empty, because index 0 is read directly.
     */
    private fun populateStations(stationsList: ArrayList<Station>) {
        val noseat = stationsList[0].no_of_seats
        if (!noseat.isNullOrBlank()) {
            StorageUtils.storeConfgString("noseat", noseat)
            Log.i(TAG, "populateStations $noseat")
        }
        onClickCustom()
    }

    /**
     * Picks the pickup: a listed station unless privateDefault is set, in which case private drops
     * and drivers are requested straight from the view model's coordinates. Either way, both
     * pickup views get the picker click handler.
     */
    fun onClickCustom() {
        if (!privateDefault) {
            checkSourceSelectedStop(mListStations)
        } else {
            val privateDataRequest = StationDataRequest()
            privateDataRequest.appId = SystemUtils().getUId()
            privateDataRequest.pickupLatLong =
                getActivityViewModel()!!.latitude + "," + getActivityViewModel()!!.longitude
            // Nothing is requested while the view model has no latitude.
            if (!getActivityViewModel()!!.latitude.isNullOrEmpty()) {
                callprivateDestinationAndShowDriver(
                    privateDataRequest,
                    "onClickCustom"
                )
            }
        }
        mBinding.layoutSource.bringToFront()
        mBinding.sptxtSource.setOnClickListener { sourceClick() }
        mBinding.layoutSource.setOnClickListener { sourceClick() }
    }

    /**
     * Does nothing while isToggleClick is set. Otherwise it shows the drop loader, asks for
     * private stops and, after its delay, for drivers at the same pickup position.
     */
    private fun callprivateDestinationAndShowDriver(
        stationPrivateDataRequest: StationDataRequest,
        from: String,
    ) {
        Log.i("HomeFragment", "callprivateDestinationAndShowDriver $from")
        if (!isToggleClick) {
            showLoaderStop()
            mViewModel.apiGetPrivateMRStops(isFromMetro, stationPrivateDataRequest)
            // pickupLatLong must be set, because of the !!.
            callApiShowDriverPrivate(stationPrivateDataRequest.pickupLatLong!!)
        }
    }

    /**
     * Opens the pickup picker (request 2) with the station list as JSON plus the mode and
     * coordinates. When the label is a placeholder and there is no base location other than
     * "0.0,0.0", it shows the permission view instead.
     */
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
        // The two placeholder texts mean no real pickup is shown yet.
        if (mBinding.sptxtSource.text.toString() == "No Service in your Area" || mBinding.sptxtSource.text.toString() == "Please select your pickup") {
            if (!act!!.latLongBase.isNullOrEmpty() && act!!.latLongBase != "0.0,0.0") {
                val intent = Intent(activity, ListViewActivity::class.java)
                act?.homeApiCall = false
                intent.putExtra("MESSAGE", Gson().toJson(mListStations))
                intent.putExtra("sharePivate", getActivityViewModel()!!.sharePivate)
                intent.putExtra("latitude", getActivityViewModel()!!.latitude)
                intent.putExtra("longitude", getActivityViewModel()!!.longitude)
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

    /**
     * Selects a default drop from the activity's stops and wires both drop views to the drop
     * picker.
     */
    fun onClickDestinationCustom() {
        checkSelectedStop(act!!.mListStops)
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
            // A searched place in datalatlng is enough to open the drop picker; without one, an
            // Ok-only error asks for a pickup first.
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
                // The drop picker is request 3 and receives the stops as JSON under "Stop".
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

    // Handles the results of the landmark search, the source picker (2) and the drop picker (3)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 is the place search, 2 the pickup picker and 3 the drop picker; other codes are
        // ignored.
        super.onActivityResult(requestCode, resultCode, data)
        // A picked place sets datalatlng, hides the panels, clears the selection and reloads the
        // location through resumeData. A cancel or an error only logs.
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    data?.let {
                        val place = Autocomplete.getPlaceFromIntent(it)

                        // When the stored mobile number equals this fixed value, fixed coordinates
                        // are used instead of the picked place.
                        if (StorageUtils.fetchString("mobileNumber", "") == "8000000000") {
                            act!!.setDatalatlng(
                                GeoCoordinates(
                                    28.5729847,
                                    77.3249043
                                )
                            )
                        } else {
                            // A place without coordinates leaves datalatlng null, and the log line
                            // below would then fail on its !!.
                            act!!.setDatalatlng(place.latLng?.let {
                                place.latLng?.let { it1 ->
                                    GeoCoordinates(
                                        it.latitude,
                                        it1.longitude
                                    )
                                }
                            })
                        }
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  lat ${act!!.getDatalatlng()!!.latitude} ,${act!!.getDatalatlng()!!.longitude}")
                        mBinding.findLandmarkContainer.visibility = View.GONE
                        mBinding.findGpsContainer.visibility = View.GONE
                        mBinding.btnSubmit.visibility = View.VISIBLE

                        // App Events
                        RenvaLixApp.insertLogIntoDB(
                            EventRecord(
                                SystemUtils().getUId(),
                                "1.7.3",
                                "android",
                                "",
                                "home_screen",
                                "landmark_area",
                                "get area from from findlandmark",
                                SystemUtils().getUnixTimeStamp(), place.toString() + " , " + place.name
                            )
                        )


                        // The old pickup and drop belong to the previous area, so they are cleared
                        // before the searched point is loaded.
                        clearSelectedData()
                        resumeData("onactivityresult")
                    }
                }
                Activity.RESULT_CANCELED -> {
                    // The user canceled the operation.
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            SystemUtils().getUId(),
                            "1.7.3",
                            "android",
                            "",
                            "home_screen",
                            "landmark_backbutton_click",
                            "get area from from findlandmark",
                            SystemUtils().getUnixTimeStamp(), "user cancelled landmark option"
                        )
                    )
                }
                AutocompleteActivity.RESULT_ERROR -> {
                    data?.let {
                        val status = Autocomplete.getStatusFromIntent(it)

                        RenvaLixApp.insertLogIntoDB(
                            EventRecord(
                                SystemUtils().getUId(),
                                "1.7.3",
                                "android",
                                "",
                                "home_screen",
                                "landmark_error",
                                "error in getting findlandmark",
                                SystemUtils().getUnixTimeStamp(), status.statusMessage.toString()
                            )
                        )
                        Log.i(TAG, status.statusMessage ?: status.toString())
                    }
                }
            }
        } else if (requestCode == 2) {
            // Without result data the search flag is cleared and nothing changes. A station JSON
            // under "MESSAGE" selects that station. Otherwise a non-zero result code means a place
            // was searched, and code 0 in private mode means "current location".
            if (data != null) {
                act!!.setSearch(true)
                privateDefault = false
                // A blank "MESSAGE" means the picker returned a searched place instead of a listed
                // station.
                val stationdata = data.getStringExtra("MESSAGE") // String

                if (stationdata.isNullOrBlank()) {
                    privateDefault = false

                    // Result code 0 is Activity.RESULT_CANCELED, so only a non-cancelled result is
                    // read as a place.
                    if (resultCode != 0) {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  ")
                        setSourceText(place.name)
                        getActivityViewModel()!!.setSelectedStation(place.name)
                        mBinding.sptxtDestination.text = "Please select your drop"
                        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))
                        val stationDataRequest = StationDataRequest()
                        stationDataRequest.appId = SystemUtils().getUId()
                        stationDataRequest.pickupLatLong =
                            place.latLng!!.latitude.toString() + "," + place.latLng!!.longitude.toString()
                        // A searched place becomes the private pickup with id "0", its "lat,lng"
                        // text and its name. The map marker, datalatlng and view-model coordinates
                        // are moved to it.
                        privatesourceId = "0"
                        privatesourceLocation = stationDataRequest.pickupLatLong.toString()
                        getActivityViewModel()!!.setSourcelocation(stationDataRequest.pickupLatLong.toString())
                        privatesourceName = place.name!!
                        act!!.setMLocationStation(GeoCoordinates(place.latLng!!.latitude,place.latLng!!.longitude))
                        act!!.setDatalatlng(place.latLng?.let {
                            place.latLng?.let { it1 ->
                                GeoCoordinates(
                                    it.latitude,
                                    it1.longitude
                                )
                            }
                        })
                        getActivityViewModel()!!.setLongitude(place.latLng?.longitude.toString())
                        getActivityViewModel()!!.setLatitude(place.latLng?.latitude.toString())
                        act!!.changeSourceMarker()
                        val gson = Gson()
                        // Address components are turned into AddressComponentRider objects by a
                        // Gson round trip, and each one keeps only its first type.
                        var addressCom: ArrayList<AddressComponentRider> = gson.fromJson(gson.toJson(place.addressComponents!!.asList()), object : TypeToken<ArrayList<AddressComponentRider>>() {}.type)
                        for (i in addressCom) {
                            checkSizeAndRemove(i)
                        }
                        // The name counts as found when it equals one comma-separated piece of the
                        // address, ignoring case. Pieces after the first keep the space after the
                        // comma, so usually only the first piece can match.
                        var boolean = false
                        for (data in place.address!!.split(",")) {
                            if (data.equals(place.name, true)) {
                                boolean = true
                            }
                        }

                        // Name "Park" with address "Ring Road, City" becomes "Park, Ring Road,
                        // City"; name "Park" with address "Park, City" keeps the address
                        // unchanged.
                        var address = if (!boolean) {
                            place.name!! + ", " + place.address
                        } else {
                            place.address!!
                        }
                        privateSourceJson = PlacesModel(address, addressCom, place.businessStatus, place.attributions, place.latLng, place.id, place.name, place.openingHours, place.phoneNumber, place.photoMetadatas, place.plusCode, place.priceLevel, place.rating, place.types, place.userRatingsTotal, place.utcOffsetMinutes, place.viewport, place.websiteUri)
                        // Uses the new pickup position to ask for private drops and drivers.
                        callprivateDestinationAndShowDriver(stationDataRequest, "onActivityResult")
                    } else {
                        // In private mode a cancelled search falls back to the current location,
                        // using the same setup as onRideTypeChanged, and fetches stations again.
                        if (getActivityViewModel()!!.getSharePivate() == 1) {
                            privateDefault = true
                            mBinding.sptxtSource.text = "Current location"
                            getActivityViewModel()!!.setSelectedStation(act!!.getAddressVal())
                            privatesourceId = "0"
                            privatesourceName = act!!.getPrivateAddress()
                            privatesourceLocation = act!!.getLatLongBase()
                            privateSourceJson = act!!.getPrivateSourceJson()
                            act!!.setMLocationStation(act!!.getLatLongBaseVal())
                            if (act!!.getLatLongBaseVal() != null) {
                                getActivityViewModel()!!.setLatitude(act!!.getLatLongBaseVal()!!.latitude.toString())
                                getActivityViewModel()!!.setLongitude(act!!.getLatLongBaseVal()!!.longitude.toString())
                            }
                            act!!.changeSourceMarker()
                            mBinding.sptxtDestination.text = "Please select your drop"

                            mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

                            apiGetStations("onactivtyresult")
                        }
                    }


                } else {
                    // The picker returns the chosen station as JSON. Once it is applied,
                    // locCounter is reset to 0.
                    val stationobject = Gson().fromJson(stationdata, Station::class.java) // setsource
                    setSelectedSourceData(stationobject)
                    act!!.setLocCounter(0)
                }
            } else {
                // Refreshes act from the host before clearing the search flag.
                act = (activity as PostLoginActivity)
                act!!.setSearch(false)
            }
        } else if (requestCode == 3) {
            // A stop JSON under "MESSAGE" selects that stop. Otherwise a searched place becomes
            // the private drop and a source-destination check is sent.
            if (data != null) {
                act!!.setSearch(true)
                val stopData = data.getStringExtra("MESSAGE") // String

                if (stopData.isNullOrBlank()) {
                    // A cancelled drop search, result code 0, changes nothing.
                    if (resultCode != 0) {
                        val place = Autocomplete.getPlaceFromIntent(data)
                        val gson = Gson()
                        var addressCom: ArrayList<AddressComponentRider> = gson.fromJson(gson.toJson(place.addressComponents!!.asList()), object : TypeToken<ArrayList<AddressComponentRider>>() {}.type)
                        for (i in addressCom) {
                            checkSizeAndRemove(i)
                        }

                        // Moves the destination marker to the searched drop before the check is
                        // sent.
                        act!!.setMLocationDestination(
                            GeoCoordinates(
                                place.latLng!!.latitude,
                                place.latLng!!.longitude
                            )
                        )
                        act!!.changeDestinationMarker()
                        var boolean = false
                        for (data in place.address!!.split(",")) {
                            if (data.equals(place.name, true)) {
                                boolean = true
                            }
                        }

                        var address = if (!boolean) {
                            place.name!! + ", " + place.address
                        } else {
                            place.address!!
                        }
                        privateDropJson = PlacesModel(
                            address,
                            addressCom,
                            place.businessStatus,
                            place.attributions,
                            place.latLng,
                            place.id,
                            place.name,
                            place.openingHours,
                            place.phoneNumber,
                            place.photoMetadatas,
                            place.plusCode,
                            place.priceLevel,
                            place.rating,
                            place.types,
                            place.userRatingsTotal,
                            place.utcOffsetMinutes,
                            place.viewport,
                            place.websiteUri
                        )

                        setDestinationText(place.name)
                        getActivityViewModel()!!.setSelectedStop(place.name)
                        Log.i(TAG, "Place: ${place.name}, ${place.id}  ")
                        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#ffffff"))

                        // A pickup with place details sends them; a listed station sends an empty
                        // PlacesModel in their place. Both send drop id 0 and the drop as
                        // "lat,lng".
                        if (privateSourceJson?.name != null) {
                            callApiCheckSourceDestination(
                                ShowDriversRequest(
                                    SystemUtils().getUId(),
                                    null,
                                    null,
                                    place.name!!,
                                    privatesourceName,
                                    privatesourceLocation,
                                    null,
                                    "${place.latLng?.latitude},${place.latLng?.longitude}",
                                    null,
                                    null,
                                    privatesourceId.toInt(), 0,
                                    privateSourceJson, privateDropJson
                                )
                            )
                        } else {
                            callApiCheckSourceDestination(
                                ShowDriversRequest(
                                    SystemUtils().getUId(),
                                    null,
                                    null,
                                    place.name!!,
                                    privatesourceName,
                                    privatesourceLocation,
                                    null,
                                    "${place.latLng?.latitude},${place.latLng?.longitude}",
                                    null,
                                    null,
                                    privatesourceId.toInt(), 0,
                                    PlacesModel(), privateDropJson
                                )
                            )
                        }
                    }
                } else {
                    // Applies the chosen stop, then resets locCounter to 0.
                    val stopobject = Gson().fromJson(stopData, Stop::class.java)
                    setSelectedStopData(stopobject)

                    act!!.setLocCounter(0)
                }
            }
        }
    }

    /**
     * Keeps only the first entry of the component's type list, moves it through setTypes and
     * clears type. An empty or null type list would throw.
     */
    private fun checkSizeAndRemove(comp: AddressComponentRider): AddressComponentRider {
        val item = comp.type!![0]
        comp.setTypes(item)
        comp.setType(null)
        return comp
    }


    /**
     * on click source stop
     *
     * @param stationobject
     */
    private fun setSelectedSourceData(stationobject: Station) {
        // Updates the pickup label and stored name, clears markers and stops, and records the
        // station's id and position (also as the private pickup in private mode). It then asks for
        // stops, unless a toggle is pending, and centres the map on the station.
        Log.i("HomeFrag", "setSelectedSourceData $stationobject")
        //store selected source
        val metroName = stationobject.metroName
        if (!metroName.isNullOrBlank()) {
            setSourceText(metroName)
            selectedSourceText = metroName
        }

        sourceStation = stationobject

        // A detached fragment stops here, after the label and sourceStation are set but before
        // anything else changes.
        val activity = activity ?: return
        if (activity is PostLoginActivity) {
            activity.clearAllMarkers()
            act!!.mListStops.clear()
        }
        if (!metroName.isNullOrBlank()) {
            getActivityViewModel()!!.setSelectedStation(stationobject.metroName)
            // A picked station in private mode clears the place details, so later requests treat
            // the pickup as a station.
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                privatesourceName = metroName
                //for private ride
                privateSourceJson = PlacesModel()
            }
        }
        //store selected source id
        if (stationobject.metroId != null) {
            getActivityViewModel()!!.setSelectedSourceId(stationobject.metroId)
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                privatesourceId = stationobject.metroId.toString()
            }
        }

        // The stops request uses this station's id; while isToggleClick is set it waits for the
        // fresh station list.
        if (stationobject.metroId != null) {
            val souceId = stationobject.metroId
            val metroLocation = stationobject.metroLocation
            if (!metroLocation.isNullOrBlank()) {
                getActivityViewModel()!!.setSourcelocation(metroLocation)
                if (getActivityViewModel()!!.getSharePivate() == 1) {
                    privatesourceLocation = metroLocation
                }

            }
            // get mr stops for selected source
            if(!isToggleClick) setSourceToDestinationApi(souceId)
        }

        val metroLocation = stationobject.metroLocation
        if (!metroLocation.isNullOrBlank()) {
            sourcelocation = metroLocation
        }
        // "12.9,77.6" centres the map on 12.9, 77.6; true marks the point as a source.
        if (!metroLocation.isNullOrBlank()) {
            val ll = CoOrdinateData(
                metroLocation.split(",")[0].toDouble(),
                metroLocation.split(",")[1].toDouble()
            )
            getActivityViewModel()!!.onSpinnerChanged(ll.x, ll.y, true)
        }
    }


    //currently selected destination stop
    fun setSelectedStopData(stationobject: Stop) {
        // Updates the drop label, clears drivers and stops on the map, stores the stop, centres
        // the map, draws the route and records the selection. It then either checks the private
        // pair or, in shared mode, asks for drivers and stores the ride.
        Log.i("HomeFrag", "setSelectedStopData $stationobject")

        mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#ffffff"))
        //store selected destination
        val mrsName = stationobject.mrsName
        if (!mrsName.isNullOrBlank()) {
            setDestinationText(mrsName)
            selectedDestinationText = mrsName
        }

        // A detached fragment stops here, with only the label and stored name updated.
        val activity = activity ?: return
        if (activity is PostLoginActivity) {
            //reseting driver
            activity.clearDrivers()
            activity.clearStops()
        }
        if (!mrsName.isNullOrBlank()) {
            getActivityViewModel()!!.setSelectedStop(stationobject.mrsName)
        }
        if (stationobject.mrsId != null) {
            getActivityViewModel()!!.setSelectedDestinationId(stationobject.mrsId)
        }


        //center map to selected mr
        val mrsLocation = stationobject.mrsLocation
        if (!mrsLocation.isNullOrBlank()) {
            val ll = CoOrdinateData(
                mrsLocation.split(",")[0].toDouble(),
                mrsLocation.split(",")[1].toDouble()
            )
            getActivityViewModel()!!.onSpinnerChanged(ll.x, ll.y, false)
        }


        // Clears the grey stop markers before the new route is drawn.
        getActivityViewModel()!!.stopGreyMarker.clear()


        //plot polylines for stops
        act!!.plotPolyLines(stationobject, act!!.getIntermediateStops(act!!.mListStops, stationobject))
        // Must be set before the calls below, because apiCheckSourceDestination and apiShowDrivers
        // do nothing without a selected stop.
        act!!.selected_stop = stationobject
        //for driver address api mapping
        setSelectionData(stationobject)

        // Private rides go to the source-destination check; shared rides request drivers and store
        // the route, metro, stop and source ids for booking.
        if (getActivityViewModel()!!.getSharePivate() == 1) {
            //for share pivate direct api call
            apiCheckSourceDestination(act!!.selected_stop!!)
        } else {
            //open predefined mr ride driver list
            if (act!!.selected_stop != null) {
                apiShowDrivers(act!!.selected_stop!!, getActivityViewModel()!!.getSharePivate())
            }

            //for savebooking fragment
            val bookRideRequest = BookRideRequest()
            if (stationobject.routeId != null) {
                bookRideRequest.setRouteId(stationobject.routeId)
            }
            if (stationobject.metroId != null) {
                bookRideRequest.setMetroId(stationobject.metroId)
            }
            if (stationobject.mrsId != null) {
                bookRideRequest.setMrsId(stationobject.mrsId)
            }
            if (stationobject.sourceId != null) {
                bookRideRequest.setSourceId(stationobject.sourceId)
            }
            getActivityViewModel()!!.setCurrentRide(bookRideRequest)
        }


    }

    /**
     * Fetches the drop stops for the picked source id.
     */
    private fun setSourceToDestinationApi(souceId: Int) {
        apiGetMRStops(souceId)
    }

    /**
     * Selects a default drop as soon as stops arrive.
     */
    private fun populateMRStops() {
        //open by default
        onClickDestinationCustom()

    }

    /**
     * Re-selects the stored drop when a stop of the same id is in the list, otherwise the first
     * stop. An empty list in private mode shows the drop placeholder instead.
     */
    fun checkSelectedStop(stops: ArrayList<Stop>) {
        if (stops.size != 0) {
            var isStoresourceData = false
            //try to find stored stop and reselect
            if (getActivityViewModel()!!.getSelectedStop() != null && getActivityViewModel()!!
                .getSelectedStop()!!.isNotEmpty()
            ) {
                for (cc in stops.indices) {
                    if (stops[cc].mrsId == getActivityViewModel()!!.getSelectedDestinationId()) {
                        isStoresourceData = true
                        val mr = stops[cc]
                        setSelectedStopData(mr)
                        break
                    }
                }
            }


            //if not found default first one
            if (!isStoresourceData) {
                try {
                    val mr = stops[0]
                    setSelectedStopData(mr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            if (getActivityViewModel()!!.getSharePivate() == 1) {
                mBinding.sptxtDestination.setText("Please select your drop")
                mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))

            }

        }
    }


    //save selected source
    private fun checkSourceSelectedStop(stations: ArrayList<Station>) {
        // Re-selects the stored source id when a station with that id is listed, otherwise the
        // first station. An empty list selects nothing.
        if (stations.size != 0) {
            if (getActivityViewModel()!!.getSelectedSourceId() != null) {
                var isStoresourceData = false
                for (cc in stations.indices) {
                    if (stations[cc].metroId == getActivityViewModel()!!.getSelectedSourceId()) {
                        isStoresourceData = true
                        val mr = stations[cc]
                        setSelectedSourceData(mr)
                        break
                    }
                }

                //if not found default first one
                if (!isStoresourceData) {
                    val mr = stations[0]
                    setSelectedSourceData(mr)
                }
            } else {
                val mr = stations[0]
                setSelectedSourceData(mr)
            }
        }
    }


    /**
     * Asks for walking directions from the view model's position to the destination; nothing is
     * sent without a latitude.
     */
    private fun apiSetPolyLineForuser(destination: String) {
        //get trip info for direction api for markers
        if (!getActivityViewModel()!!.getLatitude().isNullOrBlank()) {
            val showDirectionRequest = ShowDirectionRequest(
                SystemUtils().uId,
                null,
                getActivityViewModel()!!.getLatitude() + "," + getActivityViewModel()!!
                    .getLongitude(),  //origin
                "walking",
                "",  //waypoint
                destination,
                null
            )
            mViewModel.apiGetDirection(showDirectionRequest)
        }
    }

    /**
     * Copies the stop's model, colour, metro id, route id, city and price into the activity view
     * model, skipping null or blank values.
     */
    private fun setSelectionData(stop: Stop) {
        getActivityViewModel()!!.setStopModel(stop)

        //distance kind
        stop.timeMetro

        //color
        if (!stop.colorCode.isNullOrBlank()) {
            getActivityViewModel()!!.setRideColor(stop.colorCode)
        }


        //driver source
        if (stop.metroId != null) {
            getActivityViewModel()!!.setRideMetroId(stop.metroId)
        }
        if (stop.routeId != null) {
            getActivityViewModel()!!.setRideRouteId(stop.routeId)
        }
        if (!stop.city.isNullOrBlank()) {
            getActivityViewModel()!!.setRideCity(stop.city)
        }
        if (stop.price != null) {
            getActivityViewModel()!!.setRidePrice(stop.price)
        }
    }

    /**
     * After a saved profile it closes the form and sets isnewuser to 1, so the booking retried by
     * callPaymentTypeApi goes on to prices. isProfileCreated makes the next station fetch be
     * skipped once, and authentication is refreshed.
     */
    fun hideProfileCreate(){
        mBinding.cardTopLocation.visibility= View.VISIBLE
        mBinding.bacDimLayout.visibility= View.GONE
        isnewuser=1
        isProfileCreated=true
        act!!.apiAuthenticate("hideProfileCreate")
        callPaymentTypeApi()
        act!!.setBackground(false)
    }
    /**
     * Closes the keyboard and validates the form. It sends the name, gender and base location,
     * plus the referral code only when one was typed; otherwise null is sent in that slot.
     */
    private fun doSubmitProfile() {
        SystemUtils().closeKeyboard(activity, mBinding.etYourName)
        val userId = SystemUtils().getUId()
        var postRequest = ProfileRequest()
        if (isFormValid()) {
            if(mBinding.etYourReferal.text.toString().isEmpty()){
                postRequest = ProfileRequest(userId, null, mBinding.etYourName.getStringFrom(),
                    null, 91, null, null, null, null , null,
                    null, "home", selectedItem , null, null,
                    null, null, act!!.getLatLongBase())
            }
            else{
                postRequest = ProfileRequest(userId, null, mBinding.etYourName.getStringFrom(),
                    null, 91, null, null, null, null , null,
                    null, "home", selectedItem , null, null,
                    null, mBinding.etYourReferal.getStringFrom(), act!!.getLatLongBase())
            }
            apiProfile(postRequest)
        }
    }
    /**
     * The result arrives through apiSaveProfileResultData, observed in setViewModel.
     */
    private fun apiProfile(postRequest : ProfileRequest){
        showProgressDialog(true, "Submitting profile please wait")
        mViewModel.apiSaveProfile(postRequest)
    }

    /**
     * Reads the field's current text, giving an empty string when nothing was typed.
     */
    private fun AppCompatEditText.getStringFrom(): String = text.toString()

    /**
     * Check user input validation.
     */
    private fun isFormValid() = when {
        // Checks stop at the first failure: the name first, then gender. Each failure shows a
        // snackbar on the name field and moves focus to the field to fix.
        mBinding.etYourName.text.toString().isEmpty() -> {
            SnackBarUtils().show(mBinding.etYourName, getString(R.string.error_first_name))
            mBinding.etYourName.requestFocus()
            false
        }
        selectedItem.isEmpty() -> {
            SnackBarUtils().show(mBinding.etYourName, "Please select Gender")
            mBinding.spinner1.requestFocus()
            false
        }
        else -> {
            true
        }
    }

    /**
     * Stops repeating requests and unregisters the GPS receiver registered in onViewCreated, so
     * broadcasts no longer reach a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.cancelRepeatFun()
        unRegister()
        gpsReceiver = null
    }
}
