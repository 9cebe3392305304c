/*
 * Runs the rider's screen while an assigned driver is on the way: a map with my-location, pickup,
 * drop and moving driver markers, the driver's details, the arrival time and the OTP boxes. From
 * there the rider moves on to the onboard, finish or home screen as the ride status changes. Data
 * arrives two ways: LiveData results from this fragment's view model and the shared activity view
 * model, observed in setViewModel, and push bundles from the app-wide notification subject,
 * subscribed in onViewCreated. Several pushes end in doFetchStatus, and its answer reaches
 * onSuccessApiRideStatus, which places markers, asks for the driver-to-pickup route through
 * doFetchSDTime and picks the next screen. Failed calls are retried by name through callApiInL0op,
 * and the isStatus flag lets only one status request run until its result comes back.
 */
package com.torreren.ride.view.postlogin.ride.arriving

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapviewlite.Camera
import com.here.sdk.mapviewlite.MapImageFactory
import com.here.sdk.mapviewlite.MapMarker
import com.here.sdk.mapviewlite.MapMarkerImageStyle
import com.here.sdk.mapviewlite.MapPolyline
import com.here.sdk.mapviewlite.MapPolylineStyle
import com.here.sdk.mapviewlite.MapScene
import com.here.sdk.mapviewlite.MapStyle
import com.here.sdk.mapviewlite.PixelFormat
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.ArrivingFragmentBinding
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.ShareLocationRequest
import com.torreren.ride.model.auth.AuthenticationResponse
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.RideSDTimeResponse
import com.torreren.ride.model.ride.RideSourceDestinationTime
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.CancelRideActivity
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.finish.FinishRiderFragment
import com.torreren.ride.view.postlogin.ride.onboard.OnBoardFragment
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

import io.reactivex.disposables.Disposable

import java.text.DecimalFormat

import kotlinx.coroutines.launch

/**
 * Fields hold the markers and ride flags shared by the push handlers, the LiveData observers and
 * the click handlers. Pushes are moved onto the UI thread with runOnUiThread before they touch any
 * of them.
 */
class RideArrivingFragment : BaseFragment() {

