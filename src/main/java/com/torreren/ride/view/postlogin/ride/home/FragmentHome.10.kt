package com.torreren.ride.view.postlogin.ride.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleObserver
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.AddressComponentRider
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import org.apache.commons.lang3.StringUtils

class FragmentHome : BaseFragment(), LifecycleObserver {
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mBinding: FragmentHomeNewBinding
    private var act: PostLoginActivity? = null

    private fun checkSizeAndRemove(comp: AddressComponentRider): AddressComponentRider {
        // Keeps only the first entry of type and clears the list. Throws if type is null or empty.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the repeat when the view goes away, so it does not keep working against a
        // destroyed binding.
        mViewModel.cancelRepeatFun()
    }

    private var dialogBuilderDialog: AlertDialog? = null
    private var isDialogCreatedNew: Boolean = false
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
        // Must be set before startTimerViewNew below, which dereferences it with !!.
        editTimerDialog = view.findViewById(R.id.edt_timer)
        editComment.setText(msg)
        val editBtnSubmit = view.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = view.findViewById<TextView>(R.id.buttonCancel)
        btnSubmitDialog = editBtnSubmit
        // The countdown starts only while the flag is clear. If the dialog is shown again with the
        // flag still set, the new submit button stays enabled and no countdown runs.
        if (!isDialogCreatedNew) {
            isDialogCreatedNew = true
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

            // Clears the flag so the next dialog starts a fresh countdown.
            isDialogCreatedNew = false
            alertDialog.dismiss()
        }

        // For any other ride type, the cancel button keeps its layout text and gets no listener.
        // Since the dialog is not cancelable, refresh is then the only way to close it.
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
                // The ride type is switched before the request is built, so the new EVS request
                // carries "shared" and not "private".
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
        // Back presses and outside taps do not dismiss the dialog; only its buttons do.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private var editTimerDialog: AppCompatTextView? = null
    private var btnSubmitDialog: AppCompatButton? = null
    private var cTimerNew: CountDownTimer? = null
    fun startTimerViewNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Submit stays disabled and dimmed until the countdown finishes; onFinish turns it back
        // on.
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5F
        startTimerNew(editTimer, btnSubmit)
    }
    fun startTimerNew(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Runs 20 seconds in total with a tick every second.
        cTimerNew = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining time into minutes and seconds without zero padding; at
                // 15000 ms left this gives 0 and 15, shown as "0:15".
                val minutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)
                val seconds = millisUntilFinished % (1000 * 60 * 60) % (1000 * 60) / 1000
                editTimer.setText("$minutes:$seconds")
            }

            override fun onFinish() {
                editTimer.setText("00:00")
                hideTimerViewNew(btnSubmit)
            }
        }
        cTimerNew!!.start()
    }

    fun hideTimerViewNew(btnSubmit: AppCompatButton) {
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1F
        cancelTimerNew()
    }

    fun cancelTimerNew() {
        // Safe to call repeatedly; after the first call the timer is null and nothing happens.
        if (cTimerNew != null) {
            cTimerNew!!.cancel()
            cTimerNew = null
        }
    }

    private fun callEvsDataApi(source: String) {
        // Old results are cleared before the new request, so stale data is not shown while it
        // runs.
        activityViewModel?.clearShowEVSResultData()

        var manageRidesRequest = ShowEVSRequest()
        manageRidesRequest.appId = SystemUtils().uId
        manageRidesRequest.sel_ride_type = source
        manageRidesRequest.ride_id =
            activityViewModel?.rideId
        // Unlike the safe calls above, this throws if activityViewModel is null.
        activityViewModel!!.apiShowEVSData(manageRidesRequest, "paymentType", "HomeScreen")


    }

    fun gotoChooseRideFragment(isQr: String) {


        Log.e("HomeFragment", "gotoChooseRideFragment $isQr")
        mViewModel.cancelRepeatFun()


        // act must be set before this runs, or the !! throws.
        if (act!!.isMsgView) {
            setMsgView(2, "", "")
        }

        // Throws if the fragment is detached or hosted by another activity type.
        val mActivity: PostLoginActivity = context as PostLoginActivity
        // With no deeplink data the user picks a ride; otherwise the driver from the deeplink is
        // assigned directly.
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

        // mData is the whole deeplink when it has no "&"; for example "D42&src=qr" gives "D42".
        val mDriver = AssignDriverRequest().also {
            it.appID = deviceId
            it.driverId = mData
            // Reads rideID, a separate property from the rideId sent by callEvsDataApi.
            it.rideId = activityViewModel!!.rideID
            it.bookingMode = "qr_code"
        }
        activityViewModel!!.apiAssignDriver(mDriver, "Home")


    }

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
        // Stops the repeat before leaving this screen, as gotoChooseRideFragment also does.
        mViewModel.cancelRepeatFun()
        val action = FragmentHomeDirections.actionArrivingFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)


    }

    fun gotoOnboardFragment() {
        val action = FragmentHomeDirections.actionOnBoardFragment()

        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)

    }

    fun gotoFinishFragment() {
        val action = FragmentHomeDirections.actionOnFinishFragment()
        NavigationUtils.addFragment(mBinding.layoutDestinationsis, action)

    }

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
