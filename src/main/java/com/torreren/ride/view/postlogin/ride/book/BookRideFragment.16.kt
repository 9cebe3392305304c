package com.torreren.ride.view.postlogin.ride.book

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import com.razorpay.Checkout
import org.json.JSONObject

// This excerpt of BookRideFragment covers the handling of ride booking responses,
// the Razorpay and Paytm payment flows, payment status polling and returning home.
// Members used here that are declared in other parts of the class:
//   private fun setMsgView(isShow: Int, msg: String, title: String)
//   private fun showProgressBar(shouldShow: Boolean)
//   private fun openPaytmFlowFragment()
//   fun showCustomMsgDialog(msg: String, type: String)
//   private fun openNextPage(otp: Int, response: String)
class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding

    private var seat_price: Double = 0.0

    private var isRazorPayTransaction: Boolean = false

    private var tnxtype: String = ""
    private var counter: Int = 0

    /**
     * paymentType is compared case-sensitively; any value other than "Paytm" or "Razorpay" takes
     * the OTP path, which runs only when the response carries an otp.
     */
    private fun onSuccessApiBookRide(result: Any?, paymentType: String?) {
        System.out.println(">>>>. paytm  " + paymentType)
        if (result is BookRideResponse) {
            // ride_id is parsed with toInt(), so a non-numeric id throws here before any payment
            // flow starts.
            activityViewModel!!.rideId = result.ride_id?.toInt()
            if (paymentType == "Paytm") {
                StorageUtils.storeString("order_id", result.orderId)
                StorageUtils.storeString("txn_token", result.txnToken)
                StorageUtils.storeString("amount", result.orderAmount)
                openPaytmFlowFragment()
            } else if (paymentType == "Razorpay") {
                startPaymentRazorpay(result)
            } else
                result.otp?.let { t ->
                    openNextPage(
                        t,
                        result.ride_id!!
                    )
                }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is turned into
     * false.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = (context as PostLoginActivity).packageManager
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    private fun startPaymentRazorpay(result: BookRideResponse) {
        val insertRideDetailsDataBase = EventRecord(
            SystemUtils().uId,
            "2.0.5",
            "android",
            "",
            "bookride_screen",
            "razorpay_screenopen",
            "After book ride api response if payment type selected as razorpay this screen open",
            SystemUtils().unixTimeStamp,
            "Razorpay screen open after book ride api response"
        )
        RenvaLixApp.insertLogIntoDB(insertRideDetailsDataBase)
        val activity: Activity = (this.activity as PostLoginActivity)

        /**
         * Instantiate Checkout
         */
        val checkout = Checkout()

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            val options = JSONObject()
            result.name?.let { not ->
                if (!not.isNullOrBlank()) {
                    options.put("name", result.name)
                }
            }
            result.orderId?.let { activityViewModel!!.orderId = it }
            options.put("description", "Ride Charges")
            options.put("theme.color", "#F5591")
            options.put("currency", "INR");
            result.razorpay_order_id?.let { not ->
                if (!not.isNullOrBlank()) {
                    options.put("order_id", result.razorpay_order_id)
                }
            }
            // Razorpay takes the amount in the smallest currency unit, so rupees are scaled by
            // 100, e.g. a seat_price of 45.5 becomes 4550.0 paise.
            var priceofride = seat_price.times(100)
            Log.d("priceofride", priceofride.toString())
            options.put("amount", priceofride)

            val prefill = JSONObject()
            result.mobile?.let { not ->
                if (!not.isNullOrBlank()) {
                    prefill.put("contact", result.mobile)
                }
            }
            options.put("prefill", prefill)
            val postLoginActivity = context as PostLoginActivity
            // The flag is raised before checkout opens; a declined result in
            // onPayTmResponseReceived lowers it again.
            isRazorPayTransaction = true
            checkout.open(postLoginActivity, options)

        } catch (e: Exception) {
            Toast.makeText(
                RenvaLixApp.instance,
                "Error in payment: " + e.message,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
    }


    private fun onPayTmResponseReceived(result: PaymentResultData) {
        // state is a nullable Boolean, so a null state falls through both branches and nothing
        // happens.
        if (result.state == true) {
            result.payTmResponse?.let {
                Toast.makeText(RenvaLixApp.instance, "Confirming Payment", Toast.LENGTH_SHORT).show()
                validatePaymentResponseHandler()
                val req = TransactionStatusRequest()
                it.orderID?.let { s ->
                    if (!s.isNullOrBlank()) {
                        req.orderID = it.orderID
                    }
                }

                // Unlike the Razorpay branch, txnType is set only when tnxtype is non-blank.
                req.appID = SystemUtils().uId

                if (tnxtype.isNotBlank()) {
                    req.txnType = tnxtype
                }
                // Location is sent as "latitude,longitude", e.g. "12.97,77.59", and only when the
                // latitude is non-blank.
                activityViewModel!!.latitude?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.currentLocation =
                            activityViewModel!!.latitude + "," + activityViewModel!!.longitude
                    }
                }
                showProgressDialog(false)
                showProgressDialog(true, " Confirm payment. Please wait.")
                activityViewModel!!.apiConfirmPayment(req)
                activityViewModel!!.clearPayTmResponse()

            }
            result.razorpayResponse?.let {
                validatePaymentResponseHandler()
                val req = TransactionStatusRequest()
                activityViewModel!!.orderId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.orderID = activityViewModel!!.orderId
                    }
                }
                req.appID = SystemUtils().uId
                // Razorpay confirmations always use the "book_ride" transaction type.
                req.txnType = "book_ride"
                it.orderId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_order_id = it.orderId
                    }
                }
                it.paymentId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_payment_id = it.paymentId
                    }
                }
                it.signature?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_signature = it.signature
                    }
                }
                activityViewModel!!.latitude?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.currentLocation =
                            activityViewModel!!.latitude + "," + activityViewModel!!.longitude
                    }
                }
                val notificationsEnabled = NotificationManagerCompat.from(
                    context as PostLoginActivity
                ).areNotificationsEnabled()
            }
        } else if (result.state == false) {
            isRazorPayTransaction = false
            Toast.makeText(RenvaLixApp.instance, "Payment Declined", Toast.LENGTH_SHORT).show()
            activityViewModel!!.clearPayTmResponse()
        }
    }

    private fun razorpayStatus() {
        // An order id is needed to query the status; without one the poll stops here and only
        // logs.
        if (!activityViewModel!!.orderId.isNullOrBlank()) {
            Toast.makeText(RenvaLixApp.instance, "Confirming Payment", Toast.LENGTH_SHORT).show()
            validatePaymentResponseHandler()
            val req = TransactionStatusRequest()
            activityViewModel!!.orderId?.let { sd ->
                if (!sd.isNullOrBlank()) {
                    req.orderID = activityViewModel!!.orderId
                }
            }
            req.appID = SystemUtils().uId
            req.txnType = "book_ride"
            showProgressBar(false)
            showProgressBar(false)
            showProgressDialog(false)
            showProgressDialog(true, " Confirm payment. Please wait.")
            activityViewModel!!.apiRazoryPay_Payment_transaction(req)
            activityViewModel!!.clearConfirmPayResultData()
        } else
            Log.i("RideBooknow", "no order id")
    }


    /**
     * getViewLifecycleOwner throws when the fragment has no view, so observing is skipped once the
     * view is gone.
     */
    private fun validatePaymentResponseHandler() {
        if (view == null) {
            return
        }
        // Every poll calls this again, so old observers are removed first; otherwise each one
        // would handle the same status and schedule its own retry.
        activityViewModel!!.apiConfirmPaymentResultData.removeObservers(viewLifecycleOwner)
        activityViewModel!!.apiConfirmPaymentResultData.observe(viewLifecycleOwner) {
            if (it.response != null) {
                val msg = it.response!!
                setMsgView(msg.is_error_flag, msg.error_message, msg.alert_title)
            }
            if (it.state != null && it.state!!) {
                it.payment_status?.let { not ->
                    if (not != null)
                        Log.i("payment_status==>", "" + not)
                }
                // With counter capped at 4 and a 5000 ms delay, a PENDING status is re-checked at
                // most four times, about 20 s, before the cancelled dialog is shown. counter is
                // never reset here, so these retries are shared by all polls of this fragment
                // instance.
                if (it.payment_status != null && it.payment_status == 0) { // PENDING = 0
                    if (counter < 4) {
                        counter++
                        Handler(Looper.getMainLooper()).postDelayed({
                            razorpayStatus()
                        }, 5000L)
                    } else {
                        showCustomMsgDialog(
                            "The transaction is Cancelled  , Please contact customer support.",
                            "no"
                        )
                        activityViewModel!!.clearConfirmPayResultData()
                        showProgressBar(false)
                        showProgressDialog(false)
                    }

                } else if (it.payment_status != null && it.payment_status == 1) { // COMPLETED = 1
                    showProgressDialog(false)
                    if (it.validatePayment != null) {
                        it.validatePayment?.let { payment ->
                            activityViewModel!!.rideID = payment.ride_id
                            // The next page opens only when routeColor is non-blank and an otp is
                            // present; "rideid" is passed as a literal string, not the id.
                            if (!payment.routeColor.isNullOrBlank())
                                payment.otp?.let { it1 -> openNextPage(it1, "rideid") }

                        }
                    }
                    showProgressBar(false)
                    showProgressDialog(false)
                    activityViewModel!!.clearConfirmPayResultData()
                } else if (it.payment_status == null) {
                    Log.i("RideBookFrag","payment_status null ")
                    showProgressBar(false)
                    showProgressDialog(false)
                    // The message must match this exact text to get the "cancel" dialog; any other
                    // wording, or a null message, is shown as a toast instead.
                    if (it.message.equals("Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.")) {
                        val activity = context as PostLoginActivity
                        showCustomMsgDialog( it.message!!, "cancel")
                    } else {
                        Toast.makeText(RenvaLixApp.instance, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    activityViewModel!!.clearConfirmPayResultData()
                }
            } else if (it.state == false) {
                Log.i("RideBookFrag","onResponseFailure ")
                showProgressBar(false)
                showProgressDialog(false)
                // Same exact-text check as for a null payment_status, applied when the request
                // itself failed.
                if (it.message.equals("Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.")) {
                    val activity = context as PostLoginActivity
                    showCustomMsgDialog( it.message!!, "cancel")
                } else {
                    Toast.makeText(RenvaLixApp.instance, it.message, Toast.LENGTH_SHORT)
                        .show()
                }
                activityViewModel!!.clearConfirmPayResultData()
            }

        }


    }


    /**
     * Pending-ride, location and authentication state are cleared before navigating, so the home
     * screen starts without the cancelled booking.
     */
    fun successCancel() {
        activityViewModel!!.hasPendingRide = false
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        (activity as PostLoginActivity).datalatlng = null
        openHomeFragment()
    }

    private fun openHomeFragment() {
        val action = BookRideFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, action)
        (activity as PostLoginActivity).foreGroundCode()
    }


}
