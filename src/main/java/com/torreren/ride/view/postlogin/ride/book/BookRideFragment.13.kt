package com.torreren.ride.view.postlogin.ride.book

import android.content.Context
import android.graphics.Color
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel

class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding

    private lateinit var mHomeViewModel: HomeViewModel
    private var act: PostLoginActivity? = null

    private var pricePerSeatCar: Double = 0.0
    private var pricePerSeatAuto: Double = 0.0
    private var pricePerSeatScooter: Double = 0.0

    private var seat_price: Double = 0.0
    private var vehicleOnTop: String = ""


    /**
     * Checks run in order, and only the first failure is reported, with a snackbar and focus on
     * its field. The gender check fails only for an empty, non-null selectedItem; a null selection
     * passes.
     */
    private fun isFormValid(): Boolean {
        if (mBinding.etYourName.text.toString().isEmpty()) {
            SnackBarUtils().show(mBinding.etYourName, getString(R.string.error_first_name))
            mBinding.etYourName.requestFocus()
        } else if (getActivityViewModel()?.selectedItem?.isEmpty() == true) {
            SnackBarUtils().show(mBinding.etYourName, "Please select Gender")
            mBinding.spinner1.requestFocus()
        } else {
            return true
        }
        return false
    }

    private fun getStringFrom(editText: AppCompatEditText): String {
        return editText.text.toString()
    }

    // The vehicle shown on top keeps a drawable background; the others get plain colours.
    fun set4wDetailsOnClick() {
        mBinding.tvBookNow.text = "Book 4 Wheeler"
        getActivityViewModel()?.selectedVehicle = "4w"
        // Unlike the 2-wheeler, the 4-wheeler price is taken only when isShare is 0; otherwise
        // seat_price keeps its previous value. The !! throws if the activity view model is null,
        // although the line above tolerates null.
        if (getActivityViewModel()!!.isShare == 0)
            seat_price = pricePerSeatCar
        // If vehicleOnTop matches none of "4w", "3w" or "2w" (for example, the empty default), no
        // background changes.
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "3w") {
            // When another vehicle is on top, that vehicle gets the non-selected drawable, the
            // chosen vehicle gets #DFE5FD, and the remaining one gets #F0F2FA.
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        }
    }

    fun set3wDetailsOnClick() {
        mBinding.tvBookNow.text = "Book 3 Wheeler"
        getActivityViewModel()?.selectedVehicle = "3w"
        if (getActivityViewModel()!!.isShare == 0)
            seat_price = pricePerSeatAuto
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "3w") {
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        }
    }

    fun set2wDetailsOnClick() {
        getActivityViewModel()?.selectedVehicle = "2w"
        mBinding.tvBookNow.text = "Book 2 Wheeler"
        // The scooter price is applied whatever isShare holds.
        seat_price = pricePerSeatScooter
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        } else if (vehicleOnTop == "3w") {
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        }
    }

    private fun doSubmitProfile() {
        SystemUtils().closeKeyboard(activity as Context?, mBinding.etYourName)

        val uId = SystemUtils().getUId()

        // This default request is never sent; apiProfile runs only when the form is valid.
        var profileRequest = ProfileRequest()

        if (isFormValid()) {
            // A blank referral is sent as null rather than an empty string. This is the only
            // difference between the two requests.
            if (mBinding.etYourReferal.text.toString().isEmpty()) {
                profileRequest = ProfileRequest(
                    uId, null, getStringFrom(mBinding.etYourName), null, 91,
                    null, null, null, null, null, null,
                    "home", getActivityViewModel()?.selectedItem, null, null, null,
                    null, act!!.getLatLongBase()
                )
            } else {
                profileRequest = ProfileRequest(
                    uId, null, getStringFrom(mBinding.etYourName), null, 91,
                    null, null, null, null, null, null,
                    "home", getActivityViewModel()?.selectedItem, null, null, null,
                    getStringFrom(mBinding.etYourReferal), act!!.getLatLongBase()
                )
            }
            apiProfile(profileRequest)
        }

    }

    private fun apiProfile(profile: ProfileRequest) {
        // The progress dialog is shown before the save request is issued.
        showProgressDialog(true, "Submitting profile please wait")
        mHomeViewModel.apiSaveProfile(profile)
    }

    fun openChooseDestination() {
        var uID = SystemUtils().getUId()
        var unix_time_stamp = SystemUtils().getUnixTimeStamp()
        // The event is recorded before navigation, so it is logged even if the navigation fails.
        RenvaLixApp.insertLogIntoDB(
                EventRecord(
                        uID,
                        "2.0.5",
                        "android",
                        "",
                        "bookride_screen",
                        "choosedestination_screen_open",
                        "choosedestination screen open ",
                        unix_time_stamp,
                        "when click on edit destination icon choose destination screen open"

                )
        )

        // This adds the destination screen, whereas openChooseDestinationFragment replaces
        // bookingFragment with it.
        NavigationUtils.addFragment(
                mBinding.buttonSubmit,
                BookRideFragmentDirections.actionBookingFragmentToChooseDestinationFragment()
        )

    }


    private fun openChooseDestinationFragment() {
        NavigationUtils.replaceFragment(
                mBinding.ivEditDestShare,
                R.id.bookingFragment,R.id.chooseDestinationFragment
        )
    }
}
