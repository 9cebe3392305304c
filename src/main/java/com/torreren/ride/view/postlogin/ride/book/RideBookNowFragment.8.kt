package com.torreren.ride.view.postlogin.ride.book

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavBackStackEntry
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import com.razorpay.Checkout
import org.json.JSONObject

class RideBookNowFragment : BaseFragment() {
    private lateinit var mBinding: BookRideBinding
    private lateinit var mViewModel: BookRideViewModel
    private var selectedprice: Double? = null
    private var paymentType: String? = null
    private var paymentTypeId:Int?=null
    private var navBackStackEntry: NavBackStackEntry? = null
    private var tnxtype: String = ""
    private var isRazorPayTransaction: Boolean = false
    private var seat_price: Double = 0.0

    /**
     * Reads the payment choice passed back through savedStateHandle. Nothing changes unless
     * PAYMENT_TYPE is present. A non-null balance becomes selectedprice and appears in the label.
     */
    private fun handleBackStackData() {
        navBackStackEntry?.let {
            if (it.savedStateHandle.contains("PAYMENT_TYPE")) {

                val paytype = it.savedStateHandle.get<String>("PAYMENT_TYPE")
                val payid = it.savedStateHandle.get<Int>("PAYMENT_TYPE_ID")
                val balance = it.savedStateHandle.get<Double>("PAYMENT_BALANCE")

                if (paytype != null) {
                  paymentType = paytype
                  paymentTypeId=payid
                  if (balance != null) {
                        if (paytype == "Wallet") {
                            mBinding.tvPayType.text =  "Renvalix cash (Rs $balance)"
                            selectedprice = balance
                        } else {
                            mBinding.tvPayType.text = "$paytype( Rs $balance)"
                            selectedprice = balance
                        }
                    } else {


                        if (paytype == "Wallet") {
                            mBinding.tvPayType.text = "Renvalix cash (Rs $balance)"
                            selectedprice = balance
                        } else if (paytype.contains("Razorpay")) {
                            mBinding.tvPayType.text = "Credit Card,Debit Card,UPI and Net Banking"
                            selectedprice = null
                        } else{
                            mBinding.tvPayType.text = paytype
                            selectedprice = null

                        }

                    }
                }

            }

        }
    }

 private fun doBooking() {
     // Only an explicit zero balance blocks booking. A null selectedprice, as set for Razorpay or
     // for types sent back without a balance, goes ahead.
     if (selectedprice!=null && selectedprice==0.0){
         showCustomMsgDialog("Balance not sufficient","no")

     }else {

         getActivityViewModel()!!.currentRide?.let {
             showProgressBar(true)
             it.appId = SystemUtils().uId

             val lat = StorageUtils.fetchString("latitude", "")
             val lon = StorageUtils.fetchString("longitude", "")
             // Location is attached only when a latitude is stored; longitude is not checked on
             // its own.
             if (!lat.isNullOrBlank()) {
                 it.currentLocation = "$lat,$lon"
             }
             // When sharePivate is 0 the spinner position is 0-based, so position 0 books 1 seat.
             // Any other value sends 0 seats.
             if (getActivityViewModel()!!.sharePivate==0) {
                 it.seats = mBinding.tvSeat.selectedItemPosition + 1
             } else{
                 it.seats = 0

             }


             if (!paymentType.isNullOrBlank()) {
                 it.paymentType = paymentType
             }
             if (paymentTypeId != null) {
                 it.paymentTypeId = paymentTypeId!!
             }

             // A checked box clears twoWheeler; unchecked sends AppConstants.Feature.ev_type.
             if (mBinding.checkboxBook.isChecked()) {
                 it.twoWheeler = ""
             } else {
                 it.twoWheeler = AppConstants.Feature.ev_type
             }
             if (it.seats != null) {
                 getActivityViewModel()!!.rideSeats = it.seats
             }
             // Any open dialog is closed before the booking dialog is shown.
             showProgressDialog(false)
             showProgressDialog(true, " Booking in Progress.")
             // With no payment type, neither booking request is sent.
             if (!paymentType.isNullOrBlank()) {
                 if (getActivityViewModel()!!.sharePivate==0) {
                     mViewModel.apiBookRide(it, paymentType)

                 }else{
                     mViewModel.apiBookPrivateRide(it, paymentType)

                 }
             }
         }
     }

    }