    private lateinit var mViewModel: RideArrivingViewModel
    private lateinit var mBinding: ArrivingFragmentBinding
    var isMsgShow = false
    /**
     * Set to true when a reassign push arrives. The next status response then refills the OTP
     * boxes and sets it back to false.
     */
    var rideReassigned = false
    private var navBackStackEntry: NavBackStackEntry? = null
    /**
     * True while the ride still waits for pickup, false once a status response reports it active
     * or complete. onClick opens the cancel screen only while it is true, and showRideFragment
     * shows or hides the main layout by it.
     */
    var isRideFrag: Boolean = true
    /**
     * Set in onPause and read in onResume, so only a resume that follows a pause fetches the
     * status again. onViewCreated sets it to false because it already fetches on its own.
     */
    var isViewCreated = false
    var countDownTimer: CountDownTimer? = null
    /**
     * Set once the arrival banner is shown, so later waiting-state responses don't restart its
     * wait timer. Cleared when the screen is entered from the OTP screen.
     */
    var isDriverReached: Boolean = false
    var isFromMetro: Boolean = false
    /**
     * Holds "2w", "3w" or "4w" once a status response names one of them. addDriverMarker picks its
     * icon from this value and falls back to auto_icon while it is still empty.
     */
    var vehicleType: String = ""
    /**
     * Time taken from the status response and passed on with the active-ride bundle under the key
     * avgDuration.
     */
    private var avgDur: Int? = null
    /**
     * The one moving driver marker. The first location update creates it, and every later update
     * moves it with animateMarker.
     */
    var driverMaker: MapMarker? = null
    /**
     * The running move animation, kept so that a newer location can cancel it before starting its
     * own.
     */
    private var markerAnimator: ValueAnimator? = null
    /**
     * Each of these four map objects is replaced rather than added to, so the scene holds at most
     * one of each kind.
     */
    private var myLocationMarker: MapMarker? = null
    private var pickupMarker: MapMarker? = null
    private var dropMarker: MapMarker? = null
    private var routePolyline: MapPolyline? = null
    val TAG: String = "RideArriving"
    /**
     * The no-driver dialog while it is open. Status responses dismiss it when the ride moves on,
     * and its own buttons set it back to null.
     */
    var dialogBuilderDriver: AlertDialog? = null
    /**
     * Cancel reasons from the server, sent as JSON to the cancel screen. It stays at its earlier
     * value unless a non-empty list arrives.
     */
    var cancelQuestionArray = arrayListOf<CancelQuestion>()
    var driversListArriving = arrayListOf<DriverInfo>()
    /**
     * Subscription to the notification subject. It is disposed in onDestroyView, so pushes stop
     * reaching a destroyed binding.
     */
    var disposeSubscribe: Disposable? = null
    /**
     * Taken from each status response and sent with share-location and route requests.
     */
    var rideId: String = ""
    /**
     * Distance text built by getKiloMeter from the status response.
     */
    private var km: String? = null
    var questionreason: String = ""
    var questionid: Int = 0
    var notiBody: String? = null
    var notiTitle: String? = null
    var isToastShowOnce: Boolean = false
    /**
     * Gate for doFetchStatus: false while a status request is out, and set back to true when a
     * non-null status result reaches its observer.
     */
    var isStatus: Boolean = true
    var act: PostLoginActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_ride_arriving through data binding. setHandler binds this fragment to
        // the layout, which is how taps reach onClick.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ride_arriving,
            container,
            false
        )

        (activity as PostLoginActivity).toggleToolbar(true)
        mBinding.setHandler(this)

        // The map view gets the saved state before loadMapScene asks it for its scene.
        mBinding.mapView.onCreate(savedInstanceState)

        // Sets this stored flag back to false every time the view is created.
        StorageUtils.storeBoolean("isApiGetStationCall", false)
        loadMapScene()
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume")
        act = (activity as PostLoginActivity)
        (activity as PostLoginActivity).toggleToolbar(true)
        // isViewCreated is true only after onPause, so the first resume after onViewCreated
        // doesn't send a second status request. A resume while an overlay screen opened from the
        // drawer is showing (nav click set) also skips the fetch.
        if (isViewCreated) {
            if (!activityViewModel!!.isNavClick()) {
                doFetchStatus("resume")
                isViewCreated = false
            }
        }
    }

    /**
     * Loads the day style asynchronously. The camera moves only inside the callback, so until then
     * the map shows its default view.
     */
    fun loadMapScene() {
        // Load a scene from the SDK to render the map with a map style.
        mBinding.mapView.getMapScene()
            .loadScene(MapStyle.NORMAL_DAY, object : MapScene.LoadSceneCallback {
                override fun onLoadScene(errorCode: MapScene.ErrorCode?) {
                    Log.d("heresdkloading", "in onload $errorCode")
                    // The camera is centered only when the scene loaded with no error code and the
                    // latitude isn't blank. The coordinates are strings in the activity view
                    // model, so "12.97" and "77.59" become GeoCoordinates(12.97, 77.59) at zoom
                    // 14.
                    if (errorCode == null && activityViewModel?.getLatitude()?.isNotBlank() == true) {
                        Log.d("heresdkloading", "in onloading")

                        mBinding.mapView.getCamera().setTarget(
                            activityViewModel?.getLatitude()!!.toDouble()?.let {

                                activityViewModel?.getLongitude()!!.toDouble()?.let { it1 ->
                                    GeoCoordinates(
                                        it,
                                        it1
                                    )
                                }
                            }!!
                        )
                        mBinding.mapView.getCamera()
                            .setZoomLevel(14.0)

                    } else {
                        Log.d("heresdkloading", "onLoadScene failed: $errorCode")
                    }
                }
            })
    }

    /**
     * Used when there is no latitude to place anything with. It navigates home, using the cancel
     * button's view to find the navigation controller.
     */
    fun gotoHomeFragment() {
        val action = RideArrivingFragmentDirections.actionHomeFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.btnRideCancel, action)
    }

    override fun onPause() {
        super.onPause()
        Log.i(TAG, "onPause")
        isViewCreated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setViewModel runs first so that every observer is in place before the status and
        // cancel-question requests below are sent.
        setViewModel()

        act = (activity as PostLoginActivity)

        // Marks a pending ride in the shared view model. successCancel clears it again.
        activityViewModel!!.setHasPendingRide(true)

        // Starts with no overlay screen marked as opened from the drawer.
        activityViewModel!!.setNavClick(false)
        Log.i(TAG, "onViewCreated")

        val map = HashMap<String, String>()
        map.put("screen_name", "ride_arriving_screen");
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, map)

        isViewCreated = false

        mBinding.etPickup.setEnabled(false)
        mBinding.etDestination.setEnabled(false)
        // Without a latitude the screen can't work, so the else branch below goes straight home
        // and no push subscription is made.
        if (activityViewModel?.getLatitude()?.isNotBlank() == true) {

            // When entered from the OTP screen, the old status result and the arrival flag are
            // cleared first. That way the fresh status response isn't mixed with stale data and
            // the wait banner can show again.
            if (activityViewModel != null && activityViewModel!!.isFromOtpFrag()) {
                Log.i(TAG, "isFromOtpFrag")
                isDriverReached = false
                activityViewModel!!.clearRideStatusResultData()
                doFetchStatus("onViewCreatedif")
            } else {
                doFetchStatus("onViewCreatedelse")
            }
            doFetchCancelQuestion()

            // Each push is a Bundle whose "type" picks the branch. Handlers run only while the
            // fragment has an activity and hop to the UI thread because the subject may emit
            // elsewhere. Unknown types are ignored.
            disposeSubscribe = RenvaLixApp.getnoficationSubject().subscribe {
                val data = it as Bundle
                when (data.getString("type")) {
                    "ride_active" -> {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                // If an overlay screen opened from the drawer is on top, it is
                                // popped first so the rider sees this screen react. The flag is
                                // then cleared so onResume fetches again later.
                                if (activityViewModel!!.isNavClick()) {
                                    findNavController().navigateUp()
                                    activityViewModel!!.setNavClick(false)
                                }
                                // The status fetch is launched in the fragment's lifecycle scope,
                                // so it doesn't run after the fragment is destroyed.
                                lifecycleScope.launch {
                                    doFetchStatus("ride_active")
                                }
                            }
                        }
                    }

                    "reassign_ride" -> {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                if (activityViewModel!!.isNavClick()) {
                                    findNavController().navigateUp()
                                    activityViewModel!!.setNavClick(false)
                                }
                                lifecycleScope.launch {
                                    // Order matters here. showDriverReassignDialog sets
                                    // rideReassigned to false, the next line sets it back to true,
                                    // and the status response that follows then takes the reassign
                                    // branch and refreshes the OTP.
                                    showDriverReassignDialog()
                                    rideReassigned = true
                                    doFetchStatus("reassign_ride")
                                }
                            }
                        }
                    }
                    "show_driver" -> {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                Log.d("arriving data", data.toString())
                                // The bundle carries the driver id, heading in degrees, location
                                // as a "lat,lng" string, an estimated time string and the distance
                                // from the source. Only the location, heading and time are used
                                // below.
                                val driverid = data.getLong("driver_id")
                                val current_direction = data.getFloat("current_direction")
                                val current_location = data.getString("current_location")
                                val ride_estimated_time = data.getString("ride_estimated_time")
                                val source_distance_from_driver =
                                    data.getDouble("source_distance_from_driver")
                                // The time string is parsed to Int, so "4" shows "Arriving in 4
                                // mins".
                                mBinding.tvArrivingTime.setText(
                                    getMinutes(ride_estimated_time?.toInt()))

                                // The first update creates the marker and centers the camera.
                                // Later ones slide it from its current spot to the new one over
                                // ten seconds.
                                if (driverMaker == null) {
                                    current_location?.let { addDriverMarker(it) }
                                } else {
                                    val loc = current_location?.split(",")
                                    val lat = loc?.get(0)?.toDouble()
                                    val long = loc?.get(1)?.toDouble()
                                    // The location must have both parts. For example,
                                    // "12.97,77.59" gives 12.97 and 77.59.
                                    animateMarker(GeoCoordinates(lat!!, long!!), current_direction)
                                }
                            }
                        }
                    }
                    "reached_pickup" -> {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                if (activityViewModel!!.isNavClick()) {
                                    findNavController().navigateUp()
                                    activityViewModel!!.setNavClick(false)
                                }
                                // wait_time is in seconds. showDriverReachedDialog turns it into a
                                // timer base that many seconds ahead of now.
                                val wait_time = data.getLong("wait_time")
                                val driverName = data.getString("driver_name")
                                showDriverReachedDialog(
                                    driverName!!,
                                    wait_time
                                )
                            }
                        }
                    }
                    "driver_cancel_ride" -> {
                        if (activity != null) {
                            requireActivity().runOnUiThread {
                                if (activityViewModel!!.isNavClick()) {
                                    findNavController().navigateUp()
                                    activityViewModel!!.setNavClick(false)
                                }
                                // driver_name becomes the banner title and fcmMesg its body. Both
                                // must be present in the bundle.
                                val driverName = data.getString("driver_name")
                                val title = data.getString("fcmMesg")
                                showCancelRideDialog(driverName!!, title!!)
                            }
                        }
                    }

                }
            }
            (activity as PostLoginActivity).setDoBooking(true)
        } else {
            gotoHomeFragment()
        }
        // Every tappable control on this screen gets the same press effect from the base class.
        buttonEffect(mBinding.btnShareLoc)
        buttonEffect(mBinding.btnDrivercall)
        buttonEffect(mBinding.btnRideCancel)
        buttonEffect(mBinding.ivHelp)

        buttonEffect(mBinding.ivHome);

        activityViewModel?.setFromOtpFrag(false)

        // When the app can't post notifications, no location pushes arrive, so the active driver's
        // location is asked for once here. The result is handled by onSuccessApiActiveDrivers.
        val isnotificationActive =
            NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
        if (!isnotificationActive) {
            doCallActiveRide()
        }
    }


    /**
     * Splits "lat,lng" at the comma, so "12.97,77.59" places the marker at 12.97, 77.59. The icon
     * follows vehicleType, starting as auto_icon when the type is empty or unknown.
     */
    fun addDriverMarker(loc: String) {
        val driverloc = loc.split(",")
        val lat1 = driverloc[0].toDouble()
        val long1 = driverloc[1].toDouble()
        var bmpmap = BitmapFactory.decodeResource(resources, R.drawable.auto_icon);
        if (vehicleType == "3w") {
            bmpmap = BitmapFactory.decodeResource(resources, R.drawable.auto_icon)
        } else if (vehicleType == "4w") {
            bmpmap = BitmapFactory.decodeResource(resources, R.drawable.map_icon_car)
        } else if (vehicleType == "2w") {
            bmpmap = BitmapFactory.decodeResource(resources, R.drawable.bike_icon)
        }

        // The bitmap is rotated by the activity's base direction before it becomes the marker
        // image. It needs act to be set, which onViewCreated and onResume do.
        val bmp = act?.getBaseDirection()?.let { rotateMarkerDrawable(it, bmpmap) }
        val mapImage = MapImageFactory.fromBitmap(bmp!!)
        driverMaker = MapMarker(GeoCoordinates(lat1, long1))
        driverMaker!!.addImage(mapImage, MapMarkerImageStyle())
        // The camera centers on the new driver at zoom 14, the same zoom loadMapScene uses.
        val camera: Camera = mBinding.mapView.getCamera()
        camera.setTarget(GeoCoordinates(lat1, long1))
        mBinding.mapView.getCamera().setZoomLevel(14.0)
        val mapScene: MapScene = mBinding.mapView.getMapScene()
        mapScene.addMapMarker(driverMaker!!)
    }

    /**
     * Moves the existing driver marker in a straight line to the destination over 10000 ms,
     * keeping the camera on it. The icon is turned to the reported heading on every frame.
     */
    private fun animateMarker(
        destination: GeoCoordinates,
        current_direction: Float
    ) {
        // Cancelling first and then reading the marker's coordinates makes a new move start from
        // wherever the previous animation left the marker. The marker doesn't jump back to the old
        // target.
        markerAnimator?.cancel()
        val startPosition: GeoCoordinates = driverMaker!!.getCoordinates()
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        markerAnimator = valueAnimator
        valueAnimator.setDuration(10000L)
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            val v: Float = animation.getAnimatedFraction()
            // Linear interpolation. With a start latitude of 12.0, a destination of 12.1 and a
            // fraction of 0.5, the marker sits at 12.05. Longitude follows the same rule.
            val newLat = v * (destination!!.latitude - startPosition!!.latitude) + startPosition.latitude
            val newLng = v * (destination!!.longitude - startPosition!!.longitude) + startPosition.longitude
            val newPosition = GeoCoordinates(newLat, newLng)
            driverMaker!!.setCoordinates(newPosition)
            // The camera follows every interpolated position, so the map pans together with the
            // driver.
            mBinding.mapView.getCamera().setTarget(newPosition)
            val markerImageStyle: MapMarkerImageStyle = MapMarkerImageStyle()
            // The heading is applied as the image angle on each frame rather than by rotating the
            // bitmap, as addDriverMarker does.
            markerImageStyle.setAngle(current_direction)
            driverMaker!!.updateImageStyle(markerImageStyle)
        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    /**
     * Removes every marker held in the activity's list from the scene, then empties that list and
     * the matching id list. This keeps the two lists in step.
     */
    fun clearDriversMarkers() {
        for (marker: MapMarker? in act?.getMDriversMarkers()!!) {
            if (marker != null) {
                mBinding.mapView.getMapScene().removeMapMarker(marker)
            }
        }
        act?.getMDriversMarkers()?.clear()
        act?.getMDriverIdList()?.clear()
    }

    /**
     * Redraws the marker for one driver. It clears all driver markers, finds the driver in the
     * shared driver list whose id equals id, and adds one rotated icon at loc. If no driver
     * matches, the map is left with no driver markers.
     */
    fun updateDriverMarkerName(
        id: Long,
        loc: String,
        currentdirection: Float?,
        distancefromsource: Double?
    ) {
        Log.i("PostLoginActivity", "updateDriverMarkerName")
        clearDriversMarkers()

        // With an empty driver list there is nothing to match, so the map stays cleared.
        if (activityViewModel != null && activityViewModel!!.getDriverlist().size == 0) {
            return
        }
        try {


            for (driver in activityViewModel!!.getDriverlist()) {
                val lat_long = loc?.split(",")
                // The comparison is against the Long id passed in, and the loop stops at the first
                // match because of the break below.
                if (driver.getDriver_id()?.equals(id) == true) {
                    val driverIdList = arrayListOf<Long>()
                    val driverloc = arrayListOf<GeoCoordinates>()
                    val drverdirectionlist = arrayListOf<Float>()
                    val driverdistancefrom = arrayListOf<Double>()
                    val driverPhoneList = arrayListOf<Double>()
                    val drivername = arrayListOf<String>()
                    // This local list shadows the vehicleType field, so the checks below read this
                    // driver's own type and not the one from the ride's status.
                    val vehicleType = arrayListOf<String>()

                    if (driver.getCurrentLocation() != null) {
                        val aut_driverloc = loc?.split(",")

                        // The position comes from the loc argument. The driver's stored location
                        // is only checked for being non-null.
                        val lat1: Double = aut_driverloc!!.get(0).toDouble()
                        val long1: Double = aut_driverloc!!.get(1).toDouble()
                        //bearing
                        drverdirectionlist.add(currentdirection ?: 0.0f)
                        //distance
                        driverdistancefrom.add(distancefromsource ?: 0.0)
                        //driverId
                        if (driver.getDriver_id() != null) {
                            driverIdList.add(driver.getDriver_id()!!)
                        }

                        //phone number
                        if (driver.getPhoneNumber() != null) {
                            // Every list must get its entry: id, phone, name, type and location.
                            // If one is missing, a get(0) below throws and the catch at the end
                            // leaves the map without this marker.
                            driverPhoneList.add(
                                driver.getPhoneNumber()!!
                            )
                        }

                        //driver name
                        if (driver.getDriverName()
                                ?.isNotBlank() != null && driver.getDriverName()
                                ?.isNotBlank()!!
                        ) {
                            drivername.add(driver.getDriverName()!!)

                        }

                        //vehicle type
                        if (driver.getVehicle_type()?.isNotBlank() != null
                            && driver.getVehicle_type()?.isNotBlank()!!
                        ) {
                            vehicleType.add(driver.getVehicle_type()!!)
                        }

                        driverloc.add(GeoCoordinates(lat1, long1))
                    }

                    val bmap2wNew = BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.auto_icon
                    )
                    val bmap1wScooty = BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.bike_icon
                    )
                    val bmap1w = BitmapFactory.decodeResource(
                        this.resources,
                        R.drawable.map_icon_car
                    )

                    // The type picks the icon. "3w" gives auto_icon, "4w" gives map_icon_car and
                    // "2w" gives bike_icon. Any other value adds no marker, but the id is still
                    // recorded below.
                    if (vehicleType[0] == "3w") {
                        act?.getMDriversMarkers()?.add(
                            addDriverMarkersPng(
                                driverloc.get(0),
                                rotateMarkerDrawable(
                                    drverdirectionlist.get(0),
                                    bmap2wNew
                                ),
                                driverIdList.get(0),
                                drverdirectionlist.get(0),
                                driverdistancefrom.get(0),
                                driverPhoneList.get(0),
                                drivername.get(0)
                            )!!
                        )
                    } else if (vehicleType[0] == "4w") {
                        act?.getMDriversMarkers()?.add(
                            addDriverMarkersPng(
                                driverloc.get(0),
                                rotateMarkerDrawable(
                                    drverdirectionlist.get(0),
                                    bmap1w
                                ),
                                driverIdList.get(0),
                                drverdirectionlist.get(0),
                                driverdistancefrom.get(0),
                                driverPhoneList.get(0),
                                drivername.get(0)
                            )!!
                        )
                    } else if (vehicleType[0] == "2w") {
                        act?.getMDriversMarkers()?.add(
                            addDriverMarkersPng(
                                driverloc.get(0),
                                rotateMarkerDrawable(
                                    drverdirectionlist.get(0),
                                    bmap1wScooty
                                ),
                                driverIdList.get(0),
                                drverdirectionlist.get(0),
                                driverdistancefrom.get(0),
                                driverPhoneList.get(0),
                                drivername.get(0)
                            )!!
                        )
                    }

                    // The id goes into the activity's id list beside the marker list, and
                    // clearDriversMarkers empties both together.
                    act?.getMDriverIdList()?.add(driverIdList[0])

                    break

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Rotates a bitmap by angle degrees around its origin, with filtering on. The result is the
     * bounding box of the turned image, so a 40×40 icon rotated by 45 comes out at about 57×57,
     * while 90 or 180 keep the size.
     */
    fun rotateMarkerDrawable(angle: Float, markerDrawable: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            markerDrawable,
            0,
            0,
            markerDrawable.width,
            markerDrawable.height,
            matrix,
            true
        )
    }

    /**
     * Builds a marker from latLng and drawable, adds it to the scene and returns it so the caller
     * can keep it for later removal. With a null position nothing is added and null is returned.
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
        var mMarker: MapMarker? = null
        if (latLng != null) {
            val mapImage = MapImageFactory.fromBitmap(drawable)
            mMarker = MapMarker(latLng);
            mMarker.addImage(mapImage, MapMarkerImageStyle());
            mBinding.mapView.getMapScene().addMapMarker(mMarker);
        }


        return mMarker
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The base class gathers the names of failed calls in getApiList. Each pending name is
     * retried, or just from when the list is empty. A copy is walked so that retries can't change
     * the list during the loop, and both lists are emptied afterwards.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val tempList: ArrayList<String> = ArrayList<String>(getApiList())
        if (!tempList.isEmpty()) {
            for (fromApi: String in tempList) {
                callApiInL0op(fromApi)
            }
        } else {
            callApiInL0op(from)
        }
        tempList.clear()
        getApiList().clear()
    }

    /**
     * Asks once for the active driver of this user. The answer arrives through the active-drivers
     * observer set up in setViewModel.
     */
    private fun doCallActiveRide() {
        val request = ShowDriversRequest(SystemUtils().getUId())
        mViewModel.apiActiveDrivers(request)

    }

    /**
     * Sends the user id, the current rideId and the activity's current position. The result is
     * handled by the share-location observer, which shows its message as a toast.
     */
    private fun doShareLocation() {
        val request = ShareLocationRequest(
            SystemUtils().getUId(),
            rideId,
            (activity as PostLoginActivity).getLatLongBase()
        )
        mViewModel.apiShareLocation(request)
    }

    /**
     * Sends at most one status request at a time. While isStatus is false, further calls are
     * dropped until the status observer sets it back to true. The activity is always told
     * "rideArriving", whatever from holds.
     */
    fun doFetchStatus(from: String) {
        Log.i(TAG, "doFetchStatus " + isStatus)
        if (activity is PostLoginActivity && isStatus) {
            isStatus = false
            ((activity as PostLoginActivity)).doFetchStatus("rideArriving")
        }
    }


    /**
     * Requests the cancel reasons. A non-empty answer replaces cancelQuestionArray through
     * onSuccessQuestionStatus.
     */
    private fun doFetchCancelQuestion() {
        Log.i(TAG, "doFetchStatus")
        val requestData = RequestData()
        requestData.setAppId(SystemUtils().getUId())
        mViewModel.apiGetCancelReasonQuestion(requestData)
    }


    /**
     * Asks for the route and time from the first assigned driver's current location to the pickup
     * location. It needs the driver list filled by onSuccessApiRideStatus, and a missing driver or
     * location shows the no-driver dialog instead.
     */
    private fun doFetchSDTime() {
        Log.i(TAG, "doFetchSDTimeStatus")
        val sourceDesRequestData = RideSourceDestinationTime()
        sourceDesRequestData.setAppId(SystemUtils().getUId())
        // The pickup location must be non-null here. Only a non-blank one is sent as the
        // destination.
        if (activityViewModel!!.getPickup_locaiton()!!
                .isNotBlank()
        ) {
            sourceDesRequestData.setDestinationLocation(
                activityViewModel!!.getPickup_locaiton()
            )
        }
        val postLoginActivity = activity as PostLoginActivity
        if (activityViewModel!!.getDriverlist().size != 0 && activityViewModel!!.getDriverlist().get(
                0
            ).getCurrentLocation()?.isNotBlank() != null && activityViewModel!!.getDriverlist()
                .get(0).getCurrentLocation()?.isNotBlank()!!
        ) {
            sourceDesRequestData.setSourceLocation(activityViewModel!!.getDriverlist().get(0).getCurrentLocation())
            sourceDesRequestData.setDriver_id(
                activityViewModel!!.getDriverlist().get(0).getDriver_id().toString()
            )
            val useridstr = StorageUtils.fetchString("USER_MOBILE", "")!!
            Log.i("RideArriving", "userid$useridstr")
            sourceDesRequestData.setRider_id(postLoginActivity.getUserid())
            sourceDesRequestData.setRide_id(rideId)
            // The answer arrives through the shared view model's SD-time result, handled by
            // onSuccessApiRideSDTime.
            activityViewModel!!.apiRideSDTime(sourceDesRequestData)
        } else {
            val msg =
                resources.getString(R.string.msg_no_driver_arriving)
            showNoDriverDialog(msg)
        }
    }


    /**
     * Shows msg in a custom dialog that only its two buttons can close. Both buttons dismiss it
     * and reset dialogBuilderDriver, so status handlers can tell whether it is still open.
     */
    private fun showNoDriverDialog(msg: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).create()
        dialogBuilderDriver = alertDialogBuilder
        val inflater = this.layoutInflater

        val dialogView: View = inflater.inflate(R.layout.custom_msg_layout, null)
        val edt_comment = dialogView.findViewById(R.id.edt_comment) as TextView

        edt_comment.setText(msg)
        val btnSubmit = dialogView.findViewById(R.id.btnSubmit) as AppCompatButton
        val buttonCancel = dialogView.findViewById(R.id.buttonCancel) as TextView

        btnSubmit.setOnClickListener {
            dialogBuilderDriver = null

            alertDialogBuilder.dismiss()
        }
        buttonCancel.setOnClickListener {
            dialogBuilderDriver = null

            alertDialogBuilder.dismiss()
        }
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)
        // Showing is wrapped in try because the fragment may no longer be able to show a window
        // when this runs.
        try {
            alertDialogBuilder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first argument is the driver's name and goes into the title, while msg is the body.
     * Submitting runs successCancel, which clears the ride and goes home, and then hides the
     * overlay.
     */
    private fun showCancelRideDialog(title: String, msg: String) {
        mBinding.relCancelview.visibility = (View.VISIBLE)
        mBinding.txtTitleCancel.setText(title + "\n had to Cancel the Ride")
        mBinding.txtmsgCancel.setText(msg)
        mBinding.btnSubmitCancel.setOnClickListener {
            successCancel()
            mBinding.relCancelview.visibility = (View.GONE)
        }
    }

    /**
     * Shows the reassign banner for 3000 ms and hides it with a main-thread post. It also sets
     * rideReassigned to false, so callers that want the OTP refreshed set it to true afterwards.
     */
    fun showDriverReassignDialog() {
        mBinding.relTopmsgviewreassign.visibility = (View.VISIBLE)
        rideReassigned = false
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.relTopmsgviewreassign.visibility = (View.GONE)
        }, 3000)
    }

    /**
     * Shows the arrival banner with a chronometer. Its base is waitTime seconds ahead of now, so
     * 300 sets the base five minutes in the future. The tick listener hides the banner once the
     * display reads "00:00".
     */
    fun showDriverReachedDialog(drivername: String, waitTime: Long) {
        isDriverReached = true
        mBinding.relTopmsgview.visibility = (View.VISIBLE)
        mBinding.txtTimer.visibility = (View.VISIBLE)
        mBinding.txtTitle.text = "Your Driver, " + drivername + " has Arrived"
        mBinding.txtmsg.text = drivername + " will wait for you for "
        mBinding.txtmsgbottom.text = " mins and then might cancel the ride."
        mBinding.txtTimer.base = SystemClock.elapsedRealtime() + waitTime * 1000
        mBinding.txtTimer.start()
        mBinding.txtTimer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer ->
                val currentTime = mBinding.txtTimer.text.toString()
                // Stripping colons and zeros from the display is only logged. At "00:00" it leaves
                // an empty string, toInt throws, and the catch hides the banner too.
                val stringArraymain = currentTime.substring(0, 1)
                val stringli = currentTime.replace(":", "")
                val stringArraysub = stringli.replace("0", "")

                try {
                    Log.i("RideViewHolder", "ontimelistnere$stringArraymain${stringArraysub.toInt()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                    cancelTimer()
                }


                if (currentTime == "00:00") {
                    cancelTimer()
                }
            }
    }

    /**
     * Hides the arrival banner and its timer and stops the chronometer. Status handlers also call
     * it when the ride leaves the waiting state.
     */
    fun cancelTimer() {
        mBinding.relTopmsgview.visibility = (View.GONE)
        mBinding.txtTimer.visibility = (View.GONE)
        mBinding.txtTimer.stop()
    }

    /**
     * Shows the arrival banner only for a usable wait time. A negative value such as -5, or one
     * whose conversion throws, hides the banner instead. A value like 120 shows it with a
     * 120-second timer.
     */
    fun checkTimerView(drivername: String, waitTime: Long) {

        var isError = false
        try {
            Log.i("RideViewHolder", "checkTimerView${waitTime.toInt()}")
            if (waitTime.toInt() < 0) {
                isError = true
                cancelTimer()

            }
        } catch (e: Exception) {
            e.printStackTrace()
            isError = true
            cancelTimer()

        }
        if (!isError) {
            showDriverReachedDialog(drivername, waitTime)

        } else {
            Log.i("RideViewHolder", "checkTimerView isError$isError")

        }
    }


    /**
     * Asks before sharing the location. OK logs the click and calls doShareLocation, and cancel
     * only logs the click. The dialog can't be dismissed by tapping outside it.
     */
    private fun showConfirmlocDialog(msg: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).create()
        val inflater = this.layoutInflater

        val dialogView: View = inflater.inflate(R.layout.custom_dialog_view, null)
        val buttonOk = dialogView.findViewById(R.id.buttonOk) as AppCompatButton
        val buttonCancel = dialogView.findViewById(R.id.buttonCancel) as TextView

        buttonOk.setOnClickListener {
            val map = HashMap<String, String>()
            map.put("click_name", "location_do_shared_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            doShareLocation()
            alertDialogBuilder.dismiss()
        }
        buttonCancel.setOnClickListener {
            val map = HashMap<String, String>()
            map.put("click_name", "location_share_cancel_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            alertDialogBuilder.dismiss()
        }
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)
        try {
            alertDialogBuilder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Each overlay screen opened from the drawer sets the nav click flag first. Push handlers then
     * pop that screen before reacting, and onResume skips its status fetch while it is set.
     */
    private fun openHistoryFragment() {
        activityViewModel!!.setNavClick(true)
        val action = RideArrivingFragmentDirections.actionNavHistoryToNavHomeFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)
    }

    private fun openPassFragment() {
        activityViewModel!!.setNavClick(true)
        val action = RideArrivingFragmentDirections.actionNavPasssetupfragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)

    }

    private fun openReferFragment() {
        activityViewModel!!.setNavClick(true)
        val action = RideArrivingFragmentDirections.actionNavReferFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)

    }


    private fun openNotificationFragment() {
        activityViewModel!!.setNavClick(true)
        val action = RideArrivingFragmentDirections.actionNavNotificationFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)

    }


    /**
     * Unlike the drawer overlays, home doesn't set the nav click flag. It tells the activity to
     * call the home APIs and runs its foreground code after navigating.
     */
    private fun openHomeFragment() {
        val action = RideArrivingFragmentDirections.actionHomeFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)
        (activity as PostLoginActivity).setHomeApiCall(true)
        (activity as PostLoginActivity).foreGroundCode()
    }


    /**
     * The wallet entry opens the payment screen through openPaymentTypeDialog.
     */
    private fun openWalletFragment() {
        openPaymentTypeDialog()

    }

    /**
     * Sets the nav click flag like the other overlays and registers on this screen's back-stack
     * entry before navigating to payment.
     */
    private fun openPaymentTypeDialog() {
        activityViewModel!!.setNavClick(true)
        registerBackStack()
        val action = RideArrivingFragmentDirections.actionNavPaymentFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)


    }

    /**
     * Adds an observer to this screen's back-stack entry and removes it when this view is
     * destroyed, so it never outlives the view. A missing entry throws, and the catch skips the
     * registration.
     */
    private fun registerBackStack() {
        try {
            navBackStackEntry = findNavController().getBackStackEntry(R.id.arrivingFragment)


            navBackStackEntry?.let { navBackStackEntry ->
                val observer = LifecycleEventObserver { _, event ->
                }
                navBackStackEntry.lifecycle.addObserver(observer)

                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        navBackStackEntry.lifecycle.removeObserver(observer)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun openAccountFragment() {
        activityViewModel!!.setNavClick(true)
        val action = RideArrivingFragmentDirections.actionNavAccountFragment()
        com.torreren.ride.utils.NavigationUtils.addFragment(mBinding.bottomSheet, action)

    }

    /**
     * Creates this fragment's view model, clears stale shared state, and observes every result
     * this screen reacts to using the view lifecycle, so observers stop with the view.
     */
    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        ).get(RideArrivingViewModel::class.java)

        (activity as PostLoginActivity).clearDrivers()
        // The status result is cleared before it is observed. LiveData hands its last value to a
        // new observer, so an old status would otherwise be handled again at once.
        activityViewModel!!.clearRideStatusResultData()

        activityViewModel!!.getToggleFromToMetro()
            .observe(viewLifecycleOwner, Observer { data ->
                if (data == null) {
                    return@Observer
                }
                val number = data
                // Only the value 1 counts as from-metro. Any other number sets isFromMetro to
                // false.
                isFromMetro = number == 1
            })
        activityViewModel!!.getRefreshMap().observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                return@Observer
            }
            val number = data
            if (number.equals("refresh")) {

            }
        })

        // Every API observer below follows the same steps: a non-null base response updates the
        // activity's message view, state true calls the success handler, and state false is sorted
        // by ValidationRules. An internet failure gets the internet dialog, a valid response gets
        // a retryable error, and anything else gets an error marked "nothing". A null state does
        // nothing.
        mViewModel.getApiCancelQuestionsResultData()
            .observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer { data ->
                    if (data == null) {
                        return@Observer
                    }

                    // Any cancel-question result ends the progress dialog, whether it succeeded or
                    // not.
                    showProgressDialog(false)
                    if (data.getBaseResponse() != null) {
                        setMsgView(
                            data.getBaseResponse()?.is_error_flag()!!,
                            data.getBaseResponse()?.getError_message(),
                            data.getBaseResponse()?.getAlert_title()
                        )
                    }

                    if (data.getState() == true) {
                        onSuccessQuestionStatus(
                            data.getData(),
                            data.getMessage()
                        )
                    } else if (data.getState() == false) {
                        if (ValidationRules.isValidInternet(
                                data.getMessage()
                            )
                        ) {
                            showInternetDialog("doFetchCancelQuestion", 0)
                        } else if (ValidationRules.isValidResponse(
                                data.getMessage()
                            )
                        ) {
                            showErrorMsg(
                                data.getMessage()!!,
                                getString(R.string.alert_name),
                                "doFetchCancelQuestion"
                            )
                        } else {
                            showErrorMsg(
                                data.getMessage()!!,
                                getString(R.string.app_name),
                                "nothing"
                            )
                        }
                    }
                })

        // The drawer's choice is matched by substring in the order shown, so the first key
        // contained in the value wins. Each branch clears the event, so a re-created observer
        // isn't handed the same choice again.
        activityViewModel!!.getNavItemClick().observe(viewLifecycleOwner, Observer { navframnt ->
            canceRepeatFun()
            if (navframnt.contains("history")) {
                openHistoryFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("pass")) {
                openPassFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("wallet")) {
                openWalletFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("account")) {
                openAccountFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("refer")) {
                openReferFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("reports")) {
                openReportsFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("mschedule")) {
                openScheduleFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("notification")) {
                openNotificationFragment()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("help")) {
                (activity as PostLoginActivity).openWhatsappHelp()
                activityViewModel!!.clearNavItemClick()
            } else if (navframnt.contains("signOut")) {
                // Sign-out is refused with a plain dialog while this ride exists.
                showDialog("You have a booked ride. You either need to finish an active ride or cancel a waiting ride to be able to sign out.")
                activityViewModel!!.clearNavItemClick()
            }
        })

        mViewModel.getApiShareLocationResultData()
            .observe(viewLifecycleOwner, Observer { data ->
                if (data == null) {
                    return@Observer
                }

                if (data.getResponse() != null) {
                    setMsgView(
                        data.getResponse()?.is_error_flag()!!,
                        data.getResponse()?.getError_message(),
                        data.getResponse()?.getAlert_title()
                    )
                }

                // A successful share shows the server's message as a toast, and the result is
                // cleared so that re-observing doesn't toast it again.
                if (data.getState() == true) {
                    Log.i("RiderArrivingFragment", "apiShareLocationResultData " + data.getMessage())
                    var message = data.getMessage()
                    ToastUtils().show(message)
                    mViewModel.clearShareLocationResultData()
                } else if (data.getState() == false) {
                    if (ValidationRules.isValidInternet(data.getMessage())) {
                        showInternetDialog("doShareLocation", 0)
                    } else if (ValidationRules.isValidResponse(data.getMessage())) {
                        showErrorMsg(data.getMessage()!!, getString(R.string.app_name), "doShareLocation")
                    } else {
                        showErrorMsg(data.getMessage()!!, getString(R.string.app_name), "nothing")
                    }
                }
            })

        // The shared drivers result may be null, hence the safe call. Its success handler
        // onSuccessApiGetDrivers leaves the screen as it is.
        activityViewModel!!.get_apiShowDriversResultData()
            ?.observe(viewLifecycleOwner, Observer { data ->
                if (data == null) {
                    return@Observer
                }

                if (data.getDriverResponse() != null) {
                    setMsgView(
                        data.getDriverResponse()?.is_error_flag()!!,
                        data.getDriverResponse()?.getError_message(),
                        data.getDriverResponse()?.getAlert_title()
                    )
                }

                if (data.getState() == true) {
                    onSuccessApiGetDrivers(
                        data.getDrivers()
                    )
                } else if (data.getState() == false) {
                    if (ValidationRules.isValidInternet(data.getMessage())) {
                        showInternetDialog("_apiShowDriversResultData", 0)
                    } else if (ValidationRules.isValidResponse(data.getMessage())) {
                        showErrorMsg(
                            data.getMessage()!!,
                            getString(R.string.app_name),
                            "_apiShowDriversResultData"
                        )
                    } else {
                        showErrorMsg(data.getMessage()!!, getString(R.string.app_name), "nothing")
                    }
                }
            })
        // Active-driver results come from doCallActiveRide and place or move the driver marker
        // through onSuccessApiActiveDrivers.
        mViewModel.getApiActiveDriversResultData()?.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                return@Observer
            }

            if (data.getDriverInfoResponse() != null) {
                setMsgView(
                    data.getDriverInfoResponse()?.is_error_flag()!!,
                    data.getDriverInfoResponse()?.getError_message(),
                    data.getDriverInfoResponse()?.getAlert_title()
                )
            }

            if (data.getState() == true) {
                onSuccessApiActiveDrivers(
                    data.getDriverInfo()
                )
            } else if (data.getState() == false) {
                if (ValidationRules.isValidInternet(data.getMessage())) {
                    showInternetDialog("apiActiveDriversResultData", 0)
                } else if (ValidationRules.isValidResponse(data.getMessage())) {
                    showErrorMsg(
                        data.getMessage()!!,
                        getString(R.string.app_name),
                        "apiActiveDriversResultData"
                    )
                } else {
                    showErrorMsg(data.getMessage()!!, getString(R.string.app_name), "nothing")
                }
            }
        })
        // The status result drives the whole screen through onSuccessApiRideStatus. Retries for it
        // use the key "doFetchStatus", which callApiInL0op maps back to doFetchStatus.
        activityViewModel!!.getApiRideStatusResultData()
            .observe(viewLifecycleOwner, Observer { data ->
                if (data == null) {
                    return@Observer
                }
                // Any non-null status result, success or failure, reopens the doFetchStatus gate.
                isStatus = true;

                if (data.getBaseresponse() != null) {
                    setMsgView(
                        data.getBaseresponse()?.is_error_flag()!!,
                        data.getBaseresponse()?.getError_message(),
                        data.getBaseresponse()?.getAlert_title()
                    )
                }

                if (data.getState() == true) {
                    onSuccessApiRideStatus(
                        data.getResponse(),
                        data.getMessage()
                    )
                } else if (data.getState() == false) {
                    if (ValidationRules.isValidInternet(
                            data.getMessage()
                        )
                    ) {
                        showInternetDialog("doFetchStatus", 0)
                    } else if (ValidationRules.isValidResponse(
                            data.getMessage()
                        )
                    ) {
                        showErrorMsg(
                            data.getMessage()!!,
                            getString(R.string.app_name),
                            "doFetchStatus"
                        )
                    } else {
                        showErrorMsg(
                            data.getMessage()!!,
                            getString(R.string.app_name),
                            "nothing"
                        )
                    }
                }
            })
        // Route and time results come from doFetchSDTime. Their retry key "doFetchSDTime" maps
        // back to it in callApiInL0op.
        activityViewModel!!.getApiRideSDTimeResultData()
            .observe(viewLifecycleOwner, Observer { data ->
                if (data == null) {
                    return@Observer
                }

                if (data.getSdtimeResponse() != null) {
                    setMsgView(
                        data.getSdtimeResponse()?.is_error_flag()!!,
                        data.getSdtimeResponse()?.getError_message(),
                        data.getSdtimeResponse()?.getAlert_title()
                    )
                }

                if (data.getState() == true) {
                    onSuccessApiRideSDTime(
                        data.getResponse(),
                        data.getMessage()
                    )
                } else if (data.getState() == false) {
                    if (ValidationRules.isValidInternet(
                            data.getMessage()
                        )
                    ) {
                        showInternetDialog("doFetchSDTime", 0)
                    } else if (ValidationRules.isValidResponse(
                            data.getMessage()
                        )
                    ) {
                        showErrorMsg(
                            data.getMessage()!!,
                            getString(R.string.app_name),
                            "doFetchSDTime"
                        )
                    } else {
                        showErrorMsg(
                            data.getMessage()!!,
                            getString(R.string.app_name),
                            "nothing"
                        )
                    }
                }
            })

        activityViewModel!!.getToggleMsgView().observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                return@Observer
            }
            val number = data
            // The activity uses 1 to disable every control on this screen while its message view
            // is up and 2 to enable them again. Other values change nothing.
            when (number) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        })


        switchToLayout(activityViewModel!!.getSharePivate())




        // A pending alert from the activity view model is shown once. Closing it sets the flag to
        // 0 and blanks the title and body, so the next view creation hides it.
        if (activityViewModel?.is_alert() == 1) {
            mBinding.bottomMsgViewSpl.visibility = View.VISIBLE
            mBinding.tvAlerttitle.text = activityViewModel!!.getAlert_title()
            mBinding.tvAlertbody.text = activityViewModel!!.getAlert_body()
            // Glide loads the alert image for this fragment, so the request is tied to the
            // fragment's lifecycle.
            Glide.with(this).load(activityViewModel?.getAlert_image()).into(mBinding.icAlertImg)

            mBinding.btnCancelSplash.setOnClickListener {

                mBinding.bottomMsgViewSpl.visibility = View.GONE
                activityViewModel?.set_alert(0)

                activityViewModel!!.setAlert_title("")
                activityViewModel!!.setAlert_body("")
            }
        } else {
            mBinding.bottomMsgViewSpl.visibility = View.GONE
        }
    }


    /**
     * The schedule and reports screens are opened through the activity's navigation helper rather
     * than this fragment's directions, and they don't set the nav click flag.
     */
    private fun openScheduleFragment() {
        NavigationUtils.goToFragment(activity as PostLoginActivity, R.id.mScheduleFragment)
    }

    private fun canceRepeatFun() {
        mViewModel.cancelRepeatFun()
    }

    /**
     * Stops the view model's repeating work and the push subscription with the view, so neither
     * reaches mBinding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("RideArriving", "onDestroyView")
        canceRepeatFun()
        disposeSubscribe?.dispose()
    }

    private fun openReportsFragment() {
        NavigationUtils.goToFragment(activity as PostLoginActivity, R.id.allReportsList)
    }

    /**
     * Shows the activity's bottom message with the page dimmed and the drawer disabled. A from
     * containing "nothing" gets an "Ok" button that only closes the message, while any other value
     * gets "Retry". That button closes the message through showMsgView(2, ...) and then reruns the
     * call named by from.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val act = activity as PostLoginActivity
        act.getMBinding().bacDimLayout.visibility = View.VISIBLE
        act.setMsgView(true)
        com.torreren.ride.utils.SystemUtils().setViewAndChildrenEnabled(act.getMBinding().drawerLayout, false)
        act.getMBinding().bottomMsgViewPost.visibility = View.VISIBLE
        act.getMBinding().tvMsgPost.setText(msg)
        act.getMBinding().tvSubTitlePost.setText(getString(R.string.alert_name))

        if (from.contains("nothing")) {
            act.getMBinding().btnCancelPost.setText("Ok")
        } else {
            act.getMBinding().btnCancelPost.setText("Retry")
        }

        act.getMBinding().btnCancelPost.setOnClickListener { v ->
            act.setMsgView(false)
            act.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }
    }

    /**
     * Maps a retry key to its request. Only these four names do anything, so keys such as
     * "nothing" or "_apiShowDriversResultData" are ignored.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "doFetchCancelQuestion") {
            doFetchCancelQuestion()
        } else if (msg == "doShareLocation") {
            doShareLocation()
        } else if (msg == "doFetchStatus") {
            doFetchStatus("callApiInL0op")
        } else if (msg == "doFetchSDTime") {
            doFetchSDTime()
        }
    }

    private fun switchToLayout(viewType: Int) {
        val act = activity as PostLoginActivity
    }

    /**
     * Passes the server's error flag, message and title to the activity, which decides whether to
     * show them.
     */
    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        val act = activity as PostLoginActivity
        act.showMsgView(isShow, msg, title)
    }

    /**
     * Turns every control under mcontainer on or off together. The message-view observer switches
     * between the two.
     */
    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.mcontainer, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.mcontainer, false)
    }


    /**
     * A null or empty list keeps the earlier questions, so a bad response doesn't wipe reasons
     * that already arrived.
     */
    private fun onSuccessQuestionStatus(data: ArrayList<CancelQuestion>?, message: String?) {
        if (data != null && data.size != 0) {
            cancelQuestionArray = data
        }
    }

    /**
     * Shows msg in a plain platform dialog with an "Ok" button that closes it. Tapping outside
     * closes it too.
     */
    fun showDialog(msg: String) {

        val builder = AlertDialog.Builder(getContext())
        builder.setMessage(msg)
        builder.setPositiveButton("Ok", null)
        builder.setCancelable(true)
        builder.show()

    }



    /**
     * Request code 2 is the one onClick uses to start CancelRideActivity. Returning from that
     * screen tells the activity not to call the home APIs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            (activity as PostLoginActivity).setHomeApiCall(false)
        }
    }

    /**
     * Loads the driver's photo cropped to a circle, skipping the disk and memory caches, so the
     * picture is fetched again each time. A null or blank URL leaves the current image.
     */
    private fun loadDriverPic(driverPic: String?) {
        if (driverPic != null && !driverPic.isBlank()) {
            Glide.with(this).load(driverPic).apply(
                RequestOptions.circleCropTransform().diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).skipMemoryCache(true)
            ).into(mBinding.ivDriverImaage as ImageView)
        }
    }

    /**
     * Places the my-location marker from the activity view model's latitude and longitude strings.
     * The previous marker is removed first, so the scene never holds two.
     */
    fun addMyLocationMarker() {
        Log.d("markerlcoation", "myloc = " + activityViewModel?.getPickup_locaiton())
        val mapMarker: MapMarker?
        if (activityViewModel?.getLatitude() != null) {
            val mapImage = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.my_location
            )
            mapMarker =
                if (activityViewModel!!.getLatitude() != null && activityViewModel!!.getLongitude() != null) MapMarker(
                    GeoCoordinates(
                        activityViewModel!!.getLatitude()!!.toDouble(),
                        activityViewModel!!.getLongitude()!!.toDouble()
                    )
                ) else null
            mapMarker?.addImage(mapImage, MapMarkerImageStyle())
            myLocationMarker?.let { mBinding.mapView.getMapScene().removeMapMarker(it) }
            myLocationMarker = mapMarker
            mapMarker?.let { mBinding.mapView.getMapScene().addMapMarker(it) }
        }
    }

    /**
     * Places the pickup marker from the "lat,lng" pickup string, for example "12.97,77.59". The
     * previous pickup marker is removed before the new one is added, and both parts must be
     * present.
     */
    fun addPickupLocationMarker() {
        Log.d("markerlcoation", "pickup = " + activityViewModel?.getPickup_locaiton())
        val mapMarker: MapMarker?
        if (activityViewModel?.getPickup_locaiton() != null) {
            Log.d("markerlcoation", "pickup = " + activityViewModel?.getPickup_locaiton())
            val mapImage = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.pickup_marker
            )
            var pickup_latitude: String? = null
            var pickup_longitude: String? = null
            if (activityViewModel!!.getPickup_locaiton() != null) {
                val latlong =
                    activityViewModel!!.getPickup_locaiton()?.split(",")?.toTypedArray()
                if (latlong != null) {
                    for (latValue in latlong) {
                        pickup_latitude = latlong[0]
                        pickup_longitude = latlong[1]
                    }
                }
            }
            Log.d("markerlcoation", "pickuplat = $pickup_latitude pickuplong = $pickup_longitude")

            mapMarker = MapMarker(
                GeoCoordinates(
                    pickup_latitude!!.toDouble(),
                    pickup_longitude!!.toDouble()
                )
            )
            mapMarker.addImage(mapImage, MapMarkerImageStyle())
            pickupMarker?.let { mBinding.mapView.getMapScene().removeMapMarker(it) }
            pickupMarker = mapMarker
            mBinding.mapView.getMapScene().addMapMarker(mapMarker)
        }
    }

    /**
     * Places the drop marker in the same way from the "lat,lng" drop string and replaces any
     * earlier drop marker. Both parts must be present.
     */
    fun addDropLocationMarker() {
        Log.d("markerlcoation", "drop = " + activityViewModel?.getDrop_location())
        if (activityViewModel?.getDrop_location() != null) {
            Log.d("markerlcoation", "drop = " + activityViewModel?.getDrop_location())
            val mapImage = MapImageFactory.fromResource(
                requireContext().resources,
                R.drawable.drop_marker
            )
            var drop_latitude: String? = null
            var drop_longitude: String? = null
            if (activityViewModel!!.getDrop_location() != null) {
                val latlong =
                    activityViewModel!!.getDrop_location()?.split(",")?.toTypedArray()
                if (latlong != null) {
                    for (latValue in latlong) {
                        drop_latitude = latlong[0]
                        drop_longitude = latlong[1]
                    }
                }
            }
            val mapMarker =
                MapMarker(GeoCoordinates(drop_latitude!!.toDouble(), drop_longitude!!.toDouble()))
            mapMarker.addImage(mapImage, MapMarkerImageStyle())
            dropMarker?.let { mBinding.mapView.getMapScene().removeMapMarker(it) }
            dropMarker = mapMarker
            mBinding.mapView.getMapScene().addMapMarker(mapMarker)
        }
    }

    /**
     * Handles each ride status. It stores the ride id and distance, fills the driver card,
     * replaces the pickup and drop locations and their markers, asks for the route, stores the
     * OTP, and then shows one of four states: active, complete, cancelled or still waiting.
     */
    private fun onSuccessApiRideStatus(response: Any?, message: String?) {
        if (response is RideStatusResponse) {
            rideId = response.getRide_id().toString()
            if (response.getDistanceMetro() != null) {
                km = getKiloMeter(response.getDistanceMetro())
            }
            // Only a non-empty assigned driver list updates the shared driver list and the driver
            // card. doFetchSDTime below reads the first entry of that list.
            if (response.getAssigned_drivers() != null && (response.getAssigned_drivers()!!
                    .size != 0)
            ) {
                activityViewModel!!.setDriverlist(response.getAssigned_drivers()!!)

                mBinding.tvDriverName.text = response.getDriverName()
                if (response.getAssigned_drivers()!![0].getEvNumber() != null) {
                    mBinding.tvDriverEvNumber.text =
                        "[" + response.getAssigned_drivers()!![0].getEvNumber() + "]"

                }
                if (response.getAssigned_drivers()!![0].getProfilePic() != null) {
                    loadDriverPic(response.getAssigned_drivers()!![0].getProfilePic())
                }
                if (response.getPrice() != null) {
                    mBinding.tvRidesPrice.text = "Rs. " + response.getPrice()
                }
                // The ride's vehicle type sets both the card icon and vehicleType, which decides
                // the icon addDriverMarker uses next. An unknown type keeps both as they were.
                if (response.getVehicle_type() != null) {

                    if (response.getVehicle_type() == "2w") {
                        vehicleType = "2w"
                        mBinding.ivAVehicleRide.setImageResource(R.drawable.icon_new_2w)
                    } else if (response.getVehicle_type() == "3w") {
                        vehicleType = "3w"
                        mBinding.ivAVehicleRide.setImageResource(R.drawable.icon_new_3w)
                    } else if (response.getVehicle_type() == "4w") {
                        vehicleType = "4w"
                        mBinding.ivAVehicleRide.setImageResource(R.drawable.icon_new_4w)
                    }

                }

                // The call button is rebound on every response, so it always asks for a call with
                // the current first assigned driver's id.
                mBinding.btnDrivercall.setOnClickListener {
                    val map = HashMap<String, String>()
                    map.put("click_name", "driver_call_click");
                    RenvaLixApp.addUseCaseEvent(
                        RenvaLixApp.buttonClickEvent,
                        RenvaLixApp.clickType,
                        map
                    )
                    (context as PostLoginActivity).apiCallOnDriverRequest(
                        response.getAssigned_drivers()!![0].getDriver_id().toString()
                    )
                }
            }

            if (!activityViewModel?.getRenvalixPickup().isNullOrEmpty()) {
                mBinding.etPickup.setText(activityViewModel?.getRenvalixPickup())
                mBinding.etDestination.setText(activityViewModel?.getRenvalixDrop())
            }

            // Pickup and drop come from this response before the markers are drawn, so the markers
            // always show the server's current locations.
            activityViewModel?.setPickup_locaiton(response.getPickup_loc())
            activityViewModel?.setDrop_location(response.getDrop_loc())
            addMyLocationMarker()
            addPickupLocationMarker()
            addDropLocationMarker()

            // The route request goes out on every status response, and its answer redraws the
            // route and the arrival time.
            doFetchSDTime()


            response.getRide_id()?.let {
                if (it != null && !it.isBlank()) {
                    // A non-blank ride id is saved to storage under "ride_id".
                    StorageUtils.storeString("ride_id", it)
                }
            }

            if (response.getTimeMetro() != null) {
                avgDur = response.getTimeMetro()
            }

            activityViewModel!!.setHasPendingRide(true)


            val respList = arrayListOf<AuthenticationResponse>()
            val authenticationResponse: AuthenticationResponse = AuthenticationResponse()
            activityViewModel!!.setRideOTP(response.getRide_otp())
            // The OTP boxes are filled whenever the response carries an OTP. The reassign branch
            // does the same and also sets the reassign flag back to false.
            if (rideReassigned) {
                authenticationResponse.setOtp(activityViewModel!!.getRideOTP())
                activityViewModel!!.getRideOTP()?.let { setOtp(it.toInt()) }

                rideReassigned = false
            } else if (activityViewModel!!.getRideOTP() != null) {
                authenticationResponse.setOtp(activityViewModel!!.getRideOTP())
                activityViewModel!!.getRideOTP()?.let { setOtp(it.toInt()) }
            }

            activityViewModel!!.setSelectedStation(activityViewModel!!.getRenvalixPickup())
            if (activityViewModel!!.getSelectedStation()
                    ?.isNotBlank() != null && activityViewModel!!.getSelectedStation()!!
                    .isNotBlank()
            )
                authenticationResponse.setSource_name(activityViewModel!!.getSelectedStation())

            activityViewModel!!.setSelectedStop(activityViewModel!!.getRenvalixDrop())
            if (activityViewModel!!.getSelectedStop()
                    ?.isNotBlank() != null && activityViewModel!!.getSelectedStop()
                    ?.isNotBlank()!!
            )
                authenticationResponse.setDestination_name(activityViewModel!!.getSelectedStop())

            if (activityViewModel!!.getRideSeats() != null)
                authenticationResponse.setSeats(activityViewModel!!.getRideSeats())

            if (response.getToFrom() != null)
                authenticationResponse.setToFromMetro(response.getToFrom())
            respList.add(authenticationResponse)
            // Active ride: the waiting UI is hidden, expected_time and avgDuration are published
            // on the arriving-data subject, any open dialog and timer are closed, repeating work
            // stops, and OnBoardFragment is placed in onBoardfrag. The commit allows state loss,
            // so it also goes through after the state has been saved.
            if (response!!.isActiveRide() != null && response!!.isActiveRide() == 1) {
                mBinding.toolbarHome.visibility = (View.GONE)

                isRideFrag = false
                showRideFragment(isRideFrag)
                var bundle = Bundle()
                if (response.getReachTime() != null && response.getReachTime()!!.isNotBlank()) {
                    bundle.putString("expected_time", response.getReachTime().toString())
                }
                if (avgDur != null) {
                    bundle.putInt("avgDuration", avgDur!!)
                }
                RenvaLixApp.getArrivingDataSubject().onNext(bundle)
                if (dialogBuilderDriver != null) {
                    dialogBuilderDriver!!.dismiss()
                }
                cancelTimer()
                canceRepeatFun()
                val onboardFragment = OnBoardFragment()
                val fragmentManager: FragmentManager = childFragmentManager

                val fragmentTransaction: FragmentTransaction =
                    fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.onBoardfrag, onboardFragment)
                    .commitAllowingStateLoss()
                fragmentTransaction.addToBackStack("OnboardFragment")
                mBinding.ivRoute.visibility = (View.GONE)
            } else if (response!!.isCompleteRide() != null && response!!.isCompleteRide() == 1) {
                mBinding.toolbarHome.visibility = (View.GONE)
                isRideFrag = false
                showRideFragment(isRideFrag)
                val ridefare: String = "Fixed Fare: \u20B9 " + response.getPrice()

                canceRepeatFun()
                var driverName = ""
                if (response.getDriverName()?.isNotBlank() != null && response.getDriverName()
                        ?.isNotBlank()!!
                ) {
                    driverName = response.getDriverName()!!
                }
                var sourceAddress = ""
                if (activityViewModel!!.getSelectedStation()
                        ?.isNotBlank() != null && activityViewModel!!.getSelectedStation()!!
                        .isNotBlank()
                ) {
                    sourceAddress = activityViewModel!!.getSelectedStation()!!
                }
                var destinationAddress = ""
                if (activityViewModel!!.getSelectedStop()
                        ?.isNotBlank() != null && activityViewModel!!.getSelectedStop()!!
                        .isNotBlank()
                ) {
                    destinationAddress = activityViewModel!!.getSelectedStop()!!
                }
                var bundle: Bundle = Bundle()
                bundle.putString("type", "ride_finish")
                bundle.putString("drivername", driverName)
                bundle.putString("ridefare", ridefare)
                if (response.getBook_time() != null && response.getBook_time()!!.isNotBlank()) {
                    bundle.putString("book_time", response.getBook_time()!!)
                }
                bundle.putString("sourceAddress", sourceAddress)
                bundle.putString("destinationAddress", destinationAddress)
                RenvaLixApp.getArrivingDataSubject().onNext(bundle)
                if (dialogBuilderDriver != null) {
                    dialogBuilderDriver!!.dismiss()
                }
                cancelTimer()
                val finishriderfragment = FinishRiderFragment()
                val fragmentManager: FragmentManager = childFragmentManager
                val fragmentTransaction: FragmentTransaction =
                    fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.onBoardfrag, finishriderfragment)
                    .commitAllowingStateLoss()
                fragmentTransaction.addToBackStack("FinishRiderFragment")
                mBinding.ivRoute.visibility = (View.GONE)
            } else if (response!!.is_cancel_ride() != null && response!!.is_cancel_ride() == 1) {
                mBinding.toolbarHome.visibility = (View.GONE)
                dialogBuilderDriver?.dismiss()
                cancelTimer()
                canceRepeatFun()
                successCancel()

            } else {
                // Still waiting: the ride layout stays visible, and the arrival banner is started
                // from the driver's wait time unless it already showed. A null wait time or driver
                // name skips it.
                isRideFrag = true
                showRideFragment(isRideFrag)
                if (!isDriverReached) {
                    if (response.getDriver_wait_time() != null) {
                        val waitTime = response.getDriver_wait_time()!!.toLong()
                        if (response.getDriverName() != null) {
                            checkTimerView(response.getDriverName()!!, waitTime)
                        }
                    }
                }

            }
        }
    }

    private fun setOtp(otp: Int) {


        // Reads the first four characters of the decimal form. Example: 4821 gives "4", "8", "2",
        // "1". The decimal form is padded with leading zeros to four characters, so 482 gives
        // "0", "4", "8", "2".
        val otpString = otp.toString().padStart(4, '0')

        val otp_1 = otpString[0].toString()
        val otp_2 = otpString[1].toString()
        val otp_3 = otpString[2].toString()
        val otp_4 = otpString[3].toString()

        // Each box shows one character of the padded string, so an OTP longer than four digits
        // such as 12345 shows only "1", "2", "3", "4".
        mBinding.tvotp1.text = otp_1
        mBinding.tvotp2.text = otp_2
        mBinding.tvotp3.text = otp_3
        mBinding.tvotp4.text = otp_4


    }

    /**
     * The main layout is visible only while the ride is in its waiting state. Active and complete
     * rides hide it in favour of the child fragment.
     */
    private fun showRideFragment(rideFrag: Boolean) {
        if (rideFrag) {
            mBinding.coordinatorMain.visibility=(View.VISIBLE)
        } else mBinding.coordinatorMain.visibility=(View.GONE)
    }


    /**
     * Draws the driver-to-pickup route as a 6-pixel polyline. Any earlier route is removed first,
     * so only the latest route is on the map.
     */
    private fun plotPickupToDropRoute(cord: ArrayList<GeoCoordinates>?) {
        var routeGeoPolyline: GeoPolyline? = null
        if (cord != null) {
            try {
                routeGeoPolyline = GeoPolyline(cord)
            } catch (e: InstantiationErrorException) {
                // The polyline stays null.
            }
        }
        val widthInPixels = 6.0
        val lineColor = 0xFF022A57
        val mapPolylineStyle = MapPolylineStyle()
        mapPolylineStyle.setWidthInPixels(widthInPixels)
        mapPolylineStyle.setColor(lineColor, PixelFormat.ARGB_8888)
        val routeMapPolyline = MapPolyline(routeGeoPolyline!!, mapPolylineStyle)
        routePolyline?.let { mBinding.mapView.getMapScene().removeMapPolyline(it) }
        routePolyline = routeMapPolyline
        mBinding.mapView.getMapScene().addMapPolyline(routeMapPolyline)
    }

    private fun onSuccessApiRideSDTime(response: Any?, message: String?) {
        if (response is RideSDTimeResponse) {
            try {
                // The estimated time string is parsed to Int for getMinutes. Any exception here,
                // in the route parsing or in the drawing is caught and leaves the previous text
                // and route as they were.
                mBinding.tvArrivingTime.text =
                    getMinutes(response.getEstimated_time()?.toInt())
                if (response.getDriver_loc_to_pickup_loc_direction() != null) {
                    var list: ArrayList<GeoCoordinates> = arrayListOf<GeoCoordinates>()
                    for (i in 0 until response.getDriver_loc_to_pickup_loc_direction()!!.size) {
                        var lat = response.getDriver_loc_to_pickup_loc_direction()!!.get(i)
                            .getPoint()?.getLat()
                        var long = response.getDriver_loc_to_pickup_loc_direction()!!.get(i)
                            .getPoint()?.getLng()
                        // Every route point needs both latitude and longitude, or the whole route
                        // is skipped by the catch below.
                        list.add(GeoCoordinates(lat!!, long!!))
                        Log.d("routeloc", "$lat,$long")
                    }
                    plotPickupToDropRoute(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does the same as the show_driver push for a polled result: it sets the arrival time and then
     * creates the driver marker or animates it to "lat,lng" with the reported heading.
     */
    private fun onSuccessApiActiveDrivers(driversList: DriverInfo?) {
        if (driversList != null) {
            val current_direction: Float? = driversList.getCurrentDirection()
            val current_location: String? = driversList.getCurrentLocation()
            val ride_estimated_time: Int? = driversList.getRide_estimated_time()

            mBinding.tvArrivingTime.text = getMinutes(ride_estimated_time)

            if (driverMaker == null) {
                current_location?.let { addDriverMarker(it) }
            } else {
                val loc = current_location?.split(",")
                val lat = loc?.get(0)?.toDouble()
                val long = loc?.get(1)?.toDouble()
                val coordinates = GeoCoordinates(lat!!, long!!)
                animateMarker(coordinates, current_direction!!)
            }
        }
    }

    private fun onSuccessApiGetDrivers(driversList: DriversList?) {
    }

    /**
     * Only exactly 0 gives "Arriving in less than a min". Any other value is printed as is, so 5
     * gives "Arriving in 5 mins".
     */
    private fun getMinutes(avgDuration: Int?): String {
        return if (avgDuration != null && avgDuration == 0) {
            "Arriving in less than a min"
        } else {
            "Arriving in $avgDuration mins"
        }
    }


    /**
     * Converts metres to kilometres with two decimals. For example, 1500.0 gives "Total Distance :
     * 1.50 Km". The distance must not be null.
     */
    private fun getKiloMeter(distance: Double?): String? {
        val df: DecimalFormat = DecimalFormat("0.00")
        val decimal = df.format(distance!!.div(1000))
        val distancfare = distance!!.toDouble()
        return "Total Distance : " + decimal + " Km"
    }

    /**
     * Clears the pending ride, location, authentication and status data and the activity's stored
     * position before going home. Together with the earlier clearing, this stops a returning
     * screen from seeing the cancelled ride.
     */
    fun successCancel() {
        activityViewModel!!.setHasPendingRide(false)
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        activityViewModel!!.clearRideStatusResultData()
        (activity as PostLoginActivity).setDatalatlng(null);
        openHomeFragment()
    }

    /**
     * Every tap sends an analytics event before acting, except on help. The cancel button opens
     * CancelRideActivity with the cancel questions as JSON under "MESSAGE", using request code 2,
     * and only while isRideFrag is true.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        if (view === mBinding.btnRideCancel) {
            val map = HashMap<String, String>()
            map.put("click_name", "cancel_ride_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            if (isRideFrag) {
                val intent = Intent(activity, CancelRideActivity::class.java)
                val msgg: String = Gson().toJson(cancelQuestionArray)
                intent.putExtra("MESSAGE", msgg)
                startActivityForResult(intent, 2)
            }
        } else if (view === mBinding.ivRoute) {
            val map = HashMap<String, String>()
            map.put("click_name", "walking_direction_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            // The route icon starts turn-by-turn navigation to the pickup location string, and
            // does nothing when no pickup is set.
            if (activityViewModel!!.getPickup_locaiton() != null) {
                openNavigationView(activityViewModel!!.getPickup_locaiton()!!)
            }
        } else if (view === mBinding.btnShareLoc) {
            val map = HashMap<String, String>()
            map.put("click_name", "share_location_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            showConfirmlocDialog("")
        } else if (view === mBinding.ivHelp) {
            (activity as PostLoginActivity).openWhatsappHelp()
        } else if (view === mBinding.ivHome) {
            val map = HashMap<String, String>()
            map.put("click_name", "side_menu_click");
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            // The menu icon opens the drawer when it is closed and closes it when it is open.
            val act = activity as PostLoginActivity?
            if (!act!!.getMBinding().drawerLayout.isDrawerOpen(
                    Gravity.START
                )
            ) {
                act!!.getMBinding().drawerLayout.openDrawer(Gravity.START)
            } else {
                act!!.getMBinding().drawerLayout.closeDrawer(Gravity.START)
            }
        }
    }


    private fun showTimerView() {
        startTimer(2)
    }

    /**
     * Builds a google.navigation URI for the given place and sends it only to the Google Maps app.
     * If the app can't be started, the exception is caught and a toast asks the rider to install a
     * map.
     */
    fun openNavigationView(firstvalue: String) {
        Log.i("HomeFragment", "openNavigationView $firstvalue")

        val gmmIntentUri: Uri =
            Uri.parse("google.navigation:q=" + firstvalue)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        try {
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ToastUtils().show("Please install map first.")
        }
    }

    /**
     * Shows a countdown of minuti minutes that ticks every 500 ms. For minuti 2 the total is
     * 120000 ms, and with 65000 ms left the text reads "01:05" and the bar's progress is 55000.
     */
    private fun startTimer(minuti: Int) {
        mBinding.relTimerview.visibility = (View.VISIBLE)


        val totalTimeCountInMilliseconds: Int = 60 * minuti * 1000

        mBinding.barTimer.max = totalTimeCountInMilliseconds

        countDownTimer  = object : CountDownTimer(
            totalTimeCountInMilliseconds.toLong(),
            500
        ) {
            override fun onTick(leftTimeInMilliseconds: Long) {
                var seconds: Long = leftTimeInMilliseconds / 1000
                mBinding.barTimer.progress = totalTimeCountInMilliseconds - leftTimeInMilliseconds.toInt()
                mBinding.textTimer.text =
                    java.lang.String.format("%02d", seconds / 60) + ":" + java.lang.String.format(
                        "%02d",
                        seconds % 60
                    )
            }

            // At the end the text becomes "STOP" if it already reads "00:00". Otherwise it is set
            // to "2:00" and the bar's progress to minuti × 60.
            override fun onFinish() {
                if (mBinding.textTimer.text.equals("00:00")) {
                    mBinding.textTimer.text = "STOP"
                } else {
                    mBinding.textTimer.text = "2:00"
                    mBinding.barTimer.progress =( minuti * 60)
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * The countdown isn't tied to the view, so it is cancelled when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }


}
