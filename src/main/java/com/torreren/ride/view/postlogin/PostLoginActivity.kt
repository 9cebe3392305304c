/*
 * Hosts the signed-in part of the app in one activity that owns the navigation drawer, the
 * toolbars, a bottom message panel, several dialogs and a HERE map drawing layer that the hosted
 * screens call into. Requests go through PostLoginActivityViewModel. setViewModelAndObserve
 * watches their results and sends each failure either to a retry dialog or to the bottom panel,
 * whose button sends the request again by key through callApiInL0op. Drawer choices and launch
 * extras only hand a key such as "account" to the view model. While isHome is set, onResume runs
 * authentication and the pending-ride check again, and screens share the flags kept here through
 * the accessor forms at the end.
 */
package com.torreren.ride.view.postlogin

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import coil.api.load
import coil.transform.CircleCropTransformation

import com.bumptech.glide.Glide
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.Circle
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.Polyline
import com.google.android.material.navigation.NavigationView
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapviewlite.MapMarker
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.HomeSideMenuHeaderBinding
import com.torreren.ride.databinding.PostLoginBinding
import com.torreren.ride.model.CallRequest
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.auth.AuthenticateRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.auth.ConfigAuth
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.Driver
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.CustomProgressDialog
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.utils.fcm.PushReceiver
import com.torreren.ride.utils.gps.LocationGpsManager
import com.torreren.ride.view.BaseActivity
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.splash.ImageAdActivity
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

import java.text.DecimalFormat

/**
 * Drawer clicks arrive through onNavigationItemSelected, because setUpActionBar installs this
 * activity as the NavigationView listener. Card payment results arrive through onPaymentSuccess
 * and onPaymentError, which pass them to the view model.
 */
class PostLoginActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    PaymentResultWithDataListener {
    var isLocationPermissionEnable: Boolean = false
    /**
     * lateinit, created in init(). Any method that touches it before onCreate has reached init()
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mActivityViewModel: PostLoginActivityViewModel
    /**
     * A second name for mActivityViewModel. Each access reads the lateinit field, so it fails in
     * the same way before init().
     */
    val mViewModel get() = mActivityViewModel
    lateinit var mBinding: PostLoginBinding
    /**
     * Holds the countdown built by startTimer so that cancelTimer can stop it. Each startTimer
     * call replaces the reference.
     */
    var cTimer: CountDownTimer? = null
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * The destination end of the trip. switchToLayout swaps it with mLocationStation on every
     * direction change, so the pair follows the from/to tabs.
     */
    var mLocationDestination: GeoCoordinates? = null
    /**
     * The source end of the trip, drawn by changeSourceMarker and changeSourceMarkerWithText. It
     * is swapped with mLocationDestination whenever the direction changes.
     */
    var mLocationStation: GeoCoordinates? = null
    /**
     * Read by foreGroundCode. When true, that method authenticates. When false, it only sets the
     * flag back to true, so that pass skips one authentication. onCreate sets it to true so the
     * first pass calls the server.
     */
    var isHomeApiCall: Boolean = false
    var isInialiseFrag: Boolean = false
    var isSkip: Boolean = false
    var isSearch: Boolean = false
    var btnSubmit: AppCompatButton? = null
    var edt_tim: AppCompatTextView? = null
    private var mLine: Polyline? = null
    var mUserLocationMarker: MapMarker? = null
    var mMap: GoogleMap? = null
    private var circle: Circle? = null
    var mapCircle: com.google.android.gms.maps.model.Circle? = null
    var isFirstTime: Boolean = false
    var isImageAdActivity: Boolean = false
    private var mUserLine: Polyline? = null
    /**
     * The last non-null location given to updateLocation. setMyLocationEnable and initialiseMap
     * fall back to it when mUserLatLng is null.
     */
    private var mLocUser: GeoCoordinates? = null
    var navViewBinding: HomeSideMenuHeaderBinding? = null
    var dialogBuilderDriver: AlertDialog? = null
    var forcedialogBuilder: AlertDialog? = null
    var dialogUpdateBuilder: AlertDialog? = null
    /**
     * GPS mode receiver created by registerLocationListenet. unRegister releases it.
     */
    private var gpsReceiver: GPSCheck? = null
    var activity: Activity? = null
    /**
     * Authentication result kept for onResumeCode. That method replays it through onSuccessHomeApi
     * once isLocGained() reports a location.
     */
    var rideAuth: AuthenticationResponse? = null
    var driversListModel: DriversList? = null
    var driverListModel: Driver? = null
    /**
     * Body text for the bottom panel. showMsgView stores it before toggling the view model, so
     * enableMsgView, which runs from the observer, reads the new value.
     */
    var message = ""
    var messagetitle = ""
    /**
     * Stops used by checkAllStopsEnable and by showRoutes to find the grey intermediate stops.
     */
    var mListStops = ArrayList<Stop>()
    var shareText = ""
    var termsText = ""
    var userid = ""
    var userFirstName = ""
    private var progressBar: CustomProgressDialog? = null
    var isHome: Boolean = false
    var isBackground: Boolean = false
    var isInitialised: Boolean = false
    /**
     * While true, the GPS turned-off callback in registerLocationListenet neither shows its toast
     * nor prompts for location.
     */
    var isDoBooking: Boolean = false
    var mPrice: Double? = null
    var mrealPrice: Double? = null
    /**
     * Wall-clock milliseconds of the last back press that showed the exit toast. It starts at 0,
     * so the first press never closes the activity.
     */
    private var mBackPressed: Long = 0
    var mIsDiscount: Int? = null
    /**
     * Journey direction: 1 is from-metro and 2 is to-metro. It changes through the tab listeners
     * in init() and through setMetro.
     */
    private var mViewType = 1
    /**
     * True while the bottom panel is shown. showErrorMsg and enableMsgView set it, and the panel's
     * button handlers clear it. disableMsgView leaves it alone.
     */
    var isMsgView: Boolean = false
    var seat = 1
    var carSeat = 1
    var autoSeat = 1
    var phone = ""
    var deeplinkData = ""
    /**
     * Written by onRequestPermissionsResult. The last permission in each result array decides its
     * value.
     */
    var cameraAllowed = true
    /**
     * Driver id of the latest call request, kept so that callApiInL0op can retry
     * "apiCallOnDriverRequest" with the same driver.
     */
    var driverID = ""
    /**
     * Google map driver markers. clearDrivers removes and empties them.
     */
    var mDriverMarkers = ArrayList<Marker>()
    /**
     * HERE driver markers. addDriverMarkers rebuilds them and clearAllMarkers empties them.
     */
    var mDriversMarkers = ArrayList<MapMarker>()
    /**
     * Driver ids shared by both marker lists. clearDrivers, clearAllMarkers and addDriverMarkers
     * all clear it.
     */
    var mDriverIdList = ArrayList<Long>()
    var selected_stop: Stop? = null

