package com.torreren.ride.view.postlogin.ride.home

import android.app.AlertDialog
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

// This file shows one part of the HomeFragment class. This part covers the internet,
// no-driver and timer dialogs, pending ride restoration, ride status handling,
// fare text, route drawing and navigation to history and pass screens.
// Members used here but declared in other parts of the class:
// fun enableController()
// fun perFormRetry(from: String)
// fun callApiShowDriver()
// fun gotoArrivingFragment()
// fun gotoChooseRideFragment(s: String)
class HomeFragment : BaseFragment() {
    private var btnSubmitDialog: AppCompatButton? = null
    private var cTimer: CountDownTimer? = null
    private var dialogBuilderDialog: AlertDialog? = null
    private var dialogBuilderInternetHome: androidx.appcompat.app.AlertDialog? = null
    private var editTimerDialog: AppCompatTextView? = null
    private var isDialogCreated = false
    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var apiListHome: ArrayList<String>

    /**
     * Every call records its caller in apiListHome, even when a dialog is already showing, but
     * only the first caller's tag is passed to perFormRetry.
     */
    fun showInternetDialog(from: String) {
        apiListHome.add(from)
        // At most one internet dialog exists at a time; the field is non-null exactly while it is
        // on screen.
        if (dialogBuilderInternetHome == null) {
            Log.i("HomeFragment", "showInternetDialog")
            (activity as PostLoginActivity).setHome(false)
            dialogBuilderInternetHome = androidx.appcompat.app.AlertDialog.Builder(requireContext()).create()
            val dialogView: View = layoutInflater.inflate(R.layout.custom_internet_layout, null)
            // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
            dialogBuilderInternetHome?.window!!.setLayout(-1, -1)
            // 1 is Window.FEATURE_NO_TITLE.
            dialogBuilderInternetHome?.requestWindowFeature(1)
            val edt_comment: TextView = dialogView.findViewById<TextView>(R.id.edt_comment)
            val btnSubmit: AppCompatButton = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
            val buttonCancel: TextView = dialogView.findViewById<TextView>(R.id.buttonCancel)
            val buttonOk: TextView = dialogView.findViewById<TextView>(R.id.buttonOk)
            buttonCancel.text = getString(R.string.cancel)
            buttonOk.text = getString(R.string.ok)
            btnSubmit.visibility = View.VISIBLE
            // Only the retry button is visible, so the cancel listener below is not reachable from
            // this layout.
            buttonCancel.visibility = View.GONE
            buttonOk.visibility = View.GONE
            buttonCancel.setOnClickListener {
                dialogBuilderInternetHome!!.dismiss()
                (activity as PostLoginActivity).setHome(true)
                dialogBuilderInternetHome = null
            }
            btnSubmit.setOnClickListener {
                dialogBuilderInternetHome?.dismiss()
                // The field is cleared before perFormRetry runs so that a retry that fails again
                // can open a fresh dialog instead of being ignored.
                dialogBuilderInternetHome = null
                (activity as PostLoginActivity).setHome(true)
                perFormRetry(from)
            }
            dialogBuilderInternetHome?.setView(dialogView)
            // Back press and outside taps cannot dismiss it, so the field is only cleared through
            // the buttons.
            dialogBuilderInternetHome?.setCancelable(false)
            dialogBuilderInternetHome?.show()
        }
    }

    private fun clearSelectedData() {
        // A pending ride keeps its station and stop selection.
        if (!activityViewModel!!.hasPendingRide) {
            activityViewModel!!.setSelectedStation(null)
            activityViewModel!!.setSelectedSourceId(null)
            activityViewModel!!.setSelectedSourceLatLng(null)
            activityViewModel!!.setSelectedDestinationId(null)
            activityViewModel!!.setSelectedStop(null)
        }
    }

    fun checkPendingRide() {
        if (activityViewModel!!.hasPendingRide) {
            if (activityViewModel!!.getRideOTP() != null) {
                val pendingRideDetails = RenvaLixApp.getInstance().getPendingRideDetails()
                // An empty or missing list returns without calling enableController.
                if (pendingRideDetails == null || pendingRideDetails.isEmpty()) return
                val detailsResponse = pendingRideDetails[0] ?: return
                // Each value replaces the current one only when present; names must also be
                // non-blank.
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

    private fun onSuccessApiRideStatus(response: Any?) {
        if (response is RideStatusResponse) {
            val rideStatusResponse = response
            // The first matching flag wins, so a ride flagged both active and unassigned goes to
            // the arriving screen. A cancelled ride leaves the screen unchanged.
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

    private fun getFare(): String {
        // If price or seats is null, the prefix is returned with no amount. With a price of 40 and
        // 2 seats the text ends in 80.
        var totalFare = "Fixed Fare: ₹ "
        activityViewModel!!.getRidePrice()?.let { price ->
            activityViewModel!!.getRideSeats()?.let { seats ->
                totalFare = "Fixed Fare: ₹ ${(price * seats)}"
            }
        }
        return totalFare
    }

    private fun showNoDriverDialog(edt_commentString: String) {
        // An event is logged every time the dialog opens.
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
        dialogBuilderDialog = dialog

        val dialogView: View = layoutInflater.inflate(R.layout.custom_nodriver_dialog, null)
        val edt_comment: TextView = dialogView.findViewById<TextView>(R.id.edt_comment)
        val editTimer: AppCompatTextView = dialogView.findViewById<AppCompatTextView>(R.id.edt_timer)
        editTimerDialog = editTimer
        edt_comment.text = edt_commentString

        val btnSubmit: AppCompatButton = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel: TextView = dialogView.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit

        // The timer and the disabled refresh button start only when the flag is false. Only the
        // exit button resets it, so after the timer finishes, reopening the dialog does not start
        // a new countdown.
        if (!isDialogCreated) {
            isDialogCreated = true
            startTimerView(editTimer, btnSubmit)
        }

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
            // The refresh keeps this dialog open while callApiShowDriver runs.
            showProgressDialog(false)
            callApiShowDriver()
        }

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
                editTimer.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                hideTimerView(btnSubmit)
            }
        }
        // The field holds only the latest timer, and cancelTimer stops only that one.
        cTimer!!.start()
    }

    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            // Nulling the field makes repeated calls harmless.
            cTimer = null
        }
    }

    /**
     * This runs from both onFinish and the exit button, re-enabling refresh and stopping any
     * running countdown.
     */
    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1f
        cancelTimer()
    }

    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimer(editTimer, btnSubmit)
    }

    private fun onSuccessApiGetDirection(data: ArrayList<DirectionsJson>?) {
        Log.i("HomeFragment", "onSuccessApiGetDirection $data")

        if (!(data == null || data.size == 0)) {
            // Only the first route is drawn, and only when its encoded points are non-blank.
            data[0].overViewPolyline?.points?.takeIf { it.isNotBlank() }?.let { pts ->
                (activity as PostLoginActivity).showUserPolyLine(pts, "#0505F5")
            }
        }
    }

    private fun openHistoryFragment() {
        // The nav-click flag is set before navigating.
        activityViewModel!!.setNavClick(true)
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionNavHistoryToNavHomeFragment())
    }

    private fun openPassFragment() {
        activityViewModel!!.setNavClick(true)
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionNavPasssetupfragment())
    }
}