    /**
     * paytm picks the post-booking flow: "Paytm", "Razorpay", or any other value, which goes
     * straight to the next page.
     */
    private fun onSuccessApiBookRide(taskResult: Any?, paytm: String?) {

        println(">>>>. paytm  $paytm")
        /************* Add user event  */
        RenvaLixApp.addExhaustiveEvent(
            "Successful ride booked",
            "Ride_Book",
            "Ride Book page"
        )
        if (taskResult is BookRideResponse) {
            // rideID is saved before branching, so every flow below can use it.
            getActivityViewModel()!!.rideID = taskResult.ride_id

            if (paytm == "Paytm") {
                // Order id, token and amount are stored under these keys before the Paytm flow
                // opens.
                StorageUtils.storeString("order_id", taskResult.orderId)
                StorageUtils.storeString("txn_token", taskResult.txnToken)
                StorageUtils.storeString("amount", taskResult.orderAmount)
                openPaytmFlowFragment()
            } else if (paytm == "Razorpay") {
                startPaymentRazorpay(taskResult)
            } else {
                // The next page opens only when both route colour and OTP are present; ride_id is
                // then required non-null.
                if (!taskResult.routeColor.isNullOrBlank() && taskResult.otp != null) {
                    taskResult.otp?.let {
                        openNextPage(
                            it,
                            taskResult.routeColor,
                            taskResult.ride_id!!
                        )
                    }
                }
            }
        }

    }

