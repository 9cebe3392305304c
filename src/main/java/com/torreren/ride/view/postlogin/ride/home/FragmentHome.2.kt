package com.torreren.ride.view.postlogin.ride.home

import android.app.AlertDialog
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleObserver

import com.bumptech.glide.Glide
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.ride.RecentRides
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

import io.evdezo.hanselsdk.Evdezo
import io.evdezo.hanselsdk.EvdezoActionListener

/**
 * Home screen fragment: sets up the ride defaults when its view is created, registers
 * Evdezo actions, handles recent ride selection and reacts to GPS state changes.
 */
class FragmentHome : BaseFragment(), LifecycleObserver {
    private var act: PostLoginActivity?=null
    private lateinit var mBinding: FragmentHomeNewBinding
    private var gpsReceiver: GPSCheck? = null
    private var btnSubmitDialog: AppCompatButton? = null
    private var dialogBuilderDialog: AlertDialog? = null
    private var isDialogCreated = false



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the host is not a PostLoginActivity, so this fragment only works
        // inside that activity.
        act = activity as PostLoginActivity
        act!!.setHome(true)

        // Each new view starts again from a shared ride with no pickup-search or from-home flags
        // set.
        getActivityViewModel()?.share = 1
        getActivityViewModel()?.rideType = "shared"
        getActivityViewModel()?.searchFromPickUp = false
        getActivityViewModel()?.fromHome = false
        registerEvdezoActionListener()
        SystemUtils().closeKeyboard(requireActivity(), mBinding.layoutDestinationsis)


        Glide
            .with(this)
            .asGif()
            .load(R.raw.loader_new)
            .into(mBinding.progressImage)

        val map: MutableMap<String, Any> = HashMap()

        map["screen_name"]= "home_screen"
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            map)

        // The pickup falls back to the current location, and the left/right pickup choices,
        // sequence and user marker are cleared.
        getActivityViewModel()?.selPickupName = "Current Location"
        getActivityViewModel()?.left_pickup_locaiton =null
        getActivityViewModel()?.right_pickup_locaiton =null
        getActivityViewModel()?.pickup_seq =null
        act?.mUserLocationMarker = null

        try {
            // When the activity was started with a "fromCancel" extra containing "yes", the
            // booking is retried 5000 ms later on the looper of the current thread. Any exception
            // here is only printed and does not stop setup.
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

        getActivityViewModel()!!.clearShowEVSResultData()
        getActivityViewModel()?.destinationId = 0
        setViewModel()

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
     * One listener serves all six registered action names and branches on the name. A null or
     * unknown name does nothing, because equals on a null receiver returns false.
     */
    private val evdezoActionsListener: EvdezoActionListener = object : EvdezoActionListener() {
        override fun performAction(actionName: String?, argumentsMap: MutableMap<String, Any>?) {
            if (actionName.equals("wallet")) {
                val intent = Intent(context, WalletActivity::class.java)
                startActivity(intent)
            } else if (actionName.equals("wallet_recharge")) {
                var walletIntent = Intent(context, WalletActivity::class.java)
                // A missing stored flag counts as false, so a toast is shown instead of opening
                // the wallet.
                if (StorageUtils.retrieveBoolean("showRecharge") == true) {
                    startActivity(walletIntent)
                } else {
                    Toast.makeText(context, resources.getString(R.string.you_are_already_recharged_today), Toast.LENGTH_SHORT).show()
                }

            } else if (actionName.equals("profile")) {
                val intent = Intent(context, MyAccountActivity::class.java)
                startActivity(intent)
            } else if (actionName.equals("report")) {
                var intent = Intent(context, ContactActActivity::class.java)
                startActivity(intent)
            } else if (actionName.equals("refer")) {
                var intent = Intent(context, InviteActivity::class.java)
                startActivity(intent)
            } else if (actionName.equals("metro_schedule")) {
                val url = AppConstants.Feature.autp_metro_timings_url
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
    }

    private fun registerEvdezoActionListener() {
        Evdezo.registerEvdezoActionListener("wallet", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("wallet_recharge", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("profile", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("report", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("refer", evdezoActionsListener)
        Evdezo.registerEvdezoActionListener("metro_schedule", evdezoActionsListener)
    }

    /**
     * Returns the same instance that is registered for all six actions.
     */
    fun getEvdezoActionsListener(): EvdezoActionListener {
        return evdezoActionsListener
    }



    fun enableController(){
        act!!.isMsgView
    }


    /**
     * A "shared" ride resets destinationId to 0, and a "private" ride takes the ride's drop id.
     * Any other ride_type leaves rideType and destinationId unchanged.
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
        getActivityViewModel()?.dropJson= PlacesModel(item.sel_drop_name)
        getActivityViewModel()?.drop_location = item.drop_loc
        getActivityViewModel()?.pickup_locaiton= item.pickup_loc
        getActivityViewModel()?.selDropName = item.sel_drop_name
        getActivityViewModel()?.selPickupName = item.sel_pickup_name
        // The place ids are emptied because the locations now come from the recent ride.
        getActivityViewModel()?.pickupPlaceId = ""
        getActivityViewModel()?.dropPlaceId = ""
        // The progress indicator is shown before the payment types are requested.
        showprogressBar(true, "Loading")
        (activity as PostLoginActivity).getPaymentTypes("Home1")
        SystemUtils().closeKeyboard(requireContext(),itemView)

    }

    override fun onResume() {
        super.onResume()
        Log.i("HomeFrage", "onResume")

        (activity as PostLoginActivity).toggleToolbar(true)
        getActivityViewModel()!!.shallCloseOnBack(true)
        (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility =
            View.GONE


        // This flag is reset on every resume.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        act = (activity as PostLoginActivity)
        act!!.setBackground(true)
        act!!.setHome(true)

        // The location retry runs only when permissions are granted.
        if(act!!.checkPermissions()){
            act!!.retryLocationBase()
        }

        // A dialog left open is closed on return and the flag is cleared. Its timer view is hidden
        // before the dialog is dismissed.
        if (isDialogCreated) {
            isDialogCreated = false
            btnSubmitDialog?.let {
                this.hideTimerView(it)
            }
            dialogBuilderDialog?.dismiss()
        }

        // Payment types and EVS results are cleared on every resume.
        getActivityViewModel()?.clearPaymetTypeResponse()
        getActivityViewModel()?.clearShowEVSResultData()
    }

    fun registerReceiver(){
        registerLocationListenet()
    }

    /**
     * The receiver fires whenever the system location mode changes.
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

                // The location view state is reset only when no booking is in progress.
                if(!act!!.isDoBooking()) {
                    act!!.setLocViewCreated(false)
                }
            }
        })
        // The receiver is registered on the host activity.
        act!!.registerReceiver(
            gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION)
        )
    }

}