    private val TIME_INTERVAL = 2000 // milliseconds, desired time passed between two back presses.
    /**
     * Set by onUserLeaveHint and cleared again in onResumeCode.
     */
    var isBackPost: Boolean = false
    private var mStopsMarkers = ArrayList<Marker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar flags and window background are applied before super.onCreate and before
        // the content view is set.
        setStatusBarGradient(this)
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_login)
        Log.e("PostLoginActivity", "oncreate savedinstance $savedInstanceState")
        setDelay(1000)
        // Arms foreGroundCode so that its first pass calls apiAuthenticate.
        isHomeApiCall = true
        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.progressImage)
        // The view_name extra picks a screen key. "report" becomes "reports", "profile" becomes
        // "account" and "metro_schedule" becomes "mschedule". "refer", "notification",
        // "wallet_recharge" and "wallet" pass through unchanged. A missing or unknown value opens
        // nothing.
        var viewname = intent.getStringExtra("view_name")
        Log.d("PostLoginActivity", "notification view_name $viewname")
        // init() must run before the switch below, because openHistoryFragment writes to
        // mActivityViewModel, which init() creates.
        init()
        if (viewname.isNullOrEmpty()) {
            Log.i("PostLoginActivity", "notification view_name ")
        } else if (viewname == "report") {
            openHistoryFragment("reports")
        } else if (viewname == "profile") {
            openHistoryFragment("account")
        } else if (viewname == "refer") {
            openHistoryFragment("refer")
        } else if (viewname == "notification") {
            openHistoryFragment("notification")
        } else if (viewname == "metro_schedule") {
            openHistoryFragment("mschedule")
        } else if (viewname == "wallet_recharge") {
            openHistoryFragment("wallet_recharge")
        } else if (viewname == "wallet") {
            openHistoryFragment("wallet")
        }
        callLogsTimerStart()
        val intent = intent
        val action = intent.action
        val data = intent.data
    }

    /**
     * Logs a page-load event, stores the texts (null becomes ""), then toggles the view model. The
     * observer shows the panel through enableMsgView for state 1 and hides it through
     * disableMsgView for state 2. Other states are ignored.
     */
    fun showMsgView(state: Int, msg: String?, title: String?) {
        val screenHashMap = HashMap<String, Any>()
        screenHashMap["screen_name"] = "bottom_alert_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, screenHashMap)
        message = msg ?: ""
        messagetitle = title ?: ""
        mActivityViewModel.toggleMsgView(state)
    }

    /**
     * Shows the bottom panel directly, without the view model. If from contains "nothing", the
     * button reads Ok and only closes the panel. Otherwise it reads Retry, closes the panel and
     * sends the request again through callApiInL0op(from). The header always uses
     * R.string.alert_name, and title is only passed on to showMsgView.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        mBinding.bacDimLayout.visibility = View.VISIBLE
        isMsgView = true
        val systemUtils = SystemUtils()
        // Disables every view inside the drawer layout so nothing behind the panel reacts.
        // disableMsgView enables them again.
        systemUtils.setViewAndChildrenEnabled(mBinding.drawerLayout, false)
        mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing")) {
            mBinding.btnCancelPost.text = "Ok"
        } else {
            mBinding.btnCancelPost.text = "Retry"
        }
        mBinding.tvMsgPost.text = msg
        mBinding.btnCancelPost.setOnClickListener {
            isMsgView = false
            // This overwrites message and messagetitle with these values and hides the panel
            // through the observer before the retry below starts.
            showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }
    }

    /**
     * The state-1 path of the toggle observer. It shows the panel with the stored message and
     * messagetitle and a single Ok button that logs a click and hides the panel again.
     */
    fun enableMsgView() {
        mBinding.bacDimLayout.visibility = View.VISIBLE
        isMsgView = true
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(mBinding.drawerLayout, false)
        mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        mBinding.tvSubTitlePost.text = messagetitle
        mBinding.btnCancelPost.text = "Ok"
        mBinding.tvMsgPost.text = message
        mBinding.btnCancelPost.setOnClickListener {
            val clickHashMap = HashMap<String, Any>()
            clickHashMap["click_name"] = "bottom_alert_ok_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, clickHashMap)
            isMsgView = false
            // Only a message containing this exact phrase writes an extra dismissal record into
            // the local log database.
            if(message.contains("This area is not servicable.")){
                var timestamp = ""
                timestamp = SystemUtils().getUnixTimeStamp()
                val userId = SystemUtils().getUId()
                val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "private_noservicearea_dismiss","ok button click,dismiss no service area alert",timestamp,"private_noservicearea_dismiss")
                RenvaLixApp.insertLogIntoDB(eventRecord)
            }
            // Hides the panel through the view model, i.e. state 2, rather than calling
            // disableMsgView directly.
            showMsgView(2, message, messagetitle)
        }
    }

    /**
     * Reverses enableMsgView and showErrorMsg: it hides the dim layer and the panel and enables
     * the drawer views again.
     */
    fun disableMsgView() {
        mBinding.bacDimLayout.visibility = View.GONE
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(mBinding.drawerLayout, true)
        mBinding.bottomMsgViewPost.visibility = View.GONE
    }

    /**
     * Logs the click and opens the Whatsapp_Contact config value as a link. The !! throws only if
     * the lookup returns null. An empty or unusable value ends in openBrowser's catch.
     */
    fun openWhatsappHelp() {
        val buttonHashMap = HashMap<String, Any>()
        buttonHashMap["click_name"] = "whatsapp_us_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, buttonHashMap)
        val whatsAppNumber = StorageUtils.fetchConfgString("Whatsapp_Contact", "")
        openBrowser(whatsAppNumber!!)
    }

    /**
     * Any failure to start a viewer, such as no app handling the link, ends in the install toast.
     * The string template turns a null into the text "null".
     */
    private fun openBrowser(afterHost: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$afterHost")))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils().show("Please install whatsapp first.")
        }
    }

    /**
     * Decides whether the account has a ride in progress. If it does, it stores the response in
     * the app, copies OTP and seats to the view model and, for a ride with a pickup, parses
     * "lat,lng" and moves the user location there. For example, "12.97,77.59" becomes latitude
     * 12.97 and longitude 77.59. It ends by registering the push receiver once.
     */
    fun onSuccessHomeApi(auth: AuthenticationResponse, from: String) {
        Log.i("PostLoginActivity", "onSuccessHomeApi $from")
        Log.i("pendingride", mActivityViewModel.getHasPendingRide().toString())
        val hasPending = auth.isPendingRide()
        val isActiveRide = auth.isActiveRide()
        val isUnassignedRide = auth.is_unassigned_ride()
        val isActiveCompleteRide = auth.is_complete_ride()
        // Any one of these counts as a ride in progress: pending 1, active 1, complete 0 or
        // unassigned 1. So a response with complete 0 alone is enough.
        if ((hasPending == 1) || isActiveRide == 1 || (isActiveCompleteRide == 0) || (isUnassignedRide == 1)) {
            Log.i("pendingride", " in " + mActivityViewModel.getHasPendingRide().toString())
            Log.i(
                "pendingride",
                " in haspending = " + auth.isPendingRide() + ",isActiveRide = " + auth.isActiveRide() + ",is_complete_ride = " + auth.is_complete_ride() + ",is_unassigned_ride = " + auth.is_unassigned_ride()
            )
            val list = arrayListOf(auth)
            RenvaLixApp.instance.setPendingRideDetails(list)
            mActivityViewModel.setRideOTP(auth.getOtp())
            mActivityViewModel.setRideSeats(auth.getSeats())
            mActivityViewModel.setHasPendingRide(true)
            // ignoreCase = false, so only exactly "private" sets the private flag. "Private"
            // leaves the earlier value unchanged, and nothing here resets it to 0.
            if (!auth.getRide_type().isNullOrBlank() && auth.getRide_type().equals(
                    "private",
                    ignoreCase = false
                )
            ) {
                mActivityViewModel.setSharePivate(1)
            }
        }
        StorageUtils.storeBoolean("isNewApp", true)
        Checkout.preload(applicationContext)
        // This reads the view model flag rather than the checks above, so a pending ride flagged
        // earlier still takes this path even if this response shows none.
        if (mActivityViewModel.getHasPendingRide()) {
            val listRideDetails = RenvaLixApp.instance.getPendingRideDetails()
            if (!listRideDetails.isNullOrEmpty()) {
                val rideDetails = listRideDetails[0]
                if ((rideDetails != null) && (!rideDetails.getPickup_loc().isNullOrBlank()) && rideDetails.getPickup_loc() != null) {
                    mActivityViewModel.setDrop_location(rideDetails.getDrop_loc())
                    mActivityViewModel.setRenvalixPickup(rideDetails.getSource_name())
                    mActivityViewModel.setRenvalixDrop(rideDetails.getDestination_name())
                    // The pickup must hold a comma. A value without one throws
                    // IndexOutOfBoundsException on index 1, and non-numeric parts throw
                    // NumberFormatException.
                    val lat =
                        rideDetails.getPickup_loc()!!.split(",")[0].toDouble()
                    val lng =
                        rideDetails.getPickup_loc()!!.split(",")[1].toDouble()
                    updateLocation(GeoCoordinates(lat, lng))
                }
            }
        }
        activity = this
        // The push receiver is registered only on the first call. Later calls find receiver
        // already set.
        if (receiver == null) registerListener()
        isFirstTime = true
    }

    /**
     * Sends a ride status request with the app id and, when the latitude is not blank, "lat,lng".
     * For example, "12.9" and "77.6" give "12.9,77.6". from is logged and passed on to the view
     * model.
     */
    fun doFetchStatus(from: String) {
        Log.d("ridestatuscall", from)
        val rideStatusRequest = RideStatusRequest()
        rideStatusRequest.setAppId(SystemUtils().getUId())
        if (!mActivityViewModel.getLatitude().isNullOrBlank()) {
            rideStatusRequest.setCurrentLocation(mActivityViewModel.getLatitude() + "," + mActivityViewModel.getLongitude())
        }
        mActivityViewModel.apiRideStatus(rideStatusRequest, from)
    }

    fun showProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            // Tags the overlay view with evdezo_ignore_view before it becomes visible. Hiding it
            // does not remove the tag.
            mBinding.bacDimLayoutProgress.setTag(R.id.evdezo_ignore_view, true)
            mBinding.bacDimLayoutProgress.visibility = View.VISIBLE
        } else
            mBinding.bacDimLayoutProgress.visibility = View.GONE
    }

    /**
     * Listens for LocationManager.MODE_CHANGED_ACTION. When location is turned off and no booking
     * is in progress, it shows a toast and then the location prompt. Turning location on is only
     * logged.
     */
    private fun registerLocationListenet() {
        gpsReceiver = GPSCheck(object : GPSCheck.LocationCallBack {
            override fun turnedOn() {
                Log.d("GpsReceiver", "is turned on")
            }

            override fun turnedOff() {
                Log.d("GpsReceiver", "is turned off")
                if (!isDoBooking) {
                    val msg = getString(R.string.msg_gsp_notenable)
                    Toast.makeText(this@PostLoginActivity, "Turn on location", Toast.LENGTH_LONG)
                        .show()
                    showDialog()
                }
            }
        })
        registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    /**
     * Delegates to showLocationPrompt in BaseActivity.
     */
    fun showDialog() {
        showLocationPrompt()
    }

    /**
     * A null msg shows "Please wait...". Any non-null msg, "" included, is shown as given. Every
     * call goes through the nullable progressBar, so show and dismiss do nothing while it is null.
     */
    fun showProgressDialog(shouldShow: Boolean, msg: String? = null) {
        if (shouldShow) {
            if (msg != null) {
                progressBar?.show(this, msg)
            } else {
                progressBar?.show(this, "Please wait...")
            }
        } else {
            progressBar?.dialog?.dismiss()
        }
    }

    /**
     * Reads the stored driver deep link and clears it right away, so each link is handled on one
     * resume only. It logs a foreground record. Only when isHome was set does it run onResumeCode
     * and foreGroundCode, after which it clears isHome.
     */
    override fun onResume() {
        super.onResume()
        Log.i("PostLoginAct","OnResume $isBackground ${checkPermissions()}  ${isLocationEnabled()} ${mActivityViewModel.isNavClick()}")
        deeplinkData = StorageUtils.fetchConfgString("driverDeepLinking", "").toString()
        StorageUtils.storeConfgString("driverDeepLinking", "")
        var timestamp = ""
        timestamp = SystemUtils().getUnixTimeStamp()
        val userId = SystemUtils().getUId()
        val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "foreground_event","Background/ Foreground screen event",timestamp,"app is on foreground")
        RenvaLixApp.insertLogIntoDB(eventRecord)

        Log.i("PostLogin", "onMoveToForeground" + isHome)
        Log.d("checkinghome", "" + isHome + " , " + isHomeApiCall)
        if (isHome) {
            onResumeCode()
            foreGroundCode()
            Log.d("homepaicall", "yes")
            isHome = false
        }

        // Marks the activity as resumed in storage. onPause writes true to the same key.
        StorageUtils.storeBoolean("ActivityPause", false)
    }

    /**
     * Replays the stored authentication result once a location has been gained.
     * setLocGained(false) stops the next resume from replaying it again. It then clears the
     * background flags and refreshes ride status only when the user came from a drawer click and a
     * ride is pending.
     */
    fun onResumeCode() {
        if (isLocGained()) {
            if (rideAuth != null) {
                onSuccessHomeApi(rideAuth!!, "onresume")
                setLocGained(false)
            }
        }
        isBackground = false
        isBackPost = false
        if (mActivityViewModel.isNavClick()&&mActivityViewModel.getHasPendingRide()){
            doFetchStatus("onResumeCode")
        }
    }


    /**
     * The background check runs before super.onPause. The location counter is reset only when no
     * foreground process lists this package. The pause flag and the background log record are
     * written in every case.
     */
    override fun onPause() {
        val isAppInBackground = isApplicationSentToBackground(RenvaLixApp.instance)
        if (isAppInBackground) {
            Log.i("PostLoginAct", "isbackground ${isApplicationSentToBackground(RenvaLixApp.instance)}")
            setLocCounter(0)
        } else {
            Log.i("PostLoginAct", "isbackground ${isApplicationSentToBackground(RenvaLixApp.instance)}")
        }
        var timestamp = ""
        timestamp = SystemUtils().getUnixTimeStamp()
        val userId = SystemUtils().getUId()
        val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "background_event", "Background/ Foreground screen event", timestamp, "app is on background")
        RenvaLixApp.insertLogIntoDB(eventRecord)
        StorageUtils.storeBoolean("ActivityPause", true)
        super.onPause()
    }

    /**
     * Starts from true and returns false as soon as a foreground-importance process lists this
     * package. A null process list leaves the result true. Up to API 20 (KITKAT_WATCH), it checks
     * the top activity of the newest running task instead.
     */
    private fun isApplicationSentToBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            val runningProcesses = am.runningAppProcesses
            if (runningProcesses != null) {
                for (processInfo in runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (activeProcess in processInfo.pkgList) {
                            if (activeProcess == context.packageName) {
                                isInBackground = false
                            }
                        }
                    }
                }
            }

        } else {
            val taskInfo = am.getRunningTasks(1)
            val componentInfo = taskInfo[0].topActivity
            // This branch needs at least one running task. An empty list makes taskInfo[0] throw.
            if (componentInfo!!.packageName == context.packageName) {
                isInBackground = false
            }
        }

        return isInBackground
    }

    /**
     * Runs when the user leaves through Home or a similar action. It dismisses BaseActivity's
     * confirmDialog and sets isViewCreated only when that dialog exists.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        isBackPost = true
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
            isViewCreated = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegister()
        destroyTimer()
    }

    private var receiver: PushReceiver? = null

    /**
     * Listens only for the "com.push.receiver" action. RECEIVER_NOT_EXPORTED keeps broadcasts from
     * other apps out.
     */
    private fun registerListener() {
        val filter = IntentFilter()
        filter.addAction("com.push.receiver")
        receiver = PushReceiver()
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Both receivers are released only when the push receiver was registered. receiver is not set
     * back to null afterwards.
     */
    private fun unRegister() {
        if (receiver != null) {
            unregisterReceiver(receiver)
            gpsReceiver?.let { unregisterReceiver(it) }
        }
    }


    /**
     * Builds a StationDataRequest with the same location rule as doFetchStatus. from is only
     * logged.
     */
    fun getPaymentTypes(from: String) {
        Log.d("calledpaymenttype", from)
        val stationDataRequest = StationDataRequest()
        stationDataRequest.setAppId(SystemUtils().getUId())
        if (!mActivityViewModel.getLatitude().isNullOrBlank()) {
            stationDataRequest.setCurrentLocation(mActivityViewModel.getLatitude() + "," + mActivityViewModel.getLongitude())
        }
        mActivityViewModel.apiGetPaymentTypes(stationDataRequest)
    }

    fun apiPrivateRidePrice(showDriverRequest: ShowDriversRequest) {
        mActivityViewModel.apiPrivateRidePrice(showDriverRequest)
    }

    /**
     * A blocking alert: Retry runs retryLocationBase and Cancel only closes it.
     * setCancelable(false) stops back presses and outside taps from closing it.
     */
    fun showCustomDialog(msg: String) {
        val builder = android.app.AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(msg)

        // Set up the buttons
        builder.setPositiveButton(
            "Retry"
        ) { dialog, which ->
            retryLocation()
        }
        builder.setNegativeButton(resources.getString(R.string.cancel), null)
        builder.setCancelable(false)
        builder.show()
    }

    private fun retryLocation() {
        retryLocationBase()
    }

    /**
     * Null input is ignored. Both branches store the location, push it to the view model, reset
     * the location counter and clear isInitialised. They differ only in the log tag.
     */
    fun updateLocation(latLng: GeoCoordinates?) {
        if (latLng != null) {
            Log.i("PostLoginAct", "updateLocation $latLng")
            setLocCounter(0)
            if (mLocUser == null) {
                mLocUser = latLng
                mActivityViewModel.setLocation(latLng)
                isInitialised = false
            } else {
                Log.i(TAG, "updateLocation $latLng")
                mLocUser = latLng
                mActivityViewModel.setLocation(latLng)
                isInitialised = false
            }

        }
    }

    /**
     * Selections are kept while a ride is pending, so the pending ride's source, destination and
     * stop survive.
     */
    private fun clearSelectedData() {
        if (!mActivityViewModel.getHasPendingRide()) {
            mActivityViewModel.setSelectedStation(null)
            mActivityViewModel.setSelectedSourceId(null)
            mActivityViewModel.setSelectedSourceLatLng(null)
            mActivityViewModel.setSelectedDestinationId(null)
            mActivityViewModel.setSelectedStop(null)
        }
    }

    /**
     * Every observer here is bound to this activity's lifecycle. For logout and delete, any
     * anyresponse is shown first. Then state true runs the success handler, and state false is
     * routed like onFailureApiAuthenticate. A null state does nothing more.
     */
    private fun setViewModelAndObserve() {
        mActivityViewModel.getToggleMsgView().observe(this, androidx.lifecycle.Observer {
            it ?: return@Observer
            when (it) {
                1 -> {
                    enableMsgView()
                }
                2 -> {
                    disableMsgView()
                }
            }
        })
        observerAppLogs()
        // anyresponse.is_error_flag is used as the panel state: 1 shows the panel and 2 hides it.
        mActivityViewModel.apiLogOutResultData.observe(
            this,
            androidx.lifecycle.Observer { data ->
                data ?: return@Observer

                if (data.anyresponse != null) {
                    setMsgView(
                        data.anyresponse!!.is_error_flag,
                        data.anyresponse!!.error_message,
                        data.anyresponse!!.alert_title
                    )
                }

                if (data.state == true) {
                    onSuccessApiLogout(data.message)
                } else if (data.state == false) {
                    // Internet failures open the full-screen dialog, whose button retries by key.
                    // Other valid failures get a Retry panel. Anything else gets an Ok-only panel.
                    if (ValidationRules.isValidInternet(data.message)) {
                        showInternetDialog("apiLogoutUser")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        // data.message must be non-null on both panel branches, or !! throws.
                        showErrorMsg(data.message!!, "Renvalix", "apiLogoutUser")
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            })
        mActivityViewModel.apiDeleteUserResultData.observe(
            this,
            androidx.lifecycle.Observer { data ->
                data ?: return@Observer

                if (data.anyresponse != null) {
                    setMsgView(
                        data.anyresponse!!.is_error_flag,
                        data.anyresponse!!.error_message,
                        data.anyresponse!!.alert_title
                    )
                }

                if (data.state == true) {
                    onSuccessApiDelete(data.message)
                } else if (data.state == false) {
                    if (ValidationRules.isValidInternet(data.message)) {
                        showInternetDialog("apiDeleteAccount")
                    } else if (ValidationRules.isValidResponse(data.message)) {
                        showErrorMsg(data.message!!, "PinguRide", "apiDeleteAccount")
                    } else {
                        showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            })
        // An observer with an empty body.
        mActivityViewModel.onSpinnerChanged.observe(
            this,
            androidx.lifecycle.Observer { })
        mActivityViewModel.apiCallDriverResultData.observe(
            this,
            androidx.lifecycle.Observer { data ->
                data ?: return@Observer

                if (data.anyresponse != null) {
                    setMsgView(
                        data.anyresponse!!.is_error_flag,
                        data.anyresponse!!.error_message,
                        data.anyresponse!!.alert_title
                    )
                }

                // The progress dialog is hidden before success or failure is handled.
                showProgressDialog(false, "")
                if (data.state == true) {
                    // A successful call result must carry a phone number, or !! throws.
                    onSuccessApiCallDriver(data.phone!!)
                } else if (data.state == false) {
                    onFailureApiCallDriver(data.message)
                }
            })
    }

    /**
     * Same as showMsgView. Its (Int, String, String) parameters keep it apart from
     * setMsgView(Boolean) near the end of the class.
     */
    fun setMsgView(isShow: Int, msg: String, title: String) {
        showMsgView(isShow, msg, title)
    }

    /**
     * A full-screen, non-cancelable dialog in which only btnSubmit is visible. Pressing it closes
     * the dialog and passes msg to callApiInL0op. The key "nothing" matches no request, so with it
     * the button only closes the dialog.
     */
    fun showInternetDialog(msg: String) {
        val dialog = AlertDialog.Builder(this).create()
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.getWindow()!!.setLayout(width, height)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val btnSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as TextView
        val btnCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
        val buttonOk = dialogView.findViewById<View>(R.id.buttonOk) as TextView
        btnCancel.text = "CANCEL"
        buttonOk.text = "OK"
        btnSubmit.visibility = TextView.VISIBLE
        btnCancel.visibility = TextView.GONE
        buttonOk.visibility = TextView.GONE

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            callApiInL0op(msg)
        }
        dialog.setView(dialogView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Sends a failed request again by its key. A key that matches none of these branches does
     * nothing. "apiCallOnDriverRequest" reuses driverID from the last attempt.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "apiLogoutUser") {
            apiLogoutUser()
        } else if (msg == "apiCallOnDriverRequest") {
            apiCallOnDriverRequest(driverID)
        } else if (msg == "doFetchStatus") {
            doFetchStatus("apiinLoop")
        } else if (msg == "apiShowProfile") {
            apiShowProfile()
        } else if (msg == "apiAuthenticate") {
            apiAuthenticate("callApiInL0op")
        } else if (msg == "apiDeleteAccount") {
            apiDeleteUser()
        }
    }

    /**
     * Builds the shared-price request from the stop model's route id and the selected source and
     * destination ids. Without a stop model, routeId is null.
     */
    fun apiGetSharedPrice() {
        val userStationResponse = mActivityViewModel.getStopModel()
        val showDriverRequest =
            ShowDriversRequest(
                userId = SystemUtils().getUId(),
                routeId = userStationResponse?.getRouteId(),
                sourceId = mActivityViewModel.getSelectedSourceId(),
                destinationId = mActivityViewModel.getSelectedDestinationId()
            )
        mActivityViewModel.apiGetShareRidePrice(showDriverRequest)
    }

    fun apiGetSharedPrice(showDriversRequest: ShowDriversRequest) {
        mActivityViewModel.apiGetShareRidePrice(showDriversRequest)
    }

    /**
     * Logs the open and replaces any earlier force dialog. The cancel button is hidden and the
     * dialog cannot be cancelled, so Update, which leads to checkUpdate, is the only way on.
     */
    fun showForceUpdateDialog() {
        var timestamp = ""
        timestamp = SystemUtils().getUnixTimeStamp()
        val userId = SystemUtils().getUId()
        val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "update_dialog_open","based on authenticate response app open update dialog with single or two button, if available ",timestamp,"Force update dialog open")
        RenvaLixApp.insertLogIntoDB(eventRecord)

        if (forcedialogBuilder != null) {
            forcedialogBuilder!!.dismiss()
        }
        forcedialogBuilder = AlertDialog.Builder(this).create()
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_update, null)
        val btnSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as TextView
        val btnCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
        btnCancel.visibility = TextView.GONE
        btnCancel.setOnClickListener {
            forcedialogBuilder!!.dismiss()
        }
        btnSubmit.setOnClickListener {
            var timestamp = ""
            timestamp = SystemUtils().getUnixTimeStamp()
            val userId = SystemUtils().getUId()
            val eventRecord = EventRecord(userId, "2.0.5",
                "android",
                "",
                "home_screen", "update_button_click"
                , "update skip button or update button click ",timestamp,
                "Force Update dialog open and update button click")

            RenvaLixApp.insertLogIntoDB(eventRecord)
            gotToPlayStore()
        }
        forcedialogBuilder!!.setView(dialogView)
        forcedialogBuilder!!.setCancelable(false)
        forcedialogBuilder!!.show()
    }

    private fun onSuccessApiRideStatus(response: Any?) {
        if (response is RideStatusResponse) {

        } else {

        }

    }

    /**
     * Logs the package name and hands the update to BaseActivity's checkUpdate with the drawer's
     * NavigationView.
     */
    private fun gotToPlayStore() {
        Log.i("package_name==>", "" + packageName)
        checkUpdate(mBinding.navView)
    }

    /**
     * Once setSkipClick(true) is stored, later results skip the dialog and apply at once.
     * Otherwise a two-button dialog offers Skip, which applies the result and stores the skip, and
     * Update. Applying: state true runs onSuccessApiAuthenticate, stores the share and terms texts
     * and refreshes, whatever is_promotion is. State false does the same without authentication
     * when is_promotion is non-zero, and reports failure when it is 0.
     */
    fun showUpdateDialog(loginresult: AuthResultData) {
        if (dialogUpdateBuilder != null) {
            dialogUpdateBuilder!!.dismiss()
        }
        if (AppConstants.Feature.isSkipClick()) {
            if (loginresult?.state == true) {
                onSuccessApiAuthenticate(loginresult.ride!!, "showUpdateDialog")
                // config, share_text and terms_text must all be non-null on these paths, or !!
                // throws.
                if (loginresult.config!!.is_promotion == 0) {
                    shareText = loginresult.config!!.share_text!!
                    termsText = loginresult.config!!.terms_text!!
                    mActivityViewModel.refreshButtonClick("refresh")
                } else {
                    shareText = loginresult.config!!.share_text!!
                    termsText = loginresult.config!!.terms_text!!
                    mActivityViewModel.refreshButtonClick("refresh")
                }
            } else {
                if (loginresult.config!!.is_promotion != 0) {
                    shareText = loginresult.config!!.share_text!!
                    termsText = loginresult.config!!.terms_text!!
                    mActivityViewModel.refreshButtonClick("refresh")
                } else {
                    onFailureApiAuthenticate(loginresult.message)
                }
            }
        } else {
            var timestamp = ""
            timestamp = SystemUtils().getUnixTimeStamp()
            val userId = SystemUtils().getUId()
            val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "update_dialog_open","based on authenticate response app open update dialog with single or two button, if available ",timestamp,"Update dialog open with skip and update button")
            RenvaLixApp.insertLogIntoDB(eventRecord)
            // The first build logs both button clicks. The rebuilt dialog in the else branch
            // applies the same result but logs no clicks.
            if (dialogUpdateBuilder == null) {

                dialogUpdateBuilder = AlertDialog.Builder(this).create()
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.custom_dialog_update, null)
                val btnSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as TextView
                val btnCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
                btnCancel.setOnClickListener {
                    dialogUpdateBuilder!!.dismiss()
                    AppConstants.Feature.setSkipClick(true)
                    var timestamp = ""
                    timestamp = SystemUtils().getUnixTimeStamp()
                    val userId = SystemUtils().getUId()
                    val eventRecord = EventRecord(userId, "2.0.5",
                        "android",
                        "",
                        "home_screen",
                        "skip_button_click", "update skip button or update button click ",timestamp,
                        "Update dialog open and skip button click")
                    RenvaLixApp.insertLogIntoDB(eventRecord)
                    if (loginresult?.state == true) {
                        onSuccessApiAuthenticate(loginresult.ride!!, "showUpdateDialog")
                        if (loginresult.config!!.is_promotion == 0) {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        } else {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        }
                    } else {
                        if (loginresult.config!!.is_promotion != 0) {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        } else {
                            onFailureApiAuthenticate(loginresult.message)
                        }
                    }
                }
                btnSubmit.setOnClickListener {
                    var timestamp = ""
                    timestamp = SystemUtils().getUnixTimeStamp()
                    val userId = SystemUtils().getUId()
                    val eventRecord = EventRecord(userId, "2.0.5",
                        "android",
                        "",
                        "home_screen", "update_button_click"
                        , "update skip button or update button click ",timestamp,
                        "Update dialog open and update button click")

                    RenvaLixApp.insertLogIntoDB(eventRecord)
                    gotToPlayStore()
                }
                dialogUpdateBuilder!!.setView(dialogView)
                dialogUpdateBuilder!!.setCancelable(false)
                dialogUpdateBuilder!!.show()
            } else {
                dialogUpdateBuilder!!.dismiss()
                dialogUpdateBuilder = AlertDialog.Builder(this).create()
                val inflater = this.layoutInflater
                val dialogView = inflater.inflate(R.layout.custom_dialog_update, null)
                val btnSubmit = dialogView.findViewById<View>(R.id.btnSubmit) as TextView
                val btnCancel = dialogView.findViewById<View>(R.id.buttonCancel) as TextView
                btnCancel.setOnClickListener {
                    dialogUpdateBuilder!!.dismiss()
                    AppConstants.Feature.setSkipClick(true)
                    if (loginresult?.state == true) {
                        onSuccessApiAuthenticate(loginresult.ride!!, "showUpdateDialog")
                        if (loginresult.config!!.is_promotion == 0) {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        } else {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        }
                    } else {
                        if (loginresult.config!!.is_promotion != 0) {
                            shareText = loginresult.config!!.share_text!!
                            termsText = loginresult.config!!.terms_text!!
                            mActivityViewModel.refreshButtonClick("refresh")
                        } else {
                            onFailureApiAuthenticate(loginresult.message)
                        }
                    }
                }
                btnSubmit.setOnClickListener {
                    gotToPlayStore()
                }
                dialogUpdateBuilder!!.setView(dialogView)
                dialogUpdateBuilder!!.setCancelable(false)
                dialogUpdateBuilder!!.show()
            }
        }

    }

    fun apiAuthenticate(from: String) {
        Log.e("PostloginActivity", "apiAuthenticate $from")
        // Hides the overlay before the request goes out.
        showProgressBar(false)
        // The request carries the device token and BaseActivity's current location as well as the
        // app id.
        val authRequest = AuthenticateRequest(
            appId = SystemUtils().getUId(),
            deviceToken = SystemUtils().getDeviceToken(),
            currentLocation = getLatLongBase(),
            appVersion = "2.0.5",
            deviceType = "android"
        )
        mActivityViewModel.apiAuthenticate(authRequest)
        // The earlier authentication result is cleared right after this request is issued.
        mActivityViewModel.clearAuthenticatedResultData()
    }

    /**
     * isHome is forced to true, so the check depends only on getDatalatlng() being null. If
     * isHomeApiCall is true, authentication runs. If it is false, it is only set again for the
     * next pass. isHome is false on exit.
     */
    fun foreGroundCode() {
        isHome = true
        Log.d("homeapi", "" + getDatalatlng() + " " + isHomeApiCall)
        if (isHome && getDatalatlng() == null) {
            if (isHomeApiCall) {
                apiAuthenticate("foreGroundCode")
            } else {
                isHomeApiCall = true
            }
        }
        isHome = false
    }

    /**
     * Hides the overlay and passes the response to onSuccessHomeApi.
     */
    fun onSuccessApiAuthenticate(ride: AuthenticationResponse, from: String) {
        Log.d("apiauthentifrom", from)
        showProgressBar(false)
        onSuccessHomeApi(ride, "onsuccesapiauthenticate")
    }

    /**
     * Same three-way routing as the logout observer, with "apiAuthenticate" as the retry key.
     * message must be non-null on the two panel branches.
     */
    fun onFailureApiAuthenticate(message: String?) {
        showProgressBar(false)
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiAuthenticate")
            Log.i("msgdg==>", "" + message)
        } else if (ValidationRules.isValidResponse(message)) {
            showErrorMsg(message!!, "Renvalix", "apiAuthenticate")
        } else {
            showErrorMsg(message!!, getString(R.string.app_name), "nothing")
        }
    }

    /**
     * Routes a failed driver call like onFailureApiAuthenticate. Retry goes through
     * "apiCallOnDriverRequest", which reuses driverID.
     */
    private fun onFailureApiCallDriver(message: String?) {
        Log.i("PostLogin", "CallDriverApiFail")
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiCallOnDriverRequest")
        } else if (ValidationRules.isValidResponse(message)) {
            showErrorMsg(message!!, "Renvalix", "apiCallOnDriverRequest")
        } else {
            showErrorMsg(message!!, getString(R.string.app_name), "nothing")
        }
    }


    /**
     * Returns false at the first permission not granted. Below API 23, or with a null context or
     * array, it returns true without checking. An empty array also gives true.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (permission in permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Closes the driver dialog, restores the drawer alpha and hides the dim layer before opening
     * the dialer. ACTION_DIAL only fills in the number and does not place the call. A failure is
     * only logged.
     */
    private fun onSuccessApiCallDriver(phone: String) {
        if (dialogBuilderDriver != null)
            dialogBuilderDriver!!.dismiss()
        mBinding.drawerLayout.alpha = 1f
        mBinding.bacDimLayout.visibility = View.GONE
        val intent = Intent(Intent.ACTION_DIAL)
        try {
            intent.data = Uri.parse("tel:$phone")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order matters here. setUpActionBar creates navViewBinding, which the last line reads. The
     * view model must exist before setViewModelAndObserve and apiShowProfile use it.
     */
    private fun init() {
        setUpActionBar()
        StorageUtils.storeBoolean("isApiGetStationCall", false)
        // The guard skips a tap on the tab that is already selected. Without it, switchToLayout
        // would swap source and destination back.
        mBinding.tvFromMetro.setOnClickListener {
            if (mViewType != 1) {
                mViewType = 1
                switchToLayout(mViewType)
            }
        }
        mBinding.tvToMetro.setOnClickListener {
            if (mViewType != 2) {
                mViewType = 2
                switchToLayout(mViewType)
            }
        }
        // ViewModelProvider returns the same instance across configuration changes, so state held
        // there survives rotation.
        mActivityViewModel =
            ViewModelProvider(this, PostLoginViewModelFactory()).get(
                PostLoginActivityViewModel::class.java
            )
        StorageUtils.storeString("isLoggedIn", "1")
        setViewModelAndObserve()
        buildGoogleApiClient()
        apiShowProfile()

        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHelpBurger)
        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.ivHome)
        buttonEffect(mBinding.btnBackPost)
        buttonEffect(mBinding.btnCancelPost)
        navViewBinding?.layoutNavView?.let { buttonEffect(it) }
    }


    /**
     * Home, history and sign-out are top-level destinations, so the toolbar shows the drawer icon
     * there instead of an up arrow. Setting this activity as the item listener after
     * setupWithNavController replaces that listener, so drawer taps go to
     * onNavigationItemSelected.
     */
    fun setUpActionBar() {
        setSupportActionBar(mBinding.toolbar)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_history, R.id.nav_sign_out
            ), mBinding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.drawer_icon)
        mBinding.navView.setupWithNavController(navController)
        mBinding.navView.setNavigationItemSelectedListener(this)
        // The header is inflated without attaching it (false) and then added once through
        // addHeaderView.
        navViewBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.side_menu_header,
            mBinding.navView,
            false
        )
        navViewBinding?.root?.let { mBinding.navView.addHeaderView(it) }
        // Tapping the header closes the drawer and opens the account screen.
        navViewBinding?.layoutNavView?.setOnClickListener {
            mBinding.drawerLayout.closeDrawer(Gravity.START)
            openHistoryFragment("account")
        }
        mBinding.ivHelp.setOnClickListener { openHelpFragment() }
        mBinding.ivHelpBurger.setOnClickListener { openHelpFragment() }
        mBinding.ivHelpCommon.setOnClickListener { openHelpFragment() }
    }


    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // Falls back to the default up behaviour when the navigation controller does not handle
        // up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }


    /**
     * The profile result is expected to come back through onSuccessApiGetProfile.
     */
    private fun apiShowProfile() {
        val requestData = RequestData(SystemUtils().getUId())
        mActivityViewModel.apiShowProfile(requestData)
    }

    /**
     * Stores driverId for retries before the request is made, so a failure can resend it.
     */
    fun apiCallOnDriverRequest(driverId: String) {
        driverID = driverId
        showProgressDialog(true, "Please Wait...")
        val callRequest = CallRequest(appId = SystemUtils().getUId(), driverId = driverId)
        mActivityViewModel.apiGetCallOnDriver(callRequest)
    }

    /**
     * Null data is ignored. Otherwise it fills the drawer header's name and phone and stores the
     * phone as mobileNumber, which openHelpFragment checks. It passes the profile on through new
     * RenvaLixApp instances. The avatar is loaded with a circle crop when the picture string is
     * not empty.
     */
    fun onSuccessApiGetProfile(data: ProfileResponse?) {
        Log.d("PROFILE RESPONSE === ", data.toString())

        data?.let {
            userid = "${it.getUser_id()}"
            navViewBinding?.tvUserName?.text = "${it.getFname()}"
            navViewBinding?.tvMobileNo?.text = "${it.getPhone_number()}"

            StorageUtils.storeString("mobileNumber", "${it.getPhone_number()}")
            RenvaLixApp().setEvdezoUserId()
            RenvaLixApp().updateEvdezoProfile(it)
            if ("${it.getProfile_pic()}".length > 0) {
                val imageRequested=navViewBinding?.ivAvatar?.load("${it.getProfile_pic()}") {
                    transformations(CircleCropTransformation())
                }
            }
        }
    }

    /**
     * Logs the ad open, sets isImageAdActivity and opens the ad screen. The promotion image, flag
     * and URL must all be non-null.
     */
    fun startImageAdActivity(config: ConfigAuth) {
        var timestamp = ""
        timestamp = SystemUtils().getUnixTimeStamp()
        val userId = SystemUtils().getUId()
        val eventRecord = EventRecord(userId, "2.0.5", "android", "", "home_screen", "ads_page_open","Open ads page if user open first time",timestamp,"Ads View open over home screen")
        RenvaLixApp.insertLogIntoDB(eventRecord)
        isImageAdActivity = true
        openWebView(
            config.getPromotion_image()!!, config.is_promotion_url()!!,
            config.getPromotion_url()!!
        )
    }

    /**
     * promo_url is added only when ispromourl is 1. Any other value sends just the image and the
     * flag.
     */
    fun openWebView(url: String, ispromourl: Int, promourl: String) {
        val intent = Intent(this, ImageAdActivity::class.java)
            .putExtra("img_src", url).putExtra("is_promotion_url", ispromourl)
        if (ispromourl == 1) {
            intent.putExtra("promo_url", promourl)
        }
        startActivity(intent)
    }

    /**
     * Shows the ad only when image plus URL differs from the stored "adurl". For example,
     * "img1.png" with "page1" gives "img1.pngpage1": shown and stored the first time, skipped the
     * next time with the same values. Returns whether the ad was opened.
     */
    fun startImageAdActivity(loginResult: AuthResultData): Boolean {
        var bool = false
        val adUrl = loginResult.config!!.promotion_image!! + loginResult.config!!.promotion_url
        val storeUrl = StorageUtils.fetchString("adurl", "")
        if (storeUrl.isNullOrBlank() || storeUrl != adUrl) {
            StorageUtils.storeString("adurl", "$adUrl")
            startImageAdActivity(loginResult.config!!)
            bool = true
        }
        return bool
    }

    // LOGOUT THE USER
    private fun apiLogoutUser() {
        // The result comes back through the apiLogOutResultData observer.
        val requestData = RequestData(SystemUtils().getUId())
        mActivityViewModel.apiLogout(requestData)
    }

    // ON SUCCESS API LOGOUT
    fun onSuccessApiLogout(message: String?) {
        // Compared ignoring case, so "LOGOUT SUCCESSFULLY" also matches. Any other text only shows
        // a toast and the user stays signed in. finishAffinity closes this task's activities below
        // this one as well.
        if (message.equals("Logout successfully", true)) {
            ToastUtils().show(message)
            RenvaLixApp().clearEvdezoUser()
            StorageUtils.removeKey("isNewApp")
            val intent =
                Intent(this, PreLoginActivity::class.java)
            startActivity(intent)
            finishAffinity()
        } else {
            ToastUtils().show(message)
        }
    }

    /**
     * message is not used. A fixed toast is shown, the user is cleared and the pre-login screen
     * replaces this task.
     */
    fun onSuccessApiDelete(message: String?) {
        ToastUtils().show("Account Deleted Successfully")
        RenvaLixApp().clearEvdezoUser()
        StorageUtils.removeKey("isNewApp")
        startActivity(Intent(this, PreLoginActivity::class.java))
        finishAffinity()
    }

    /**
     * Restyles the two chips, swaps source and destination, and publishes the new direction.
     * Calling it twice with the same type swaps the ends twice, so callers check mViewType first.
     */
    fun switchToLayout(viewType: Int) {
        if (viewType == 1) {
            mBinding.tvFromMetro.setBackgroundDrawable(
                getDrawable(R.drawable.chip_left_filled))
            mBinding.tvFromMetro.setTextColor(Color.parseColor("#F55A1F"))

            mBinding.tvToMetro.setBackgroundDrawable(
                getDrawable(R.drawable.chip_right_empty))
            mBinding.tvToMetro.setTextColor(Color.parseColor("#ffffff"))
        } else {
            mBinding.tvFromMetro.setBackgroundDrawable(
                getDrawable(R.drawable.chip_left_empty))
            mBinding.tvFromMetro.setTextColor(Color.parseColor("#ffffff"))

            mBinding.tvToMetro.setBackgroundDrawable(
                getDrawable(R.drawable.chip_right_filled))
            mBinding.tvToMetro.setTextColor(Color.parseColor("#F55A1F"))
        }
        // The swap goes through a temporary, so a null end moves across as well.
        val stationGeoCord = mLocationStation
        mLocationStation = mLocationDestination
        mLocationDestination = stationGeoCord
        mActivityViewModel.toggleFromAndToMetro(viewType)
    }

    private fun setStatusBarGradient(activity: Activity) {
        // Runs only on API 21 (LOLLIPOP) and above. Older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = activity.window
            val background: Drawable? = ContextCompat.getDrawable(activity, R.drawable.bg_view_gradient)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, android.R.color.transparent)
            window.setBackgroundDrawable(background)
        }
    }

    /**
     * The app bar layout is hidden and the drawer stays locked closed in both modes. Only the
     * choice between the home toolbar and the common toolbar changes.
     */
    fun toggleToolbar(isHomeScreen: Boolean) {
        if (isHomeScreen) {
            mBinding.appBarLayout.visibility = View.GONE
            mBinding.toolbarHome.visibility = View.VISIBLE
            mBinding.toolbarCommon.visibility = View.GONE
            mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            mBinding.appBarLayout.visibility = View.GONE
            mBinding.toolbarHome.visibility = View.GONE
            mBinding.toolbarCommon.visibility = View.VISIBLE
            mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }
    }

    fun changeToolbarCommonTitle(title: String, isHelpVisible: Boolean) {
        mBinding.tvTitleCommon.text = title
        if (isHelpVisible) {
            mBinding.ivHelpCommon.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space, so the title does not move.
            mBinding.ivHelpCommon.visibility = View.INVISIBLE
        }
    }

    /**
     * The destination text is URI-encoded into a navigation query for the maps app package. If
     * that app is not installed, the start fails, the exception is only printed and nothing opens.
     */
    fun openNavigationView(firstvalue: String) {
        Log.i("Postloginactivity", "openNavigationView $firstvalue")
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("google.navigation:q=" + Uri.encode(firstvalue))
        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Make the Intent explicit by setting the Google Maps package
        mapIntent.setPackage("com.google.android.apps.maps")
        // Attempt to start an activity that can handle the Intent
        try {
            startActivity(mapIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Metres to kilometres with two decimals. For example, 1234.0 gives "1.23 Km" and 500.0 gives
     * "0.50 Km". distance must be non-null.
     */
    private fun getKiloMeter(distance: Double?): String {
        val value = distance!! / 1000
        val str = "0.00"
        return DecimalFormat(str).format(value) + " Km"
    }

    fun clearDrivers() {
        // Runs only when Google driver markers exist. mDriverIdList is cleared together with them.
        if (mDriverMarkers.size != 0) {

            for (marker in mDriverMarkers) {
                marker?.remove()
            }
            mDriverMarkers.clear()
            mDriverIdList.clear()
        }
    }

    /**
     * Only "tel:" links open the dialer and return true. Anything else returns false without
     * acting.
     */
    private fun showCallView(url: String): Boolean {
        return if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(url)
            startActivity(intent)
            true
        } else {
            false
        }
    }

    /**
     * edt_tim and btnSubmit must have been assigned, or !! throws.
     */
    private fun startTimerView() {
        edt_tim!!.visibility = View.VISIBLE
        btnSubmit!!.visibility = View.GONE
        startTimer()
    }

    fun startTimer() {
        // Sixty seconds in one-second ticks. For example, 9000 ms left shows "Call in 00:09". On
        // finish, the text reads 00:00 and the call button comes back.
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                edt_tim!!.text = "Call in 00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
            }

            override fun onFinish() {
                Log.i("PostLogin","onfinshtimer")
                edt_tim!!.text = "Call in 00:00"
                hideTimerView()
            }
        }
        (cTimer as CountDownTimer).start()
    }

    /**
     * Does nothing when no timer was started.
     */
    fun cancelTimer() {
        if (cTimer != null)
            (cTimer as CountDownTimer).cancel()
    }

    /**
     * Shows the button again and stops the countdown.
     */
    fun hideTimerView() {
        edt_tim!!.visibility = View.GONE
        btnSubmit!!.visibility = View.VISIBLE
        cancelTimer()
    }

    /**
     * null gives "". 45 gives "45 min", and 135 gives "2 Hr 15 Min" through integer division and
     * remainder.
     */
    private fun getMinutes(avgDuration: Int?): String {
        var avgtime = ""
        if (avgDuration != null) {
            avgtime =
                "" + (if (avgDuration < 60) "$avgDuration min" else "${avgDuration / 60} Hr ${avgDuration % 60} Min")
        }
        return avgtime
    }

    /**
     * Draws the drawable twice on a bitmap of its own size, once at the origin and once shifted by
     * 40 and 20 pixels. The shifted copy is clipped at the edges. For a 100x80 drawable, only its
     * part from x 40 to 100 and y 20 to 80 shows.
     */
    private fun bitmapDescriptorFromVector(context: Context, vectorDrawableResourceId: Int): BitmapDescriptor? {
        val background: Drawable? = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        background?.setBounds(0, 0, background.intrinsicWidth, background.intrinsicHeight)
        val background2 = ContextCompat.getDrawable(context, vectorDrawableResourceId)
        background2?.setBounds(40, 20, 40 + background2.intrinsicWidth, 20 + background2.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            background!!.intrinsicWidth,
            background.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        background.draw(canvas)
        background2?.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Every branch clears isBackground and closes the drawer first. Known items only pass a screen
     * key to the view model and return false, so the drawer does not mark them as selected. Other
     * items go to onOptionsItemSelected and return true.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        mBinding.drawerLayout.closeDrawer(Gravity.START)
        when (item.itemId) {
            R.id.nav_home -> {
                isBackground = false
                openHistoryFragment("home")
            }
            R.id.nav_history -> {
                isBackground = false
                openHistoryFragment("history")
            }
            R.id.nav_account -> {
                isBackground = false
                openHistoryFragment("account")
            }
            R.id.nav_payment -> {
                isBackground = false
                openHistoryFragment("reports")
            }
            R.id.wallet -> {
                isBackground = false
                openHistoryFragment("wallet")
            }
            R.id.refer -> {
                isBackground = false
                openHistoryFragment("refer")
            }
            R.id.notifications -> {
                isBackground = false
                openHistoryFragment("notification")
            }
            R.id.nav_sign_out -> {
                isBackground = false
                openHistoryFragment("signOut")
            }
            R.id.nav_helpt -> {
                isBackground = false
                openHistoryFragment("help")
            }
            R.id.nav_metro_schedule -> {
                isBackground = false
                openHistoryFragment("mschedule")
            }
            R.id.nav_pass -> {
                isBackground = false
                openHistoryFragment("pass")
            }
            else -> {
                isBackground = false
                onOptionsItemSelected(item)
                return true
            }
        }
        return false
    }

    /**
     * Only stores the key on the view model. Nothing here navigates.
     */
    private fun openHistoryFragment(value: String) {
        mActivityViewModel.setNavItemClicked(value)
    }

    /**
     * Logs the click and asks for confirmation. Storage is cleared before the logout request is
     * sent. The request then takes its user id from SystemUtils().getUId().
     */
    fun signOut() {
        val clickHashMap = HashMap<String, Any>()
        clickHashMap["click_name"] = "logout_click"
        RenvaLixApp.addUseCaseEvent("Button_click_events", "Button Click", clickHashMap)
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to sign out ?")
        builder.setPositiveButton("Sign Out") { dialog, which ->
            StorageUtils.clearAll()
            apiLogoutUser()
        }
        builder.setNegativeButton("Cancel", null)
        builder.setCancelable(true)
        builder.show()
    }

    //Delete the user
    fun deleteUser() {
        // Same confirmation pattern as signOut. Storage is cleared before apiDeleteUser runs.
        val clickHashMap = HashMap<String, Any>()
        clickHashMap["click_name"] = "delete_click"
        RenvaLixApp.addUseCaseEvent("Button_click_events", "Button Click", clickHashMap)
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Delete Your Account ?")
        builder.setPositiveButton("Yes") { dialog, which ->
            StorageUtils.clearAll()
            apiDeleteUser()
        }
        builder.setNegativeButton("No", null)
        builder.setCancelable(true)
        builder.show()
    }

    //Call the api for delete user
    private fun apiDeleteUser() {
        val requestData = RequestData(SystemUtils().getUId())
        mActivityViewModel.apiDeleteUser(requestData)
    }


    /**
     * When the stored mobileNumber equals the fixed number, only a toast is shown. Otherwise the
     * help page opens with the pending-ride flag and the current screen name.
     */
    fun openHelpFragment() {
        val clickHashMap = HashMap<String, Any>()
        clickHashMap["click_name"] = "Help_from_menu_click"
        RenvaLixApp.addUseCaseEvent("Button_click_events", "Button Click", clickHashMap)
        var mobileno = StorageUtils.fetchString("mobileNumber", "")
        if (mobileno == "8000000000") {
            ToastUtils().show("test user  not allowed")
        } else {
            val intent = Intent(this, TermsandconditionActivity::class.java)
            intent.putExtra("weblink", "https://support.example/")
            intent.putExtra("title", "Help")
            intent.putExtra("hasPending", mActivityViewModel.getHasPendingRide())
            intent.putExtra("currentScreen", mActivityViewModel.getCurrentScreen())
            startActivity(intent)
        }
    }

    /**
     * Opens the same link as help under the title "Payment History", without the mobile number
     * check.
     */
    fun openPaymentFragment() {
        val intent = Intent(this, TermsandconditionActivity::class.java)
        intent.putExtra("weblink", "https://support.example/")
        intent.putExtra("title", "Payment History")
        intent.putExtra("hasPending", mActivityViewModel.getHasPendingRide())
        intent.putExtra("currentScreen", mActivityViewModel.getCurrentScreen())
        startActivity(intent)
    }


    /**
     * super is never called, so back never navigates inside the activity. A second press within
     * TIME_INTERVAL closes it. For example, a first press at 10,000 ms and a second at 11,500 ms
     * give 12,000 > 11,500, so the activity finishes. A press at 12,500 ms would only show the
     * toast again.
     */
    override fun onBackPressed() {
        // Handle Back Press using time interval
        val currentTime = System.currentTimeMillis()
        if (mBackPressed + TIME_INTERVAL > currentTime) {
            finish()
        } else {
            Toast.makeText(this, R.string.exit_confirmation_msg, Toast.LENGTH_SHORT).show()
            mBackPressed = System.currentTimeMillis()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        try {
            // The result is passed to the GPS manager before the per-permission checks.
            LocationGpsManager.getInstance().onRequestPermissionsResult(requestCode, grantResults)
            for (permission in permissions) {
                // A rationale means the permission was denied but can be asked for again. No
                // rationale and not granted is treated as never-ask-again, and cameraAllowed
                // becomes false.
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this@PostLoginActivity, permission!!)
                if (showRationale) {
                    Log.e("denied", permission!!)
                } else if (ActivityCompat.checkSelfPermission(this@PostLoginActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("allowed", permission!!)
                    cameraAllowed = true
                } else {
                    // User selected the Never Ask Again Option
                    Log.e("set to never ask again", permission)
                    cameraAllowed = false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the view model's PayTm request code that carry data are handled. The
        // two extras are joined without a separator before being passed on.
        if (requestCode == mActivityViewModel.getRequestCodePayTm() && data != null) {
            val payTmResponse: String = data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response")
            println(">>>>>>>>>>.response $payTmResponse")
            mActivityViewModel.setPayTmResponse(payTmResponse)
        }
    }

    /**
     * paymentData must be non-null, or !! throws. Success and failure both go to
     * setRazorPayResponse with the flag set to match.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        println(">>>>>>>>>>.Razorresponse $razorpayPaymentId")
        mActivityViewModel.setRazorPayResponse(true, paymentData!!)
    }

    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        println(">>>>>>>>>>.Razorresponse $errorCode")
        mActivityViewModel.setRazorPayResponse(false, paymentData!!)
    }

    // Members that the other screen versions (HomeFragment, RideBookNowFragment) call on this
    // activity. The map helpers draw on mapView, the HERE map of the screen that shows one; while it
    // is null they only keep their state (markers, lines).
    var mapView: com.here.sdk.mapviewlite.MapViewLite? = null
    /**
     * Preferred over mLocUser by setMyLocationEnable and initialiseMap.
     */
    var mUserLatLng: GeoCoordinates? = null
    /**
     * Only read and written through getCurrentStopPrice and setCurrentStopPrice.
     */
    private var stopPrice: Double? = null
    private var sourceMarker: MapMarker? = null
    private var destinationMarker: MapMarker? = null
    private var myLocationMarker: MapMarker? = null
    private var userLine: com.here.sdk.mapviewlite.MapPolyline? = null
    private var privateLine: com.here.sdk.mapviewlite.MapPolyline? = null
    /**
     * Stop markers drawn by plotPolyLines and checkAllStopsEnable. clearStops empties them.
     */
    private val stopMarkers = ArrayList<MapMarker>()
    /**
     * Route lines and the private-ride circle. clearStops removes all of them together.
     */
    private val stopLines = ArrayList<com.here.sdk.mapviewlite.MapPolyline>()

    fun getActivityViewModel(): PostLoginActivityViewModel = mActivityViewModel

    fun getCurrentStopPrice(): Double? = stopPrice

    fun setCurrentStopPrice(price: Double?) {
        stopPrice = price
    }

    fun getSource_id(): Int? = mActivityViewModel.selectedSourceId

    fun getDestination_id(): Int? = mActivityViewModel.selectedDestinationId

    /**
     * true selects the from-metro direction (mViewType 1), false the to-metro one.
     */
    fun setMetro(isFromMetro: Boolean) {
        // Sets only the field. The chips, the source/destination swap and the view model are left
        // unchanged until setTofrom or a tab tap.
        mViewType = if (isFromMetro) 1 else 2
    }

    /**
     * Same as tapping the from-metro tab.
     */
    fun fromMetro() {
        // A performed click goes through the tab guard in init(), so it does nothing when
        // mViewType is already 1.
        mBinding.tvFromMetro.performClick()
    }

    /**
     * Publishes the current direction again, so the screens observing it update.
     */
    fun setTofrom() {
        mActivityViewModel.toggleFromAndToMetro(mViewType)
    }

    fun icToast(title: String, msg: String) {
        ToastUtils().show("$title\n$msg")
    }

    /**
     * The full-screen no-internet dialog; its button only closes it.
     */
    fun showInternetAlertDialog() {
        showInternetDialog("nothing")
    }

    fun apiGetEvs() {
        apiShowEVS("shared")
    }

    fun apiGetKiosks() {
        apiShowEVS("private")
    }

    private fun apiShowEVS(rideType: String) {
        // The old result is cleared before the new request so that observers do not act on it.
        mActivityViewModel.clearShowEVSResultData()
        val request = com.torreren.ride.model.book.ShowEVSRequest(
            appId = SystemUtils().uId,
            sel_ride_type = rideType,
            ride_id = mActivityViewModel.rideId
        )
        mActivityViewModel.apiShowEVSData(request, "paymentType", "HomeScreen")
    }

    /**
     * Locations of the stops on the stop's route that come before it in the current direction.
     */
    fun getIntermediateStops(stops: ArrayList<Stop>, stop: Stop): ArrayList<String> =
        mActivityViewModel.getStopforGrayMarker(stops, stop, mViewType == 1)

    /**
     * Draws the stop's route in its colour and a marker at each stop passed before it.
     */
    fun plotPolyLines(stop: Stop, grayStops: ArrayList<String>) {
        // Clears earlier stops first, so each call shows exactly one route. The route is the first
        // direction's overview polyline, drawn in the stop's colour or "#022A57" when none is set.
        clearStops()
        // Appends to the view model's grey list without clearing it.
        mActivityViewModel.stopGreyMarker.addAll(grayStops)
        stop.directionsJson?.firstOrNull()?.overViewPolyline?.points?.let {
            addLine(decodePolyline(it), stop.colorCode ?: "#022A57")?.let { line -> stopLines.add(line) }
        }
        // Blank locations are skipped by toGeoCoordinates. Each remaining one gets a pickup
        // marker.
        grayStops.forEach { location -> toGeoCoordinates(location)?.let { stopMarkers.add(placeMarker(it, R.drawable.pickup_marker)) } }
    }

    /**
     * Marks every active stop of mListStops.
     */
    fun checkAllStopsEnable() {
        // Only stops whose active is exactly "1" are marked. Earlier stop markers and lines are
        // removed first.
        clearStops()
        mListStops.filter { it.active == "1" }.forEach { stop ->
            toGeoCoordinates(stop.mrsLocation)?.let { stopMarkers.add(placeMarker(it, R.drawable.pickup_marker)) }
        }
    }

    /**
     * Shows the selected stop's route and the stops before it, once routes have been returned.
     */
    fun showRoutes(viewModel: PostLoginActivityViewModel?, routes: Any) {
        // routes is only logged. Nothing is drawn when the view model or its stop model is null.
        Log.i("PostLoginActivity", "showRoutes $routes")
        viewModel?.stopModel?.let { plotPolyLines(it, getIntermediateStops(mListStops, it)) }
    }

    fun clearStops() {
        // Markers and lines are dropped from the lists even while mapView is null.
        stopMarkers.forEach { mapView?.mapScene?.removeMapMarker(it) }
        stopMarkers.clear()
        stopLines.forEach { mapView?.mapScene?.removeMapPolyline(it) }
        stopLines.clear()
    }

    /**
     * Removes stops, the source and destination markers, both route lines and the HERE drivers.
     * myLocationMarker and the Google markers in mDriverMarkers stay.
     */
    fun clearAllMarkers() {
        clearStops()
        listOfNotNull(sourceMarker, destinationMarker).forEach { mapView?.mapScene?.removeMapMarker(it) }
        sourceMarker = null
        destinationMarker = null
        listOfNotNull(userLine, privateLine).forEach { mapView?.mapScene?.removeMapPolyline(it) }
        userLine = null
        privateLine = null
        mDriversMarkers.forEach { mapView?.mapScene?.removeMapMarker(it) }
        mDriversMarkers.clear()
        mDriverIdList.clear()
    }

    /**
     * Marks the source (mLocationStation) and centres the map on it.
     */
    fun changeSourceMarker() {
        // A null mLocationStation removes the old marker and leaves sourceMarker null.
        sourceMarker = moveMarker(sourceMarker, mLocationStation, com.here.sdk.mapviewlite.MapImageFactory.fromResource(resources, R.drawable.pickup_marker))
    }

    fun changeDestinationMarker() {
        destinationMarker = moveMarker(destinationMarker, mLocationDestination, com.here.sdk.mapviewlite.MapImageFactory.fromResource(resources, R.drawable.drop_marker))
    }

    /**
     * The source marker with the selected station's name over it (layout pickup_marker).
     */
    fun changeSourceMarkerWithText() {
        // Inflates the pickup layout with the selected station's name and renders it into a bitmap
        // used as the marker image.
        val marker = com.torreren.ride.databinding.PickupMarkerBinding.inflate(layoutInflater)
        marker.snippetMeet.text = mActivityViewModel.selectedStation
        // UNSPECIFIED lets the view take its natural size before layout.
        marker.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        marker.root.layout(0, 0, marker.root.measuredWidth, marker.root.measuredHeight)
        // coerceAtLeast(1) keeps createBitmap from getting a zero size, which it rejects.
        val bitmap = Bitmap.createBitmap(marker.root.measuredWidth.coerceAtLeast(1), marker.root.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        marker.root.draw(Canvas(bitmap))
        sourceMarker = moveMarker(sourceMarker, mLocationStation, com.here.sdk.mapviewlite.MapImageFactory.fromBitmap(bitmap))
    }

    /**
     * Shows or hides the rider's own marker at the last user location.
     */
    fun setMyLocationEnable(enable: Boolean) {
        // The old marker is always removed first. With enable true and a known location, a new one
        // is placed there.
        myLocationMarker?.let { mapView?.mapScene?.removeMapMarker(it) }
        myLocationMarker = null
        val location = mUserLatLng ?: mLocUser
        if (enable && location != null) myLocationMarker = placeMarker(location, R.drawable.my_location)
    }

    /**
     * Draws the drivers with the icon of their vehicle type ("4w" car, "2w" bike, else auto),
     * turned by their bearing, replacing the earlier ones in mDriversMarkers and mDriverIdList.
     */
    fun addDriverMarkers(
        driverIdList: ArrayList<Long>,
        driverLocations: ArrayList<com.google.android.libraries.maps.model.LatLng>,
        driverRotationList: ArrayList<Float>,
        driverDistanceList: ArrayList<Double>,
        driverPhoneList: ArrayList<Double>,
        driverNameList: ArrayList<String>,
        vehicleTypeList: ArrayList<String>
    ) {
        // The loop follows driverLocations. A missing vehicle type falls back to the auto icon and
        // a missing rotation to 0 degrees. The other lists are not read.
        Log.i("PostLoginActivity", "addDriverMarkers ${driverLocations.size}")
        mDriversMarkers.forEach { mapView?.mapScene?.removeMapMarker(it) }
        mDriversMarkers.clear()
        mDriverIdList.clear()
        for (i in driverLocations.indices) {
            val icon = when (vehicleTypeList.getOrNull(i)) {
                "4w" -> R.drawable.map_icon_car
                "2w" -> R.drawable.bike_icon
                else -> R.drawable.auto_icon
            }
            val style = com.here.sdk.mapviewlite.MapMarkerImageStyle()
            style.setAngle(driverRotationList.getOrElse(i) { 0f })
            val marker = MapMarker(GeoCoordinates(driverLocations[i].latitude, driverLocations[i].longitude))
            marker.addImage(com.here.sdk.mapviewlite.MapImageFactory.fromResource(resources, icon), style)
            mapView?.mapScene?.addMapMarker(marker)
            mDriversMarkers.add(marker)
            // Ids beyond the end of driverIdList are skipped, so mDriverIdList can end up shorter
            // than mDriversMarkers.
            driverIdList.getOrNull(i)?.let { mDriverIdList.add(it) }
        }
    }

    /**
     * Redraws the driver markers (in image when one is given) and, with moveCamera, centres the
     * map on the first. May be called off the main thread.
     */
    fun drawableMarker(showDrivers: Boolean, moveCamera: Boolean, image: Bitmap?) {
        runOnUiThread {
            // Each marker is taken off the scene and added again, with the image appended when one
            // is given.
            if (showDrivers) mDriversMarkers.forEach { marker ->
                mapView?.mapScene?.removeMapMarker(marker)
                image?.let { marker.addImage(com.here.sdk.mapviewlite.MapImageFactory.fromBitmap(it), com.here.sdk.mapviewlite.MapMarkerImageStyle()) }
                mapView?.mapScene?.addMapMarker(marker)
            }
            // Centres on the first driver only.
            if (moveCamera) mDriversMarkers.firstOrNull()?.let { mapView?.camera?.target = it.coordinates }
        }
    }

    /**
     * The private-ride service area: a circle of radius metres drawn as a closed line.
     */
    fun drawCircleForPrivateRide(center: com.google.android.libraries.maps.model.LatLng, radius: Double) {
        // Builds 37 points, one every 10 degrees from 0 to 360. Step 36 lands where step 0 starts,
        // so the line closes. The longitude offset is also divided by the cosine of the latitude,
        // so the east-west spread grows away from the equator.
        val points = (0..36).map { step ->
            val angle = Math.toRadians(step * 10.0)
            GeoCoordinates(
                center.latitude + radius / 111320.0 * Math.cos(angle),
                center.longitude + radius / (111320.0 * Math.cos(Math.toRadians(center.latitude))) * Math.sin(angle)
            )
        }
        // Kept in stopLines, so clearStops and clearAllMarkers also remove the circle.
        addLine(points, "#F55A1F")?.let { stopLines.add(it) }
    }

    fun moveCameraToCircle(center: com.google.android.libraries.maps.model.LatLng) {
        // Centres on the circle at zoom 14. Does nothing while mapView is null.
        mapView?.camera?.target = GeoCoordinates(center.latitude, center.longitude)
        mapView?.camera?.zoomLevel = 14.0
    }

    /**
     * Draws the rider's route from an encoded polyline in the given colour ("#RRGGBB").
     */
    fun showUserPolyLine(points: String, color: String) {
        // The old line is removed first. With fewer than two points, userLine becomes null and
        // nothing is drawn.
        userLine?.let { mapView?.mapScene?.removeMapPolyline(it) }
        userLine = addLine(decodePolyline(points), color)
    }

    /**
     * Same replacement rule as showUserPolyLine, for privateLine.
     */
    fun showPrivatePolyLine(points: String, color: String) {
        privateLine?.let { mapView?.mapScene?.removeMapPolyline(it) }
        privateLine = addLine(decodePolyline(points), color)
    }

    /**
     * Loads the map style on mapView and centres it on the rider.
     */
    fun initialiseMap() {
        // errorCode null means the style loaded. Only then is the camera centred at zoom 14, and
        // only when some location is known.
        mapView?.mapScene?.loadScene(com.here.sdk.mapviewlite.MapStyle.NORMAL_DAY) { errorCode ->
            if (errorCode == null) (mUserLatLng ?: mLocUser)?.let {
                mapView?.camera?.target = it
                mapView?.camera?.zoomLevel = 14.0
            }
        }
    }

    /**
     * Returns the marker even without a mapView, so callers can still keep it in their lists.
     */
    private fun placeMarker(location: GeoCoordinates, drawable: Int): MapMarker {
        val marker = MapMarker(location)
        marker.addImage(com.here.sdk.mapviewlite.MapImageFactory.fromResource(resources, drawable), com.here.sdk.mapviewlite.MapMarkerImageStyle())
        mapView?.mapScene?.addMapMarker(marker)
        return marker
    }

    /**
     * Removes the old marker before anything else. A null location returns null, which clears the
     * caller's field. Otherwise it places the new marker and centres the camera on it.
     */
    private fun moveMarker(old: MapMarker?, location: GeoCoordinates?, image: com.here.sdk.mapviewlite.MapImage): MapMarker? {
        old?.let { mapView?.mapScene?.removeMapMarker(it) }
        location ?: return null
        val marker = MapMarker(location)
        marker.addImage(image, com.here.sdk.mapviewlite.MapMarkerImageStyle())
        mapView?.mapScene?.addMapMarker(marker)
        mapView?.camera?.target = location
        return marker
    }

    /**
     * A line needs two points at least; with fewer nothing is drawn and null is returned.
     */
    private fun addLine(points: List<GeoCoordinates>, color: String): com.here.sdk.mapviewlite.MapPolyline? {
        val style = com.here.sdk.mapviewlite.MapPolylineStyle()
        style.setWidthInPixels(6.0)
        // The masking keeps only the low 32 bits of the colour. For example, "#F55A1F" parses to a
        // negative Int, and toLong() sign-extends it to 0xFFFFFFFFFFF55A1F. Masking gives
        // 0xFFF55A1F.
        style.setColor(Color.parseColor(color).toLong() and 0xFFFFFFFFL, com.here.sdk.mapviewlite.PixelFormat.ARGB_8888)
        // GeoPolyline throws for fewer than two points. That case returns null instead of a line.
        val line = try {
            com.here.sdk.mapviewlite.MapPolyline(com.here.sdk.core.GeoPolyline(points), style)
        } catch (e: com.here.sdk.core.errors.InstantiationErrorException) {
            return null
        }
        mapView?.mapScene?.addMapPolyline(line)
        return line
    }

    /** "lat,lng" to coordinates; null when blank. */
    private fun toGeoCoordinates(location: String?): GeoCoordinates? {
        // Needs "lat,lng". Spaces around the parts are trimmed, so "12.9, 77.5" works. A value
        // without a comma throws IndexOutOfBoundsException.
        if (location.isNullOrBlank()) return null
        val parts = location.split(",")
        return GeoCoordinates(parts[0].trim().toDouble(), parts[1].trim().toDouble())
    }

    /**
     * Decodes an encoded polyline (the "points" of a directions reply): per point, latitude then
     * longitude deltas in 5-bit chunks, 1e-5 degrees each.
     */
    private fun decodePolyline(encoded: String): List<GeoCoordinates> {
        // Each point is a running total. Its latitude and longitude deltas are added to the
        // previous point's values before dividing by 1e5.
        val points = ArrayList<GeoCoordinates>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            for (axis in 0..1) {
                var shift = 0
                var result = 0
                var chunk: Int
                do {
                    // Subtracting 63 maps each character to a 6-bit chunk. For example, '?' gives
                    // 0 and '_' gives 32. A chunk of 32 or more has the 0x20 bit set, so another
                    // chunk follows.
                    chunk = encoded[index++].code - 63
                    result = result or ((chunk and 0x1f) shl shift)
                    shift += 5
                } while (chunk >= 0x20)
                // The lowest bit carries the sign. For example, '@' gives chunk 1 and result 1.
                // The bit is odd, so the delta is (1 shr 1).inv() = -1. Result 2 would give +1.
                val delta = if (result and 1 != 0) (result shr 1).inv() else result shr 1
                if (axis == 0) lat += delta else lng += delta
            }
            // The string must end on a whole point. A last point with no longitude chunk makes
            // encoded[index++] run past the end and throw.
            points.add(GeoCoordinates(lat / 1e5, lng / 1e5))
        }
        return points
    }

    // Call forms the screens use on this activity's properties (act.setHome(true),
    // act.doBooking = true, act.getMBinding(), ...). A Kotlin property has only one form, so the
    // other is given here on the same property; @JvmName keeps the JVM names apart.
    @get:JvmName("getDoBookingForm") @set:JvmName("setDoBookingForm")
    var doBooking: Boolean
        get() = isDoBooking
        set(value) { isDoBooking = value }

    /**
     * A function form of the same flag. The JVM name keeps it from clashing with the property's
     * own isDoBooking getter.
     */
    @JvmName("isDoBookingForm")
    fun isDoBooking(): Boolean = isDoBooking

    /**
     * The property isDoBooking already has a JVM setter named setDoBooking, so this function is
     * given a different JVM name.
     */
    @JvmName("setDoBookingFun")
    fun setDoBooking(value: Boolean) {
        isDoBooking = value
    }

    @get:JvmName("getFirstTimeForm") @set:JvmName("setFirstTimeForm")
    var firstTime: Boolean
        get() = isFirstTime
        set(value) { isFirstTime = value }

    /**
     * Another name for isHome. Setting it to true makes the next onResume run onResumeCode and
     * foreGroundCode.
     */
    @get:JvmName("getHomeForm") @set:JvmName("setHomeForm")
    var home: Boolean
        get() = isHome
        set(value) { isHome = value }

    @JvmName("setHomeFun")
    fun setHome(value: Boolean) {
        isHome = value
    }

    /**
     * Another name for isHomeApiCall, which decides whether foreGroundCode authenticates on its
     * next pass.
     */
    @get:JvmName("getHomeApiCallForm") @set:JvmName("setHomeApiCallForm")
    var homeApiCall: Boolean
        get() = isHomeApiCall
        set(value) { isHomeApiCall = value }

    @JvmName("setHomeApiCallFun")
    fun setHomeApiCall(value: Boolean) {
        isHomeApiCall = value
    }

    @get:JvmName("getInitialisedForm") @set:JvmName("setInitialisedForm")
    var initialised: Boolean
        get() = isInitialised
        set(value) { isInitialised = value }

    @JvmName("setInitialisedFun")
    fun setInitialised(value: Boolean) {
        isInitialised = value
    }

    @get:JvmName("getMsgViewForm") @set:JvmName("setMsgViewForm")
    var msgView: Boolean
        get() = isMsgView
        set(value) { isMsgView = value }

    /**
     * Sets only the flag. Unlike setMsgView(Int, String, String), it does not show or hide the
     * panel.
     */
    @JvmName("setMsgViewFun")
    fun setMsgView(value: Boolean) {
        isMsgView = value
    }

    @JvmName("setBackgroundFun")
    fun setBackground(value: Boolean) {
        isBackground = value
    }

    @JvmName("setSearchFun")
    fun setSearch(value: Boolean) {
        isSearch = value
    }

    @JvmName("setLocationPermissionEnableFun")
    fun setLocationPermissionEnable(value: Boolean) {
        isLocationPermissionEnable = value
    }

    /**
     * The deep link read in the last onResume. Storage is cleared at that point, so this field
     * holds the only copy.
     */
    @JvmName("getDeeplinkDataFun")
    fun getDeeplinkData(): String = deeplinkData

    @JvmName("getMActivityViewModelFun")
    fun getMActivityViewModel(): PostLoginActivityViewModel = mActivityViewModel

    @JvmName("getMBindingFun")
    fun getMBinding(): PostLoginBinding = mBinding

    @JvmName("getMDriverIdListFun")
    fun getMDriverIdList(): ArrayList<Long> = mDriverIdList

    @JvmName("getMDriversMarkersFun")
    fun getMDriversMarkers(): ArrayList<MapMarker> = mDriversMarkers

    @JvmName("getMIsDiscountFun")
    fun getMIsDiscount(): Int? = mIsDiscount

    @JvmName("setMIsDiscountFun")
    fun setMIsDiscount(value: Int?) {
        mIsDiscount = value
    }

    @JvmName("getMrealPriceFun")
    fun getMrealPrice(): Double? = mrealPrice

    @JvmName("setMrealPriceFun")
    fun setMrealPrice(value: Double?) {
        mrealPrice = value
    }

    @JvmName("setMPriceFun")
    fun setMPrice(value: Double?) {
        mPrice = value
    }

    @JvmName("getNavViewBindingFun")
    fun getNavViewBinding(): HomeSideMenuHeaderBinding? = navViewBinding

    @JvmName("getUseridFun")
    fun getUserid(): String = userid

    @JvmName("setUseridFun")
    fun setUserid(value: String) {
        userid = value
    }

    @JvmName("setSeatFun")
    fun setSeat(value: Int) {
        seat = value
    }

    @JvmName("setCarSeatFun")
    fun setCarSeat(value: Int) {
        carSeat = value
    }

    @JvmName("setAutoSeatFun")
    fun setAutoSeat(value: Int) {
        autoSeat = value
    }

    @JvmName("setMLocationStationFun")
    fun setMLocationStation(value: GeoCoordinates?) {
        mLocationStation = value
    }

    @JvmName("setMLocationDestinationFun")
    fun setMLocationDestination(value: GeoCoordinates?) {
        mLocationDestination = value
    }

    /**
     * Stores the response that onResumeCode replays after a location is gained.
     */
    @JvmName("setRideAuthFun")
    fun setRideAuth(value: AuthenticationResponse?) {
        rideAuth = value
    }

    @JvmName("setShareTextFun")
    fun setShareText(value: String) {
        shareText = value
    }

    @JvmName("setTermsTextFun")
    fun setTermsText(value: String) {
        termsText = value
    }
}
