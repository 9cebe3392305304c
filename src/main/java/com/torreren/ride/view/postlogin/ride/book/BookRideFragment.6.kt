package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Color
import android.view.View
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.evs.EvsData
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.view.base.BaseFragment

// Shows the shared or private ride layout from the EVS response and fills in the price breakdowns.
class BookRideFragment : BaseFragment() {

    /**
     * Stays null until a drop location is selected.
     */
    private var selDrop: String? = null
    private var selPickup: String? = null
    private lateinit var mBinding: BookRideNewBinding
    private fun onsuccessEvsResult(
        response: BaseResponse<EvsDataResponse>, message: String
    ) {
        // A null activityViewModel gives null == 1, which is false, so the private layout is
        // shown.
        if (activityViewModel?.isShare() == 1) {
            mBinding.spinnerSeats.isEnabled = true
            mBinding.spinnerSeatsFour.isEnabled = true
            mBinding.spinnerSeats.visibility = View.VISIBLE
            mBinding.spinnerSeatsFour.visibility = View.VISIBLE
            mBinding.linSelcetShared.visibility = View.VISIBLE
            mBinding.tvVehicleType.visibility = View.VISIBLE
            mBinding.tviewVehicleType.visibility = View.VISIBLE
            mBinding.tvVehicleTypeThree.visibility = View.GONE
            mBinding.tvVehicleTypeFour.visibility = View.GONE
            // INVISIBLE keeps the private selector's space in the layout, unlike the GONE used for
            // other views.
            mBinding.linSelcetPrivate.visibility = View.INVISIBLE
            mBinding.layoutshared.visibility = View.VISIBLE
            mBinding.layoutprivate.visibility = View.GONE


            // data must be non-null here or the call throws. A null available_ev counts as empty
            // and leads to the disabled state.
            if (!response.data!!.available_ev.isNullOrEmpty()) {
                mBinding.buttonSubmit.isEnabled = true
                mBinding.tvPaymentType.isEnabled = true
                mBinding.buttonSubmit.isClickable = true
                mBinding.tvPaymentType.isClickable = true
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#022A57"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#022A57"))
                setprivateSharedToggleData(response)
                setSharedRideData(response)
                setbookingBottomSheetDetails(response)
                setPriceBreakdownDetails(response)

            } else {
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#9F9A9A"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#9F9A9A"))
                mBinding.tvBookNow.text = "Book Now"
                mBinding.ivtimeimage.setImageResource(R.drawable.walk_ride_share)
                setGuideLinePercent(0.85.toFloat())
                mBinding.layoutFourWheeler.visibility = View.GONE
                mBinding.layoutThreeWheeler.visibility = View.GONE
                mBinding.layoutTwoWheeler.visibility = View.GONE
                // Both enabled and clickable are cleared so neither the submit button nor the
                // payment option reacts while no vehicle is available.
                mBinding.buttonSubmit.isEnabled = false
                mBinding.tvPaymentType.isEnabled = false
                mBinding.buttonSubmit.isClickable = false
                mBinding.tvPaymentType.isClickable = false

            }

        } else {
            mBinding.spinnerSeats.isEnabled = false
            mBinding.spinnerSeatsFour.isEnabled = false
            mBinding.spinnerSeats.visibility = View.GONE
            mBinding.spinnerSeatsFour.visibility = View.GONE
            mBinding.linSelcetShared.visibility = View.INVISIBLE
            mBinding.linSelcetPrivate.visibility = View.VISIBLE
            mBinding.tvVehicleType.visibility = View.GONE
            mBinding.tviewVehicleType.visibility = View.GONE
            mBinding.tvVehicleTypeThree.visibility = View.VISIBLE
            mBinding.tvVehicleTypeFour.visibility = View.VISIBLE
            mBinding.layoutshared.visibility = View.GONE
            mBinding.layoutprivate.visibility = View.VISIBLE


            // Same rule as the shared branch: non-null data is required, and a null or empty
            // available_ev disables booking.
            if (!response.data!!.available_ev.isNullOrEmpty()) {

                mBinding.buttonSubmit.isEnabled = true
                mBinding.tvPaymentType.isEnabled = true
                mBinding.buttonSubmit.isClickable = true
                mBinding.tvPaymentType.isClickable = true
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#022A57"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#022A57"))
                setSharePrivateToggleData(response)
                setPrivateRideData(response)
                setbookingBottomSheetDetailsPrivate(response)
                setPriceBreakdownDetails(response)


            } else {
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#9F9A9A"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#9F9A9A"))
                mBinding.tvBookNow.text = "Book Now"
                mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
                setGuideLinePercent(0.85.toFloat())
                // The empty private state still shows the chosen pickup and drop. Both may be
                // null, which shows no text.
                mBinding.tvCurrentLocationPrivate.text = this.selPickup
                mBinding.tvDropLocationPrivate.text = this.selDrop
                mBinding.layoutFourWheeler.visibility = View.GONE
                mBinding.layoutThreeWheeler.visibility = View.GONE
                mBinding.layoutTwoWheeler.visibility = View.GONE
                mBinding.buttonSubmit.isEnabled = false
                mBinding.tvPaymentType.isEnabled = false
                mBinding.buttonSubmit.isClickable = false
                mBinding.tvPaymentType.isClickable = false

            }


        }


    }

    private fun setPriceBreakdownDetails(response: BaseResponse<EvsDataResponse>) {

        // This re-checks isShare(), so it reads the same list (shared or private) as the branch
        // that called it.
        if (activityViewModel?.isShare() == 1) {
            var sharedevsdata: ArrayList<EvsData>? = response.data?.shared?.evs_data

            // When evs_data is null, no setter runs, so the view model keeps whatever breakdowns
            // it already held.
            if (sharedevsdata != null) {
                for (i in sharedevsdata.indices) {
                    // The loop never breaks, so when two entries share an ev_type, the later one's
                    // breakdown wins. Types other than 4w, 3w and 2w are ignored.
                    if (sharedevsdata[i].ev_type == "4w") {
                        activityViewModel?.setFourWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }
                    if (sharedevsdata[i].ev_type == "3w") {
                        activityViewModel?.setThreeWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }
                    if (sharedevsdata[i].ev_type == "2w") {
                        activityViewModel?.setTwoWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }

                }
            }
        } else {
            // This reads the backtick-escaped private field of data, not the Kotlin modifier.
            var Privatedata: ArrayList<EvsData>? = response.data?.`private`?.evs_data

            if (Privatedata != null) {
                for (i in Privatedata.indices) {

                    if (Privatedata[i].ev_type == "4w") {
                        activityViewModel?.setFourWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }
                    if (Privatedata[i].ev_type == "3w") {
                        activityViewModel?.setThreeWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }
                    if (Privatedata[i].ev_type == "2w") {
                        activityViewModel?.setTwoWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }

                }
            }
        }
    }


}
