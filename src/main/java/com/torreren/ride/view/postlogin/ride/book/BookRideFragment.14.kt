package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.children
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel

class BookRideFragment : BaseFragment() {

    private var seat_price = 0.0
    private var realPricePerSeatsCar: Double = 0.0
    private var pricePerSeatCar: Double = 0.0
    private var isDiscountedCar: Int? = null

    private lateinit var mBinding: BookRideNewBinding
    private lateinit var mHomeViewModel: HomeViewModel

    /**
     * Sends the selected pickup and drop details to the server for a source/destination check.
     */
    private fun callApiCheckSD() {
        val request = ShowDriversRequest()
        request.appId = SystemUtils().getUId()
        request.dropLatLong = activityViewModel?.drop_location
        request.dropName = activityViewModel?.selDropName
        request.sourceId = 0
        request.pickupLatLong = activityViewModel?.pickup_locaiton
        request.pickupName = activityViewModel?.selPickupName
        request.destinationId = activityViewModel?.destinationId
        request.pickupJSON = activityViewModel?.pickupJson
        request.dropJSON = activityViewModel?.dropJson
        request.action = "save"
        request.ride_id = activityViewModel?.rideId
        mHomeViewModel.apiCheckSourceDestination(request)
    }

    private fun getSeatsCar(seats : Int) {
        ArrayList<String>()
            .apply {
                // Labels run from "1 Seat" to "N Seats". A seats value below 1 yields an empty
                // list.
                for (count in 1..seats) {
                    if (count  == 1)
                        add("${count} Seat")
                    else
                        add("${count} Seats")
                }
            }
            .also { allSeats ->
                activity?.let {
                    ArrayAdapter<String>(it, R.layout.common_spinner_seat, allSeats).apply {
                            setDropDownViewResource(R.layout.common_spinner_text_padding)
                        }
                        .also { adapter ->
                            with(mBinding.spinnerSeatsFour) {
                                prompt = "Select Seats"
                                this.adapter = adapter


                                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        Log.d(
                                            "selectedseats",
                                            "in on item ${activityViewModel?.selectedSeatsCar}"
                                        )
                                        Log.d("selectedVehicleTab", "4w ,tab =" + activityViewModel?.selectedVehicleTab + " vehicle type = " + activityViewModel?.selectedVehicle + " ," + activityViewModel?.paymentTypeClicked + "," + activityViewModel?.fareBreakdownClicked + " ")
                                        Log.d(
                                            "selectedvehicle",
                                            "seats = ${activityViewModel?.selectedVehicleTab}"
                                        )
                                        // Returning from the payment or fare screen restores the
                                        // earlier seat choice. Both flags are then cleared, so the
                                        // restore runs only once.
                                        if (activityViewModel?.selectedVehicleTab == "4w" && (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true)) {
                                            set4wDetailsOnClick()
                                            // Clearing the tab stops this branch from running
                                            // again when setSelection fires the listener.
                                            activityViewModel?.selectedVehicleTab = ""

                                            // selectedSeatsCar must be set by now, because the !!
                                            // throws if it or activityViewModel is null.
                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.paymentTypeClicked = false
                                            activityViewModel?.fareBreakdownClicked = false
                                        }

                                        if (activityViewModel?.selectedVehicleTab == "2w" && (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true)) {
                                            activityViewModel?.selectedVehicleTab = ""

                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.paymentTypeClicked = false
                                            activityViewModel?.fareBreakdownClicked = false
                                        }

                                        if (activityViewModel?.fourWheelerTabClicked == true){
                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.fourWheelerTabClicked = false
                                        }
                                        // Any saved index is restored above before this line
                                        // replaces it with the position just picked.
                                        activityViewModel?.selectedSeatsCar = position

                                        val eventMap = hashMapOf<String, String>()
                                        eventMap["click_name"] = "4w_seat_click"
                                        RenvaLixApp.addUseCaseEvent(
                                            RenvaLixApp.buttonClickEvent,
                                            RenvaLixApp.clickType,
                                            eventMap
                                        )

                                        Log.d("selectedseatsare", "position = $position")

                                        // The spinner position is zero-based, so one is added to
                                        // get a seat count. Position 2 charges for 3 seats.
                                        setAmountCar(position + 1)

                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                        Log.i("Ridebooknow", "onnothing")
                                    }

                                }
                            }

                        }
                }

            }
    }

    fun setAmountCar(position: Int) {
        (activity as PostLoginActivity).setCarSeat(position)
        // Prices scale linearly with seats. At 150.0 per seat, 3 seats give 450.0, shown as
        // "450.00".
        val amount = pricePerSeatCar * position
        val real_amount = realPricePerSeatsCar * position
        // seat_price changes only for "4w", but the price label is updated for any vehicle.
        if (activityViewModel?.selectedVehicle == "4w"){
            Log.d("setseatprice", "4w = $amount")
            seat_price = amount
        }
        // Two decimals are used, and the separator follows the device's default locale.
        mBinding.tvRidePriceFour.text = String.format("%.2f", amount)
        // The struck-through real price shows only when isDiscountedCar is exactly 1. A null or
        // any other value hides it.
        if (isDiscountedCar != 1) {
            mBinding.tvRealPriceFour.visibility = View.GONE
        } else {
            mBinding.tvRealPriceFour.visibility = View.VISIBLE
            mBinding.tvRealPriceFour.text = String.format("%.2f", real_amount)

            // The OR adds strike-through and keeps the label's other paint flags.
            mBinding.tvRealPriceFour.paintFlags =
                mBinding.tvRealPriceFour.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Enables or disables touch ability for entire view.
     *
     * @param enabled value to enable/disable.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        this.isEnabled = enabled

        // This recurses into every descendant, so nested children get the same enabled state as
        // the parent.
        if (this is ViewGroup && this.children.count() > 0) {
            for (view in this.children) { view.isUserInteractionEnabled(enabled) }
        }
    }

}
