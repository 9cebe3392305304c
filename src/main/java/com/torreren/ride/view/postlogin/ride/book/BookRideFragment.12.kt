package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import android.view.View
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class BookRideFragment : BaseFragment() {

    private var act: PostLoginActivity? = null
    private var counter: Int = 0

    private lateinit var mBinding: BookRideNewBinding

    // Routes each tapped view to its action, logs the matching analytics event,
    // and updates the selected vehicle, seats and share state.
    override fun onClick(view: View?) {
        if (view == mBinding.buttonSubmit) {
            // Disabled before the booking starts so a second tap cannot start another one; nothing
            // in this handler turns it back on.
            mBinding.buttonSubmit.isEnabled = false
            mBinding.buttonSubmit.isClickable = false
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            // Every click event carries a click_name key naming the tapped control.
            data["click_name"] = "book_now_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Reset to 0 for each new booking attempt, before bookYourTrip runs.
            counter = 0
            bookYourTrip()
        } else if (view == mBinding.btnProceed) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "proceed_profile_dialog_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            doSubmitProfile()
        } else if (view == mBinding.constraintLayout2) {
            // The container, the text field layout and the text field all open the same spinner,
            // so the whole gender area works as one tap target.
            mBinding.spinner1.performClick()
        } else if (view == mBinding.tilGender) {
            mBinding.spinner1.performClick()
        } else if (view == mBinding.etGender) {
            mBinding.spinner1.performClick()
        } else if (view == mBinding.ivHome) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "ride_detail_back_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openHomeFrag()
        } else if (view == mBinding.ivBack) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "profile_update_back_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openHomeFrag()
        } else if (view == mBinding.ivHelp) {
            // If act is null, the tap does nothing.
            act?.openWhatsappHelp()
        } else if (view == mBinding.ivEditDestShare) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.ivEditDestShare2) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.ivEditDestPrivate) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Same reset as the other edit buttons; here share is set first, which gives the same
            // end state.
            activityViewModel?.setShare(1)
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.tvPaymentType) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "payment_type_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setPaymentTypeClicked(true)
            // There is no else branch, so for a null or unknown vehicle the tab is left unchanged
            // but the payment dialog still opens.
            when {
                activityViewModel?.getSelectedVehicle() == "4w" -> {
                    activityViewModel?.setSelectedVehicleTab("4w")
                }
                activityViewModel?.getSelectedVehicle() == "3w" -> {
                    activityViewModel?.setSelectedVehicleTab("3w")
                }
                activityViewModel?.getSelectedVehicle() == "2w" -> {
                    activityViewModel?.setSelectedVehicleTab("2w")
                }
            }
            openPaymentTypeDialog()
        } else if (view == mBinding.layoutThreeWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "3w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Only a switch from another vehicle does anything beyond the analytics event; tapping
            // the 3w tab while 3w is already selected, or while no vehicle is set, changes
            // nothing.
            if (activityViewModel?.getSelectedVehicle() == "4w" || activityViewModel?.getSelectedVehicle() == "2w") {
                set3wDetailsOnClick()
                // Reaching here means getSelectedVehicle() matched, so activityViewModel is
                // non-null and the !! cannot throw. Seat options are rebuilt only for shared
                // rides.
                if (activityViewModel!!.isShare() == 1) {
                    activityViewModel?.setThreeWheelerTabClicked(true)
                    activityViewModel?.let {
                        // If no max auto seat count is known, getSeats is skipped and the seat
                        // list keeps its previous contents.
                        it.getMaxAutoSeats()?.let { it1 ->
                            getSeats(it1)
                        }
                    }
                }
            }
        } else if (view == mBinding.layoutFourWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "4w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            if (activityViewModel?.getSelectedVehicle() == "2w" || activityViewModel?.getSelectedVehicle() == "3w") {
                set4wDetailsOnClick()
                // Same rule as the 3w tab: activityViewModel is non-null after the vehicle match,
                // and car seats are rebuilt only when the ride is shared.
                if (activityViewModel!!.isShare() == 1) {
                    Log.d("selectedseats", "click " + activityViewModel?.getSelectedSeatsCar())
                    activityViewModel?.setFourWheelerTabClicked(true)
                    activityViewModel?.getMaxCarSeats()?.let { mainSeatSizeCar ->
                        getSeatsCar(mainSeatSizeCar)
                    }
                }
            }
        } else if (view == mBinding.layoutTwoWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "2w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            if (activityViewModel?.getSelectedVehicle() == "3w" || activityViewModel?.getSelectedVehicle() == "4w") {
                set2wDetailsOnClick()
            }
        } else if (view == mBinding.ivInfoPrice) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "3w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Set before opening so the breakdown shows the fare for the tapped vehicle.
            activityViewModel?.setPriceInfoVehicle("3w")
            openBreakDownFragment()
        } else if (view == mBinding.iviewInfoPrice) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "2w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setPriceInfoVehicle("2w")
            openBreakDownFragment()
        } else if (view == mBinding.ivInfoPriceFour) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "4w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setPriceInfoVehicle("4w")
            openBreakDownFragment()
        } else if (view == mBinding.linPrivateNonSelcTab) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "private_ride_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // The private tab acts only while the ride is shared (1); the layout is dimmed with
            // the progress bar before callApiCheckSD starts.
            if (activityViewModel?.isShare() == 1) {
                dimLayoutProgressBar(true)
                callApiCheckSD()
            }
        } else if (view == mBinding.linShareNonSelcTab) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "shared_ride_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // The shared tab acts only while the ride is private (0). Ride type and share flag are
            // set before callEvsDataApi, so the request takes the type read back through
            // getRideType.
            if (activityViewModel?.isShare() == 0) {
                dimLayoutProgressBar(true)
                activityViewModel?.setRideType("shared")
                activityViewModel?.setShare(1)
                callEvsDataApi(activityViewModel?.getRideType()!!)
            }
        }
    }

}
