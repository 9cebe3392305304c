package com.torreren.ride.view.postlogin.ride.book

import android.app.AlertDialog
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import org.apache.commons.lang3.StringUtils

class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding
    private var dialogBuilderDialog: AlertDialog? = null
    private var cTimer: CountDownTimer? = null
    private var editTimerDialog: AppCompatTextView? = null
    private var btnSubmitDialog: AppCompatButton? = null
    private var isDialogCreated = false

    fun showCustomMsgDialog(msg: String, type: String) {
        var id = SystemUtils().uId
        var title = "message dialog with messag " + msg
        var description =
            "when click on book now button. this dialog open. with message " + msg
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_screen",
                    "showmsg_dialog", title, timeStamp, description
                )
            )
        val builder = AlertDialog.Builder(context).create()
        val inflater: LayoutInflater = layoutInflater

        val view: View = inflater.inflate(R.layout.custom_msg_layout, null)

        val editText: TextView = view.findViewById(R.id.edt_comment)
        editText.setText(msg)
        val btnSubmitDialog: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonOk: TextView = view.findViewById(R.id.buttonOk)
        buttonCancel.text = "CANCEL"
        buttonOk.text = "OK"
        // Only OK is visible, so OK's listener is the one that runs.
        btnSubmitDialog.visibility = View.GONE
        buttonCancel.visibility = View.GONE
        buttonOk.visibility = View.VISIBLE
        buttonCancel.setOnClickListener {
            builder.dismiss()
        }

        buttonOk.setOnClickListener {

            builder.dismiss()
            // Id and timestamp are read again at click time, so the dismiss record carries its own
            // time, not the open time.
            id = SystemUtils().uId
            title = "messag dialog " + msg + " dismiss"
            description =
                "dialog with message " + msg + " dismiss"
            timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_screen", "showmsg_dialog_dismiss"
                        , title, timeStamp, description
                    )
                )
            // This is a case-sensitive substring test, so any type containing "cancel" triggers
            // successCancel after the dialog closes.
            if (type.contains("cancel")) {
                successCancel()
            }
        }

        builder.setView(view)
        // Back and outside taps cannot close the dialog, so OK is the only way out.
        builder.setCancelable(false)
        // An exception from show is printed and swallowed, so the open log above is still written
        // even if no dialog appears.
        try {
            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun cancelrideFromNoti() {
        openSamePage()
    }

    private fun openSamePage() {

    }

    private fun openNextPage(otp: Int, response: String) {
        // The order id is cleared before the OTP is stored and the next screen opens.
        getActivityViewModel()!!.setOrderId("")
        getActivityViewModel()!!.setRideOTP(otp)

        // The host must be PostLoginActivity, or this cast throws ClassCastException.
        val postLoginActivity = context as PostLoginActivity
        // With no deeplink data the user picks a driver on the choose screen. With deeplink data
        // the driver is assigned right away from that data.
        if(postLoginActivity.getDeeplinkData().isEmpty()){
            var id = SystemUtils().uId
            var timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_screen",
                        "findmedriver_screenopen",
                        "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                        timeStamp,
                        "Choose screen open with findme driver and scan qr code  open after book ride api response"
                    )
                )
            val action = BookRideFragmentDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.buttonSubmit as View, action)
        }else {
            chooseDriverFun(postLoginActivity.getDeeplinkData())
        }
    }

    private fun chooseDriverFun(driverId:String){
        // Keeps the text before the first "&", so "abc&x=1" gives "abc". If there is no "&", the
        // whole string is used as the driver id.
        val token = StringUtils.substringBefore(driverId, "&")

        val postLoginActivity = context as PostLoginActivity
        val id = SystemUtils().uId
        val req = AssignDriverRequest()
        req.appID = id
        req.driverId = token
        req.rideId = getActivityViewModel()!!.getRideID()
        req.bookingMode = "qr_code"
        getActivityViewModel()!!.apiAssignDriver(
            req, "BookRide"
        )
        var id1 = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id1, "2.0.5", "android", "/assign_driver",
                    "bookride_screen",
                    "api_request",
                    "After book ride api response if payment successful . if app get deep link data then this api hit",
                    timeStamp,
                    "if app get deep link data then this api hit  open after book ride api response"
                )
            )
    }

    private fun showNoDriverDialog(msg: String?) {


        var id = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_details_screen",
                    "nodriver_dialogopen",
                    "show no driver dialog with refresh and exit button",
                    timeStamp,
                    "on private ride button click in bookride_details_screen open no driver dialog"
                )
            )

        val dialog = AlertDialog.Builder(requireContext()).create()
        // The dialog and its views are kept in fields so other members can reach them after this
        // method returns.
        dialogBuilderDialog = dialog
        val inflater: LayoutInflater = layoutInflater

        val view: View = inflater.inflate(R.layout.custom_nodriver_dialog, null)

        val editText: TextView = view.findViewById(R.id.edt_comment)
        val editTimer: AppCompatTextView = view.findViewById(R.id.edt_timer)
        editTimerDialog = editTimer
        editText.setText(msg)
        val btnSubmit: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        // The countdown starts only on the first creation. Every dialog button clears the flag, so
        // the next showing starts a fresh countdown.
        if (!isDialogCreated) {
            isDialogCreated = true
            startTimerView(editTimer, btnSubmit)
        }
        btnSubmit.setOnClickListener {

            id = SystemUtils().uId
            timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_details_screen",
                        "refresh_button_click",
                        "show no driver dialog with refresh and exit button",
                        timeStamp,
                        "refresh button press in no driver dialog"
                    )
                )
            dimLayoutProgressBar(true)
            // With a null view model or ride type, no reload is requested but the progress overlay
            // stays dimmed.
            getActivityViewModel()?.rideType?.let { type ->
                callEvsDataApi(type)
            }
            isDialogCreated = false
            dialog.dismiss()

        }

        // check if ride type private then cancel button will be show
        // if ride type share then exit button will be shown here
        if (getActivityViewModel()?.rideType.equals("private")) { // ride type private so, show book shared ride button here
            buttonCancel.text = "Book Shared Ride"
            buttonCancel.setOnClickListener {

                id = SystemUtils().uId
                timeStamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            id, "2.0.5", "android", "",
                            "bookride_details_screen",
                            "book_shared_ride_button_click",
                            "show no driver dialog with refresh and exit button",
                            timeStamp,
                            "book shared ride button press in no driver dialog"
                        )
                    )
                // just for show model while driver not found and click on book shared ride Button
                dimLayoutProgressBar(true)
                // Switch to a shared ride with share = 1 before reloading, so the reload asks for
                // shared rides.
                getActivityViewModel()?.rideType = "shared"
                getActivityViewModel()?.share = 1
                // rideType was set to "shared" just above, so the !! holds whenever the view model
                // exists.
                callEvsDataApi(getActivityViewModel()?.rideType!!)

                isDialogCreated = false
                // Restores the refresh button and stops the countdown before closing, so no tick
                // runs against the closed dialog.
                hideTimerView(btnSubmit)
                dialog.dismiss()
            }
        } else if (getActivityViewModel()?.rideType ?: null == "shared") { //ride type shared so, show exit button here
            buttonCancel.text = "Exit"
            buttonCancel.setOnClickListener {

                id = SystemUtils().uId
                timeStamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            id, "2.0.5", "android", "",
                            "bookride_details_screen",
                            "exit_button_click",
                            "show no driver dialog with refresh and exit button",
                            timeStamp,
                            "exit button press in no driver dialog"
                        )
                    )
                isDialogCreated = false
                hideTimerView(btnSubmit)
                dialog.dismiss()
            }
        }

        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Refresh is disabled and dimmed to half opacity while the countdown runs.
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimer(editTimer, btnSubmit)
    }

    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // The reference is kept so cancelTimer can stop this countdown later.
        cTimer = StartTimerCountDown(editTimer, this@BookRideFragment, btnSubmit)
        cTimer?.start()
    }

    fun hideTimerView(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1F
        cancelTimer()
    }

    /**
     * Nulling the field makes repeated calls no-ops.
     */
    fun cancelTimer() {
        if (cTimer !== null) {
            cTimer?.cancel();
            cTimer = null
        }
    }

    fun openRideOnBoardFragment() {
        var id = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_screen",
                    "ridearrivingscreen_open",
                    "After assign driver api call open ride arriving screen, when using deeplink",
                    timeStamp,
                    "ride arriving screen open after assign driver api"
                )
            )
        // Swaps bookingFragment for arrivingFragment, found through the submit button's view.
        NavigationUtils.replaceFragment(
            mBinding.buttonSubmit as View,
            R.id.bookingFragment,
            R.id.arrivingFragment
        )
    }

    fun onBackPressed() {
        Log.i("RideBookNowFrag", "onbackpresse")
        (context as PostLoginActivity).onBackPressed()
    }

    fun transparentParent(){
        // An ARGB value with alpha 00 is fully transparent, so whatever is behind the container
        // shows through.
        mBinding.container.setBackgroundColor(Color.parseColor("#00000000"))
    }

    fun whiteParent(){
        // A six-digit colour has an implied alpha of ff, so the background is opaque white.
        mBinding.container.setBackgroundColor(Color.parseColor("#ffffff"))
    }
}
