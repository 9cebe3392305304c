package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Paint
import android.util.Log
import android.view.View
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.view.base.BaseFragment

class BookRideFragment :
    BaseFragment() {

    private lateinit var mBinding : BookRideNewBinding

    private var pricePerSeatCar : Double = 0.0
    private var pricePerSeatAuto : Double = 0.0
    private var pricePerSeatScooter : Double = 0.0

    private var realPricePerSeatsCar : Double = 0.0
    private var realPricePerSeatsAuto : Double = 0.0
    private var realPricePerSeatsScooter : Double = 0.0

    private var isDiscountedCar : Int? = null
    private var isDiscountedAuto : Int? = null
    private var isDiscountedBike : Int? = null


    private var seat_price : Double = 0.0



    private var isCarAvailable = false
    /**
     * Hides every vehicle row and separator and clears `isCarAvailable` first. Only the types
     * listed in `available_ev` are shown again, so nothing from an earlier response stays visible.
     */
    private fun setbookingBottomSheetDetailsPrivate(response: BaseResponse<EvsDataResponse>) {
        mBinding.layoutFourWheeler.visibility = View.GONE
        mBinding.layoutThreeWheeler.visibility = View.GONE
        mBinding.layoutTwoWheeler.visibility = View.GONE
        mBinding.separator4w.visibility = View.GONE
        mBinding.separator3w.visibility = View.GONE
        isCarAvailable = false
        val evsAvailableList = response.data?.available_ev
        // These `!!` throw if `data`, `private` or `evs_data` is null. Likewise `available_ev`
        // below throws if it is null, so the response must carry both lists.
        val evsDataList = response.data?.`private`?.evs_data!!

        // The display order follows `available_ev`, and entries with a null `ev_type` are skipped.
        // The cards are rearranged before their prices are filled in.
        val evSequence = ArrayList<String>()
        for (i in evsAvailableList!!.indices) {
            evsAvailableList[i].ev_type?.let { evSequence.add(it) }
        }
        onVehicleSequenceReceived(evSequence)

        var carTime: String? = null
        var autoTime: String? = null
        var scooterTime: String? = null
        // If `evs_data` repeats a type, the last entry wins. A type absent here leaves its time
        // null, and its price fields keep the values from any earlier call because they are not
        // reset.
        for (i in evsDataList.indices) {
            if (evsDataList[i].ev_type == "4w") {
                carTime = evsDataList[i].journey_time.toString()
                // Throws if `real_price` or `price` is null for a matching type.
                realPricePerSeatsCar = evsDataList[i].real_price!!.toDouble()
                pricePerSeatCar = evsDataList[i].price!!.toDouble()
                isDiscountedCar = evsDataList[i].is_discounted
            }
            if (evsDataList[i].ev_type == "3w") {
                autoTime = evsDataList[i].journey_time.toString()
                realPricePerSeatsAuto = evsDataList[i].real_price!!.toDouble()
                pricePerSeatAuto = evsDataList[i].price!!.toDouble()
                isDiscountedAuto = evsDataList[i].is_discounted
            }
            if (evsDataList[i].ev_type == "2w") {
                scooterTime = evsDataList[i].journey_time.toString()
                realPricePerSeatsScooter = evsDataList[i].real_price!!.toDouble()
                pricePerSeatScooter = evsDataList[i].price!!.toDouble()
                isDiscountedBike = evsDataList[i].is_discounted
            }
        }

        if (evsAvailableList.isNotEmpty()) {

            for (i in evsAvailableList.indices) {

                if (evsAvailableList[i].ev_type == "4w") {

                    isCarAvailable = true
                    run {
                        // A pending tab selection reopens that type's details once. Clearing
                        // `selectedVehicleTab` stops later responses from re-triggering it, and a
                        // null tab never matches.
                        if (getActivityViewModel()?.selectedVehicleTab.equals("4w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""

                            set4wDetailsOnClick()

                        }

                        mBinding.layoutFourWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvCarTime.text = "~" + carTime + " mins"
                    // Uses the default locale and rounds to two decimals, so 45.5 shows as
                    // "45.50".
                    mBinding.tvRidePriceFour.text = "%.2f".format(pricePerSeatCar)
                    // Only the value 1 shows the struck-through original price. Null or any other
                    // value hides it.
                    if (isDiscountedCar == 1){
                        mBinding.tvRealPriceFour.visibility = View.VISIBLE
                        mBinding.tvRealPriceFour.text = "%.2f".format(realPricePerSeatsCar)
                        // OR keeps the existing flags, so setting strike-through again changes
                        // nothing.
                        mBinding.tvRealPriceFour.paintFlags = mBinding.tvRealPriceFour.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvRealPriceFour.visibility = View.GONE
                    }

                }
                if (evsAvailableList[i].ev_type == "3w") {
                    run {
                        if ( getActivityViewModel()?.selectedVehicleTab.equals("3w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""
                            set3wDetailsOnClick()

                        }
                        mBinding.layoutThreeWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvAutoTime.text = "~" + autoTime + " mins"
                    mBinding.tvRidePrice.text = "%.2f".format(pricePerSeatAuto)
                    if (isDiscountedAuto == 1){
                        mBinding.tvRealPrice.visibility = View.VISIBLE
                        mBinding.tvRealPrice.text = "%.2f".format(realPricePerSeatsAuto)
                        mBinding.tvRealPrice.paintFlags =  mBinding.tvRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvRealPrice.visibility = View.GONE
                    }

                }
                if (evsAvailableList[i].ev_type == "2w") {
                    run {
                        if (getActivityViewModel()?.selectedVehicleTab.equals("2w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""
                            set2wDetailsOnClick()

                        }
                        mBinding.layoutTwoWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvScooterTime.text = "~" + scooterTime + " mins"
                    mBinding.tviewRidePrice.text = "%.2f".format(pricePerSeatScooter)
                    if (isDiscountedBike == 1){
                        mBinding.tvScooterRealPrice.visibility = View.VISIBLE
                        mBinding.tvScooterRealPrice.text = "%.2f".format(realPricePerSeatsScooter)
                        mBinding.tvScooterRealPrice.paintFlags =  mBinding.tvScooterRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvScooterRealPrice.visibility = View.GONE
                    }

                }

                // With a single vehicle type on offer, its price becomes the seat price
                if (evsAvailableList.size == 1) {
                    // `seat_price` is assigned only when exactly one type is available. With two
                    // or more types it keeps its previous value.
                    if (evsAvailableList[i].ev_type == "4w") {
                        seat_price = pricePerSeatCar
                    }
                    if (evsAvailableList[i].ev_type == "3w") {
                        seat_price = pricePerSeatAuto
                    }
                    if (evsAvailableList[i].ev_type == "2w") {
                        seat_price = pricePerSeatScooter
                    }
                }

            }

        } else {
            // With no vehicles available, every row stays hidden and the guideline moves to 85%.
            setGuideLinePercent(0.85f)
        }
    }
    /**
     * Logs only the count, then reorders the bottom booking card to match the sequence.
     */
    fun onVehicleSequenceReceived(sequence: ArrayList<String>) {
        Log.d("evsequence",sequence.size.toString())
        rearrangeViewsBasedOnSequence(sequence,mBinding.cardViewBottomBooking)
    }

}
