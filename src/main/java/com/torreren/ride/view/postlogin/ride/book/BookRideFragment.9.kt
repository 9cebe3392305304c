package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.View
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class BookRideFragment : BaseFragment() {

    private var act: PostLoginActivity? = null
    private var isDiscountedAuto: Int? = null
    private var isDiscountedBike: Int? = null
    private var isDiscountedCar: Int? = null
    private lateinit var mBinding: BookRideNewBinding
    private var pricePerSeatAuto: Double = 0.0
    private var pricePerSeatCar: Double = 0.0
    private var pricePerSeatScooter: Double = 0.0
    private var realPricePerSeatsAuto: Double = 0.0
    private var realPricePerSeatsCar: Double = 0.0
    private var realPricePerSeatsScooter: Double = 0.0
    private var seat_price: Double = 0.0
    private var isCarAvailable: Boolean? = false

    /**
     * Hides all three vehicle rows and clears isCarAvailable first, so only the types listed in
     * available_ev are shown again below. Throws if data, available_ev, shared or evs_data is
     * null.
     */
    private fun setbookingBottomSheetDetails(response: BaseResponse<EvsDataResponse>) {
        mBinding.layoutFourWheeler.visibility = View.GONE
        mBinding.layoutThreeWheeler.visibility = View.GONE
        mBinding.layoutTwoWheeler.visibility = View.GONE
        mBinding.separator4w.visibility = View.GONE
        mBinding.separator3w.visibility = View.GONE
        isCarAvailable = false
        val mEvDataResult = response.data!!.available_ev!!
        val mEvsData = response.data!!.shared!!.evs_data!!
        val mListName: ArrayList<String> = ArrayList()
        var journeyTime4w: String? = null
        var journeyTime3w: String? = null
        var journeyTime2w: String? = null

        // Keeps the order of available_ev and skips entries with a null ev_type.
        for (i in mEvDataResult.indices) {
            val data_ev = mEvDataResult[i].ev_type
            if (data_ev != null) {
                mListName.add(data_ev)
            }
        }

        onVehicleSequenceReceived(mListName)

        // Vehicle types: "2w" scooter, "3w" auto, "4w" car
        for (i in mEvsData.indices) {
            if (mEvsData[i].ev_type == "3w") {
                journeyTime3w = mEvsData[i].journey_time.toString()
                realPricePerSeatsAuto = mEvsData[i].real_price!!.toDouble()
                pricePerSeatAuto = mEvsData[i].price!!.toDouble()
                isDiscountedAuto = mEvsData[i].is_discounted
            }
            if (mEvsData[i].ev_type == "2w") {
                journeyTime2w = mEvsData[i].journey_time.toString()
                realPricePerSeatsScooter = mEvsData[i].real_price!!.toDouble()
                pricePerSeatScooter = mEvsData[i].price!!.toDouble()
                isDiscountedBike = mEvsData[i].is_discounted
            }
            if (mEvsData[i].ev_type == "4w") {
                journeyTime4w = mEvsData[i].journey_time.toString()
                realPricePerSeatsCar = mEvsData[i].real_price!!.toDouble()
                pricePerSeatCar = mEvsData[i].price!!.toDouble()
                isDiscountedCar = mEvsData[i].is_discounted
            }
        }

        // Must run after the evs_data loop, because it reads the journey times and prices that
        // loop stored.
        if (mEvDataResult.isNotEmpty()) {
            for (i in mEvDataResult.indices) {
                if (mEvDataResult[i].ev_type == "4w") {
                    isCarAvailable = true
                    mBinding.layoutFourWheeler.visibility = View.VISIBLE
                    mBinding.tvCarTime.text = "~$journeyTime4w mins"
                    val seats = mEvDataResult[i].seats
                    // The view model gets the seat count even when it is null; the seat list is
                    // only built for a non-null count.
                    activityViewModel?.maxCarSeats = mEvDataResult[i].seats
                    if (seats != null) {
                        getSeatsCar(seats)
                    }
                }
                if (mEvDataResult[i].ev_type == "3w") {
                    mBinding.layoutThreeWheeler.visibility = View.VISIBLE
                    mBinding.tvAutoTime.text = "~$journeyTime3w mins"
                    val seats = (mEvDataResult[i].seats)
                    activityViewModel?.maxAutoSeats = mEvDataResult[i].seats
                    if (seats != null) {
                        getSeats(seats)
                    }
                }
                if (mEvDataResult[i].ev_type == "2w") {
                    if (activityViewModel?.selectedVehicleTab == "2w") {
                        set2wDetailsOnClick()
                    }
                    mBinding.layoutTwoWheeler.visibility = View.VISIBLE
                    mBinding.tvScooterTime.text = "~$journeyTime2w mins"
                    mBinding.tviewRidePrice.text = "${"%.2f".format(pricePerSeatScooter)}"

                    // Only a value of exactly 1 shows the struck-through real price. With price
                    // 40.0 and real_price 50.0 this shows "40.00" next to a struck "50.00". Null
                    // or any other value hides it.
                    if (isDiscountedBike == 1) {
                        mBinding.tvScooterRealPrice.visibility = View.VISIBLE
                        mBinding.tvScooterRealPrice.text = "${"%.2f".format(realPricePerSeatsScooter)}"
                        // ORs the flag in, keeping the paint flags already on the view.
                        mBinding.tvScooterRealPrice.paintFlags =
                            mBinding.tvScooterRealPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        mBinding.tvScooterRealPrice.visibility = View.GONE

                    }
                }
            }
            // Only the scooter price is copied into seat_price here.
            if (activityViewModel?.selectedVehicle == "2w") {
                seat_price = pricePerSeatScooter
            }
        } else {
            // With no available vehicles, the guideline moves to 85% of the layout.
            setGuideLinePercent(0.85f)
        }
    }

    fun setGuideLinePercent(value: Float) {
        mBinding.guideline.setGuidelinePercent(value)
    }

    private fun setPrivateRideData(response: BaseResponse<EvsDataResponse>) {
        mBinding.tvLabeltop.text = response.data?.`private`?.ride_data?.journey_timing
        mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
        val pickup_to_drop_dis = response.data?.`private`?.ride_data?.mtride_pickup_to_drop_distance
        val pickup_to_drop_duration = response.data?.`private`?.ride_data?.mtride_pickup_to_drop_duration
        activityViewModel?.renvalixPickup = activityViewModel?.selPickupName
        activityViewModel?.renvalixDrop = response.data?.`private`?.ride_data?.sel_drop_name
        mBinding.tvCurrentLocationPrivate.text = activityViewModel?.renvalixPickup
        mBinding.tvDropLocationPrivate.text = activityViewModel?.renvalixDrop

        // Divides the distance by 1000 for the km figure. A distance of 12345.0 and a duration of
        // 25 show "Ride 12.3 km ~ 25 mins". Nothing is written unless both values are present.
        if (pickup_to_drop_dis != null && pickup_to_drop_duration != null) {
            mBinding.tvRideDistancePrivate.text = "Ride ${"%.1f".format(
                (pickup_to_drop_dis / 1000)
            )} km ~ ${pickup_to_drop_duration} mins"
        }
    }

    /**
     * If from contains "nothing", the button reads "Ok" and only dismisses. Otherwise it reads
     * "Retry" and re-runs the call named by from. Throws if the host activity is not a
     * PostLoginActivity.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {

        val act: PostLoginActivity = activity as PostLoginActivity
        act.mBinding.bacDimLayout.visibility = View.VISIBLE
        act.msgView = true
        val utils = SystemUtils()
        utils.setViewAndChildrenEnabled(act.mBinding.drawerLayout, false)
        act.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        act.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing")) {
            act.mBinding.btnCancelPost.text = "Ok"

        } else {
            act.mBinding.btnCancelPost.text = "Retry"

        }
        act.mBinding.tvMsgPost.text = msg
        act.mBinding.btnCancelPost.setOnClickListener {
            act.msgView = false
            act.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }

        }

    }

    /**
     * Dispatches on the retry tag. Only the assign-driver tag is matched with contains; the others
     * must match exactly. An unknown tag does nothing.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "apibookride") {
            bookYourTrip()
        } else if (msg.contains("apiAssignDriverResultData")) {
            chooseDriverFun((context as PostLoginActivity).deeplinkData)
        } else if (msg == "choosedriver") {
            (context as PostLoginActivity).deeplinkData = ""
            gotoChooseRideFragment()

        } else if (msg == "apiShowEVSResultData") {
            // Throws if rideType is null.
            callEvsDataApi(activityViewModel?.rideType!!)
            dimLayoutProgressBar(true)
        } else if (msg == "apiCheckSDResultData") {
            callApiCheckSD()
            dimLayoutProgressBar(true)
        } else if (msg == "apiPaymentType") {
            act?.getPaymentTypes("BookRideFragment2")
        } else if (msg == "apiSaveProfile") {
            doSubmitProfile()
        }
    }
}
