package com.torreren.ride.view.postlogin.ride.book

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.libraries.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.razorpay.Checkout
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.AppConstants.Feature
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import com.torreren.ride.viewmodel.resultdata.RideResultData
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * Besides its own fields, the fragment keeps state on PostLoginActivity (seat count, prices, user
 * id), on the shared activity view model (ride id, order id, ride seats) and in
 * AppConstants.Feature, so those values outlive this view.
 */
class RideBookNowFragment : BaseFragment() {

    /**
     * 1 makes populateAmount show the undiscounted total struck through next to the price; any
     * other value hides it. init copies it from the activity only when the activity has a value.
     */
    private var misDiscount:Int = 0
    /**
     * Total for the selected seats, computed by populateAmount as seats times costPerSeat;
     * startPaymentRazorpay sends it as the checkout amount.
     */
    private var seat_price:Double = 0.0
    /**
     * Name of the chosen payment method, defaulted in onResume from the first user payment type
     * and replaced by the payment-type screen's result; doBooking only calls a booking API when it
     * is non-blank.
     */
    private var paymentType: String? = null
    /**
     * Id sent with the booking alongside paymentType; the request keeps its own value when this is
     * null.
     */
    private var paymentTypeId: Int? = null
    /**
     * Price per seat after any discount, taken from the activity's current stop price in init.
     */
    private var costPerSeat : Double = 0.0
    /**
     * Balance of a wallet or voucher method, null for other methods. doBooking refuses to book
     * when it is exactly 0.0 and skips that check when it is null.
     */
    private var selectedprice: Double? = null
    /**
     * Undiscounted price per seat, used only for the struck-through total.
     */
    private var realCostPerSeat: Double = 0.0
    private lateinit var mBinding : BookRideBinding
    /**
     * Back stack entry of bookingFragment, captured by registerBackStack before leaving for a
     * payment screen; handleBackStackData reads the chosen method from its saved state on resume.
     */
    private var navBackStackEntry: NavBackStackEntry? = null
    private lateinit var mHomeViewModel: HomeViewModel
    private lateinit var mViewModel: BookRideViewModel
    /**
     * Added to the Paytm confirmation request as txnType only when not blank.
     */
    var tnxtype: String = ""
    /**
     * Set just before the Razorpay checkout opens, so the following onResume runs razorpayStatus;
     * cleared when a declined payment result arrives.
     */
    var isRazorPayTransaction : Boolean = false
    /**
     * Number of pending-status rechecks for the current payment; reset to 0 on each submit, and
     * validatePaymentResponseHandler stops rechecking once it reaches 4.
     */
    var counter : Int = 0
    /**
     * Mirrors the booking checkbox; when true, hideshowVehicleTab dims and disables the vehicle
     * tabs.
     */
    var isTwoWheeler : Boolean = false
    /**
     * EV types with their seat counts from the EV list result; looked up by ev_type to find how
     * many seats to offer.
     */
    var evsList : ArrayList<ShowEVSResponse> = arrayListOf()
    /**
     * Price entries per EV type from the share price result; callPriceEV applies the one that
     * matches the current ev_type.
     */
    var prices : ArrayList<SharRidePrice>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching; the fragment framework attaches the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_book, container, false)
        // Exposes this fragment to the layout's data-binding expressions under the name handler.
        mBinding.handler = this
        (context as PostLoginActivity).changeToolbarCommonTitle("Book Your Ride",true)
        (context as PostLoginActivity).changeSourceMarkerWithText()
        // Must run before the activityViewModel reads below, which dereference it with !!.
        createActivityModel()
        (activity as PostLoginActivity).toggleToolbar(true)
        // Show only the first comma-separated part of the selected station and stop
        if(activityViewModel!!.selectedStation?.isNotBlank() == true){
            val station = activityViewModel!!.selectedStation!!.split(",")
            if(station.isNotEmpty()) {
                mBinding.tvStation.text = station[0]

            }
        }
        // The stop is trimmed the same way: "Market Road, Gate 3" shows as "Market Road". A null
        // or blank value leaves the text view untouched.
        if(activityViewModel!!.selectedStop?.isNotBlank() == true){
            val station = activityViewModel!!.selectedStop!!.split(",")
            if(station.isNotEmpty()) {
                mBinding.tvMRStop.text = station[0]

            }
        }
        // buttonEffect is applied to every tappable control on this screen, including the three
        // vehicle tabs and the checkbox.
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.tvSeat)
        buttonEffect(mBinding.tvPayType)
        buttonEffect(mBinding.reltabauto)
        buttonEffect(mBinding.reltabcar)
        buttonEffect(mBinding.reltabbike)
        buttonEffect(mBinding.checkboxBook)

        // The flag is stored before the activity's log timer starts.
        StorageUtils.storeInt("app_logstart",1)
        (context as PostLoginActivity).callLogsTimerStart()
        return mBinding.root
    }

    // Highlights the selected vehicle tab (1 = auto, 2 = car, 3 = bike) and reloads seats for the current EV type
    private fun switchToYesNoLayout(layout: Int) {
        val activity = (getActivity() as PostLoginActivity)
        // Each branch shows the coloured icon, coloured label and underline of one tab and the
        // plain icon and label of the other two, so exactly one tab looks selected.
        when (layout) {
            1 -> {
                mBinding.imgauto.visibility = View.GONE
                mBinding.imgautoColor.visibility = View.VISIBLE
                mBinding.imgtxtauto.visibility = View.GONE
                mBinding.imgtxtautoColor.visibility = View.VISIBLE
                mBinding.viewTabauto.visibility = View.VISIBLE
                mBinding.imgcar.visibility = View.VISIBLE
                mBinding.imgcarColor.visibility = View.GONE
                mBinding.imgtxtcar.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.GONE
                mBinding.imgbike.visibility = View.VISIBLE
                mBinding.imgtxtbike.visibility = View.VISIBLE
                mBinding.imgbikeColor.visibility = View.GONE
                mBinding.imgtxtbikeColor.visibility = View.GONE
                mBinding.viewTabbike.visibility = View.GONE
                // In shared mode (sharePivate 0) the per-seat price views are restored; in private
                // mode the price views are left as they are.
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }
            2 -> {
                mBinding.imgauto.visibility = View.VISIBLE
                mBinding.imgautoColor.visibility = View.GONE
                mBinding.imgtxtauto.visibility = View.VISIBLE
                mBinding.imgtxtautoColor.visibility = View.GONE
                mBinding.viewTabauto.visibility = View.GONE
                mBinding.imgcar.visibility = View.GONE
                mBinding.imgcarColor.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.VISIBLE
                mBinding.imgtxtcar.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.VISIBLE
                mBinding.imgbike.visibility = View.VISIBLE
                mBinding.imgtxtbike.visibility = View.VISIBLE
                mBinding.imgbikeColor.visibility = View.GONE
                mBinding.imgtxtbikeColor.visibility = View.GONE
                mBinding.viewTabbike.visibility = View.GONE
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }
            3 -> {
                mBinding.imgauto.visibility = View.VISIBLE
                mBinding.imgautoColor.visibility = View.GONE
                mBinding.imgtxtauto.visibility = View.VISIBLE
                mBinding.imgtxtautoColor.visibility = View.GONE
                mBinding.viewTabauto.visibility = View.GONE
                mBinding.imgcar.visibility = View.VISIBLE
                mBinding.imgcarColor.visibility = View.GONE
                mBinding.imgtxtcar.visibility = View.VISIBLE
                mBinding.imgtxtcarColor.visibility = View.GONE
                mBinding.viewTabcar.visibility = View.GONE
                mBinding.imgbike.visibility = View.GONE
                mBinding.imgtxtbike.visibility = View.GONE
                mBinding.imgbikeColor.visibility = View.VISIBLE
                mBinding.imgtxtbikeColor.visibility = View.VISIBLE
                mBinding.viewTabbike.visibility = View.VISIBLE
                if (getActivityViewModel()!!.sharePivate == 0) {
                    showPricePrivate(0)
                }
            }

        }

        // Every entry whose ev_type equals the current type stores its seat count under "noseat",
        // reapplies the price and rebuilds the spinner. If several entries match, the last one's
        // seats win; if none matches, seats and price keep their previous values. Example: ev_type
        // "3w" with an entry of 3 seats gives a spinner of 1 to 3 seats.
        for(ev in evsList){
            if(ev.ev_type.equals(AppConstants.Feature.ev_type)){
                StorageUtils.storeConfgString("noseat",ev.seats.toString())
                callPriceEV()
                populateSeats()
            }
        }
    }

    /**
     * A null color removes any tint; otherwise SRC_ATOP draws the solid color over the image while
     * its transparent areas stay transparent.
     */
    fun ImageView.setTint(color: Int?) {
        if (color == null) {
            ImageViewCompat.setImageTintList(this, null)
        } else {
            ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_ATOP)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
        }
    }

    /**
     * Reads back the prices the activity was just given and rebuilds the seat spinner from them;
     * onSuccessShareRidePrice calls it after storing a price entry. Without a current stop price
     * it navigates back and shows a toast. The real price and the discount flag only overwrite the
     * fields when the activity has them, so older values otherwise stay.
     */
    private fun init() {
        val currentStopPrice = (getActivity() as PostLoginActivity).getCurrentStopPrice()
        val realPrice = (getActivity() as PostLoginActivity).getMrealPrice()
        val isDiscount = (getActivity() as PostLoginActivity).getMIsDiscount()

        //set stops and price to Ui
        if (currentStopPrice != null) {
            costPerSeat = currentStopPrice
            realPrice?.let {
                realCostPerSeat = it
            }
            isDiscount?.let {
                misDiscount = it
            }
            // Rebuilding the spinner also leads to the shown total being recomputed for the
            // selected seat count.
            populateSeats()

        } else {
            goBack()
            Toast.makeText(RenvaLixApp.instance, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers use viewLifecycleOwner, which is available once onCreateView has returned
        // the view.
        setViewModel()
    }

    /**
     * Attaches the result observers, then requests the driver list for the map.
     */
    private fun setViewModel() {

        // Both view models are scoped to this fragment, so their results belong to this screen
        // only; data shared with other screens goes through activityViewModel.
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(BookRideViewModel::class.java)
        mHomeViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(HomeViewModel::class.java)

        // Switching between shared and private only swaps the price views here; the chip styling
        // from switchToLayout below is applied once each time the view is created.
        activityViewModel!!.toggleSharedPrivate.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            val data = it
            Log.i("RideBookNow", "toggleSharedPrivate $data")
            showPricePrivate(data)
        })


        // Styles the shared/private chips from the mode chosen before this screen opened.
        switchToLayout(activityViewModel!!.sharePivate)


        // A successful price result must carry sharePriceList and its prices, which are
        // dereferenced with !!; the stored list is then searched for the current ev_type. Failures
        // are checked in order: a missing connection gives an internet dialog, a recognised
        // response gives a titled error with a retry tag, and anything else gives an OK-only
        // error.
        activityViewModel!!.apiGetShareRidePriceResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            val data = it

            if (data!!.sharePriceResponse != null) {
                setMsgView(data.sharePriceResponse!!.is_error_flag,
                    data.sharePriceResponse!!.error_message,
                    data.sharePriceResponse!!.alert_title)
            }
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

        // The progress dialog is hidden for every drivers result. Success draws driver markers,
        // and failures use the same three-way error handling as the price result.
        mHomeViewModel.apiShowDriversResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer


            val data = it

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


        // Both branches hide the progress bar and the dialog before they handle the result, and
        // both clear it afterwards.
        mViewModel.apiBookRideResultData.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer

            val data = it


            if (data!!.bookResponse != null) {
                setMsgView(data.bookResponse!!.is_error_flag,
                    data.bookResponse!!.error_message,
                    data.bookResponse!!.alert_title)
            }
            if (data!!.state == true) {
                showProgressBar(false)
                showProgressDialog(false)
                onSuccessApiBookRide(data.response, data.message)
                mViewModel.clearBookRideResultData()
            } else if (data!!.state == false) {
                showProgressBar(false)
                showProgressDialog(false)
                // Failure checks run in this order: no internet; the no-drivers message, shown as
                // a dialog whose OK leads home through successCancel; a recognised response, whose
                // Retry books again; the rate-limit message, which is only logged; and anything
                // else, shown as an OK-only error.
                if (ValidationRules.isValidInternet(data.message)) {
                    showInternetDialog("apibookride", 0)
                } else if (data.message!!.contains("Unfortunately there are no drivers to take this ride. Please try after some time.")) {
                    showCustomMsgDialog(data.message!!, "cancel")
                } else if (ValidationRules.isValidResponse(data.message)) {
                    showErrorMsg(data.message!!, "Renvalix", "doBooking")
                } else if (data.message == "Too many requests, please try again later.") {
                    Log.i("ChooseRideFragment", "apiCancelQuestionsResultData " + data.message)
                } else {
                    showErrorMsg(data.message!!, getString(R.string.app_name), "nothing")
                }
                mViewModel.clearBookRideResultData()
            }
        })


        // onsuccessEvsResult picks the default tab for a successful EV list. A non-empty
        // saveev_type, stored before the breakdown or payment-type screen opens, then overrides
        // it. Example: saveev_type "4w" sets ev_type to "4w" and selects the car tab even when the
        // default was auto.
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

                // If the checkbox is still checked, the tabs are dimmed and disabled again after
                // the tab switches above.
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

        // Cleared before the observer is attached, so the new observer does not act on an
        // assignment result that is already held.
        activityViewModel!!.clearAssignDriverResultData()
        activityViewModel!!.apiAssignDriverResultData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            handleAssignDriverResult(this, it)
        })


        // 1 disables and 2 re-enables the whole booking layout through handleRideStateChange;
        // other values do nothing.
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer {

            if (it == null) return@Observer
            val data = it
            handleRideStateChange(this, data)
        })


        // Sent last, after every observer is attached.
        callApiShowDriver()

    }

    /**
     * An error flag of 1 copies the alert flag, title, body and image to the activity view model.
     * On success the response and its data must be present, since both are dereferenced with !!; a
     * set riderId becomes the activity's userid before the arriving screen opens. On failure, a
     * recognised response gives a Retry that assigns again; any other message gives a Retry that
     * clears the deep link and opens the choose-ride screen.
     */
    private fun handleAssignDriverResult(fragment: RideBookNowFragment, data: RideResultData?) {
        if (null == data) return
            if (data.assignDriverResponse != null) {
                if (data.assignDriverResponse!!.is_error_flag == 1) {
                    fragment.activityViewModel?.set_alert(data.assignDriverResponse!!.is_error_flag)
                    fragment.activityViewModel?.alert_title = data.assignDriverResponse!!.alert_title
                    fragment.activityViewModel?.alert_body = data.assignDriverResponse!!.error_message
                    fragment.activityViewModel?.alert_image = data.assignDriverResponse!!.alert_image
                }
            }
            if (data.state == true) {
                val postLoginActivity = activity as PostLoginActivity
                if (data.assignDriverResponse!!.data!!.riderId != null)
                    postLoginActivity.userid = data.assignDriverResponse!!.data!!.riderId!!
                fragment.openRideOnBoardFragment()
            } else if (false == data.state) {
                if (ValidationRules.isValidInternet(data.message))
                    fragment.showInternetDialog("apiAssignDriverResultData", 0)
                else if (ValidationRules.isValidResponse(data.message)) {
                    fragment.showErrorMsg(
                        data.message!!,
                        "Renvalix",
                        "apiAssignDriverResultData"
                    )
                }
                else {
                    fragment.showErrorMsg(
                        data.message!!,
                        getString(R.string.app_name),
                        "choosedriver"
                    )
                }
            }

    }


    /**
     * 1 disables and 2 re-enables every view under the booking container; null and any other value
     * do nothing.
     */
    private fun handleRideStateChange(fragment: RideBookNowFragment, integer: Int?) {
        if (null == integer)
            return
        when (integer) {
            1 -> {
                fragment.disableRootView()
            }
            2 -> {
                fragment.enableRootView()
            }
        }
    }

    /**
     * Applies the first price entry whose ev_type equals the current type and stops there. A null
     * or empty list, or no match, leaves the price unchanged. Example: with entries for "2w" and
     * "3w" and ev_type "3w", the second one is applied. Each entry's ev_type is dereferenced with
     * !!.
     */
    fun callPriceEV() {
        if (prices.isNullOrEmpty())
            return
         else {
            for (i in prices!!) {
                if (i.ev_type!!.equals(Feature.ev_type)) {
                    onSuccessShareRidePrice(i)
                    break
                }
            }
        }

    }

    /**
     * Only a list response is used, and elements that are not ShowEVSResponse are dropped. Two
     * chains run one after the other. The first shows a single tab, by priority 2w, then 3w, then
     * 4w; the second handles combinations and may pick another default. Example: with 2w and 4w,
     * the first chain selects bike at weight 3, then the second shows bike and car at 1.5 each and
     * selects car. Each switch reloads seats and price.
     */
    private fun onsuccessEvsResult(
        response: Any?,
        message: String?
    ) {
        if (response is ArrayList<*>) {
            evsList = ArrayList(response.filterIsInstance<ShowEVSResponse>())
            // any only tests membership, so duplicate entries of a type change nothing. With none
            // of the three types present, no tab changes and ev_type keeps its earlier value.
            val is2wAvailable = evsList.any { it.ev_type.equals("2w") }
            val is3wAvailable = evsList.any { it.ev_type.equals("3w") }
            val is4wAvailable = evsList.any { it.ev_type.equals("4w") }

            Log.i(
                "RideBooknowFragment",
                "onsuccessEvsResult $is2wAvailable $is4wAvailable $is3wAvailable ${evsList.size}"
            )

            // Show only 2w visible tab
            if (is2wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.VISIBLE
                // One visible tab gets weight 3.0, two get 1.5 each and three get 1.0 each, so the
                // visible weights always add up to 3.0 and the row stays filled.
                setLayoutWeight(mBinding.reltabbike, 3.0f)
                mBinding.reltabcar.visibility = View.GONE
                Feature.ev_type = "2w"
                switchToYesNoLayout(3)
            }

            // Show only 3w visible tab
            else if (is3wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 3.0f)
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.GONE
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 4w visible tab
            else if (is4wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 3.0f)
                Feature.ev_type = "4w"
                switchToYesNoLayout(2)
            }

            // Three available visible tabs
            if (is4wAvailable && is3wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.0f)
                mBinding.reltabbike.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabbike, 1.0f)
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.0f)
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 2w and 4w visible tab
            else if (is4wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabbike, 1.5f)
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.5f)
                Feature.ev_type = "4w"
                switchToYesNoLayout(2)
            }

            // Show only 3w and 4w visible tab
            else if (is4wAvailable && is3wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.5f)
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.5f)
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 2w and 3w visible tab
            else if (is3wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.5f)
                mBinding.reltabbike.visibility = View.VISIBLE
                mBinding.reltabcar.visibility = View.GONE
                setLayoutWeight(mBinding.reltabbike, 1.5f)
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }
        }
    }

    /**
     * The tab's parent must be a LinearLayout, or the cast throws. Assigning the params back makes
     * the view lay out again with the new weight.
     */
    private fun setLayoutWeight(reltabauto: RelativeLayout, weight: Float) {
        val layoutParams = reltabauto.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        reltabauto.layoutParams = layoutParams
    }


    /**
     * Shared mode (0) uses the shared drivers call and passes the mode along; any other mode uses
     * the private call. Without a showDriversRequest on the activity view model, no request is
     * made.
     */
    fun callApiShowDriver() {
        Log.i("RideBookNow","callApiShowDriver "+activityViewModel+"!!.sharePivate")
        if (activityViewModel!!.sharePivate == 0) {
            val showDriversRequest = activityViewModel!!.showDriversRequest
            if (showDriversRequest != null)
                mHomeViewModel.apiShowDrivers(
                        showDriversRequest
                    , activityViewModel!!.sharePivate)
        } else {
            val showDriversRequest = activityViewModel!!.showDriversRequest
            if (showDriversRequest != null)
                mHomeViewModel.apiShowDriversPrivate(showDriversRequest)
        }
    }

    /**
     * Collects marker data for each driver that has a location and hands it to the activity's map;
     * the whole list is also stored on the activity view model. The position, direction and
     * distance lists get one entry for each such driver, with 0 for a missing direction or
     * distance. The id, phone, name and vehicle-type lists only get values that are present and
     * non-blank, so their sizes can differ from the others.
     */
    private fun onSuccessApiGetDrivers(driversList: DriversList?) {
        if (driversList != null) {
            val drivers = driversList.drivers
            if (drivers != null) {
                val latLngList = ArrayList<LatLng>()
                val markerOptionsList = ArrayList<Float>()
                val distList = ArrayList<Double>()
                val phnList = ArrayList<Double>()
                val nameList = ArrayList<String>()
                val driverIdList = ArrayList<Long>()
                activityViewModel!!.driverlist = drivers
                val vehicleTypeList = ArrayList<String>()
                for (driver in drivers) {
                    if (driver.currentLocation != null) {
                        // currentLocation holds "lat,lng"
                        val strArr = driver.currentLocation!!
                            .split((",").toRegex())
                            .toTypedArray()
                        // Example: "12.97,77.59" gives lat 12.97 and lng 77.59. A value without a
                        // comma, or with non-numeric parts, throws here.
                        val lat = strArr[0].toDouble()
                        val lng = strArr[1].toDouble()

                        markerOptionsList.add(driver.currentDirection?.toFloat()?:0f)
                        distList.add(driver.driverDistanceFromSource?:0.0)

                        if(driver.driver_id != null)
                            driverIdList.add(driver.driver_id!!)
                        if(driver.phoneNumber != null)
                        phnList.add(driver.phoneNumber!!)
                        if (driver.driverName != null && driver.driverName!!.isNotBlank()) {
                            nameList.add(driver.driverName!!)
                        }
                        if (driver.vehicle_type != null && driver.vehicle_type!!.isNotBlank()) {
                            vehicleTypeList.add(driver.vehicle_type!!)
                        }
                        latLngList.add(LatLng(lat, lng))
                    }
                }
                if (activity is PostLoginActivity) {
                    (activity as PostLoginActivity).addDriverMarkers(driverIdList,latLngList,markerOptionsList, distList,phnList, nameList,vehicleTypeList)
                }
            }
        }
        // Called whether or not any drivers came back, including when the list is null.
        mHomeViewModel.cancelRepeatFun()
    }


    /**
     * Uses the activity's bottom message panel: it dims the background, disables everything under
     * the drawer layout and fills in the message. A from tag that contains "nothing" gives an OK
     * button that only closes the panel. Any other tag gives Retry, which also passes the tag to
     * callApiInL0op. The panel's subtitle comes from a string resource; title only reaches
     * showMsgView.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity = activity as PostLoginActivity
        activity.mBinding.bacDimLayout.visibility = View.VISIBLE
        activity.setMsgView(true)
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(activity.mBinding.drawerLayout, false)
        activity.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        activity.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing"))
            activity.mBinding.btnCancelPost.text = "Ok"
        else
            activity.mBinding.btnCancelPost.text = "Retry"
        activity.mBinding.tvMsgPost.text = msg
        activity.mBinding.btnCancelPost.setOnClickListener {
            activity.setMsgView(false)
            activity.showMsgView(2, msg, title)
            if (!from.contains("nothing"))
                callApiInL0op(from)//Call Api again.
        }
    }

    /**
     * Maps a retry tag to its call. Exactly "doBooking" books again. A tag that contains
     * "apiAssignDriverResultData" repeats the driver assignment with the activity's deep link
     * data. Exactly "choosedriver" clears the deep link and opens the choose-ride screen. Any
     * other tag, such as the ones used for prices, drivers and EV lists, makes no call here.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "doBooking") {
            doBooking()
        } else if (msg.contains("apiAssignDriverResultData")) {
            var activity_ = context as PostLoginActivity
            chooseDriverFun(activity_.deeplinkData)
        } else if (msg == "choosedriver") {
            var activity_ = context as PostLoginActivity
            activity_.deeplinkData = ""
            gotoChooseRideFragment()
        }
    }

    /**
     * Logs the screen-open event first, then adds the choose-ride destination with the submit
     * button as the anchor view.
     */
    private fun gotoChooseRideFragment() {
        val cUid = SystemUtils().getUId()
        val cTime = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                cUid, "1.7.3", "android",
                "", "bookride_screen",
                "findmedriver_screenopen",
                "After book ride api response if payment successful . Findme driver or scan qr code  screen open"
                , cTime, "Choose screen open with findme driver and scan qr code  open after book ride api response"
            )
        )
        val action = RideBookNowFragmentDirections.actionChooseRideFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)

    }

    /**
     * Stores the entry's price, real price and discount flag on the activity, rebuilds seats and
     * total through init, and then draws the entry's route in the entry's colour.
     */
    fun onSuccessShareRidePrice(sharePriceList: SharRidePrice) {
        (activity as PostLoginActivity).setMPrice(sharePriceList.price)
        (activity as PostLoginActivity).setMrealPrice(sharePriceList.real_price)
        (activity as PostLoginActivity).setMIsDiscount(sharePriceList.is_discounted)
        init()
        onSuccessApiPrivateRoute(sharePriceList.route_direction, sharePriceList.colorCode)
    }

    /**
     * Draws only the first route's overview polyline. A null or empty route list, or a blank
     * polyline, draws nothing; a missing colour falls back to black, "#000000".
     */
    private fun onSuccessApiPrivateRoute(response: ArrayList<DirectionsJson>?, color: String?): Unit {
        Log.i("RideBookNowFragment", "onSuccessApiPrivateRoute " + response + " ")
        if(response != null && response.size != 0) {
            val encodedPolyLine = response[0].overViewPolyline?.points
            if (!encodedPolyLine.isNullOrBlank()) {
                (activity as PostLoginActivity).showPrivatePolyLine(
                    encodedPolyLine,
                    color ?: "#000000"
                )
            }
        }
    }

    /**
     * Saving the current EV type lets the EV list observer reselect the same tab when this screen
     * shows again.
     */
    fun openBreakDownFragment() {

        val cUid = SystemUtils().getUId()
        val cTime = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                cUid, "1.7.3", "android",
                "", "bookride_screen", "farebreakdown_screen_open",
                "fare breakdown screen open ", cTime, "when click on info icon fare breakdwon screen open"
            )
        )
        AppConstants.Feature.saveev_type=AppConstants.Feature.ev_type
        val action = RideBookNowFragmentDirections.actionBreakdownFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }
    /**
     * The sheet is not cancelable, so only its cancel button closes it.
     */
    fun openTwoWheelerOption() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.custom_choosevehicle, null)
        val buttonCancel: AppCompatButton = view.findViewById<View>(R.id.buttonCancel) as AppCompatButton


        buttonCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }


    /**
     * 0 fills the left (shared) chip with white text; any other value fills the right (private)
     * chip. The empty chip always takes the accent text colour.
     */
    private fun switchToLayout(tabSelected: Int) {
        if (tabSelected == 0) {
            mBinding.tvShared.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_left_filled))
            mBinding.tvShared.setTextColor(Color.parseColor("#ffffff"))
            mBinding.tvPrivate.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_right_empty))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#F55A1F"))

        } else {
            mBinding.tvShared.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_left_empty))
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_right_filled))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    // pos == 1 shows the private price views, anything else the per-seat price views
    fun showPricePrivate(pos:Int){
        if(pos == 1){
            mBinding.ivPriceIconp.visibility = View.VISIBLE
            mBinding.linpricep.visibility = View.VISIBLE
            mBinding.ivInfop.visibility = View.VISIBLE
            mBinding.viewAmountp.visibility = View.VISIBLE
            mBinding.ivPriceIcon.visibility = View.GONE
            mBinding.linprice.visibility = View.GONE
            mBinding.ivInfo.visibility = View.GONE
            mBinding.viewAmount.visibility = View.GONE
            mBinding.ivSeat.visibility = View.GONE
            mBinding.viewSeat.visibility = View.GONE
            mBinding.tvSeat.visibility = View.GONE
            mBinding.txtSeat.visibility = View.GONE
        }else{
            mBinding.ivPriceIconp.visibility = View.GONE
            mBinding.linpricep.visibility = View.GONE
            mBinding.ivInfop.visibility = View.GONE
            mBinding.viewAmountp.visibility = View.GONE
            mBinding.ivPriceIcon.visibility = View.VISIBLE
            mBinding.linprice.visibility = View.VISIBLE
            mBinding.ivInfo.visibility = View.VISIBLE
            mBinding.viewAmount.visibility = View.VISIBLE
            mBinding.ivSeat.visibility = View.VISIBLE
            mBinding.viewSeat.visibility = View.VISIBLE
            // Two-wheelers show the seat count as fixed text, and the spinner becomes INVISIBLE,
            // which keeps its space in the layout; other types show the spinner instead.
            if(AppConstants.Feature.ev_type == "2w"){
                mBinding.txtSeat.visibility = View.VISIBLE
                mBinding.tvSeat.visibility = View.INVISIBLE
            }else {
                mBinding.tvSeat.visibility = View.VISIBLE
                mBinding.txtSeat.visibility = View.GONE
            }
        }

    }

    private fun onSuccessApiPrivatePrice(checkSD: CheckSourceDestinationInfo?) {
        var activity = activity as PostLoginActivity
        activity.setCurrentStopPrice(checkSD!!.price)
        activity.setMrealPrice(checkSD.real_price)
        activity.setMIsDiscount(checkSD.is_discounted)
        init()
    }

    /**
     * Forwards a response's error flag, message and title to the activity's message view.
     */
    private fun setMsgView(isShow :Int, msg:String, title:String){
        var activity = activity as PostLoginActivity
        activity.showMsgView(isShow,msg,title)
    }

    /**
     * enableRootView and disableRootView switch the container and its whole subtree through
     * SystemUtils; handleRideStateChange picks between them.
     */
    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container,false)
    }

    /**
     * Retries, in order, every tag the base class has queued, or only from when none are queued,
     * then empties both lists. The loop runs over a copy, so any change the retried calls make to
     * the base list does not disturb it.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        var listCopy : ArrayList<String> = ArrayList(getApiList())
        if(!listCopy.isEmpty()){
            for (item in listCopy) {
                callApiInL0op(item)
            }
        }else{
            callApiInL0op(from)
        }
        listCopy.clear()
        getApiList().clear()
    }

    /**
     * An empty payment label means no method has been shown yet, so the first of the user's
     * payment types becomes the default. Wallet and Voucher show their balance and set
     * selectedprice to it. Other methods get no balance, and any name that contains "Razorpay"
     * shows as a card/UPI label. Example: a Wallet with balance 0.0 makes the next submit show
     * "Balance not sufficient".
     */
    override fun onResume() {
        super.onResume()
        (activity as PostLoginActivity).toggleToolbar(true)

        if(mBinding.tvPayType.text.isNullOrEmpty()){
            val list = getActivityViewModel()!!.getUserPaymentTypes()
            if(list != null && list.size > 0){
                paymentType = list[0].getTypeVal()
                paymentTypeId = list[0].getId()
                if(list[0].getTypeVal() == "Wallet"){
                    mBinding.tvPayType.text= "Renvalix cash (Rs ${list[0].getBalance()})"
                    selectedprice = (list[0].getBalance())
                } else if(list[0].getTypeVal() == "Voucher"){
                    mBinding.tvPayType.text= "${list[0].getName()}( Rs ${list[0].getBalance()})"
                    selectedprice = (list[0].getBalance())
                }else{
                    // For types other than Wallet and Voucher, getName() is dereferenced with !!.
                    if(list[0].getName()!!.contains("Razorpay")){
                        mBinding.tvPayType.text = "Credit Card, Debit Card, UPI and Net Banking"
                    }else {
                        mBinding.tvPayType.text = (list[0].getName())
                    }
                    selectedprice = null
                }
            }
            // The Paytm result observer is attached here, and only on a resume that found the
            // label empty.
            getActivityViewModel()!!.getPayTmResponse().observe(viewLifecycleOwner
            ) { result ->
                result?.let { it ->
                    onPayTmResponseReceived(it)
                }
            }
        }
        // The fragment resumes once the checkout screen closes, so the payment status is checked
        // here.
        if(isRazorPayTransaction){
            razorpayStatus()
        }
        // Applied last, so a method chosen on the payment-type screen overrides the default set
        // above.
        handleBackStackData()
    }

    /**
     * pos is a seat count, not a spinner index. The total is seats times costPerSeat, written with
     * two decimals to both the shared and the private amount views; example: 2 seats at 45.5 give
     * 91.0, shown as "91.00". With misDiscount 1, the undiscounted total, say 2 × 60.0 shown as
     * "120.00", appears struck through. The count is also stored on the activity, where
     * populateSeats reads it back to reselect the spinner.
     */
    private fun populateAmount(pos:Int){
        (activity as PostLoginActivity).setSeat(pos)
        mBinding.txtSeat.text = pos.toString() + " Seat"
        val amount = pos * costPerSeat
        val real_price = pos * realCostPerSeat
        seat_price = amount
        mBinding.tvAmount.text = String.format("%.2f", amount)
        mBinding.tvAmountp.text = String.format("%.2f", amount)
        if(misDiscount==1){
            mBinding.tvCutAmount.visibility = View.VISIBLE
            mBinding.tvCutAmount.text = String.format("%.2f",real_price)
            mBinding.tvCutAmount.paintFlags = mBinding.tvCutAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.tvCutAmountp.visibility = View.VISIBLE
            mBinding.tvCutAmountp.text = String.format("%.2f",real_price)
            mBinding.tvCutAmountp.paintFlags = mBinding.tvCutAmountp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            mBinding.tvCutAmount.visibility = View.GONE
            mBinding.tvCutAmountp.visibility = View.GONE
        }

    }

    // Part of RideBookNowFragment.
    // It covers the booking screen's click handling, vehicle tab visibility,
    // the seat spinner setup, the progress display and the payment screen navigation.
    // Members used here but declared elsewhere in the class:
    //   private fun switchToYesNoLayout(viewType: Int)
    //   fun callPriceEV()
    //   fun openBreakDownFragment()
    //   private fun populateAmount(position: Int)
    //   private fun doBooking()

    override fun onClick(view: View?) {
        // Every branch reacts to one view of the booking layout; views not listed here are
        // ignored.
        when (view) {
            mBinding.btnSubmit -> {
                // Each submit starts payment confirmation afresh, with no rechecks used.
                counter = 0
                doBooking()
            }
            // The activity's remembered seat count goes back to 1 before the screen is left.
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
                // Checking the box applies the first EV entry of the current type, stopping there
                // unlike switchToYesNoLayout, and then locks the tabs; unchecking unlocks them.
                // While it is checked, doBooking sends an empty twoWheeler value.
                if (mBinding.checkboxBook.isChecked) {
                    isTwoWheeler = true
                    for (obj in evsList) {
                        if (obj.ev_type.equals(AppConstants.Feature.ev_type)) {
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
                // Each tab sets the global EV type before switching, because switchToYesNoLayout
                // and callPriceEV read it from there.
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


    /**
     * Locked tabs are drawn at 70% opacity and disabled down to every child, and both info icons
     * become INVISIBLE. Unlocking restores full opacity and shows the info icon for the current
     * mode.
     */
    private fun hideshowVehicleTab() {

        if (isTwoWheeler) {
            mBinding.lintabs.alpha = 0.7f
            mBinding.lintabs.isUserInteractionEnabled(false)
            mBinding.ivInfo.visibility = View.INVISIBLE
            mBinding.ivInfop.visibility = View.INVISIBLE
        } else {
            mBinding.lintabs.alpha = 1f
            mBinding.lintabs.isUserInteractionEnabled(true)

            if (activityViewModel!!.sharePivate == 1) {
                mBinding.ivInfop.visibility = View.VISIBLE
            } else
                mBinding.ivInfo.visibility = View.VISIBLE
        }

    }


    /**
     * Sets isEnabled on the view and then, depth first, on every descendant.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup && this.childCount > 0) {
            this.children.forEach { it.isUserInteractionEnabled(enabled) }
        }
    }


    /**
     * The seat count comes from the stored "noseat" value, "1" when absent, and must parse as an
     * integer. Labels use "Seat" for one and "Seats" above that: "3" gives "1 Seat", "2 Seats", "3
     * Seats", while "0" gives an empty list. Nothing is built when the fragment has no activity.
     */
    private fun populateSeats() {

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
                    // Spinner positions start at 0, so position 1 prices 2 seats.
                    populateAmount(position + 1)
                }
            }

            // Private rides and two-wheelers are priced for one seat. Otherwise the spinner
            // reselects the activity's remembered count and the listener above prices that choice;
            // any exception from the selection is caught and printed.
            if (activityViewModel!!.sharePivate == 1) {
                populateAmount(1)
            } else {
                if (AppConstants.Feature.ev_type == "2w") {
                    populateAmount(1)
                } else {
                    try {
                        mBinding.tvSeat.setSelection((activity as PostLoginActivity).seat - 1, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


        }
    }


    /**
     * INVISIBLE keeps the submit button's space while the progress indicator shows, so the layout
     * does not shift.
     */
    private fun showProgressBar(shouldShow: Boolean) {
        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.INVISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }

    /**
     * The back stack entry is captured before navigating, so handleBackStackData can read the
     * chosen method on return; the EV type is saved so the same tab is reselected.
     */
    private fun openPaymentTypeDialog() {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(SystemUtils().getUId(), "1.7.3",
                "android", "", "bookride_screen", "paymentoption_click",
                "payment option click open payment method screen", SystemUtils().getUnixTimeStamp(),
                "payment option buttons shows below seat in book ride screen")
        )
        activityViewModel!!.navClick=false
        registerBackStack()
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type
        NavigationUtils.addFragment(mBinding.btnSubmit, RideBookNowFragmentDirections.actionPaymentTypeFragment())
    }

    /**
     * Captures the back stack entry before adding the Paytm flow destination, the same way the
     * payment-type route does.
     */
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

    /**
     * getBackStackEntry throws IllegalArgumentException when bookingFragment is not on the back
     * stack. That exception is caught and printed, and navBackStackEntry keeps its earlier value.
     */
    private fun registerBackStack() {
        try {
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
                            // The back stack entry can outlive this view, and otherwise it would
                            // go on holding this observer.
                            it.lifecycle.removeObserver(observer)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the method that the payment screen stored on the booking entry's saved state. The keys
     * are read but not removed, so each later resume applies the same choice until new values are
     * written. Example: "Voucher" with balance 25.0 shows "Voucher( Rs 25.0)" and sets
     * selectedprice to 25.0. A method containing "Razorpay" with no balance gets the card/UPI
     * label and no balance.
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

 /**
  * A balance of exactly 0.0 stops here with a dialog whose OK only closes it; a null balance
  * (gateway methods) or any other balance goes ahead. Without a current ride on the activity view
  * model, nothing happens.
  */
 private fun doBooking() {
     if (selectedprice!=null && selectedprice==0.0){
         showCustomMsgDialog("Balance not sufficient","no")

     }else {

         getActivityViewModel()!!.currentRide?.let {
             showProgressBar(true)
             it.appId = SystemUtils().uId

             val lat = StorageUtils.fetchString("latitude", "")
             val lon = StorageUtils.fetchString("longitude", "")
             // The stored location is sent as "lat,lon" only when a latitude was stored.
             if (!lat.isNullOrBlank()) {
                 it.currentLocation = "$lat,$lon"
             }
             // Shared rides send the spinner position plus one, so position 1 sends 2 seats;
             // private rides send 0.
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

             // A checked box sends an empty twoWheeler value; otherwise the selected EV type, such
             // as "4w", is sent.
             if (mBinding.checkboxBook.isChecked()) {
                 it.twoWheeler = ""
             } else {
                 it.twoWheeler = AppConstants.Feature.ev_type
             }
             if (it.seats != null) {
                 getActivityViewModel()!!.rideSeats = it.seats
             }
             // Any open progress dialog is closed before the booking one is shown.
             showProgressDialog(false)
             showProgressDialog(true, " Booking in Progress.")
             // Shared and private rides use different booking calls; the apiBookRideResultData
             // observer receives the result.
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
     * paytm holds the result's message, compared here with payment method names. "Paytm" stores
     * the order id, token and amount and opens the Paytm flow. "Razorpay" opens the checkout. Any
     * other value goes straight to the next page when the response has both a route colour and an
     * OTP. After the event is logged, results that are not a BookRideResponse are ignored.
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
            // The ride id is kept on the activity view model, where chooseDriverFun and the
            // payment steps read it later.
            getActivityViewModel()!!.rideID = taskResult.ride_id

            if (paytm == "Paytm") {
                StorageUtils.storeString("order_id", taskResult.orderId)
                StorageUtils.storeString("txn_token", taskResult.txnToken)
                StorageUtils.storeString("amount", taskResult.orderAmount)
                openPaytmFlowFragment()
            } else if (paytm == "Razorpay") {
                startPaymentRazorpay(taskResult)
            } else {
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
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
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

    /**
     * Builds the Razorpay Checkout options from the booking response and opens the checkout on the
     * activity. The app's order id is kept on the activity view model for razorpayStatus.
     * isRazorPayTransaction is set before opening so that the next onResume checks the status. Any
     * exception while building or opening shows an error toast.
     */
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


        try {
            val options = JSONObject()
            if (!taskResult.name.isNullOrBlank()) {
                options.put("name", taskResult.name)
            }


            if (taskResult.orderId!=null){
                getActivityViewModel()!!.orderId=taskResult.orderId!!
            }
            options.put("description", "Ride Charges")

            options.put("theme.color", "#F5591");
            options.put("currency", "INR")
            if (!taskResult.razorpay_order_id.isNullOrBlank()) {
                options.put("order_id", taskResult.razorpay_order_id)

            }
            // seat_price is the seat total shown on screen; example: 2 seats at 75.5 give 151.0,
            // which is sent as 15100.0.
            options.put("amount", seat_price * 100)//pass amount in currency subunits e.g amount = 5000 for 50 Rupees

            val prefill = JSONObject()

            if (!taskResult.mobile.isNullOrBlank()) {
                prefill.put("contact", taskResult.mobile)

            }

            options.put("prefill", prefill)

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
     * Handles the payment result that onResume observes. For a successful Paytm response, the
     * confirmation observer is attached before the request is sent, and the response is cleared
     * after sending. A false state clears the Razorpay flag and the response and shows a toast; a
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

                    // The request carries the order id when present, the app id, the transaction
                    // type when set, and the current location as "lat,lng" when a latitude is
                    // known.
                    txnStatusReq.appID = SystemUtils().uId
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
                    getActivityViewModel()!!.clearPayTmResponse()
                }

                receivedData.razorpayResponse?.let {

                    validatePaymentResponseHandler()

                    val txnStatusReq = TransactionStatusRequest()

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
     * Runs only when an order id is stored. It attaches the confirmation observer, then asks for
     * the status of that order with txnType "book_ride". It runs from onResume, and again five
     * seconds after each pending result from validatePaymentResponseHandler.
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

            // The progress bar is reset and shown again, and any open dialog is replaced by the
            // confirmation one.
            showProgressBar(false)
            showProgressBar(true)
            showProgressDialog(false)
            showProgressDialog(true, " Confirm payment. Please wait.")
           getActivityViewModel()!!.apiRazoryPay_Payment_transaction(txnStatusReq)
            getActivityViewModel()!!.clearConfirmPayResultData()

        }else{
            Log.i("RideBooknow","no order id")

        }
    }

    /**
     * Observes the payment confirmation result and reacts to its status.
     */
    private fun validatePaymentResponseHandler() {
        // viewLifecycleOwner cannot be read without a view, so a call that arrives after the view
        // is gone, such as a delayed recheck, returns here.
        if (view == null) return

        // Every recheck calls this again, so existing observers are removed first; otherwise each
        // result would be handled once for every earlier call.
        activityViewModel!!.apiConfirmPaymentResultData.removeObservers(viewLifecycleOwner)
        activityViewModel!!.apiConfirmPaymentResultData.observe(
            viewLifecycleOwner
        ) { resultData: PaymentResultData ->
            resultData.response?.let {
                setMsgView(
                    isShow = it.is_error_flag(),
                    msg = it.error_message,
                    title = it.alert_title
                )
            }

            if (resultData.state == true) {
                if (resultData.payment_status != null) {
                    Log.i("payment_status==>", "" + resultData.payment_status)
                }
                // Status 0 means pending. counter goes from 0 to 4 across rechecks, so at most
                // five checks run per submit, the first plus four more; a fifth pending result
                // shows the cancelled message and polling stops.
                if (resultData.payment_status != null && resultData.payment_status == 0) {
                    // Payment still pending: check the status again, up to four more times
                    if (counter < 4) {
                        counter++
                        Handler(Looper.getMainLooper()).postDelayed({
                            razorpayStatus()
                        }, 5000)
                    } else {
                        showCustomMsgDialog(
                            "The transaction is Cancelled  , Please contact customer support.",
                            "no"
                        )
                        activityViewModel!!.clearConfirmPayResultData()
                        showProgressBar(shouldShow = false)
                        showProgressDialog(shouldShow = false)
                    }
                } else if (resultData.payment_status != null && resultData.payment_status == 1) {
                    // Status 1 means paid: the ride id is stored, and when the response has both a
                    // route colour and an OTP, the next page opens.
                    showProgressDialog(shouldShow = false)
                    resultData.validatePayment?.let { validatePayment ->
                        activityViewModel!!.setRideID(validatePayment.ride_id)
                        if (validatePayment.routeColor.isNullOrBlank().not()) {
                            validatePayment.otp?.let {
                                validatePayment.routeColor?.let { routeColor ->
                                    openNextPage(
                                        otp = it,
                                        routeColor = routeColor,
                                        response = "rideid"
                                    )
                                }
                            }
                        }
                    }
                    showProgressBar(shouldShow = false)
                    showProgressDialog(shouldShow = false)
                    activityViewModel!!.clearConfirmPayResultData()

                } else if (resultData.payment_status == null) {
                    // With no status, only the exact, case-sensitive no-driver message gets a
                    // dialog, whose OK returns home through successCancel; any other message is
                    // shown as a toast.
                    Log.i("RideBookFrag", "payment_status null ")
                    showProgressBar(shouldShow = false)
                    showProgressDialog(shouldShow = false)
                    if (resultData.message.equals(
                            "Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.",
                            ignoreCase = false
                        )
                    ) {
                        val context: PostLoginActivity = context as PostLoginActivity
                        showCustomMsgDialog(
                            resultData.message!!,
                            "cancel"
                        )
                    } else {
                        Toast.makeText(
                            RenvaLixApp.getInstance(),
                            resultData.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    activityViewModel!!.clearConfirmPayResultData()
                }
            } else if (resultData.state == false) {
                // A failed call is handled the same way as a missing status, and the confirmation
                // result is cleared afterwards.
                Log.i("RideBookFrag", "onResponseFailure ")
                showProgressBar(shouldShow = false)
                showProgressDialog(shouldShow = false)
                if (resultData.message.equals(
                        "Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.",
                        ignoreCase = false
                    )
                ) {
                    val context = context as PostLoginActivity
                    showCustomMsgDialog(
                        resultData.message!!,
                        "cancel"
                    )
                } else {
                    Toast.makeText(
                        RenvaLixApp.getInstance(),
                        resultData.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                activityViewModel!!.clearConfirmPayResultData()
            }
        }
    }


    /**
     * Clears the pending-ride flag, the location, the authentication result and the activity's
     * stored coordinates before going home.
     */
    fun successCancel() {
        activityViewModel!!.setHasPendingRide(false)
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        (activity as PostLoginActivity).setDatalatlng(null)
        openHomeFragment()
    }

    /**
     * Uses the container as the anchor view for navigation, then calls the activity's
     * foreGroundCode.
     */
    private fun openHomeFragment() {
        val action = RideBookNowFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, action)
        (activity as PostLoginActivity).foreGroundCode()
    }

    /**
     * Shows a non-cancelable dialog in which only the OK button is visible. OK closes it and logs
     * the dismissal; a type that contains "cancel" then leads home through successCancel, while
     * "no" only closes it. show() is guarded because showing a dialog can throw when the
     * activity's window is no longer valid.
     */
    fun showCustomMsgDialog(msg: String, type: String) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(), "1.7.3",
                "android", "",
                "bookride_screen",
                "showmsg_dialog",
                "message dialog with messag $msg",
                SystemUtils().getUnixTimeStamp(),
                "when click on book now button. this dialog open. with message $msg"
            )
        )
        val dialog = AlertDialog.Builder(this.context).create()
        val viewGroup =
            layoutInflater.inflate(com.torreren.ride.R.layout.custom_msg_layout, null)
        val jobtitle = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.edt_comment)
        jobtitle.text = msg
        val sendBtn = viewGroup.findViewById<AppCompatButton>(com.torreren.ride.R.id.btnSubmit)
        val cancelBtn = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.buttonCancel)
        val idBtnOk = viewGroup.findViewById<TextView>(com.torreren.ride.R.id.buttonOk)
        cancelBtn.text = "CANCEL"
        idBtnOk.text = "OK"
        sendBtn.visibility = View.GONE
        cancelBtn.visibility = View.GONE
        idBtnOk.visibility = View.VISIBLE
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        idBtnOk.setOnClickListener {
            dialog.dismiss()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().getUId(), "1.7.3",
                    "android", "",
                    "bookride_screen",
                    "showmsg_dialog_dismiss",
                    "messag dialog $msg dismiss",
                    SystemUtils().getUnixTimeStamp(),
                    "dialog with message $msg dismiss"
                )
            )
            if (type.contains("cancel")) {
                successCancel()
            }
        }
        dialog.setView(viewGroup)
        dialog.setCancelable(false)
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun cancelrideFromNoti() {
        openSamePage()
    }

    /**
     * Stores an empty order id and the ride's OTP and route colour on the activity view model.
     * When the activity has no deep link data, the choose-ride screen opens; otherwise the driver
     * from the deep link is assigned directly.
     */
    private fun openNextPage(otp: Int, routeColor: String?, response: String?) {
        activityViewModel!!.setOrderId("")
        activityViewModel!!.setRideOTP(otp)
        activityViewModel!!.setRideColor(routeColor)
        val context: PostLoginActivity = context as PostLoginActivity
        if (context.getDeeplinkData() == "") {
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    SystemUtils().getUId(), "1.7.3",
                    "android", "",
                    "bookride_screen",
                    "findmedriver_screenopen",
                    "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                    SystemUtils().getUnixTimeStamp(),
                    "Choose screen open with findme driver and scan qr code  open after book ride api response"
                )
            )
            val action = RideBookNowFragmentDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.btnSubmit, action)
        } else {
            chooseDriverFun(context.getDeeplinkData())
        }
    }

    /**
     * The driver id is the deep link text before the first "&", or the whole text when there is
     * none; example: "D42&src=qr" gives "D42". The assignment is sent with the stored ride id and
     * booking mode "qr_code", and handleAssignDriverResult receives its result.
     */
    private fun chooseDriverFun(driverUrl: String) {
        var urlID = StringUtils.substringBefore(driverUrl, "&")
        val context: PostLoginActivity = context as PostLoginActivity
        val request = AssignDriverRequest()
        request.setAppID(SystemUtils().getUId())
        request.setDriverId(urlID)
        request.setRideId(activityViewModel!!.getRideID())
        request.setBookingMode("qr_code")
        activityViewModel!!.apiAssignDriver(request, "RideBookNow")
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(), "1.7.3",
                "android", "/assign_driver",
                "bookride_screen",
                "api_request",
                "After book ride api response if payment successful . if app get deep link data then this api hit",
                SystemUtils().getUnixTimeStamp(),
                "if app get deep link data then this api hit  open after book ride api response"
            )
        )
    }

    /**
     * open ride on boarding screen
     */
    fun openRideOnBoardFragment() {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(), "1.7.3",
                "android", "",
                "bookride_screen",
                "ridearrivingscreen_open",
                "After assign driver api call open ride arriving screen, when using deeplink",
                SystemUtils().getUnixTimeStamp(),
                "ride arriving screen open after assign driver api"
            )
        )
        // After the event above is logged, NavigationUtils replaces the booking destination with
        // the arriving destination.
        NavigationUtils.replaceFragment(
            mBinding.btnSubmit,
            R.id.bookingFragment,
            R.id.arrivingFragment
        )
    }


    /**
     * Delegates to the activity's own back handling.
     */
    fun onBackPressed() {
        Log.i("RideBookNowFrag", "onbackpresse")
        val context = context as PostLoginActivity
        context.onBackPressed()
    }

    private fun openSamePage() {
    }
}
