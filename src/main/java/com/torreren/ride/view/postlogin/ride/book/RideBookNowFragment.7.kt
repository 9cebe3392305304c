package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

// Part of RideBookNowFragment.
// It covers the booking screen's click handling, vehicle tab visibility,
// the seat spinner setup, the progress display and the payment screen navigation.
// Members used here but declared elsewhere in the class:
//   private fun switchToYesNoLayout(viewType: Int)
//   fun callPriceEV()
//   fun openBreakDownFragment()
//   private fun populateAmount(position: Int)
//   private fun doBooking()
class RideBookNowFragment : BaseFragment() {
    private lateinit var mBinding: BookRideBinding

    private var counter = 0
    private var evsList: ArrayList<ShowEVSResponse> = ArrayList()
    private var isTwoWheeler = false

    override fun onClick(view: View?) {
        when (view) {
            mBinding.btnSubmit -> {
                // The counter is reset before each booking attempt started by the button.
                counter = 0
                doBooking()
            }
            mBinding.ivHome -> {
                (activity as PostLoginActivity).seat = 1
                findNavController().navigateUp()
            }

            mBinding.ivHelp -> {
                (activity as PostLoginActivity).openHelpFragment()
            }

            mBinding.tvPayType -> {
                RenvaLixApp.addExhaustiveEvent("MR cash _Click", "Button Click", "Book Now")
                openPaymentTypeDialog()
            }

            mBinding.ivInfo -> {
                openBreakDownFragment()
            }
            mBinding.ivInfop -> {
                openBreakDownFragment()
            }

            mBinding.checkboxBook -> {
                if (mBinding.checkboxBook.isChecked) {
                    isTwoWheeler = true
                    for (obj in evsList) {
                        if (obj.ev_type.equals(AppConstants.Feature.ev_type)) {
                            // This must be stored before populateSeats(), which reads "noseat" to
                            // build the list. Only the first entry matching the current ev_type is
                            // used. If none matches, the price and seats stay as they were, but
                            // the tabs are still locked.
                            StorageUtils.storeConfgString("noseat", obj.seats.toString())
                            callPriceEV()
                            populateSeats()
                            break
                        }
                    }
                    hideshowVehicleTab()
                } else {
                    isTwoWheeler = false
                    hideshowVehicleTab()
                }
            }

            mBinding.reltabauto -> {
                // ev_type is a shared global and is set before the layout switch. The layout
                // values 1, 2 and 3 go with "3w", "4w" and "2w".
                AppConstants.Feature.ev_type = "3w"
                RenvaLixApp.addExhaustiveEvent("EV 3 wheeler _ click", "Button Click", "Book Now page")
                switchToYesNoLayout(1)
            }
            mBinding.reltabcar -> {
                AppConstants.Feature.ev_type = "4w"
                RenvaLixApp.addExhaustiveEvent("EV 4 wheeler _ click", "Button Click", "Book Now page")
                switchToYesNoLayout(2)
            }
            mBinding.reltabbike -> {
                AppConstants.Feature.ev_type = "2w"
                RenvaLixApp.addExhaustiveEvent("EV Bike _ click", "Button Click", "Book Now page")
                switchToYesNoLayout(3)
            }
        }
    }


    private fun hideshowVehicleTab() {

        if (isTwoWheeler) {
            mBinding.lintabs.alpha = 0.7f
            mBinding.lintabs.isUserInteractionEnabled(false)
            mBinding.ivInfo.visibility = View.INVISIBLE
            mBinding.ivInfop.visibility = View.INVISIBLE
        } else {
            mBinding.lintabs.alpha = 1f
            mBinding.lintabs.isUserInteractionEnabled(true)

            // Only one of the two info icons is shown, chosen by sharePivate. The other keeps
            // whatever visibility it had.
            if (activityViewModel!!.sharePivate == 1) {
                mBinding.ivInfop.visibility = View.VISIBLE
            } else
                mBinding.ivInfo.visibility = View.VISIBLE
        }

    }


