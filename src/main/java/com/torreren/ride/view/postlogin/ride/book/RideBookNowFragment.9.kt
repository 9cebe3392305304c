package com.torreren.ride.view.postlogin.ride.book

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import org.apache.commons.lang3.StringUtils

class RideBookNowFragment : BaseFragment() {
    private var counter = 0

    private lateinit var mBinding: BookRideBinding

    /**
     * Observes the payment confirmation result and reacts to its status.
     */
    private fun validatePaymentResponseHandler() {
        // viewLifecycleOwner throws when the fragment has no view, so bail out before touching it.
        if (view == null) return

        // Drop earlier observers first so calling this again does not attach a second handler for
        // every result.
        activityViewModel!!.apiConfirmPaymentResultData.removeObservers(viewLifecycleOwner)
        activityViewModel!!.apiConfirmPaymentResultData.observe(
            viewLifecycleOwner
        ) { resultData: PaymentResultData ->
            resultData.response?.let {
                // The message view is updated for every result that carries a response, before the
                // state branches run.
                setMsgView(
                    isShow = it.is_error_flag(),
                    msg = it.error_message,
                    title = it.alert_title
                )
            }

            // State is three-valued: true, false or null. A null state falls through every branch
            // and does nothing.
            if (resultData.state == true) {
                if (resultData.payment_status != null) {
                    Log.i("payment_status==>", "" + resultData.payment_status)
                }
                // Status 0 is the only case that keeps the result data uncleared and the spinners
                // showing.
                if (resultData.payment_status != null && resultData.payment_status == 0) {
                    // Payment still pending: check the status again, up to four more times
                    if (counter < 4) {
                        // The counter is only ever incremented, so the four retries are shared by
                        // every pending result this fragment sees. For example, four retries at
                        // 5000 ms give about 20 s of waiting before the cancel message.
                        counter++
                        Handler(Looper.getMainLooper()).postDelayed({
                            razorpayStatus()
                        }, 5000)
                    } else {
                        showCustomMsgDialog(
                            "The transaction is Cancelled  , Please contact customer support.",
                            "no"
                        )
                        // Result data is cleared only in terminal branches; the pending-retry
                        // branch leaves it set.
                        activityViewModel!!.clearConfirmPayResultData()
                        showProgressBar(shouldShow = false)
                        showProgressDialog(shouldShow = false)
                    }
                } else if (resultData.payment_status != null && resultData.payment_status == 1) {
                    showProgressDialog(shouldShow = false)
                    resultData.validatePayment?.let { validatePayment ->
                        activityViewModel!!.setRideID(validatePayment.ride_id)
                        // Navigation needs both a non-blank route colour and a non-null OTP.
                        // Otherwise only the ride id is stored, and the spinners are still hidden
                        // and the data cleared below.
                        if (validatePayment.routeColor.isNullOrBlank().not()) {
                            validatePayment.otp?.let {
                                validatePayment.routeColor?.let { routeColor ->
                                    openNextPage(
                                        otp = it,
                                        routeColor = routeColor,
                                        response = "rideid"
                                    )
                                }
                            }
                        }
                    }
                    showProgressBar(shouldShow = false)
                    showProgressDialog(shouldShow = false)
                    activityViewModel!!.clearConfirmPayResultData()

                } else if (resultData.payment_status == null) {
                    Log.i("RideBookFrag", "payment_status null ")
                    showProgressBar(shouldShow = false)
                    showProgressDialog(shouldShow = false)
                    // Exact, case-sensitive text match. Any change in the server wording sends
                    // this message to the toast instead of the cancel dialog.
                    if (resultData.message.equals(
                            "Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.",
                            ignoreCase = false
                        )
                    ) {
                        val context: PostLoginActivity = context as PostLoginActivity
                        // Type "cancel" makes the OK button run successCancel, which sends the
                        // user home.
                        showCustomMsgDialog(
                            resultData.message!!,
                            "cancel"
                        )
                    } else {
                        Toast.makeText(
                            RenvaLixApp.getInstance(),
                            resultData.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    activityViewModel!!.clearConfirmPayResultData()
                }
            } else if (resultData.state == false) {
                Log.i("RideBookFrag", "onResponseFailure ")
                showProgressBar(shouldShow = false)
                showProgressDialog(shouldShow = false)
                if (resultData.message.equals(
                        "Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.",
                        ignoreCase = false
                    )
                ) {
                    val context = context as PostLoginActivity
                    showCustomMsgDialog(
                        resultData.message!!,
                        "cancel"
                    )
                } else {
                    Toast.makeText(
                        RenvaLixApp.getInstance(),
                        resultData.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                activityViewModel!!.clearConfirmPayResultData()
            }
        }
    }


    /**
     * Resets the pending-ride flag, location and authenticated data before going home, so the home
     * screen starts without the booked ride.
     */
    fun successCancel() {
        activityViewModel!!.setHasPendingRide(false)
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        (activity as PostLoginActivity).setDatalatlng(null)
        openHomeFragment()
    }

    private fun openHomeFragment() {
        val action = RideBookNowFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, direction = action)
        (activity as PostLoginActivity).foreGroundCode()
    }

    /**
     * type is matched with contains, so any value holding "cancel" triggers the cancel flow on OK;
     * "no" only dismisses.
     */
    fun showCustomMsgDialog(msg: String, type: String) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                unique_key = SystemUtils().getUId(), app_version = "1.7.3",
                platform_type = "android", input_prop = "",
                screen_name = "bookride_screen",
                event = "showmsg_dialog",
                result_message = "message dialog with messag $msg",
                created_at = SystemUtils().getUnixTimeStamp(),
                user_feedback = "when click on book now button. this dialog open. with message $msg"
            )
        )
        val dialog = AlertDialog.Builder(this.context).create()
        val viewGroup =
            layoutInflater.inflate(com.torreren.ride.R.layout.custom_msg_layout, null)
        val jobtitle = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.edt_comment)
        jobtitle.text = msg
        val sendBtn = viewGroup.findViewById<AppCompatButton>(com.torreren.ride.R.id.btnSubmit)
        val cancelBtn = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.buttonCancel)
        val idBtnOk = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.buttonOk)
        cancelBtn.text = "CANCEL"
        idBtnOk.text = "OK"
        sendBtn.visibility = View.GONE
        // The cancel button is hidden and the dialog is not cancelable, so OK is the only way to
        // close it.
        cancelBtn.visibility = View.GONE
        idBtnOk.visibility = View.VISIBLE
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        idBtnOk.setOnClickListener {
            dialog.dismiss()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    unique_key = SystemUtils().getUId(), app_version = "1.7.3",
                    platform_type = "android", input_prop = "",
                    screen_name = "bookride_screen",
                    event = "showmsg_dialog_dismiss",
                    result_message = "messag dialog $msg dismiss",
                    created_at = SystemUtils().getUnixTimeStamp(),
                    user_feedback = "dialog with message $msg dismiss"
                )
            )
            // Dismiss and log happen for every type; only a cancel type leaves this screen.
            if (type.contains("cancel")) {
                successCancel()
            }
        }
        dialog.setView(viewGroup)
        dialog.setCancelable(false)
        // show can throw, for example with a BadTokenException when the host window is gone; the
        // failure is only printed and no dialog appears.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelrideFromNoti() {
        openSamePage()
    }

    private fun openNextPage(otp: Int, routeColor: String?, response: String?) {
        // Reached only after payment status 1; the ride id was stored in the view model just
        // before this call.
        activityViewModel!!.setOrderId("")
        activityViewModel!!.setRideOTP(otp)
        activityViewModel!!.setRideColor(routeColor)
        val context: PostLoginActivity = context as PostLoginActivity
        // An empty deep link means the user picks a driver on the choose screen. Otherwise the
        // driver comes from the deep link and is assigned directly.
        if (context.getDeeplinkData() == "") {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    unique_key = SystemUtils().getUId(), app_version = "1.7.3",
                    platform_type = "android", input_prop = "",
                    screen_name = "bookride_screen",
                    event = "findmedriver_screenopen",
                    result_message = "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                    created_at = SystemUtils().getUnixTimeStamp(),
                    user_feedback = "Choose screen open with findme driver and scan qr code  open after book ride api response"
                )
            )
            val action = RideBookNowFragmentDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.btnSubmit, direction = action)
        } else {
            chooseDriverFun(context.getDeeplinkData())
        }
    }

    private fun chooseDriverFun(driverUrl: String) {
        // Takes the driver id before the first "&". For example, "D42&x=1" gives "D42", and text
        // without "&" is used whole.
        var urlID = StringUtils.substringBefore(driverUrl, "&")
        val context: PostLoginActivity = context as PostLoginActivity
        val request = AssignDriverRequest()
        request.setAppID(SystemUtils().getUId())
        request.setDriverId(urlID)
        // Relies on setRideID having run in the payment-success branch before openNextPage.
        request.setRideId(activityViewModel!!.getRideID())
        request.setBookingMode("qr_code")
        activityViewModel!!.apiAssignDriver(request)
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                unique_key = SystemUtils().getUId(), app_version = "1.7.3",
                platform_type = "android", input_prop = "/assign_driver",
                screen_name = "bookride_screen",
                event = "api_request",
                result_message = "After book ride api response if payment successful . if app get deep link data then this api hit",
                created_at = SystemUtils().getUnixTimeStamp(),
                user_feedback = "if app get deep link data then this api hit  open after book ride api response"
            )
        )
    }

    /**
     * open ride on boarding screen
     */
    fun openRideOnBoardFragment() {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                unique_key = SystemUtils().getUId(), app_version = "1.7.3",
                platform_type = "android", input_prop = "",
                screen_name = "bookride_screen",
                event = "ridearrivingscreen_open",
                result_message = "After assign driver api call open ride arriving screen, when using deeplink",
                created_at = SystemUtils().getUnixTimeStamp(),
                user_feedback = "ride arriving screen open after assign driver api"
            )
        )
        // Swaps the booking destination for the arriving screen rather than adding on top of it.
        NavigationUtils.replaceFragment(
            mBinding.btnSubmit,
            R.id.bookingFragment,
            R.id.arrivingFragment
        )
    }


    fun onBackPressed() {
        Log.i("RideBookNowFrag", "onbackpresse")
        val context = context as PostLoginActivity
        context.onBackPressed()
    }

    private fun openSamePage() {
    }
}
