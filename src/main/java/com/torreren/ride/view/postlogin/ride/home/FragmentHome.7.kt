package com.torreren.ride.view.postlogin.ride.home

import android.app.AlertDialog
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.ListOfStations
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.model.ride.Station
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class FragmentHome : BaseFragment(), LifecycleObserver {
    private lateinit var mBinding: FragmentHomeNewBinding
    private lateinit var mViewModel: HomeViewModel
    private var navBackStackEntry: NavBackStackEntry? = null
    private var mListStations = ArrayList<Station>()
    private var isDialogCreated = false
    private lateinit var dialogBuilderDialog: AlertDialog

    private lateinit var editTimerDialog: AppCompatTextView
    private lateinit var btnSubmitDialog: AppCompatButton
    private var cTimer: CountDownTimer? = null

    private fun onSuccessApiRideStatus(data: Any?) {
        if (data is RideStatusResponse) {
            // Any ride_type other than "private" (0) or "shared" (1) leaves share unchanged.
            if (data.ride_type == "private") {
                getActivityViewModel()?.share = 0
            } else if (data.ride_type == "shared") {
                getActivityViewModel()?.share = 1
            }
            // The first flag equal to 1 wins, in this order. A cancelled ride only hides the
            // progress bar. If no flag is 1, nothing happens.
            if (data.isActiveRide == 1) {
                gotoArrivingFragment()
            } else if (data.isCompleteRide == 1) {
                gotoArrivingFragment()
            } else if (data.is_cancel_ride == 1) {
                showprogressBar(false, "Loading")
            } else if (data.isPendingRide == 1) {
                gotoArrivingFragment()
            } else if (data.is_unassigned_ride == 1) {
                // The ride id is stored in both forms, as received and as Int. A null ride_id
                // leaves rideId null.
                getActivityViewModel()!!.rideID = data.ride_id
                getActivityViewModel()?.rideId = data.ride_id?.toInt()
                gotoChooseRideFragment("onSuccessApiRideStatus")
            }
        }
    }
    private fun showNoDriverDialog(msg: String?) {
        // The open event is logged before the dialog is built, so it is recorded even if inflation
        // fails.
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
        // The latest dialog and its submit button are kept in fields so code outside this method
        // can reach them.
        dialogBuilderDialog = dialog
        val view = layoutInflater.inflate(R.layout.custom_nodriver_dialog, null)
        val editComment = view.findViewById<TextView>(R.id.edt_comment)
        editTimerDialog = view.findViewById(R.id.edt_timer)
        editComment.text = msg

        val btnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        // The flag keeps a reopened dialog from starting a second countdown while one is running;
        // the refresh and exit handlers clear it so the next dialog starts a fresh timer.
        if (!isDialogCreated) {
            isDialogCreated = true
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
            // The progress bar is shown before the pickup/drop request so the refresh shows
            // feedback while it runs.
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
        // Not cancelable, so the dialog closes only through refresh or exit, and both of those
        // reset isDialogCreated.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        cTimer = FragmentHomeStartTimer(editTimer, this, btnSubmit)
        cTimer?.start()
    }

    /**
     * cTimer is nulled after cancel, so repeated calls do nothing.
     */
    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    /**
     * This is the reverse of startTimerView: it re-enables the button at full opacity and stops
     * the countdown.
     */
    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimer()
    }

    /**
     * The submit button is disabled and dimmed to half opacity until hideTimerView restores it.
     */
    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = .5f
        startTimer(editTimer, btnSubmit)
    }

    private fun openHistoryFragment() {
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavHistoryToNavHomeFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    private fun openPassFragment() {
        getActivityViewModel()!!.setNavClick(true)
        val action: NavDirections = FragmentHomeDirections.actionNavPassFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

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
    private fun openPaymentTypeDialog() {
        getActivityViewModel()!!.setNavClick(true)
        registerBackStack()
        val action: NavDirections = FragmentHomeDirections.actionNavPaymentFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    /**
     * getBackStackEntry throws when nav_home is not on the back stack. That is caught and printed,
     * and navBackStackEntry keeps its previous value.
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
                    // The observer is removed on view destroy so it does not outlive this
                    // fragment's view.
                    backStackEntry.lifecycle.removeObserver(observer)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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

    private fun openWalletRechargeFragment() {
        getActivityViewModel()?.isFromHome = true
        (activity as PostLoginActivity).getPaymentTypes("Home3")
        val action: NavDirections = FragmentHomeDirections.actionNavPassFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)
    }

    private fun apiServingStations(pickupLocation: String?) {
        Log.d("checklocationpermission", getActivityViewModel()!!.latitude.toString())
        // The stored flag allows one station request until something clears it. It is set before
        // the request goes out, so repeated calls while it is pending send nothing.
        if (!StorageUtils.fetchBoolean("isApiGetStationCall", false)) {
            // A blank latitude leaves the flag unset, so a later call can retry once a location is
            // known.
            if (getActivityViewModel()!!.latitude.isNullOrBlank()) {
                Log.i("HomeFragment", "apigetstation latitude empty or null")
                showlandmarkview("apigetstation latitude empty or null")
            } else {
                if (!getActivityViewModel()!!.hasPendingRide) {
                    // The existing progress dialog is closed before a new one opens, so only one
                    // shows. It is skipped when a ride is pending.
                    showProgressDialog(false)
                    showProgressDialog(true, " Loading...")
                }
                Log.d("locationis", pickupLocation.toString())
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


    private fun onSuccessApiServingStations(
        stations: ListOfStations?,
        ismr: Int?
    ) {
        // The map, user marker and name are refreshed before branching, so they update even when
        // no stations come back.
        resetValue()
        loadMapScene()
        addUserLocationMarker()
        setUserName()
        // An ismr of 0 means no serving stations. A null ismr takes the else branch.
        if (ismr == 0) {
            mBinding.previousDest.visibility=View.GONE
            showlandmarkview("apiGetServingStations")
        } else {
            // A null or empty metro list keeps the previous mListStations and changes neither the
            // drivers nor the recent rides.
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
}
