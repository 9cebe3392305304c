/*
 * Drives the home screen of the ride app: it shows the map, the user's marker, nearby driver
 * markers and a list of recent rides, then walks a booking through a chain of API calls. A user
 * location from the activity view model triggers the serving-stations call. Its success loads the
 * map scene and fills pickup, current location and metro values into the shared activity view
 * model. Tapping a recent ride copies that ride into the activity view model and requests payment
 * types. The observers then chain nearest pickup/drop, an optional source/destination check and
 * the EVS fetch, which ends at the booking screen or a no-driver dialog. Failed calls are keyed by
 * name so the internet dialog or the Retry button can replay them through callApiInL0op.
 */
package com.torreren.ride.view.postlogin.ride.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.api.load
import coil.transform.CircleCropTransformation
import com.bumptech.glide.Glide
import com.google.android.gms.maps.MapView
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapviewlite.MapImageFactory
import com.here.sdk.mapviewlite.MapMarker
import com.here.sdk.mapviewlite.MapMarkerImageStyle
import com.here.sdk.mapviewlite.MapPolyline
import com.here.sdk.mapviewlite.MapPolylineStyle
import com.here.sdk.mapviewlite.MapStyle
import com.here.sdk.mapviewlite.PixelFormat
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.AddressComponentRider
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.Driver
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.NearestPickupDropRequest
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.ListRecentRidesAdapter
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData
import io.evdezo.hanselsdk.Evdezo
import io.evdezo.hanselsdk.EvdezoActionListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

/**
 * Home screen fragment. It binds the map and the recent-rides list, and routes actions from Evdezo
 * to the matching screens.
 * Home screen fragment: sets up the ride defaults when its view is created, registers
 * Evdezo actions, handles recent ride selection and reacts to GPS state changes.
 */
class FragmentHome : BaseFragment(), LifecycleObserver {
    var sourcelocation: String? = null
    var sourceStation: Station? = null

    private var isFromMetro = true
    /**
     * Set to true when the user is sent to the app settings for a missing location permission;
     * observerLatLng sets it back to false once a non-empty, non-zero lat/lng arrives while
     * sharePivate is 1.
     */
    var isPermissionGranted: Boolean = false
    private var mActivity: Activity? = null

    /**
     * Set to true only by the refreshMap observer, when a "refresh" value arrives while the
     * activity already holds a map.
     */
    var isMapInit = false

    /**
     * Assigned in setViewModel, which onViewCreated calls; onDestroyView, the nav-item observer
     * and the goto methods call cancelRepeatFun on it, so they all rely on setViewModel having run
     * first.
     */
    private lateinit var mViewModel: HomeViewModel
    /**
     * Assigned in onCreateView; every view lookup in this class goes through it, so none of them
     * can run before the view is created.
     */
    private lateinit var mBinding: FragmentHomeNewBinding
    var selectedSourceText: String = ""
    var selectedDestinationText: String = ""
    var checkSourceDestination: CheckSourceDestinationInfo? = null
    var mListRecentRidesAdapter: ListRecentRidesAdapter? = null
    /**
     * The hosting PostLoginActivity, stored again in onViewCreated and onResume; most methods
     * dereference it with !!, so they assume the fragment is attached to that activity.
     */
    var act: PostLoginActivity? = null
    private var mViewType: Int = 0
    private var mListStations = ArrayList<Station>()
    val TAG = "FragmentMain"
    /**
     * Follows toggleMsgView: it is true while the message panel has the root container disabled
     * (value 1) and false once the panel is closed (value 2).
     */
    var isMessageViewEnable = false
    /**
     * Non-null only while the no-internet dialog is on screen; showInternetDialog builds a new
     * dialog only when this is null, so several failures in a row queue their names but still show
     * a single dialog.
     */
    var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    var isAllApiLoaded = false
    /**
     * Names of the calls that failed for lack of internet, in order of failure; perFormRetry
     * replays each name through callApiInL0op and then empties the list. A name added twice is
     * replayed twice.
     */
    var apiListHome: ArrayList<String> = ArrayList()

    /**
     * True while the GPS/permission container is shown by showLocationPermissionView;
     * hideLocationPermissionView sets it back to false.
     */
    var isPermissionviewopen = false
    private var driverlist: ArrayList<DriverInfo> = ArrayList()
    /**
     * Rider gender from a successful authenticate response, also copied into the activity view
     * model together with gendervalue.
     */
    private var selectedItem: String? = null
    var privateSourceJson: PlacesModel? = null

    /**
     * Cleared by resumeData whenever the activity reports a pending ride.
     */
    var privateDefault = false
    var from : String? = null
    var isdoBooking = false
    /**
     * Last non-empty driver list handed to showDriverOnMap; the same list is also stored on the
     * activity view model.
     */
    private var driverslist: ArrayList<Driver> = ArrayList()
    var spinnerArray: ArrayList<String> = ArrayList()
    private var gendervalue: String? = null