    /**
     * Returns whether the package is installed; NameNotFoundException means it is not.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = (context as PostLoginActivity).packageManager
        return try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun startPaymentRazorpay(taskResult: BookRideResponse) {

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().uId,
                "1.7.3",
                "android",
                "",
                "bookride_screen",
                "razorpay_screenopen",
                "After book ride api response if payment type selected as razorpay this screen open",
                SystemUtils().unixTimeStamp,
                "Razorpay screen open after book ride api response"
            )
        )


        val activity: Activity = activity as PostLoginActivity
        val co = Checkout()


        // Any exception while building options or opening checkout is shown as a long toast.
        try {
            val options = JSONObject()
            if (!taskResult.name.isNullOrBlank()) {
                options.put("name", taskResult.name)
            }


            // Kept on the activity view model so razorpayStatus and the Razorpay result handler
            // can read it later.
            if (taskResult.orderId!=null){
                getActivityViewModel()!!.orderId=taskResult.orderId
            }
            options.put("description", "Ride Charges")

            options.put("theme.color", "#F5591");
            options.put("currency", "INR")
            if (!taskResult.razorpay_order_id.isNullOrBlank()) {
                options.put("order_id", taskResult.razorpay_order_id)

            }
            // The product is a Double, so a seat_price of 50.0 gives 5000.0.
            options.put("amount", seat_price * 100)//pass amount in currency subunits e.g amount = 5000 for 50 Rupees

            val prefill = JSONObject()

            if (!taskResult.mobile.isNullOrBlank()) {
                prefill.put("contact", taskResult.mobile)

            }

            options.put("prefill", prefill)

            // Set before opening checkout; the decline path resets it to false.
            isRazorPayTransaction = true
            co.open(context as PostLoginActivity, options)


        } catch (e: Exception) {
            Toast.makeText(
                RenvaLixApp.getInstance(),
                "Error in payment: " + e.message,
                Toast.LENGTH_LONG
            )
                .show()
            e.printStackTrace()
        }
    }

    /**
     * When state is true, whichever of the Paytm or Razorpay responses is present is handled. A
     * null state does nothing.
     */
    private fun onPayTmResponseReceived(receivedData: PaymentResultData) {
        when {
            receivedData.state == true -> {

                receivedData.payTmResponse?.let {
                    Toast.makeText(RenvaLixApp.getInstance(), "Confirming Payment", Toast.LENGTH_SHORT).show()
                    validatePaymentResponseHandler()

                    val txnStatusReq = TransactionStatusRequest()

                    if (!it.orderID.isNullOrBlank()) {
                        txnStatusReq.orderID = it.orderID

                    }

                    txnStatusReq.appID = SystemUtils().uId
                    // txnType is left unset while tnxtype is still blank.
                    if (tnxtype.isNotBlank()) {
                        txnStatusReq.txnType = tnxtype
                    }
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        txnStatusReq.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                    }
                    showProgressDialog(false)
                    showProgressDialog(true, " Confirm payment. Please wait.")

                    getActivityViewModel()!!.apiConfirmPayment(txnStatusReq)
                    // Cleared once the confirm request is sent, so the same Paytm result is not
                    // picked up again.
                    getActivityViewModel()!!.clearPayTmResponse()
                }

                receivedData.razorpayResponse?.let {

                    validatePaymentResponseHandler()

                    val txnStatusReq = TransactionStatusRequest()

                    // The order id comes from the view model value saved at booking time, not from
                    // the Razorpay response.
                    if (!getActivityViewModel()!!.orderId.isNullOrBlank()) {
                        txnStatusReq.orderID =   getActivityViewModel()!!.orderId
                    }

                    txnStatusReq.appID = SystemUtils().uId
                    txnStatusReq.txnType="book_ride"
                    if (!it.orderId.isNullOrBlank()) {
                        txnStatusReq.razorpay_order_id = it.orderId
                    }
                    if (!it.paymentId.isNullOrBlank()) {
                        txnStatusReq.razorpay_payment_id=it.paymentId
                    }
                    if (!it.signature.isNullOrBlank()) {
                        txnStatusReq.razorpay_signature=it.signature
                    }
                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        txnStatusReq.currentLocation =
                            "${getActivityViewModel()!!.latitude},${getActivityViewModel()!!.longitude}"
                    }

                    NotificationManagerCompat.from(context as PostLoginActivity).areNotificationsEnabled()

                }

            }
            // A decline resets the Razorpay flag so a later transaction starts clean.
            receivedData.state == false -> {
                isRazorPayTransaction = false
                Toast.makeText(RenvaLixApp.getInstance(), "Payment Declined", Toast.LENGTH_SHORT).show()
                getActivityViewModel()!!.clearPayTmResponse()
            }
            else -> {

            }
        }
    }


    /**
     * Runs the status request only when an order id was saved during booking.
     */
    private fun razorpayStatus(){
        Log.i("RideBookNow","razorpayStatus running")
        if (!getActivityViewModel()!!.orderId.isNullOrBlank()) {

            Toast.makeText(RenvaLixApp.getInstance(), "Confirming Payment", Toast.LENGTH_SHORT).show()
            validatePaymentResponseHandler()

            val txnStatusReq = TransactionStatusRequest()

            if (!getActivityViewModel()!!.orderId.isNullOrBlank()) {
                txnStatusReq.orderID =   getActivityViewModel()!!.orderId
            }

            txnStatusReq.appID = SystemUtils().uId
            txnStatusReq.txnType="book_ride"

            // Both progress indicators are closed and reopened so only one of each is shown.
            showProgressBar(false)
            showProgressBar(true)
            showProgressDialog(false)
            showProgressDialog(true, " Confirm payment. Please wait.")
           getActivityViewModel()!!.apiRazoryPay_Payment_transaction(txnStatusReq)
            // Confirm-pay result data is cleared right after the transaction request is issued.
            getActivityViewModel()!!.clearConfirmPayResultData()

        }else{
            Log.i("RideBooknow","no order id")

        }
    }


}