    /**
     * Alpha alone only dims the tabs. Every descendant is disabled too, so taps cannot reach a
     * nested tab.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup && this.childCount > 0) {
            this.children.forEach { it.isUserInteractionEnabled(enabled) }
        }
    }


    private fun populateSeats() {

        // The default is "1" when nothing is stored. A value of 3 gives "1 Seat", "2 Seats", "3
        // Seats". Zero or less gives an empty list, and text that is not a number throws.
        val noofSeats = StorageUtils.fetchConfgString("noseat", "1")
        val counts = ArrayList<String>()
        for (i in 1..noofSeats!!.toInt()) {
            if (i == 1) counts.add("$i Seat") else counts.add("$i Seats")
        }

        activity?.let {
            val adapter = ArrayAdapter(it, R.layout.common_spinner_seat, counts)
            adapter.setDropDownViewResource(R.layout.common_spinner_text_padding)
            mBinding.tvSeat.prompt = "Select Seats"
            mBinding.tvSeat.adapter = adapter

            mBinding.tvSeat.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Log.i("Ridebooknow", "onnothing")
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Spinner positions start at 0 but seat counts start at 1, so position 0
                    // prices one seat.
                    populateAmount(position + 1)
                }
            }

            // Private share and the "2w" type always start at one seat. Other types restore the
            // seat last kept by the activity.
            if (activityViewModel!!.sharePivate == 1) {
                populateAmount(1)
            } else {
                if (AppConstants.Feature.ev_type == "2w") {
                    populateAmount(1)
                } else {
                    try {
                        // The activity keeps a 1-based seat count and the spinner uses 0-based
                        // indices, so seat 3 selects index 2. Any exception is printed and the
                        // screen carries on.
                        mBinding.tvSeat.setSelection((activity as PostLoginActivity).seat - 1, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        }
    }


    private fun showProgressBar(isShow: Boolean) {
        if (isShow) {
            mBinding.progress.visibility = View.VISIBLE
            // INVISIBLE keeps the button's space in the layout and stops it being pressed again
            // while progress shows.
            mBinding.btnSubmit.visibility = View.INVISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }

    private fun openPaymentTypeDialog() {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(SystemUtils().getUId(), "1.7.3",
                "android", "", "bookride_screen", "paymentoption_click",
                "payment option click open payment method screen", SystemUtils().getUnixTimeStamp(),
                "payment option buttons shows below seat in book ride screen")
        )
        activityViewModel!!.navClick=false
        registerBackStack()
        // The current vehicle type is copied before leaving, so the payment screen sees the type
        // chosen here.
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type
        NavigationUtils.addFragment(mBinding.btnSubmit, RideBookNowFragmentDirections.actionPaymentTypeFragment())
    }

    private fun openPaytmFlowFragment() {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(SystemUtils().getUId(), "1.7.3","android", "", "bookride_screen",
                "paytm_flow_screenopen",
                "After book ride api response if payment type selected as paytm this screen open",
                SystemUtils().getUnixTimeStamp(),
                "Paytm Add money screen open after book ride api response")
        )
        activityViewModel!!.navClick=false
        registerBackStack()
        NavigationUtils.addFragment(mBinding.btnSubmit, RideBookNowFragmentDirections.actionPaytmFlowFragment())
    }

    private var navBackStackEntry: NavBackStackEntry? = null
    private fun registerBackStack() {
        try {
            // getBackStackEntry throws if bookingFragment is not on the back stack. The exception
            // is printed, and the caller still navigates.
            navBackStackEntry = findNavController().getBackStackEntry(R.id.bookingFragment)
            navBackStackEntry?.let {
                // setup listeners for navBackStackEntry lifecycle
                val observer = LifecycleEventObserver { owner: LifecycleOwner,
                                                        event : Lifecycle.Event ->
                }
                it.lifecycle.addObserver(observer)

                // remove the observer when the view is destroyed
                viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // The observer comes off the entry when this fragment's view is
                            // destroyed, so the entry does not keep it.
                            it.lifecycle.removeObserver(observer)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