    var privatesourceId: String = ""
    var privatesourceLocation: String = ""
    var privatesourceName: String = ""
    var privateDropJson = PlacesModel()
    /**
     * Copied from is_referral_pending in a successful authenticate response; the default 0 stays
     * when the field is absent.
     */
    var isreferal = 0
    /**
     * Guards the countdown of showNoDriverDialog: the timer starts only while this is false. Its
     * buttons reset it, and so does onResume, which also dismisses the dialog.
     */
    var isDialogCreated = false
    /**
     * The most recently built no-driver dialog, from either showNoDriverDialog or
     * showNoDriverDialogNew; onResume dismisses it.
     */
    var dialogBuilderDialog: AlertDialog? = null
    /**
     * Refresh button of the latest no-driver dialog; onResume passes it to hideTimerView so the
     * button is usable again when the user comes back.
     */
    var btnSubmitDialog: AppCompatButton? = null
    /**
     * Countdown text view of the no-driver dialog that was built last; it is reassigned each time
     * a dialog is built, before the timer is started.
     */
    private lateinit var editTimerDialog: AppCompatTextView
    /**
     * Countdown used by showNoDriverDialog; cancelTimer stops it and sets the field to null so a
     * later cancel does nothing.
     */
    var cTimer: CountDownTimer? = null
    /**
     * The 20-second countdown used by showNoDriverDialogNew; cancelTimerNew stops it and sets the
     * field to null.
     */
    var cTimerNew: CountDownTimer? = null
    /**
     * Same guard as isDialogCreated, but for showNoDriverDialogNew; only that dialog's own buttons
     * reset it.
     */
    var isDialogCreatedNew = false
    /**
     * Set to true when the source/destination check succeeds and to false when it fails with
     * isservicable 1; onSuccessApiCheckSD switches to a private ride only while it is true.
     */
    var privateAreaService = false
    var isToggleClick = false
    // location data
    private var mLocUser: GeoCoordinates? = null
    private var mapView: MapView? = null
    /**
     * Receiver for location-mode changes, registered on the activity by registerLocationListenet;
     * onDestroyView unregisters it and sets it to null, and the null check there keeps a second
     * unregister from happening.
     */
    private var gpsReceiver: GPSCheck? = null
    /**
     * Starts at 1 and is replaced by is_profile_complete from a successful authenticate response.
     */
    var isnewuser = 1
    /**
     * The nav_home back-stack entry captured by registerBackStack before the payment screen opens.
     */
    private var navBackStackEntry: NavBackStackEntry? = null
    /**
     * Inflates the layout with data binding and makes this fragment the layout's handler. The
     * casts to PostLoginActivity mean any other host activity would throw ClassCastException here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        mBinding.handler = this

        // The map view receives the saved state before the view is returned, so its scene exists
        // by the time onViewCreated and the station observers use it.
        mBinding.mapView.onCreate(savedInstanceState)
        (activity as PostLoginActivity).toggleToolbar(true)
        (activity as PostLoginActivity).setHome(true)
        return mBinding.root
    }

    /**
     * Loads the NORMAL_DAY style asynchronously. On success it centres the camera on the activity
     * view model's coordinates; on failure it only logs the error code.
     * onSuccessApiServingStations calls it after each successful station load, so the camera is
     * re-centred every time.
     */
    fun loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a map style.
        mBinding.mapView.mapScene.loadScene(
            MapStyle.NORMAL_DAY
        ) { errorCode ->
            if (errorCode == null) {
                mBinding.mapView.camera.target = GeoCoordinates(activityViewModel?.latitude!!.toDouble(),
                    activityViewModel?.longitude!!.toDouble())
                // Sets the zoom level to 14 whenever the scene loads.
                mBinding.mapView.camera.zoomLevel = 14.0
            } else {
                Log.d("heresdkloading", "onLoadScene failed: $errorCode")

            }
        }
    }

    fun createPolyLine(): MapPolyline {
        // Create a list of GeoCoordinates.

        var geoCords = mutableListOf<GeoCoordinates>()


        var geoPolyline: GeoPolyline? = null
        try {
            geoPolyline = GeoPolyline(geoCords)
        } catch (e: InstantiationErrorException) {
            // Thrown when less than two vertices.
        }

        // The line is drawn 5 pixels wide, and setColor reads the colour literal in ARGB_8888
        // format.
        val widthInPixels = 5.0
        val polylineColor = 0xFF022A57
        val mapPolylineStyle = MapPolylineStyle()
        mapPolylineStyle.setWidthInPixels(widthInPixels)
        mapPolylineStyle.setColor(polylineColor, PixelFormat.ARGB_8888)
        val mapPolyLine = MapPolyline(geoPolyline!!, mapPolylineStyle)

        return mapPolyLine
    }

    /**
     * Maps each Evdezo action string to a screen: metro schedule, refer, wallet, reports, profile
     * or wallet recharge. A null action or any other string does nothing.
     */
    private val evdezoActionsListener: EvdezoActionListener = object : EvdezoActionListener {
        override fun onActionPerformed(action: String?) {
            action?.let{
                when(it){
                    "metro_schedule"->{
                        openScheduleFragment()
                    }
                    "refer"->{
                        openReferFragment()
                    }
                    "wallet"->{
                        openWalletFragment()
                    }
                    "report"->{
                        openReportsFragment()
                    }
                    "profile"->{
                        openAccountFragment()
                    }
                    "wallet_recharge"->{
                        openWalletRechargeFragment()
                    }
                }
            }
        }
    }

    /**
     * Runs in this order: stores the activity, resets the booking defaults on the activity view
     * model, clears leftover pickup state, wires the observers in setViewModel, then registers the
     * GPS receiver. The observers must exist before any API result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before openRideTypeView, which reads the intent through act!!.
        act = activity as PostLoginActivity
        act!!.setHome(true)
        openRideTypeView()

        // Each visit to home starts as a shared ride (share 1). With fromHome false, a successful
        // payment-types result goes on to call the nearest pickup/drop API.
        getActivityViewModel()?.share = 1
        getActivityViewModel()?.rideType = "shared"
        getActivityViewModel()?.searchFromPickUp = false
        getActivityViewModel()?.fromHome = false
        registerEvdezoActionListener()
        SystemUtils().closeKeyboard(requireActivity(), mBinding.layoutDestinationsis)


        // Plays the loader GIF inside the progress overlay.
        Glide
            .with(this)
            .asGif()
            .load(R.raw.loader_new)
            .into(mBinding.progressImage)

        // Records a page-load analytics event for the home screen.
        val map: MutableMap<String, Any> = HashMap()

        map["screen_name"]= "home_screen"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            map)

        // callApiFindNearestPickupDrop checks for exactly "Current Location" and then sends the
        // activity's address instead; the split pickup fields are cleared for the new booking.
        getActivityViewModel()?.selPickupName = "Current Location"
        getActivityViewModel()?.left_pickup_locaiton =null
        getActivityViewModel()?.right_pickup_locaiton =null
        getActivityViewModel()?.pickup_seq =null
        // With the marker reference cleared, addUserLocationMarker builds a fresh marker on the
        // next station load instead of moving the old one.
        act?.mUserLocationMarker = null

        // When the activity was started with a fromCancel extra containing "yes", doBooking runs
        // 5000 ms later on the main looper. Any exception while reading the extra is only printed.
        try {
            if(act!!.intent.getStringExtra("fromCancel")!=null) {
                val canclval=act!!.intent.getStringExtra("fromCancel")!!
                Log.i("HomeFrag","canclval $canclval")
                if(canclval.contains("yes")) {
                    android.os.Handler().postDelayed({
                        doBooking()
                    }, 5000)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Stale EVS results are cleared before the observers are registered, so the new observer
        // does not receive an old value on registration.
        getActivityViewModel()!!.clearShowEVSResultData()
        getActivityViewModel()?.destinationId = 0
        // Registers every LiveData observer against viewLifecycleOwner, so they are removed when
        // this view is destroyed.
        setViewModel()

        // Starts listening for location-mode changes; onDestroyView undoes this.
        registerReceiver()
        buttonEffect(mBinding.ivHome)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.btnBack)
        buttonEffect(mBinding.btnLocation)
        buttonEffect(mBinding.btnBackUnable)
        buttonEffect(mBinding.layoutDestinationsis)
        buttonEffect(mBinding.ivDestinationSearch)
        buttonEffect(mBinding.tvDestinationHint)
        AppConstants.Feature.saveev_type = ""

    }


    /**
     * Registers the same listener under six action names. The listener switches on the string it
     * receives, so every name here needs a matching branch there.
     */
    private fun registerEvdezoActionListener() {
        Evdezo.registerEvdezoActionListener("wallet", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("wallet_recharge", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("profile", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("report", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("refer", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("metro_schedule", evdezoActionsListener)
    }

    /**
     * Returns the same listener instance that was registered with Evdezo.
     */
    fun getEvdezoActionsListener(): EvdezoActionListener {
        return evdezoActionsListener
    }


    fun enableController(){
        act!!.isMsgView
    }


    /**
     * Handles a tapped recent ride. A shared ride clears destinationId; a private ride uses the
     * ride's drop id. Any other ride_type keeps the current rideType. Example: ride_type "private"
     * with mtride_drop_id 42 gives destinationId 42 and rideType "private".
     */
    fun recentRideClickApiCall(item: RecentRides, itemView: View){
        val map: MutableMap<String, Any> = HashMap()

        map["click_name"]= "home_recent_ride_click"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map)
        if(item.ride_type == "shared"){
            getActivityViewModel()?.destinationId = 0
            getActivityViewModel()?.rideType = "shared"
        }else if(item.ride_type == "private"){
            getActivityViewModel()?.destinationId = item.mtride_drop_id
            getActivityViewModel()?.rideType = "private"
        }
        // Copies the ride's drop and pickup into the activity view model; the place ids are
        // cleared so only these coordinates and names are sent.
        getActivityViewModel()?.dropJson= PlacesModel(item.sel_drop_name)
        getActivityViewModel()?.drop_location = item.drop_loc
        getActivityViewModel()?.pickup_locaiton= item.pickup_loc
        getActivityViewModel()?.selDropName = item.sel_drop_name
        getActivityViewModel()?.selPickupName = item.sel_pickup_name
        getActivityViewModel()?.pickupPlaceId = ""
        getActivityViewModel()?.dropPlaceId = ""
        // The overlay stays up while the call chain runs; the failure branches and the is_refresh
        // case hide it again.
        showprogressBar(true, "Loading")
        (activity as PostLoginActivity).getPaymentTypes("Home1")
        SystemUtils().closeKeyboard(requireContext(),itemView)

    }

    /**
     * Each time home resumes it shows the toolbar, hides the burger toolbar, allows a new station
     * call and retries location if permission is granted. It also closes any open no-driver dialog
     * and clears cached payment and EVS results.
     */
    override fun onResume() {
        super.onResume()
        Log.i("HomeFrage", "onResume")

        (activity as PostLoginActivity).toggleToolbar(true)
        getActivityViewModel()!!.shallCloseOnBack(true)
        (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility =
            View.GONE


        // Resetting this flag lets the next user location start apiServingStations again, even if
        // an earlier call never reported back.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        act = (activity as PostLoginActivity)
        act!!.setBackground(true)
        act!!.setHome(true)

        // Location is retried only when permissions are already granted; otherwise the permission
        // overlay handles it.
        if(act!!.checkPermissions()){
            act!!.retryLocationBase()
        }

        // A no-driver dialog left open while away is closed: its refresh button is enabled again,
        // the countdown is cancelled and the dialog dismissed.
        if (isDialogCreated) {
            isDialogCreated = false
            btnSubmitDialog?.let {
                this.hideTimerView(it)
            }
            dialogBuilderDialog?.dismiss()
        }

        // Clears the last payment-types and EVS results so their observers do not act on a
        // response from before the pause.
        getActivityViewModel()?.clearPaymetTypeResponse()
        getActivityViewModel()?.clearShowEVSResultData()
    }

    fun registerReceiver(){
        registerLocationListenet()
    }

    /**
     * Registers for LocationManager.MODE_CHANGED_ACTION on the activity. Turning location on hides
     * the GPS, landmark and permission overlays. Turning it off resets the activity's
     * location-view flag only when no booking is in progress.
     */
    private fun registerLocationListenet(){
        gpsReceiver  = GPSCheck(object : GPSCheck.LocationCallBack{
            override fun turnedOn() {
                Log.d("GpsReceivers", "is turned on")
                hideGpsContainerView()
                hideLocationPermissionView()


            }


            override fun turnedOff() {
                Log.d("GpsReceivers", "is turned off")

                if(!act!!.isDoBooking()) {
                    act!!.setLocViewCreated(false)
                }
            }
        })
        // The receiver is registered on the activity, not the fragment, so onDestroyView has to
        // unregister it from the same activity.
        act!!.registerReceiver(
            gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        )
    }

    /**
     * Chooses the action by comparing the clicked view with the binding's views. The search icon
     * and the hint forward to the destination layout with performClick, so all three log the same
     * select_destination_click event.
     */
    override fun onClick(v: View?) {

        if (v == mBinding.ivHelp) {
            val event : HashMap<String, String> = HashMap()
            val k = "whatsapp_us_click"
            event.put("click_name",k)
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
                // Besides the analytics event, a local event record with a unique id and a Unix
                // timestamp is written before the help screen opens.
                val uuid : String = SystemUtils().uId
                val timeStamp : String = SystemUtils().unixTimeStamp

                RenvaLixApp.insertLogIntoDB(EventRecord(uuid,"2.0.5","android","","home_screen","help_button_click" ,"Help icon click",timeStamp,"Help icon click"))
                act!!.openWhatsappHelp()

        } else if ((v == mBinding.ivHome)) {
            val event : HashMap<String, String> = HashMap()
            event.put("click_name","side_menu_click")
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
                val uuid : String = SystemUtils().uId
                val timeStamp : String = SystemUtils().unixTimeStamp

                RenvaLixApp.insertLogIntoDB(EventRecord(uuid,"2.0.5","android","","home_screen","drawer_button_click" ,"Drawer icon click",timeStamp,"Drawer icon click"))
            try {
                // The side-menu page event is logged only when the drawer is being opened; a
                // second tap closes it without logging. Exceptions from the drawer calls are
                // printed and ignored.
                if (!act!!.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    val eventSideMenuScreen : HashMap<String, String> = HashMap()
                    eventSideMenuScreen.put("screen_name","side_menu_screen")
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, eventSideMenuScreen)

                    act!!.mBinding.drawerLayout.openDrawer(GravityCompat.START)
                } else {
                    act!!.mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v == mBinding.btnBackUnable)
        {

            // Without permission it opens the app settings and starts watching the activity's
            // lat/lng. If location services are off as well, the enable-location prompt is shown
            // too.
            act!!.locViewCreated=false
            if (!act!!.checkPermissions()) {
                act!!.viewCreated=true
                act!!.showAppSetting("Location")
                isPermissionGranted = true
                observerLatLng()
            }

            if (!act!!.isLocationEnabled()) {
                act!!.showLocationPrompt()
            }

        } else if (v == mBinding.btnBackUnableLocation) {

            act!!.locViewCreated=false
            // Hides all three overlays first, then retries location only when permission exists
            // and prompts when location services are off.
            hideRetryLocationView()
            Log.d("viewtype", "2 = " + mViewType)
            if (act!!.checkPermissions())
            {
                act!!.retryLocationBase()
            }

            if (!act!!.isLocationEnabled())
            {
                act!!.showLocationPrompt()
            }
        } else if (v == mBinding.layoutDestinationsis) {
            val event : HashMap<String, String> = HashMap()
            event.put("click_name","select_destination_click")
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
            gotoChooseDestination()
        } else if (v == mBinding.ivDestinationSearch) {
            // Forwards the tap so the icon behaves exactly like the destination layout.
            mBinding.layoutDestinationsis.performClick()
        } else if (v == mBinding.tvDestinationHint) {
            mBinding.layoutDestinationsis.performClick()
        }
    }


    /**
     * Restores location state, checking in order: a pending ride marks the activity as booking; a
     * cached activity lat/lng updates the location; missing permission or disabled location shows
     * the permission overlay. Otherwise the stored "latitude" and "longitude" strings are used.
     */
    fun resumeData(from: String) {
        showProgressDialog(false," Loading...")
        val mActivityViewModel = act!!.mActivityViewModel
        Log.i("FragmentMain", "onResumeData $from  ${mActivityViewModel!!.hasPendingRide}")
        hideGpsContainerView()
        hideLocationPermissionView()
        // A pending ride takes priority over every location check below.
        if (act!!.mActivityViewModel!!.hasPendingRide)
        {
            privateDefault=false
            act!!.doBooking = true
            Log.d("onresumedatacode", "act!!.mActivityViewModel!!.hasPendingRide == true")
        }
        else
        {
            // A cached activity coordinate is applied directly, with no storage lookup.
            if(act!!.datalatlng != null)
            {
                act!!.firstTime=false
                Log.d("onresumedatacode", "act!!.mActivityViewModel!!.hasPendingRide == true")
                act!!.updateLocation(act!!.datalatlng)
                act!!.setBackground(false)
            }
            else if (!act!!.checkPermissions())
            {
                Log.d("onresumedatacode", "!act!!.checkPermissions()")
                act!!.firstTime=true
                showLocationPermissionView("!act!!.checkPermissions()")
            }
            else if (!act!!.isLocationEnabled())
            {
                Log.d("onresumedatacode", "!act!!.isLocationEnabled()")
                act!!.firstTime=true
                showLocationPermissionView("!act!!.isLocationEnabled()")
            }
            else
            {
                if (!act!!.isSearch)
                {
                    act!!.firstTime=false
                    if (!act!!.mActivityViewModel.hasPendingRide)
                    {
                        Log.d("onresumedatacode", "act!!.mActivityViewModel.hasPendingRide == false")
                        act!!.viewCreated=true
                        // Example: stored "0.0" and "0.0" parse to a zero latitude, which shows
                        // the landmark overlay; an empty stored latitude goes to the else branch
                        // and shows the same overlay.
                        val lati = StorageUtils.fetchString("latitude","")
                        val longi = StorageUtils.fetchString("longitude", "")
                        if(!lati.isNullOrEmpty()){
                            Log.d("pickupdest", "lati = $lati")

                            // Assumes a longitude was stored whenever a latitude was, because of
                            // the !!.
                            val latLngGeo = GeoCoordinates(lati.toDouble(), longi!!.toDouble())
                            // Both forms of the base location are kept on the activity, as
                            // GeoCoordinates and as the "lat,lng" string that setUserName checks.
                            act!!.latLongBaseVal=latLngGeo
                            act!!.latLongBase= "$lati,$longi"
                            Log.i("HomeFragment","resumeData $latLngGeo")

                            // A zero latitude counts as "no fix" and shows the landmark overlay
                            // instead of updating the location.
                            if (0.0 == lati.toDouble())
                            {
                                Log.d("onresumedatacode", "lati.toDouble() == 0.0")
                                Log.i("hellohello", "Location test2")
                                showGpsview("lati.toDouble() == 0.0")
                            }
                            else
                            {
                                Log.d("onresumedatacode", "else1")
                                act!!.updateLocation(latLngGeo)
                            }
                        }else{
                            Log.d("onresumedatacode", "else2")
                            showGpsview("else")
                        }
                    }
                }
                else
                {
                    if (act!!.isSearch)
                    {
                        // In search mode the stored coordinates are compared with the activity's
                        // base value; latLongBaseVal is replaced only when they differ, and
                        // updateLocation runs for both results unless the latitude is zero.
                        val lati = StorageUtils.fetchString("latitude","")
                        val longi = StorageUtils.fetchString("longitude", "")
                        if(!lati.isNullOrEmpty()){
                            val latLngGeo = GeoCoordinates(lati.toDouble(), longi!!.toDouble())
                            if (act!!.latLongBaseVal != null)
                            {
                                if (!act!!.latLongBaseVal!!.equals(latLngGeo))
                                {
                                    Log.i("HomeFragment","isSearch not equal")
                                    act!!.latLongBaseVal=GeoCoordinates(lati.toDouble(), longi.toDouble())
                                    if (0.0 == lati.toDouble()) {
                                        showGpsview("2lati.toDouble() == 0.0")
                                    } else {
                                        act!!.updateLocation(latLngGeo)
                                    }
                                }
                                else
                                {
                                    Log.i("HomeFragment","isSearch equal")
                                    act!!.updateLocation(latLngGeo)
                                }
                            }else{
                                // With no base value yet, the only check is the zero-latitude
                                // test.
                                if (0.0 == lati.toDouble()) {
                                    showGpsview("else2")

                                } else {
                                    act!!.updateLocation(latLngGeo)
                                }
                            }

                        }else{
                            showGpsview("else3")
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the progress dialog, restores full opacity on the container and clears the activity's
     * view-created flag.
     */
    override fun onPause() {
        super.onPause()
        Log.i("HomeFrage", "onPause")
        showProgressDialog(false)
        mBinding.mcontainer.alpha = 1.0f
        act!!.viewCreated=false
    }

    /**
     * Watches the activity's "lat,lng" string. isPermissionGranted is cleared only when
     * sharePivate is 1, the flag is set and the string is neither empty nor "0.0,0.0"; for example
     * "1.5,2.5" clears it.
     */
    private fun observerLatLng() {
        act!!.mViewModelBase.latlng.observe(viewLifecycleOwner)
        { s ->

            if (s == null)
                return@observe
            if (!s.isNullOrEmpty()) {
                val latlong = s.split(",")
                Log.i("HomeFragment"," latlng dataChange "+s)
                if (activityViewModel!!.sharePivate == 1 && isPermissionGranted)
                {
                    if (s.equals("") || s.equals("0.0,0.0"))
                    {
                        Log.i("HomeFragment","donothing")
                    }
                    else
                    {
                        isPermissionGranted = false
                    }
                }
            }
        }


    }

    /**
     * Only logs; the delayed call from onViewCreated ends here.
     */
    private fun doBooking()
    {
        Log.i("HomeFrag", "doBooking ")
    }

    // Show progress Bar
    private fun showprogressBar(show: Boolean,lost: String) {

        // Shows or hides the dimmed progress overlay; the booking chain turns it on, and the
        // failure branches turn it off.
        if (show) mBinding.bacDimLayoutProgress.visibility = View.VISIBLE else mBinding.bacDimLayoutProgress.visibility = View.GONE
    }

    /**
     * Each queued name gets its own coroutine that waits 2000 ms before calling. The coroutines
     * run side by side, so all retries fire about two seconds after the tap. Example:
     * ["apiServingStations", "getPaymentDetail"] gives two calls at about the same time. With an
     * empty queue, from is called at once.
     */
    fun perFormRetry(from: String)
    {
        if(!apiListHome.isEmpty())
        {
            for(api in apiListHome)
            {
                lifecycleScope.launch {
                    delay(2000)
                    callApiInL0op(api)
                }

            }
        }else{

            callApiInL0op(from)
        }
        // The loop has already captured every name in its coroutines, so clearing right away does
        // not drop any queued retry.
        apiListHome.clear()
    }

    /**
     * Maps a retry key to its call; the keys match the names passed to showInternetDialog and
     * showErrorMsg. Any other name does nothing.
     */
    fun callApiInL0op(msg: String) {
        when {
            msg.contentEquals("apiServingStations") -> {
                // The station call is retried with the activity view model's current coordinates
                // as "lat,lng".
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
                // Retries the driver assignment with the activity's deeplink data.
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
            msg.contentEquals("apiShowProfile") -> {
                act!!.callApiInL0op(msg)
            }
        }
    }

    /**
     * Creates the home view model and observes every API result this screen reacts to. Most
     * observers clear their LiveData after handling it, so the value is not delivered again later.
     */
    private fun setViewModel() {
        disableController()
        StorageUtils.storeBoolean("isApiGetStationCall",false)
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(
                HomeViewModel::class.java)


        // activity view model
        activityViewModel!!.refreshMap.observe(viewLifecycleOwner, object : Observer<String> {
            // Only the exact value "refresh" is handled, and only when the activity already has a
            // map.
            override fun onChanged(refresh: String?) {
                if (refresh == null) {
                    return
                } else if (refresh.contentEquals("refresh")) {
                    val postLoginActivity = activity as PostLoginActivity
                    Log.i("FragmentMain","onresfreshobserve")
                    if (postLoginActivity.mMap != null) {
                        isMapInit = true
                    }
                }
            }
        })
        // Profile result: an error flag opens the message panel, success goes to the activity, and
        // a failure uses the usual internet/Retry/Ok split with the key "apiShowProfile".
        activityViewModel!!.apiProfileResultData.observe(viewLifecycleOwner, object :
                Observer<HomeApiResultData?> {
            override fun onChanged(data: HomeApiResultData?) {
                if (data == null) {
                    return
                }

                data.baseResponse?.let {
                    setMsgView(it.is_error_flag(), it.error_message, it.alert_title)
                }

                if (data.state == true) {
                    act!!.onSuccessApiGetProfile(data.data)

                } else if (data.state == false) {
                    // error message
                    if (ValidationRules.isValidInternet(data.message)) {
                        // Common failure pattern: an internet error queues the key and shows the
                        // retry dialog; a valid server message gets a Retry button; anything else
                        // gets an Ok button ("nothing").
                        showInternetDialog("apiShowProfile")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        showErrorMsg(data.message!!, "Renvalix", "apiShowProfile")
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            }
        })

        act!!.setLocCounter(1);
        // A non-zero latitude starts the station call for that position and then clears the
        // location so it is not handled twice. A zero latitude is only logged, and null shows the
        // landmark overlay.
        activityViewModel!!.userLocation.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (it != null) {
                if (it.latitude != 0.0) {
                    mLocUser = it
                    Log.i(TAG, "onUserLoacation mLocUser=null " + act!!.getDatalatlng())
                    Log.i("fraghome", "" + act!!.getDatalatlng())
                    apiServingStations("${it.latitude},${it.longitude}")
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
        // Registers the authenticate observer; its success path also calls resumeData.
        authenticateObserver("setviewmodel")
        // Each drawer item cancels the view model's repeating job, opens its screen and clears the
        // item so it is not delivered again. Both "account" and the literal "navname" open the
        // account screen. Unknown names are left uncleared.
        activityViewModel!!.navItemClick.observe(viewLifecycleOwner, { navname ->
            Log.d("itemname", navname)
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId, "2.0.5", "android", "", "home_screen", "drawer_item_click", "drawer (item) click. Ex history ,wallet, signout etc", SystemUtils().unixTimeStamp, "Drawer $navname click"))
            mViewModel.cancelRepeatFun()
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
        // Value 1 disables the root container for the message panel, 2 enables it again; other
        // values are ignored.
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

        // The activity's refresh button reruns resumeData with the "fromRefresh" tag.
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

        // Station result: success checks for a pending ride, then renders stations, markers and
        // recent rides. Failure restores the UI and shows the matching message. Both branches
        // clear the result afterwards.
        mViewModel.apiGetMetroStationsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            // The in-flight flag is cleared for both success and failure, so a later location can
            // call again.
            StorageUtils.storeBoolean("isApiGetStationCall",false)
            if (data.stationResponse != null) {

                setMsgView(data.stationResponse!!.is_error_flag(), data.stationResponse!!.error_message, data.stationResponse!!.alert_title)
            }

            if (data.state == true) {
                mBinding.mcontainer.alpha = 1.0F
                // Runs before the stations are rendered, so a pending ride's status request starts
                // first.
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
        // Cleared before the observers below are registered, so an old payment-types or EVS value
        // is not delivered to them.
        activityViewModel!!.clearPaymetTypeResponse()
        activityViewModel?.clearShowEVSResultData()
        // Payment-types success keeps the overlay up and, while fromHome is false, goes on to the
        // nearest pickup/drop call. Failure compares the message with "No Internet Connection."
        // ignoring case, not through isValidInternet.
        activityViewModel!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner, object :
                Observer<HomeApiResultData?> {
            override fun onChanged(data: HomeApiResultData?) {

                if (data == null) {
                    return
                }
                if (data.paymenttypeResponse != null) {

                    setMsgView(data.paymenttypeResponse!!.is_error_flag(),
                            data.paymenttypeResponse!!.error_message, data.paymenttypeResponse!!.alert_title)
                }
                if (data.state == true) {
                    showprogressBar(true, "Loading")
                    act!!.setLocCounter(0);
                    if(activityViewModel?.fromHome==false){
                        callApiFindNearestPickupDrop()
                    }
                } else if (data.state == false) {
                    showprogressBar(false, "loading")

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
        // Nearest pickup/drop success stores the ride id and the walking-distance flags. A long
        // total walk goes to the source/destination check whatever the ride type. Otherwise shared
        // goes to fetchEVS and private to the check. Example: walking flag 0 and "shared" calls
        // fetchEVS.
        mViewModel.apiFindNearestPickupDrop.observe(viewLifecycleOwner, object :
                Observer<HomeApiResultData?> {
            override fun onChanged(data: HomeApiResultData?) {

                if (data == null) {
                    return
                }

                if (data.nearestPickupDropResponse != null) {

                    setMsgView(data.nearestPickupDropResponse!!.is_error_flag(),
                            data.nearestPickupDropResponse!!.error_message, data.nearestPickupDropResponse!!.alert_title)

                }

                Log.d("nearespickdropapi", data.state.toString())
                if (data.state == true) {
                    Log.d("nearespickdropapi", "true")
                    // The stored ride id is what fetchEVS and callApiCheckSD put into their
                    // requests.
                    activityViewModel!!.setRideId(data.rideId?.ride_id) // assign ride id
                    activityViewModel!!.setWalkingDistanceLong(data.rideId?.is_total_walking_distance_lengthy)
                    activityViewModel!!.setPickupWalkingLong(data.rideId?.isPickupWalkLengthy)
                    activityViewModel!!.setDropWalkingLong(data.rideId?.isDropWalkLengthy)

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
        // Source/destination check: success marks the area as serviceable and continues to EVS. On
        // failure, isservicable 1 shows the message as an "Alert" panel and clears
        // privateAreaService instead of opening a Retry dialog.
        mViewModel.apiCheckSDResultData.observe(viewLifecycleOwner, object :
                Observer<HomeApiResultData?> {
            override fun onChanged(data: HomeApiResultData?) {

                if (data == null) {
                    return
                }

                if (data.checkSDResponse != null) {
                    setMsgView(data.checkSDResponse!!.is_error_flag(),
                            data.checkSDResponse!!.error_message, data.checkSDResponse!!.alert_title)
                }
                if (data.state == true) {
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
                    } else if (data.checkSDResponse != null && data.checkSDResponse!!.isservicable == 1) {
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

        // Ride status: success is routed by the ride's flags in onSuccessApiRideStatus; failure
        // retries under the key "doFetchStatus".
        activityViewModel!!.apiRideStatusResultData.observe(viewLifecycleOwner, {
            if (it == null) {
                return@observe
            }
            if (it.baseresponse != null)
                setMsgView(it.baseresponse!!.is_error_flag(), it.baseresponse!!.error_message, it.baseresponse!!.alert_title)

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

        // Assign-driver result: an error flag copies the alert title, body and image into the
        // activity view model. Success stores the rider id when present and opens the arriving
        // screen. Any other failure shows Retry with the key "choosedriver".
        activityViewModel!!.apiAssignDriverResultData.observe(viewLifecycleOwner, { data ->
            if (data == null) {
                return@observe
            }

            if (data.assignDriverResponse != null) {

                if (data.assignDriverResponse!!.is_error_flag() == 1) {

                    activityViewModel?.set_alert(data.assignDriverResponse!!.is_error_flag())
                    activityViewModel?.setAlert_title(data.assignDriverResponse!!.alert_title)
                    activityViewModel?.setAlert_body(data.assignDriverResponse!!.error_message)
                    activityViewModel?.setAlert_image(data.assignDriverResponse!!.alert_image)
                }
            }

            if (data.state == true) {
                val act = activity as PostLoginActivity
                if (data.assignDriverResponse!!.data!!.riderId != null) {
                    act.setUserid(data.assignDriverResponse!!.data!!.riderId!!)
                }
                gotoArrivingFragment()

            } else if (data.state == false) {
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiAssignDriverResultData")
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiAssignDriverResultData")
                } else {
                    // "choosedriver" gives a Retry button that clears the deeplink and opens the
                    // choose-ride screen rather than retrying the assignment.
                    showErrorMsg(data.message!!, getString(R.string.app_name), "choosedriver")
                }
            }
        })

        // EVS result: success opens booking or the no-driver dialog. On failure, is_refresh 1 also
        // opens the no-driver dialog; the rate-limit message is only logged.
        activityViewModel!!.apiShowEVSResultData.observe(viewLifecycleOwner, { data ->
            if (data == null) {
                return@observe
            }

            if (data.showEVSResponse != null)
                setMsgView(data.showEVSResponse!!.is_error_flag(), data.showEVSResponse!!.error_message, data.showEVSResponse!!.alert_title)

            if (data.state == true) {
                onsuccessEvsResult(data, data.message)
            } else if (data.state == false) {
                //errormsg
                showprogressBar(false, "loading")
                if (ValidationRules.isValidInternet(data.message))
                    showInternetDialog("apiShowEVSResultData", 0)
                else if (data.showEVSDataResponse?.is_refresh() == 1) {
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

    /**
     * The success observer sets privateAreaService to true just before calling this, so after a
     * successful check the ride switches to private (share 0) and EVS is fetched.
     */
    private fun onSuccessApiCheckSD(result: HomeApiResultData) {

        val isServceable = result.checkSDResponse?.isservicable

        if (privateAreaService){
            getActivityViewModel()?.rideType ="private"
            getActivityViewModel()?.share = 0
            fetchEVS()
        }
    }

    /**
     * Builds the nearest pickup/drop request from the activity view model; is_recent_ride is
     * always 1. The placeholder "Current Location" is replaced by the activity's resolved address.
     */
    private fun callApiFindNearestPickupDrop() {
        showprogressBar(true, "")
        val findNearestPickupDropRequest = NearestPickupDropRequest()
        findNearestPickupDropRequest.app_id = SystemUtils().uId
        findNearestPickupDropRequest.metro_id = getActivityViewModel()?.metroId
        findNearestPickupDropRequest.drop_location = getActivityViewModel()?.drop_location
        findNearestPickupDropRequest.pickup_location = getActivityViewModel()?.pickup_locaiton
        findNearestPickupDropRequest.current_location = getActivityViewModel()?.current_location
        findNearestPickupDropRequest.sel_drop_name = getActivityViewModel()?.selDropName
        findNearestPickupDropRequest.is_recent_ride = 1
        if (getActivityViewModel()?.selPickupName == "Current Location"){
            findNearestPickupDropRequest.sel_pickup_name = act?.addressVal
        }else{
            findNearestPickupDropRequest.sel_pickup_name = getActivityViewModel()?.selPickupName
        }
        mViewModel.apiFindNearestPickupDrop(findNearestPickupDropRequest)
    }

    /**
     * If showEVSDataResponse is null, nothing happens and the progress overlay stays up.
     * is_refresh 1 opens the no-driver dialog; any other value opens the booking screen.
     */
    private fun onsuccessEvsResult(result: ShowResultData, message: String?) {
        result.showEVSDataResponse?.let {
            if (it.is_refresh == 1){
                showprogressBar(false,"")
                result.message?.let {
                    showNoDriverDialogNew(it)
                }
            }else{
                openBookingFragment()
            }
        }
    }

    /**
     * Logs a schedule_click event, then navigates by destination id through goToFragment instead
     * of a generated direction.
     */
    private fun openScheduleFragment() {
        val click = HashMap<String, Any>()
        click["click_name"] = "schedule_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, click)

        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.mScheduleFragment)
    }

    /**
     * Logs a report_click event, then navigates by destination id to the reports list.
     */
    private fun openReportsFragment() {
        val click = HashMap<String, Any>()
        click["click_name"] = "report_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, click)

        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.allReportsList)
    }


    /**
     * Opens the booking screen through the generated direction, passing a view from this layout to
     * NavigationUtils.
     */
    private fun openBookingFragment() {
        val action = FragmentHomeDirections.actionBookingFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis,action)
    }


    /**
     * Shows the activity's bottom message panel with the dim layer and disables the whole drawer
     * tree. The button reads "Ok" when from contains "nothing", else "Retry". Pressing it closes
     * the panel and, for Retry, replays from through callApiInL0op.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val postLoginActivity = activity as PostLoginActivity
        postLoginActivity.mBinding.bacDimLayout.visibility = View.VISIBLE
        postLoginActivity.msgView = true
        SystemUtils().setViewAndChildrenEnabled(postLoginActivity.mBinding.drawerLayout,false)
        postLoginActivity.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        postLoginActivity.mBinding.tvSubTitlePost.text =getString(R.string.alert_name)
        if(from.contains("nothing")){
            postLoginActivity.mBinding.btnCancelPost.text =  "Ok"
        }
        else{
            postLoginActivity.mBinding.btnCancelPost.text =  "Retry"

        }
        postLoginActivity.mBinding.tvMsgPost.text =  msg
        // Each call replaces the listener, so only the latest message's key is retried.
        postLoginActivity.mBinding.btnCancelPost.setOnClickListener {
            postLoginActivity.msgView = false
            postLoginActivity.showMsgView(2,msg , title)
            if (!from.contains("nothing")){
                callApiInL0op(from)
            }
        }
    }

    /**
     * Forwards to the activity; elsewhere 2 is passed with empty strings to close an open panel.
     */
    private fun setMsgView(isShow:Int,msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow,msg,title)
    }


    /**
     * Sets isEnabled on this view, then recurses through every child so the whole subtree gets the
     * same state.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup){
            val viewgroup = this as ViewGroup
            if (viewgroup.childCount > 0) {
                for (view in viewgroup.children){
                    view.isUserInteractionEnabled(enabled )
                }
            }
        }
    }

        /**
         * Re-enables every view under the main container after the message panel closes.
         */
        fun enableRootView() {
            val layout = mBinding.mcontainer
            SystemUtils().setViewAndChildrenEnabled(layout!!,true)
    }

        /**
         * Disables every view under the main container while the message panel is shown.
         */
        fun disableRootView() {
            val layout = mBinding.mcontainer

            SystemUtils().setViewAndChildrenEnabled(layout!!,false)
        }

    /**
     * Clears the nearest pickup/drop result first so its observer cannot start this again. When
     * the walk is long, rideType is sent unchanged; otherwise share is first set from it (shared
     * 1, private 0). Example: "private" with walking 0 sets share 0.
     */
    private fun fetchEVS() {
        mViewModel.clearNearestPickupDrop()
        val showDriversRequest = ShowEVSRequest()
        showDriversRequest.appId = SystemUtils().uId
        showDriversRequest.ride_id = getActivityViewModel()?.rideId

        if(getActivityViewModel()!!.isWalkingDistanceLong() == 1){
            showDriversRequest.sel_ride_type =  getActivityViewModel()?.rideType
            getActivityViewModel()!!.apiShowEVSData(showDriversRequest,"paymentType","HomeScreen")

        }
        else {
            if (getActivityViewModel()?.rideType == "shared"){
                getActivityViewModel()?.share = 1
            }else if (getActivityViewModel()?.rideType == "private"){
                getActivityViewModel()?.share = 0
            }
            showDriversRequest.sel_ride_type = getActivityViewModel()?.rideType
            getActivityViewModel()!!.apiShowEVSData(showDriversRequest,"paymentType","HomeScreen")

        }

    }

    /**
     * Builds the source/destination check from the activity view model's pickup and drop, with
     * sourceId 0 and action "save"; the result arrives through apiCheckSDResultData.
     */
    private fun callApiCheckSD() {
        mViewModel.clearNearestPickupDrop()
        val showDriversRequest = ShowDriversRequest()
        showDriversRequest.appId = SystemUtils().uId
        showDriversRequest.dropLatLong =    getActivityViewModel()?.drop_location
        showDriversRequest.dropName =       getActivityViewModel()?.selDropName
        showDriversRequest.sourceId=0
        showDriversRequest.pickupLatLong = getActivityViewModel()?.pickup_locaiton
        showDriversRequest.pickupName = getActivityViewModel()?.selPickupName

        showDriversRequest.destinationId =  getActivityViewModel()?.destinationId
        showDriversRequest.pickupJSON =     getActivityViewModel()?.pickupJson
        showDriversRequest.dropJSON =       getActivityViewModel()?.dropJson
        showDriversRequest.action = "save"
        showDriversRequest.ride_id = getActivityViewModel()?.rideId
        mViewModel.apiCheckSourceDestination(showDriversRequest)

    }

    private var permissionGranted: Boolean = false


    var authentication: ArrayList<Any?> = arrayListOf()

    /**
     * Authenticate result: success stores the ride and the first route id and sets the Evdezo
     * "user" attribute ("1" only for new users). When config has seats and a helpdesk number, it
     * stores contact numbers and rebuilds the network table, then shows an update dialog or runs
     * the normal path that calls resumeData.
     */
    fun authenticateObserver(from: String) {
        Log.d("autheticateobserver",from)
        activityViewModel!!.apiAuthenticateResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            Log.i("HomeFrag", "authenticateObserver $from ${it.state}")
            showProgressDialog(false)
            act!!.showProgressBar(false)

            if (it.homeResponse != null) {
                setMsgView(it.homeResponse!!.is_error_flag(), it.homeResponse!!.error_message, it.homeResponse!!.alert_title)
            }

            if (it.state == true) {
                act!!.setRideAuth(it.ride)
                // Only the first authentication entry's route id is stored.
                if (it.authentication != null && it.authentication!!.size != 0) {
                    StorageUtils.storeString("routid", it.authentication!![0]!!.routeId.toString())
                }

                val isNewUser = it.is_new_user()
                if (isNewUser != null && isNewUser == 1) {
                    // Any value other than 1, including null, is stored as "0".
                    Evdezo.getUser().putAttribute("user", "1")
                } else {
                    Evdezo.getUser().putAttribute("user", "0")
                }

                if (it.nudges != null)
                    Evdezo.getUser().putAttribute("nudge",it.nudges)

                // Removes the dots and parses what is left as an Int; the value is only logged.
                val versName = "2.0.5".replace("\\.".toRegex(), "").toInt()

                Log.i("SplashAct==>","versName $versName")

                if (it.config != null && it.config!!.no_of_seats != null && it.config!!.helpdesk_no != null) {
                    StorageUtils.storeConfgString("helpnum", it.config!!.helpdesk_no.toString())
                    StorageUtils.storeConfgString("callcenternum", it.config!!.callcenter.toString())
                    // app_logs_chunks must be present once the config check passes, or the !!
                    // throws.
                    StorageUtils.storeInt("app_logs_chunks", it.config!!.app_logs_chunks!!)
                    StorageUtils.storeConfgString("Whatsapp_Contact", it.config!!.whatsapp_Contact.toString())
                    // The table is cleared and every network entry is inserted again, so it
                    // mirrors the latest list.
                    RenvaLixApp.clearNetworkTable()
                    it.config!!.network_details?.forEach { n -> RenvaLixApp.insertNetworkIntoDB(n, it.config!!.network_details_updated_at) }

                    var forceUpdate = 0

                    if (it.config!!.store_version != null) {
                        forceUpdate = it.config!!.force_update!!
                    }

                    // A forced update applies only when force_update is 1 and the store version is
                    // higher, compared part by part. If store_version is null, no update is offered and this always
                    // falls through to the success branch.
                    if (forceUpdate == 1 && ValidationRules.isNewerVersion(it.config!!.store_version, "2.0.5")) {
                        act!!.showForceUpdateDialog()

                    } else if (forceUpdate == 0 && ValidationRules.isNewerVersion(it.config!!.store_version, "2.0.5")) {
                        act!!.showUpdateDialog(it)

                    } else {
                        // The normal path needs ride, share_text and terms_text to be non-null.
                        act!!.onSuccessApiAuthenticate(it.ride!!, "authenticateobserver")
                        // is_promotion 0 only logs; any other value starts the image-ad activity.
                        if (it.config!!.is_promotion == 0) Log.i("PostLoginAct adurl","already opend")
                        else act!!.startImageAdActivity(it)

                        act!!.setShareText(it.config!!.share_text!!)
                        act!!.setTermsText(it.config!!.terms_text!!)
                        // On this path resumeData runs only after a successful authenticate with a
                        // complete config.
                        resumeData("setviewmodel 1")

                        // Profile-complete and referral-pending values are mirrored into both this
                        // fragment and the activity view model.
                        if (it.is_profile_complete() != null) {
                            isnewuser = it.is_profile_complete()!!
                            activityViewModel?.setProfileComplete(it.is_profile_complete()!!)
                        }
                        if (it.is_referral_pending() != null) {
                            isreferal = it.is_referral_pending()!!
                            activityViewModel?.setReferal(it.is_referral_pending()!!)
                        }

                        if (!it.rider_name.isNullOrEmpty()) {
                            // The rider name goes into the drawer header, where setUserName later
                            // reads it for the greeting.
                            act?.getNavViewBinding()?.tvUserName.let { viewId ->
                                viewId?.text = it.rider_name
                            }

                        }
                        if (!it.rider_pic.isNullOrEmpty()) {
                            // Coil loads the avatar URL into the drawer header with a circle crop.
                            act?.getNavViewBinding()?.ivAvatar?.run {
                               this.load(it.rider_pic.toString())
                                {transformations(CircleCropTransformation())}
                            }

                        }

                        if (!it.rider_gender.isNullOrEmpty()) {

                            selectedItem = it.rider_gender
                            gendervalue = it.rider_gender

                            activityViewModel?.setSelectedItem(it.rider_gender)
                            activityViewModel?.setGendervalue(it.rider_gender)
                        }
                    }
                } else if (it.config != null) {
                    Log.i("HomeFragment", "no of seat null")
                }
            } else if (it.state == false) {
                Log.i("msg==>", it.message.toString() + "")
                // A failure message of exactly "no" is only logged; any other message goes to the
                // activity's failure handler.
                if (it.message.equals("no")) {
                    Log.i("msgdg==>", it.message.toString() + "")
                } else {
                    act!!.onFailureApiAuthenticate(it.message)
                }
            }
        }
    }

    /**
     * Opens the ride-type screen only when the activity's intent has is_new_user 1. It then writes
     * 0 back, so later home visits do not open it again.
     */
    private fun openRideTypeView() {

        if (act!!.intent.getIntExtra("is_new_user", 0) == 1) {
            act!!.intent.putExtra("is_new_user", 0)

            NavigationUtils.addFragment(mBinding.layoutDestinationsis, FragmentHomeDirections.actionNavRidetypeFragment())
        }
    }

    /**
     * Always queues from, and builds the dialog only if none is showing. Example: failures for
     * "getPaymentDetail" and "apiNearestPickupDrop" before any tap give one dialog; tapping it
     * retries both.
     */
    fun showInternetDialog(from: String) {
        apiListHome.add(from)
        if (dialogBuilderInternetHome == null) {
            Log.i("HomeFragment", "showInternetDialog")


            (activity as PostLoginActivity).setHome(false)
            // A full-screen dialog with no title that cannot be cancelled; only the submit button
            // is visible.
            dialogBuilderInternetHome = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
            dialogBuilderInternetHome?.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            dialogBuilderInternetHome?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val edtComment = dialogView.findViewById<View>(R.id.edt_comment) as TextView
            val buttonSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as AppCompatButton
            val buttonCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
            val buttonOk = dialogView.findViewById<View>(R.id.buttonOk) as TextView
            buttonCancel.text = getString(R.string.cancel)
            buttonOk.text = getString(R.string.ok)
            buttonSubmit.visibility = View.VISIBLE
            buttonCancel.visibility = View.GONE
            buttonOk.visibility = View.GONE

            buttonCancel.setOnClickListener {
                dialogBuilderInternetHome!!.dismiss()
                (activity as PostLoginActivity).setHome(true)

                dialogBuilderInternetHome = null
            }

            // The dialog is dismissed and set to null before the retries start, so a retry that
            // fails again can open a new dialog.
            buttonSubmit.setOnClickListener {
                dialogBuilderInternetHome?.dismiss();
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
     * A pending ride starts a status fetch. When rideOTP is also set, the fields of the first
     * cached pending ride are copied into the activity view model, each only when present. Without
     * a pending ride, enableController runs instead.
     */
    fun checkPendingRide() {

        if (activityViewModel!!.hasPendingRide) {
            doFetchStatus()
        }
        if (activityViewModel!!.hasPendingRide && activityViewModel!!.rideOTP != null) {
            val pendingRide = RenvaLixApp.getInstance().pendingRideDetails
            if (pendingRide != null && pendingRide.isNotEmpty()) {
                val authenticationResponse1 = pendingRide[0]
                if (authenticationResponse1 != null) {
                    if (authenticationResponse1.otp != null) activityViewModel!!.rideOTP = authenticationResponse1.otp!!
                    if (!authenticationResponse1.source_name.isNullOrBlank()) activityViewModel!!.setSelectedStation(authenticationResponse1.source_name)
                    if (authenticationResponse1.source_id != null) activityViewModel!!.setSelectedSourceId(authenticationResponse1.source_id)
                    if (authenticationResponse1.booking_loc != null) activityViewModel!!.setSelectedSourceLatLng(authenticationResponse1.booking_loc)
                    if (authenticationResponse1.destination_id != null) activityViewModel!!.setSelectedDestinationId(authenticationResponse1.destination_id)
                    if (!authenticationResponse1.destination_name.isNullOrBlank()) activityViewModel!!.setSelectedStop(authenticationResponse1.destination_name)
                    if (authenticationResponse1.seats != null) activityViewModel!!.rideSeats = authenticationResponse1.seats
                    if (authenticationResponse1.bookTime != null) activityViewModel!!.bookTime = authenticationResponse1.bookTime
                }
            }
        } else enableController()
    }

    /**
     * Ignores anything that is not a RideStatusResponse. The flags are checked in order (active,
     * complete, cancelled, pending, unassigned) and the first match wins. Example: is_cancel_ride
     * 1 with isPendingRide 1 only hides progress.
     */
    private fun onSuccessApiRideStatus(data: Any?) {
        if (data is RideStatusResponse) {
            if (data.ride_type == "private") {
                getActivityViewModel()?.share = 0
            } else if (data.ride_type == "shared") {
                getActivityViewModel()?.share = 1
            }
            if (data.isActiveRide == 1) {
                gotoArrivingFragment()
            } else if (data.isCompleteRide == 1) {
                gotoArrivingFragment()
            } else if (data.is_cancel_ride == 1) {
                showprogressBar(false, "Loading")
            } else if (data.isPendingRide == 1) {
                gotoArrivingFragment()
            } else if (data.is_unassigned_ride == 1) {
                // The raw id goes into rideID, which chooseDriverFun sends; its Int form goes into
                // rideId, which the EVS and check requests use.
                getActivityViewModel()!!.rideID = data.ride_id
                getActivityViewModel()?.rideId = data.ride_id?.toInt()
                gotoChooseRideFragment("onSuccessApiRideStatus")
            }
        }
    }
    /**
     * Builds the no-driver dialog and stores it and its button for onResume. The countdown starts
     * only when isDialogCreated is false. Refresh repeats the nearest pickup/drop call; exit
     * re-enables the button and cancels the countdown. The dialog cannot be cancelled.
     */
    private fun showNoDriverDialog(msg: String?) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "",
                "home_screen",
                "nodriver_dialogopen",
                "show no driver dialog with refresh and exit button",
                SystemUtils().unixTimeStamp,
                "on recent ride press in homescreen open no driver dialog"
            )
        )
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialogBuilderDialog = dialog
        val view = layoutInflater.inflate(R.layout.custom_nodriver_dialog, null)
        val editComment = view.findViewById<TextView>(R.id.edt_comment)
        editTimerDialog = view.findViewById(R.id.edt_timer)
        editComment.text = msg

        val btnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        if (!isDialogCreated) {
            isDialogCreated = true
            // The countdown disables the refresh button until it ends.
            startTimerView(editTimerDialog, btnSubmit)
        }
        btnSubmit.setOnClickListener {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
                    "android",
                    "",
                    "home_screen",
                    "refresh_button_click",
                    "show no driver dialog with refresh and exit button",
                    SystemUtils().unixTimeStamp,
                    "refresh button press in no driver dialog"
                )
            )
            showprogressBar(true, "")
            callApiFindNearestPickupDrop()
            isDialogCreated = false
            dialog.dismiss()
        }

        buttonCancel.setOnClickListener {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().uId,
                    "2.0.5",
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
            dialog.dismiss()
        }
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Creates and starts a FragmentHomeStartTimer bound to the timer text, this fragment and the
     * button, and keeps it in cTimer so cancelTimer can stop it.
     */
    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        cTimer = FragmentHomeStartTimer(editTimer, this, btnSubmit)
        cTimer?.start()
    }

    /**
     * Safe to call repeatedly: after the first call cTimer is null and nothing else happens.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    /**
     * Restores full opacity and clickability before stopping the countdown.
     */
    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimer()
    }

    /**
     * Dims the button to half opacity and disables it, then starts the countdown.
     */
    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = .5f
        startTimer(editTimer, btnSubmit)
    }

    /**
     * Marks a nav click on the activity view model, then adds the history screen through its
     * generated direction.
     */
    private fun openHistoryFragment() {
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavHistoryToNavHomeFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Marks a nav click, then opens the pass screen.
     */
    private fun openPassFragment() {
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavPassFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Logs refer_click, marks a nav click and opens the refer screen.
     */
    private fun openReferFragment() {
        val map = HashMap<String, Any>()
        map["click_name"] = "refer_click"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map
        )
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavReferFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Logs notification_click, marks a nav click and opens the notification screen.
     */
    private fun openNotificationFragment() {
        val map = HashMap<String, Any>()
        map["click_name"] = "notification_click"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map
        )
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavNotificationFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Logs wallet_click and opens the payment screen through openPaymentTypeDialog.
     */
    private fun openWalletFragment() {
        Log.d("itemname","WF")

        val map = HashMap<String, Any>()
        map["click_name"] = "wallet_click"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map
        )
        openPaymentTypeDialog()
    }
    /**
     * Registers the back-stack observer before navigating, so the home entry is captured while it
     * is still current.
     */
    private fun openPaymentTypeDialog() {
        getActivityViewModel()!!.setNavClick(true)
        registerBackStack()
        val action: NavDirections = FragmentHomeDirections.actionNavPaymentFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Looks up the nav_home entry and attaches an observer that is removed when this view is
     * destroyed. getBackStackEntry throws IllegalArgumentException if the entry is not on the
     * stack; the catch only prints it.
     */
    private fun registerBackStack() {
        try {
            val backStackEntry = findNavController().getBackStackEntry(R.id.nav_home)
            navBackStackEntry = backStackEntry
            val observer = LifecycleEventObserver { source, event ->
            }
            backStackEntry.lifecycle.addObserver(observer)
            // Detach the observer from the home entry once this view is destroyed
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Marks a nav click, logs profile_click and opens the account screen.
     */
    private fun openAccountFragment() {
        getActivityViewModel()!!.setNavClick(true)
        val map = HashMap<String, Any>()
        map["click_name"] = "profile_click"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.buttonClickEvent,
            RenvaLixApp.clickType,
            map
        )
        val action: NavDirections = FragmentHomeDirections.actionNavAccountFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * Sets isFromHome, requests payment types with the tag "Home3", and then adds the same
     * pass-screen direction that openPassFragment uses.
     */
    private fun openWalletRechargeFragment() {
        getActivityViewModel()?.isFromHome = true
        (activity as PostLoginActivity).getPaymentTypes("Home3")
        val action: NavDirections = FragmentHomeDirections.actionNavPassFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * The stored isApiGetStationCall flag allows only one station call at a time. It is set just
     * before the request and cleared by the result observer, setViewModel and onResume. A blank
     * latitude shows the landmark overlay instead. The progress dialog is shown only without a
     * pending ride.
     */
    private fun apiServingStations(pickupLocation: String?) {
        Log.d("checklocationpermission", getActivityViewModel()!!.latitude.toString())
        if (!StorageUtils.fetchBoolean("isApiGetStationCall", false)) {
            if (getActivityViewModel()!!.latitude.isNullOrBlank()) {
                Log.i("HomeFragment", "apigetstation latitude empty or null")
                showlandmarkview("apigetstation latitude empty or null")
            } else {
                if (!getActivityViewModel()!!.hasPendingRide) {
                    showProgressDialog(false)
                    showProgressDialog(true, " Loading...")
                }
                Log.d("locationis", pickupLocation.toString())
                // location is set from the argument; it is not rebuilt from the view model.
                val request = StationDataRequest().apply {
                    appId = SystemUtils().uId
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        location = pickupLocation

                        Log.i(
                            "lat_long==>",
                            getActivityViewModel()!!.latitude + getActivityViewModel()!!.longitude
                        )
                    }
                }
                StorageUtils.storeBoolean("isApiGetStationCall", true)
                mViewModel.apiGetServingStations(request)
            }
        }
    }


    /**
     * Resets metroId, loads the map scene, places the user marker and fills the pickup fields.
     * is_mr 0 hides the previous-destinations header and shows the landmark overlay; any other
     * value, including null, renders a non-empty station list. Example: is_mr 1 with two metros
     * gives metroId from the first.
     */
    private fun onSuccessApiServingStations(
        stations: ListOfStations?,
        ismr: Int?
    ) {
        resetValue()
        loadMapScene()
        addUserLocationMarker()
        setUserName()
        if (ismr == 0) {
            mBinding.previousDest.visibility=View.GONE
            showlandmarkview("apiGetServingStations")
        } else {
            if (!stations?.mtride_metros.isNullOrEmpty()) {
                mListStations = stations?.mtride_metros!!
                stations.drivers?.let { showDriverOnMap(it) }
                if (mListStations.size != 0) {
                    hidelandmarkview()
                    populateRecentRides(stations.recent_rides)
                    setdata(stations)

                }
            }
        }
    }

    /**
     * Resets the metro id to "0", so a new response with no metros does not reuse an older id.
     */
    private fun resetValue() {
        getActivityViewModel()?.metroId = "0"
    }

    /**
     * Clears any earlier recent rides and hides the list until populateRecentRides shows it again.
     * It fills pickup, current and left-pickup as "lat,lng"; a null coordinate becomes the text
     * "null" in that string. The greeting is "Hi." for an empty name or "New", otherwise "Hi,
     * <name>.".
     */
    private fun setUserName() {
        getActivityViewModel()?.recentRides = null
        mBinding.recyclerView.visibility = View.GONE
        getActivityViewModel()?.pickupJson = PlacesModel(act?.addressVal)
        getActivityViewModel()?.pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.current_location =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
        getActivityViewModel()?.left_pickup_locaiton =
            getActivityViewModel()?.latitude + "," + getActivityViewModel()?.longitude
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

    /**
     * Moves the existing user marker when there is one; onViewCreated clears it, so the first
     * station load after view creation builds a new one.
     */
    private fun addUserLocationMarker() {
        if (act?.mUserLocationMarker != null) {
            Log.d("usermarker", "notnull")
            act?.mUserLocationMarker!!.coordinates = GeoCoordinates(
                getActivityViewModel()?.latitude?.toDouble()!!,
                getActivityViewModel()?.longitude?.toDouble()!!
            )
        } else {
            Log.d("usermarker", "null")
            addMyLocationMarker()
        }


    }

    /**
     * metroId comes from the first metro in the list; the location fields are set again from the
     * current coordinates.
     */
    private fun setdata(models: ListOfStations) {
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


    /**
     * An empty or null list leaves the recent-rides list hidden, as setUserName left it. The
     * adapter receives this fragment so it can call back on taps.
     */
    private fun populateRecentRides(recentRides: ArrayList<RecentRides>?) {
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
                mListRecentRidesAdapter =
                    ListRecentRidesAdapter(recentRides, this@FragmentHome)
                mBinding.recyclerView.adapter = mListRecentRidesAdapter
            }
        }
    }

    /**
     * Logs the event, then shows the dim layer and the find-landmark container. Each call sets new
     * listeners: back hides both views, and the location button opens destination search.
     */
    fun showlandmarkview(from: String) {
        val eventUId = SystemUtils().getUId()
        val timeOfEvent = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                eventUId,
                "2.0.5",
                "android",
                "",
                "home_screen",
                "noservice_view_open",
                "if area not servicable open no service area with findlandmark and back button",
                timeOfEvent,
                "if area not servicable open no service area."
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
                    eventUId,
                    "2.0.5",
                    "android",
                    "",
                    "home_screen",
                    "back_button_click",
                    "findlndmark button click or back button click",
                    timeOfEvent,
                    "back button click"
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
                    eventUId,
                    "2.0.5",
                    "android",
                    "",
                    "home_screen",
                    "landmark_button_click",
                    "findlndmark button click or back button click",
                    timeOfEvent,
                    "findlandmark button click"
                )
            )
            gotoChooseDestination()
        }
    }

    /**
     * Hides the landmark container and the dim layer; other overlays are not touched.
     */
    fun hidelandmarkview() {
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.dimView.visibility = View.GONE
    }

    /**
     * A missing GPS fix reuses the landmark overlay; from is only logged.
     */
    fun showGpsview(from: String) {
        Log.i("no_service_area", "no service area $from")
        showlandmarkview("showgpsview")
    }

    /**
     * Shows the GPS/permission container and records that it is open.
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

    /**
     * Hides all three location overlays and clears isPermissionviewopen; hideRetryLocationView
     * hides the same views but does not touch the flag.
     */
    fun hideLocationPermissionView() {
        isPermissionviewopen = false
        mBinding.findGpsContainer.visibility = View.GONE
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.retryLocationContainer.visibility = View.GONE
    }

    fun hideGpsContainerView() {
        hidelandmarkview()
    }

    fun hideRetryLocationView() {
        mBinding.findGpsContainer.visibility = View.GONE
        mBinding.findLandmarkContainer.visibility = View.GONE
        mBinding.retryLocationContainer.visibility = View.GONE
    }

    /**
     * Starts the "nothing" animation and sets the view to GONE at once.
     */
    fun slideToTop(view: View) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.nothing)
        view.startAnimation(animation)
        view.visibility = View.GONE
    }

    /**
     * Works only while hosted by PostLoginActivity; the answer comes back through
     * apiRideStatusResultData.
     */
    private fun doFetchStatus() {
        Log.i(TAG, "doFetchStatus")
        if (activity is PostLoginActivity) {
            showprogressBar(true, "Loading")
            (activity as PostLoginActivity).doFetchStatus("FragmentHome")
        }
    }

    /**
     * The marker is built only when both coordinates are present; a null longitude exits the let
     * with null, so nothing is added to the scene.
     */
    fun addMyLocationMarker() {
        val mappin =
            MapImageFactory.fromResource(requireContext().resources, R.drawable.my_location)
        act?.mUserLocationMarker = getActivityViewModel()?.latitude?.let { lat ->
            MapMarker(
                GeoCoordinates(
                    lat.toDouble(),
                    getActivityViewModel()?.longitude?.toDouble() ?: return@let null
                )
            )
        }
        act?.mUserLocationMarker?.addImage(mappin, MapMarkerImageStyle())
        if (act?.mUserLocationMarker != null) mBinding.mapView.mapScene.addMapMarker(act?.mUserLocationMarker!!)
    }

    /**
     * Removes every tracked driver marker from the scene and empties the activity's marker and id
     * lists; mDriversMarkers must be non-null.
     */
    fun clearDriversMarkers() {
        act?.mDriversMarkers!!.forEach {
            if (it != null) mBinding.mapView.mapScene.removeMapMarker(it)
        }
        act?.mDriversMarkers?.clear()
        act?.mDriverIdList?.clear()
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering on. Angles that are not
     * multiples of 90 enlarge the bounds; for example 45° on a 40×40 icon gives about 57×57.
     */
    fun rotateMarkerDrawable(angle: Float, markerDrawable: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)

        return Bitmap.createBitmap(
            markerDrawable, 0, 0, markerDrawable.width, markerDrawable.height, matrix, true
        )
    }

    /**
     * Clears the old markers, then draws one marker per index of the parallel lists, choosing the
     * icon by vehicle type "3w", "4w" or "2w". Any other type adds no marker but still records the
     * id. An exception for one index is printed and the loop continues.
     */
    fun addDriverMarkers(
        driverIdList: ArrayList<Long>,
        driverLocations: ArrayList<GeoCoordinates>,
        driverRotationlist: ArrayList<Float>,
        drivertimelist: ArrayList<Double>,
        driverPhoneList: ArrayList<Double>,
        drivernameList: ArrayList<String>,
        vehicle_type: ArrayList<String>
    ) {
        Log.i("PostLoginActivity", "addDriverMarkers")

        var threewDrawable: Bitmap
        clearDriversMarkers()

        for (i in driverLocations.indices) {
            threewDrawable = BitmapFactory.decodeResource(resources, R.drawable.auto_icon)
            val twoDrawable = BitmapFactory.decodeResource(resources, R.drawable.bike_icon)
            val fourDrawable = BitmapFactory.decodeResource(resources, R.drawable.map_icon_car)
            try {
                // the marker icon depends on the vehicle type
                if (vehicle_type[i] == "3w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], threewDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )!!
                )

                else if (vehicle_type[i] == "4w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], fourDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )!!
                )

                else if (vehicle_type[i] == "2w") act?.mDriversMarkers?.add(
                    addDriverMarkersPng(
                        driverLocations[i],
                        rotateMarkerDrawable(driverRotationlist[i], twoDrawable),
                        driverIdList[i],
                        driverRotationlist[i],
                        drivertimelist[i],
                        driverPhoneList[i],
                        drivernameList[i]
                    )!!
                )

                act?.mDriverIdList?.add(driverIdList[i])
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for a missing location; otherwise it places the bitmap as a marker on the scene
     * and returns it so the caller can track and later remove it.
     */
    fun addDriverMarkersPng(
        latLng: GeoCoordinates?,
        drawable: Bitmap,
        id: Long,
        location: Float,
        time: Double,
        driverPhoneList: Double,
        drivername: String
    ): MapMarker? {
        if (latLng == null) return null
        val myMapMarkerImage = MapImageFactory.fromBitmap(drawable)
        val driverMapMarker = MapMarker(latLng)
        driverMapMarker.addImage(myMapMarkerImage, MapMarkerImageStyle())
        mBinding.mapView.mapScene.addMapMarker(driverMapMarker)
        return driverMapMarker
    }

    //this method shows the drivers' markers on the map

    private fun showDriverOnMap(drivers: ArrayList<Driver>?) {
        if (!drivers.isNullOrEmpty()) {

            getActivityViewModel()?.latitude?.toDouble()?.let { lat ->
                getActivityViewModel()?.longitude?.toDouble()?.let { lng -> GeoCoordinates(lat, lng) }
            }
            if (drivers != null) {
                Log.d("driverlist", "here")
            }


            val driverLocations = ArrayList<GeoCoordinates>()
            val driverRotations = ArrayList<Float>()
            val driverPhones = ArrayList<Double>()
            val driverNames = ArrayList<String>()
            val driverIds = ArrayList<Long>()
            val driverDistances = ArrayList<Double>()
            // The full list is kept here and on the activity view model, including drivers skipped
            // below for having no location.
            driverslist = drivers
            getActivityViewModel()!!.driverslist = drivers!!
            val vehicleTypes = ArrayList<String>()
            // Missing values get defaults (0, 0.0 or an empty string) so every list stays
            // aligned with driverLocations.
            drivers.forEach { driver ->
                if (driver.current_location != null) {
                    // Expects current_location as "lat,lng"; drivers without a location are
                    // skipped entirely.
                    val coOrds =
                        driver.current_location.toString().split(","
                        ).toTypedArray()
                    val lat = coOrds[0].toDouble()
                    val lng = coOrds[1].toDouble()

                    if (driver.current_direction != null) driverRotations.add(
                        driver.current_direction!!.toFloat()
                    )
                    else driverRotations.add(0f)

                    if (driver.customer_to_driver_distance != null) driverDistances.add(
                        driver.customer_to_driver_distance!!
                    )
                    else driverDistances.add(0.0)

                    if (driver.driver_id != null) driverIds.add(driver.driver_id!!)
                    else driverIds.add(0L)

                    if (driver.phone_number != null) driverPhones.add(driver.phone_number!!)
                    else driverPhones.add(0.0)

                    if (driver.driver_name != null && !driver.driver_name.isNullOrBlank()) driverNames.add(
                        driver.driver_name!!
                    )
                    else driverNames.add("")

                    if (driver.vehicle_type != null && !driver.vehicle_type.isNullOrBlank()) vehicleTypes.add(
                        driver.vehicle_type!!
                    )
                    else vehicleTypes.add("")

                    driverLocations.add(
                        GeoCoordinates(lat, lng)
                    )
                }
            }

            // Driver markers are drawn only while no ride is pending.
            if (activity is PostLoginActivity && !getActivityViewModel()!!.hasPendingRide) addDriverMarkers(
                driverIds,
                driverLocations,
                driverRotations,
                driverDistances,
                driverPhones,
                driverNames,
                vehicleTypes
            )

        }
    }

    /**
     * Moves the first entry of type into types and clears type; type must be non-null and
     * non-empty.
     */
    private fun checkSizeAndRemove(comp: AddressComponentRider): AddressComponentRider {
        comp.types = comp.type!!.get(0)
        comp.type = null

        return comp
    }

    private fun getStringFrom(edt: AppCompatEditText): String {
        return edt.text.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Unregisters the GPS receiver from the activity and sets it to null, then stops the view
     * model's repeating job.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gpsReceiver?.let { act?.unregisterReceiver(it) }
        gpsReceiver = null
        mViewModel.cancelRepeatFun()
    }

    /**
     * Variant of the no-driver dialog for EVS failures. Refresh calls EVS again with the current
     * ride type. For a private ride the second button books a shared ride instead; for a shared
     * ride it exits. Any other ride type keeps the layout's button with no listener.
     */
    private fun showNoDriverDialogNew(msg: String) {

        val uId = SystemUtils().uId
        val mTimeStamp1 = SystemUtils().unixTimeStamp
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                uId,
                "2.0.5",
                "android",
                "",
                "home_screen",
                "nodriver_dialogopen",
                "show no driver dialog with refresh and exit button",
                mTimeStamp1,
                "on private ride button click in bookride_details_screen open no driver dialog"
            )
        )


        val alertDialog = AlertDialog.Builder(requireContext()).create()
        dialogBuilderDialog = alertDialog
        val view = layoutInflater.inflate(R.layout.custom_nodriver_dialog, null)
        val editComment = view.findViewById<TextView>(R.id.edt_comment)
        editTimerDialog = view.findViewById(R.id.edt_timer)
        editComment.setText(msg)
        val editBtnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = editBtnSubmit
        if (!isDialogCreatedNew) {
            isDialogCreatedNew = true
            // The 20-second countdown starts only on the first build while isDialogCreatedNew is
            // false.
            startTimerViewNew(editTimerDialog!!, btnSubmitDialog!!)
        }
        editBtnSubmit.setOnClickListener {
            val uId2 = SystemUtils().uId
            val mTimeStamp2 = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    uId2,
                    "2.0.5",
                    "android",
                    "",
                    "search_screen",
                    "refresh_button_click",
                    "show no driver dialog with refresh and exit button",
                    mTimeStamp2,
                    "refresh button press in no driver dialog"
                )
            )
            showprogressBar(true, "")
            activityViewModel?.rideType?.let { it1 -> callEvsDataApi(it1) }

            isDialogCreatedNew = false
            alertDialog.dismiss()
        }

        if (activityViewModel?.rideType == "private") {
            buttonCancel.text = "Book Shared Ride"

            buttonCancel.setOnClickListener {
                val uId2 = SystemUtils().uId
                val mTimeStamp2 = SystemUtils().unixTimeStamp
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        uId2,
                        "2.0.5",
                        "android",
                        "",
                        "home_screen",
                        "book_shared_ride_button_click",
                        "show no driver dialog with refresh and exit button",
                        mTimeStamp2,
                        "book shared ride button press in no driver dialog"
                    )
                )
                showprogressBar(true, "")
                // Switches to shared (share 1) before calling EVS again with that type.
                activityViewModel?.rideType = "shared"
                activityViewModel?.setShare(1)
                callEvsDataApi(activityViewModel?.rideType!!)
                isDialogCreatedNew = false
                hideTimerView(editBtnSubmit)
                alertDialog.dismiss()
            }
        } else if ((activityViewModel?.rideType
                ?: "") == "shared"
        ) {
            buttonCancel.text = "Exit"

            buttonCancel.setOnClickListener {
                val uId2 = SystemUtils().uId
                val mTimeStamp2 = SystemUtils().unixTimeStamp
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        uId2,
                        "2.0.5",
                        "android",
                        "",
                        "home_screen",
                        "exit_button_click",
                        "show no driver dialog with refresh and exit button",
                        mTimeStamp2,
                        "exit button press in no driver dialog"
                    )
                )
                isDialogCreatedNew = false
                hideTimerView(editBtnSubmit)
                alertDialog.dismiss()
            }

        }

        alertDialog.setView(view)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Disables the button at half opacity and starts the 20-second countdown.
     */
    fun startTimerViewNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5F
        startTimerNew(editTimer, btnSubmit)
    }
    fun startTimerNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // 20000 ms total with a tick every 1000 ms.
        cTimerNew = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and seconds, the seconds zero-padded; at
                // 15000 ms left this gives 0 and 15, shown as "0:15", and at 5000 ms "0:05".
                val minutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)
                val seconds = millisUntilFinished % (1000 * 60 * 60) % (1000 * 60) / 1000
                editTimer.setText("$minutes:" + seconds.toString().padStart(2, '0'))
            }

            override fun onFinish() {
                // At the end the text shows "00:00" and the refresh button is enabled again.
                editTimer.setText("00:00")
                hideTimerViewNew(btnSubmit)
            }
        }
        cTimerNew!!.start()
    }

    /**
     * Re-enables the button and then stops the countdown.
     */
    fun hideTimerViewNew(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1F
        cancelTimerNew()
    }

    /**
     * Safe to call repeatedly; after the first call cTimerNew is null.
     */
    fun cancelTimerNew() {
        if (cTimerNew != null) {
            cTimerNew!!.cancel()
            cTimerNew = null
        }
    }

    /**
     * Clears the last EVS result so the observer only reacts to this request. Unlike fetchEVS, it
     * does not change share.
     */
    private fun callEvsDataApi(source: String) {
        activityViewModel?.clearShowEVSResultData()

        var manageRidesRequest = ShowEVSRequest()
        manageRidesRequest.appId = SystemUtils().uId
        manageRidesRequest.sel_ride_type = source
        manageRidesRequest.ride_id =
            activityViewModel?.rideId
        activityViewModel!!.apiShowEVSData(manageRidesRequest, "paymentType", "HomeScreen")


    }

    /**
     * Stops the repeating job and closes an open message panel. Without deeplink data it logs and
     * opens the choose-ride screen; with deeplink data it assigns that driver instead.
     */
    fun gotoChooseRideFragment(isQr: String) {


        Log.e("HomeFragment", "gotoChooseRideFragment $isQr")
        mViewModel.cancelRepeatFun()


        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }

        val mActivity: PostLoginActivity = context as PostLoginActivity
        if (mActivity.deeplinkData.isEmpty()) {

            val uId = SystemUtils().uId
            val mTimeStamp2 = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    uId,
                    "2.0.5",
                    "android",
                    "",
                    "home_screen",
                    "chooseride_screen_open",
                    "if unassigned ride then open choose ride screen with find me driver and scan qr code",
                    mTimeStamp2,
                    "Unassigned Ride found and open ride Choose Ride screen."
                )
            )

            val action = FragmentHomeDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)


        } else {
            chooseDriverFun(mActivity.deeplinkData)
        }
    }

    private fun chooseDriverFun(chooseDriver: String) {


        // The driver id is the part of the deeplink before the first "&"
        val mData = StringUtils.substringBefore(chooseDriver, "&")
        val uId = SystemUtils().uId

        val deviceId = uId

        // Example: "D12&x=1" gives driverId "D12"; a string without "&" is used whole. The ride id
        // is the raw rideID stored for an unassigned ride, and the mode is always "qr_code".
        val mDriver = AssignDriverRequest().also {
            it.appID = deviceId
            it.driverId = mData
            it.rideId = activityViewModel!!.rideID
            it.bookingMode = "qr_code"
        }
        activityViewModel!!.apiAssignDriver(mDriver, "Home")


    }

    /**
     * Closes an open message panel, logs the event, stops the repeating job and opens the arriving
     * screen.
     */
    fun gotoArrivingFragment() {
        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }

        val uId = SystemUtils().uId
        val mTimeStamp2 = SystemUtils().unixTimeStamp
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                uId,
                "2.0.5",
                "android",
                "",
                "home_screen",
                "ridearriving_pending_open",
                "Check pending rides open ride arriving , onboard or finish screen",
                mTimeStamp2,
                "Pending Ride found and open ride arriving screen."
            )
        )
        mViewModel.cancelRepeatFun()
        val action = FragmentHomeDirections.actionArrivingFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)


    }

    /**
     * Opens the onboard screen through its generated direction.
     */
    fun gotoOnboardFragment() {
        val action = FragmentHomeDirections.actionOnBoardFragment()

        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)

    }

    /**
     * Opens the finish screen through its generated direction.
     */
    fun gotoFinishFragment() {
        val action = FragmentHomeDirections.actionOnFinishFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)

    }

    /**
     * Opens destination search; the destination layout, the landmark button and their forwarded
     * taps all end here.
     */
    fun gotoChooseDestination() {
        val action = FragmentHomeDirections.actionChooseDestFrag()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun disableController() {

    }

    private fun generateTrip() {


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
}
