package com.torreren.ride.view.postlogin.ride.home

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.maps.MapView
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapviewlite.MapPolyline
import com.here.sdk.mapviewlite.MapPolylineStyle
import com.here.sdk.mapviewlite.MapStyle
import com.here.sdk.mapviewlite.PixelFormat
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.Driver
import com.torreren.ride.model.ride.Station
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ListView.ListRecentRidesAdapter
import com.torreren.ride.view.postlogin.PostLoginActivity
import io.evdezo.hanselsdk.EvdezoActionListener

/**
 * Home screen fragment. It binds the map and the recent-rides list, and routes actions from Evdezo
 * to the matching screens.
 */
class FragmentHome : BaseFragment(), LifecycleObserver {
    var sourcelocation: String? = null
    var sourceStation: Station? = null

    private var isFromMetro = true
    var isPermissionGranted: Boolean = false
    private var mActivity: Activity? = null

    var isMapInit = false

    private var mViewModel: HomeViewModel? = null
    private lateinit var mBinding: FragmentHomeNewBinding
    var selectedSourceText: String = ""
    var selectedDestinationText: String = ""
    var checkSourceDestination: CheckSourceDestinationInfo? = null
    var mListRecentRidesAdapter: ListRecentRidesAdapter? = null
    var act: PostLoginActivity? = null
    private var mViewType: Int = 0
    private var mListStations = ArrayList<Station>()
    val TAG = "FragmentMain"
    var isMessageViewEnable = false
    var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    var isAllApiLoaded = false
    var apiListHome: ArrayList<String> = ArrayList()

    var isPermissionviewopen = false
    private var driverlist: ArrayList<DriverInfo> = ArrayList()
    var selectedItem: String = ""
    var privateSourceJson: PlacesModel? = null

    var privateDefault = false
    var from : String? = null
    var isdoBooking = false
    private var driverslist: ArrayList<Driver> = ArrayList()
    var spinnerArray: ArrayList<String> = ArrayList()
    var gendervalue: String = ""

    var privatesourceId: String = ""
    var privatesourceLocation: String = ""
    var privatesourceName: String = ""
    var privateDropJson = PlacesModel()
    var isreferal = 0
    var isDialogCreated = false
    var dialogBuilderDialog: AlertDialog? = null
    var btnSubmitDialog: AppCompatButton? = null
    var editTimerDialog: AppCompatTextView? = null
    var cTimer: CountDownTimer? = null
    var cTimerNew: CountDownTimer? = null
    var isDialogCreatedNew = false
    var privateAreaService = false
    var isToggleClick = false
    private var mLocUser: GeoCoordinates? = null
    private var mapView: MapView? = null
    private var gpsReceiver: GPSCheck? = null
    var isnewuser = 1
    private var navBackStackEntry: NavBackStackEntry? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be inflated before anything else here, since every later step reads
        // views from it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Lets the layout's data-binding expressions call methods on this fragment.
        mBinding.handler = this

        // The map view needs the saved state passed into its own onCreate before it can render.
        mBinding.mapView.onCreate(savedInstanceState)
        (activity as PostLoginActivity).toggleToolbar(true)
        (activity as PostLoginActivity).setHome(true)
        return mBinding.root
    }

    fun loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a map style.
        mBinding.mapView.mapScene.loadScene(
            MapStyle.NORMAL_DAY
        ) { errorCode ->
            if (errorCode == null) {
                // Latitude and longitude must already be set on the activity view model. If either
                // is null, the !! throws inside the load callback.
                mBinding.mapView.camera.target = GeoCoordinates(activityViewModel?.latitude!!.toDouble(),
                    activityViewModel?.longitude!!.toDouble())
                // Applied only after a scene loads without error. On failure nothing is moved and
                // the error code is only logged.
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
        // GeoPolyline needs at least two vertices. With fewer, the exception is swallowed and
        // geoPolyline stays null.
        try {
            geoPolyline = GeoPolyline(geoCords)
        } catch (e: InstantiationErrorException) {
            // Thrown when less than two vertices.
        }

        val widthInPixels = 5.0
        // Read as ARGB_8888 below, so the leading FF byte is full opacity.
        val polylineColor = 0xFF022A57
        val mapPolylineStyle = MapPolylineStyle()
        mapPolylineStyle.setWidthInPixels(widthInPixels)
        mapPolylineStyle.setColor(polylineColor, PixelFormat.ARGB_8888)
        val mapPolyLine = MapPolyline(geoPolyline!!, mapPolylineStyle)

        return mapPolyLine
    }

    private val evdezoActionsListener: EvdezoActionListener = object : EvdezoActionListener {
        override fun onActionPerformed(action: String?) {
            // A null action, or any string not listed here, is ignored.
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

}
