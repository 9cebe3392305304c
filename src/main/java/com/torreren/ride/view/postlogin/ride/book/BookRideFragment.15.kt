package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment

class BookRideFragment : BaseFragment() {
    private lateinit var mBinding: BookRideNewBinding
    private lateinit var mViewModel: BookRideViewModel
    private var navBackStackEntry: NavBackStackEntry? = null
    private var paymentType: String? = null
    private var paymentTypeId: Int? = null
    private var selectedprice: Double? = null

    private fun getSeats(seats: Int) {
        val list: ArrayList<String> = ArrayList()
        // For seats = 3 this builds "1 Seat", "2 Seats", "3 Seats". Zero or a negative count gives
        // an empty list.
        for (i in 1..seats) {
            if (i == 1)
                list.add(
                    "$i Seat"
                )
            else
                list.add("$i Seats")
        }

        activity?.let {
            val adapter = ArrayAdapter<String>(
                it,
                R.layout.common_spinner_seat,
                list
            )

            adapter.setDropDownViewResource(R.layout.common_spinner_text_padding)
            mBinding.spinnerSeats.prompt = "Select Seats"
            mBinding.spinnerSeats.adapter = adapter

            mBinding.spinnerSeats.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?,
                        position: Int, id: Long
                    ) {

                        Log.d(
                            "selectedVehicleTab",
                            "3w ,tab =" + activityViewModel?.selectedVehicleTab + " ," + activityViewModel?.paymentTypeClicked + " ," + activityViewModel?.fareBreakdownClicked
                        )

                        // Restore the saved seat choice when coming back from payment type or fare breakdown
                        if (activityViewModel?.selectedVehicleTab == "3w") {
                            // Restores the saved seat after returning from payment type or fare
                            // breakdown. selectedSeats must already be set, or the !! below
                            // throws. The flags are cleared so this restore runs once per return.
                            if (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true) {
                                set3wDetailsOnClick()
                                activityViewModel?.selectedVehicleTab = ""
                                mBinding.spinnerSeats.setSelection(
                                    activityViewModel!!
                                        .selectedSeats!!
                                )

                                activityViewModel?.paymentTypeClicked = false
                                activityViewModel?.fareBreakdownClicked = false
                            }
                        }

                        // The saved seat must be non-null whenever this flag is set. The flag is
                        // cleared so the restore happens once.
                        if (activityViewModel?.threeWheelerTabClicked == true) {
                            mBinding.spinnerSeats.setSelection(
                                activityViewModel!!
                                    .selectedSeats!!
                            )
                            activityViewModel?.threeWheelerTabClicked = false
                        }

                        // Kept zero-based so it can be passed straight back to setSelection on the
                        // next restore.
                        activityViewModel?.selectedSeats = position
                        RenvaLixApp.addUseCaseEvent(
                            RenvaLixApp.buttonClickEvent,
                            RenvaLixApp.clickType, hashMapOf(
                                Pair(
                                    "click_name", "3w_seat_click"
                                )
                            )
                        )
                        Log.d("selectedseatsare", "position = $position")
                        // Position is zero-based and the first label is "1 Seat", so this passes
                        // the seat count: position 2 gives 3 seats.
                        setAmount(position + 1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Log.i("Ridebooknow", "onnothing")
                    }
                }
        }
    }

    private fun dimLayoutProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            mBinding.bacDimsLayoutProgress.visibility = View.VISIBLE
        } else {
            mBinding.bacDimsLayoutProgress.visibility = View.GONE
        }
    }

    private fun bookRideProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            // Brought to front so it draws above sibling views in the layout.
            mBinding.progressbars.bringToFront()
            mBinding.progressbars.visibility = View.VISIBLE
        } else {
            mBinding.progressbars.visibility = View.GONE
        }
    }

    private fun showProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
        }
    }

    private fun openPaymentTypeDialog() {

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "paymentoption_click",
                "payment option click open payment method screen",
                SystemUtils().getUnixTimeStamp(),
                "payment option buttons shows below seat in book ride screen"
            )
        )

        activityViewModel!!.navClick = false
        // The entry is captured before navigating so handleBackStackData can read the result the
        // next screen writes to it.
        registerBackStack()
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type
        NavigationUtils.addFragment(
            mBinding.buttonSubmit,
            BookRideFragmentDirections.actionPaymentTypeFragment()

        )
    }

    private fun openPaytmFlowFragment() {

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "paytm_flow_screenopen",
                "After book ride api response if payment type selected as paytm this screen open",
                SystemUtils().getUnixTimeStamp(),
                "Paytm Add money screen open after book ride api response"
            )
        )

        activityViewModel!!.navClick = false
        registerBackStack()

        NavigationUtils.addFragment(
            mBinding.buttonSubmit,
            BookRideFragmentDirections.actionPaytmFlowFragment()
        )
    }

    private fun registerBackStack() {
        try {
            // getBackStackEntry throws if bookingFragment is not on the back stack. The catch then
            // leaves navBackStackEntry at its earlier value.
            navBackStackEntry = findNavController().getBackStackEntry(R.id.bookingFragment)
            navBackStackEntry?.let { navBackStack ->
                val navBackStackLifecycle = LifecycleEventObserver { _, _ -> }
                navBackStack.lifecycle.addObserver(navBackStackLifecycle)
                viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            navBackStack.lifecycle.removeObserver(navBackStackLifecycle)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleBackStackData() {
        navBackStackEntry?.let {
            // These keys must match the ones written to this entry's savedStateHandle. Nothing is
            // read unless PAYMENT_TYPE is present.
            if (it.savedStateHandle.contains("PAYMENT_TYPE")) {
                val paymentType: String? = it.savedStateHandle["PAYMENT_TYPE"]
                val paymentTypeID: Int? = it.savedStateHandle["PAYMENT_TYPE_ID"]
                val balance: Double? = it.savedStateHandle["PAYMENT_BALANCE"]
                paymentType?.let {
                    var str = ""
                    this.paymentType = paymentType
                    this.paymentTypeId = paymentTypeID
                    // With a balance, the label shows the amount and selectedprice keeps it for
                    // the zero-balance check in bookYourTrip.
                    if (balance != null) {
                        if (paymentType == "Wallet") {

                            mBinding.tvPaymentType.text = "Renvalix cash (Rs $balance)"

                        } else {
                            mBinding.tvPaymentType.text = "$paymentType( Rs " + balance + ")"
                        }
                        selectedprice = balance
                    } else {

                        if (paymentType == "Wallet") {

                            mBinding.tvPaymentType.text = "Renvalix cash (Rs $balance)"
                            selectedprice = balance

                        } else if (paymentType.contains("Razorpay")) {

                            // Razorpay types show the list of methods it covers instead of the raw
                            // type name.
                            str = "Credit Card,Debit Card,UPI,Paytm and Net Banking"

                            mBinding.tvPaymentType.text = str
                        } else {
                            mBinding.tvPaymentType.text = paymentType
                        }
                        // Without a balance the price is cleared, so bookYourTrip does not block
                        // on it.
                        selectedprice = null
                    }
                }
            }
        }
    }

    private fun bookYourTrip() {

        // A zero balance blocks booking and re-enables the submit button so another payment type
        // can be picked. A null price means no balance came back, so this check is skipped.
        if (selectedprice != null && selectedprice == 0.0) {
            showCustomMsgDialog("Balance not sufficient", "no")
            mBinding.buttonSubmit.isEnabled = true
            mBinding.buttonSubmit.isClickable = true
        } else {

            val fareFinder = BookRideRequest()

            // Swaps the fare progress indicator for the booking one while the request runs.
            showProgressBar(false)

            bookRideProgressBar(true)

            fareFinder.appId = SystemUtils().getUId()

            val lat = StorageUtils.fetchString("latitude", "")
            val lon = StorageUtils.fetchString("longitude", "")
            // Current location is sent as "lat,lon" only when a latitude has been stored.
            if (!lat.isNullOrBlank()) {
                fareFinder.currentLocation = "${lat},${lon}"
            }

            // Shared rides send a seat count. Vehicles other than 3w and 4w always send one seat.
            // Private rides send an empty seat.
            if (activityViewModel?.isShare() == 1) {
                fareFinder.ride_type = "shared"

                if (activityViewModel?.selectedVehicle == "3w") {
                    // Same mapping as the seat labels: selected position plus one is the seat
                    // count sent to the server.
                    fareFinder.seat = (mBinding.spinnerSeats.selectedItemPosition + 1).toString()
                } else if (activityViewModel?.selectedVehicle == "4w") {
                    fareFinder.seat = (mBinding.spinnerSeatsFour.selectedItemPosition + 1).toString()
                } else {
                    fareFinder.seat = "1"
                }
            } else {

                fareFinder.seat = ""
                fareFinder.ride_type = "private"
            }
            if (fareFinder.seats != null) {
                activityViewModel!!.rideSeats = fareFinder.seat!!.toInt()
            }
            if (!this.paymentType.isNullOrBlank()) {

                fareFinder.paymentType = this.paymentType!!
            }
            if (this.paymentTypeId != null) {
                fareFinder.paymentTypeId = this.paymentTypeId!!
            }
            fareFinder.twoWheeler = activityViewModel?.selectedVehicle
            fareFinder.ride_id = "${activityViewModel?.rideId}"
            // The booking call is made only when a payment type has been chosen.
            if (!this.paymentType.isNullOrBlank()) {
                mViewModel.apiRideBook(fareFinder, this.paymentType)
            }
        }
    }

}
