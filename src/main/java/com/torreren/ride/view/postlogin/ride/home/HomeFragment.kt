package com.torreren.ride.view.postlogin.ride.home

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry
import com.google.android.libraries.maps.model.LatLng
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.model.ride.Station
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

/**
 * Home screen. It sets up location buttons and a gender spinner, and can resume booking after a
 * cancel.
 */
class HomeFragment : BaseFragment() {
    private lateinit var mBinding: FragmentHomeBinding
    private var isFromMetro = true
    var act: PostLoginActivity? = null
    var isToggleClick = false

    var sourceStation: Station? = null
    var isAllApiLoaded: Boolean = false;
    var sourcelocation: String? = null

    var selectedSourceText: String = ""
    var selectedDestinationText: String = ""
    var isDialogCreated = false
    var isProfileCreated = false
    var isPermissionGranted = false
    private var navBackStackEntry: NavBackStackEntry? = null
    var checkSourceDestination: CheckSourceDestinationInfo? = null
    private var mListStations = ArrayList<Station>()
    private var driverlist = ArrayList<DriverInfo>()
    val TAG = "HomeFragment"
    private var mLocUser: LatLng? = null
    private lateinit var mViewModel: HomeViewModel
    private var gpsReceiver: GPSCheck? = null
    private var mActivity: Activity? = null
    private var mViewType: Int = 0
    var privateAreaService = false
    var isMessageViewEnable = false
    var isdoBooking = false
    var isMapInit = false
    var selectedItem: String = ""
    var gendervalue: String = ""
    var cTimer: CountDownTimer? = null
    var editTimerDialog: AppCompatTextView? = null
    var btnSubmitDialog: AppCompatButton? = null
    var dialogBuilderDialog: AlertDialog? = null
    var privatesourceId: String = ""
    var privatesourceLocation: String = ""
    var privatesourceName: String = ""
    var privateSourceJson: PlacesModel? = null
    var privateDropJson: PlacesModel = PlacesModel()
    var privateDefault = false
    var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    var apiListHome: ArrayList<String> = ArrayList()
    var isPermissionviewopen = false
    var isnewuser: Int = 1
    var isreferal: Int = 0
    var spinnerArray: ArrayList<String> = ArrayList()
    private val AUTOCOMPLETE_REQUEST_CODE = 1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.i("HomeFrage", "onCreateView")
        // The binding is inflated without attaching to the container, and its root becomes the
        // fragment view.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_home, container, false)
        mBinding.handler = this
        (activity as PostLoginActivity).toggleToolbar(true)
        (activity as PostLoginActivity).setHome(true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("HomeFrage", "onViewCreated")
        act = (activity as PostLoginActivity)
        act!!.setHome(true)
        this.openRideTypeView()
        try {
            // Any exception while reading the intent is only printed, so the rest of the view
            // setup still runs.
            if (act!!.intent.getStringExtra("fromCancel") != null) {
                var canclval = act!!.intent.getStringExtra("fromCancel")!!;
                Log.i("HomeFrag", "canclval $canclval")
                // A "fromCancel" extra containing "yes" restarts booking 5 seconds later on the
                // main thread.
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
        setViewModel()
        // Shared EVS result data is cleared every time the view is created, so earlier results are
        // not shown again.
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
        // The saved type is reset to empty on each view creation.
        AppConstants.Feature.saveev_type = ""


        // The list is rebuilt on each view creation, so entries never pile up, and spinner
        // positions stay matched to this order.
        spinnerArray = ArrayList()

// Spinner Drop down elements
        spinnerArray!!.add("Select Gender")
        spinnerArray!!.add("Male")
        spinnerArray!!.add("Female")
        spinnerArray!!.add("I'd Rather not Say")
        val dataAdapter: ArrayAdapter<*> = ArrayAdapter<Any?>(activity as PostLoginActivity, android.R.layout.simple_spinner_item, spinnerArray as List<Any?>)

// Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

// attaching data adapter to spinner
        mBinding!!.spinner1.adapter = dataAdapter

        mBinding!!.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                // Position 0 is the "Select Gender" prompt, so it clears selectedItem and the
                // field shows "Gender" instead.
                if(position == 0){
                    selectedItem = ""
                    mBinding!!.etGender.setText("Gender")

                }else{
                    // Positions index the same list the adapter was built from, so they stay
                    // aligned.
                    selectedItem = spinnerArray!![position]
                    mBinding!!.etGender.setText(selectedItem)

                }

            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
    }

/**
 * Selects the first entry equal to gendervalue. If nothing matches, the spinner keeps its current
 * selection.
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
}
