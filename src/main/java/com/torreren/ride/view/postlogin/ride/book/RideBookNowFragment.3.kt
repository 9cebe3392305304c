package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

/**
 * Book-now screen: shows shared and private prices, vehicle choice and nearby drivers from
 * view-model results.
 */
class RideBookNowFragment : BaseFragment() {

    private lateinit var mBinding: BookRideBinding
    private lateinit var mViewModel: BookRideViewModel
    private lateinit var mHomeViewModel: HomeViewModel
    private var prices: ArrayList<SharRidePrice>? = null
    private var isTwoWheeler: Boolean = false

    private fun setViewModel() {

        // Scoped to this fragment, unlike activityViewModel, which the host activity shares.
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(BookRideViewModel::class.java)
        mHomeViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(HomeViewModel::class.java)

        activityViewModel!!.toggleSharedPrivate.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val data = it
            Log.i("RideBookNow", "toggleSharedPrivate $data")
            showPricePrivate(data)
        })


        // Applies the current shared/private choice now; later changes arrive through the
        // observers.
        switchToLayout(activityViewModel!!.sharePivate)


        activityViewModel!!.apiGetShareRidePriceResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            val data = it

            if (data!!.sharePriceResponse != null) {
                setMsgView(data.sharePriceResponse!!.is_error_flag,
                    data.sharePriceResponse!!.error_message,
                    data.sharePriceResponse!!.alert_title)
            }
            // A null state runs neither branch; only the message view above is updated.
            if (data!!.state == true) {
                prices = data.sharePriceList!!.prices!!
                callPriceEV()
            } else if (data!!.state == false) {
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiGetShareRidePriceResultData", 0)
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiGetShareRidePriceResultData")
                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }
            }
        })

        mHomeViewModel.apiShowDriversResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer


            val data = it

            // Dismissed before checking state, so the dialog closes on success, failure and null
            // state alike.
            showProgressDialog(false)

            if (data!!.driverResponse != null) {
                setMsgView(data.driverResponse!!.is_error_flag,
                    data.driverResponse!!.error_message,
                    data.driverResponse!!.alert_title)
            }
            if (data!!.state == true) {
                onSuccessApiGetDrivers(data.drivers)
            } else if (data!!.state == false) {
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiGetStations", 0)
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiGetStations")
                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }
            }
        })


        mViewModel.apiBookRideResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            val data = it


            if (data!!.bookResponse != null) {
                setMsgView(data.bookResponse!!.is_error_flag,
                    data.bookResponse!!.error_message,
                    data.bookResponse!!.alert_title)
            }
            if (data!!.state == true) {
                // Both spinners are hidden on success and on failure.
                showProgressBar(false)
                showProgressDialog(false)
                onSuccessApiBookRide(data.response, data.message)
                // Cleared once handled, so a recreated view does not replay the booking success.
                mViewModel.clearBookRideResultData()
            } else if (data!!.state == false) {
                showProgressBar(false)
                showProgressDialog(false)
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apibookride", 0)
                } else if (data.message!!.contains("Unfortunately there are no drivers to take this ride. Please try after some time.")) {
                    showCustomMsgDialog(data.message, "cancel")
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "doBooking")
                } else if (data.message == "Too many requests, please try again later.") {
                    Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + data.message)
                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }
                // Cleared on failure too, so a recreated view does not show the same error again.
                mViewModel.clearBookRideResultData()
            }
        })


        activityViewModel!!.apiShowEVSResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer


            val data = it

            showProgressDialog(false)

            if (data.showEVSResponse != null) {
                setMsgView(data.showEVSResponse!!.is_error_flag,
                    data.showEVSResponse!!.error_message,
                    data.showEVSResponse!!.alert_title)
            }
            if (data.state == true) {
                onsuccessEvsResult(data.response, data.message)

                // Maps "3w" to 1, "4w" to 2 and "2w" to 3; an empty or unknown value leaves
                // ev_type and the layout unchanged.
                if (!AppConstants.Feature.saveev_type.isEmpty()) {

                    if (AppConstants.Feature.saveev_type == "3w") {
                        AppConstants.Feature.ev_type = "3w"
                        switchToYesNoLayout(1)
                    } else if (AppConstants.Feature.saveev_type == "4w") {
                        AppConstants.Feature.ev_type = "4w"
                        switchToYesNoLayout(2)
                    } else if (AppConstants.Feature.saveev_type == "2w") {
                        AppConstants.Feature.ev_type = "2w"
                        switchToYesNoLayout(3)
                    }
                }

                // A checked box forces two-wheeler mode whatever saveev_type picked above.
                if (mBinding.checkboxBook.isChecked) {
                    isTwoWheeler = true
                    hideshowVehicleTab()
                }
            } else if (data.state == false) {
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apiShowEVSResultData", 0)
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "apiShowEVSResultData")
                } else if (data.message == "Too many requests, please try again later.") {
                    Log.i("RideBookNow", "apiShowEVSResultData " + data.message)

                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }
            }
        })

        // Clear first, because LiveData hands its last value to a new observer; a result left from
        // earlier would otherwise re-run setup at once.
        activityViewModel!!.clearAssignDriverResultData()
        activityViewModel!!.apiAssignDriverResultData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            setViewModel()
        })


        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer
            val data = it
            showPricePrivate(data)
        })


        // Started after every observer is attached, so the driver result is handled here.
        callApiShowDriver()

    }

}
