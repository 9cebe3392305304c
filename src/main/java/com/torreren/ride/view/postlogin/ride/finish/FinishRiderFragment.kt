/*
 * Runs the end-of-ride screen. It fills in the driver name, fare, the first part of the pickup and
 * drop names, and the booking time from the activity's ride-status result, then sends the star
 * rating and optional comment through FinishRideViewModel. Three LiveData observers set up in init
 * drive the screen: the rating result, the activity-scoped ride status and the activity's
 * message-view toggle. A successful rating clears ride state on the activity view model and
 * navigates home. Failures open the activity's bottom message view or an internet dialog, tagged
 * with the call to repeat, and callApiInL0op maps those tags back to calls.
 */
package com.torreren.ride.view.postlogin.ride.finish

import android.icu.text.SimpleDateFormat
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.bumptech.glide.Glide
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindFinishRide
import com.torreren.ride.model.rating.RatingRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.payment.PaymentTypesListAdapter
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import java.util.Date
import java.util.Locale

class FinishRiderFragment : BaseFragment() {

    /**
     * Scoped to this fragment and created in init, so it only carries the rating request and its
     * result; ride status is read from the activity view model instead.
     */
    private lateinit var mViewModel: FinishRideViewModel
    private var mAdapter: PaymentTypesListAdapter? = null
    /**
     * Assigned in onCreateView and read by nearly every method, so none of them may run before the
     * view is inflated.
     */
    private lateinit var mBinding: BindFinishRide
    private lateinit var navBackStackEntry: NavBackStackEntry
    private var location: Location? = null


    /**
     * The toolbar is hidden again on every resume, not only at view creation, so it stays hidden
     * when the user comes back to this screen; the title set just before is not visible while the
     * toolbar is gone.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar)
            .setTitle("DriverRating")
        (requireActivity() as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar)
            .setVisibility(View.GONE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_finish, container, false)
        // Passes this fragment to the layout binding as its handler.
        mBinding.setHandler(this)
        // Resets the stored isApiGetStationCall flag to false each time the view is created.
        StorageUtils.storeBoolean("isApiGetStationCall",false)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before anything that reads mViewModel, because the lateinit property is
        // first assigned there.
        init()

        // log page load event
        val eventParams = HashMap<String, String>()
        eventParams.put("screen_name", "rate_screen")
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, eventParams)

        // Loads the animated loader into the progress view once; showProgress later only toggles
        // its visibility.
        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.progress)
        (requireActivity() as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar)
            .setTitle("DriverRating")
        (requireActivity() as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar)
            .setVisibility(View.GONE)
        buttonEffect(mBinding.btnRateDriver)
    }

    private fun init() {
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(
            FinishRideViewModel::class.java
        )
        // Both progress indicators are hidden first, any server alert in ratingResponse goes to
        // the activity message view, and then state decides the outcome; a null state changes
        // nothing further.
        mViewModel.apiBuyRatingResultData.observe(
            viewLifecycleOwner
        ) { apiResultData ->
            if (apiResultData != null) {
                showProgressDialog(false)
                showProgress(false)
                if (apiResultData.ratingResponse != null) {
                    setMsgView(
                        apiResultData.ratingResponse!!.is_error_flag,
                        apiResultData.ratingResponse!!.error_message,
                        apiResultData.ratingResponse!!.alert_title
                    )
                }
                if (apiResultData.state != null) {
                    if (apiResultData.state == true) {
                        // A true state means the rating was accepted; the message is passed on,
                        // but the success path does not use it.
                        onSuccessApiPassList(apiResultData.message)
                    } else if (apiResultData.state == false) {
                        // Failure is split three ways: a connectivity message opens the internet
                        // dialog tagged doRateDriver, a message ValidationRules accepts as a
                        // server response gets a Retry button, and anything else gets only an Ok
                        // button because its tag is nothing. The message is force-unwrapped, so a
                        // false state needs a non-null message.
                        if (ValidationRules.isValidInternet(apiResultData.message)) {
                            showInternetDialog(
                                "doRateDriver",
                                0
                            )
                        } else if (ValidationRules.isValidResponse(apiResultData.message)) {
                            showErrorMsg(
                                (apiResultData.message)!!,
                                "Renvalix",
                                "doRateDriver"
                            )
                        } else {
                            showErrorMsg(
                                (apiResultData.message)!!,
                                getString(R.string.app_name),
                                "nothing"
                            )
                        }
                    }
                }
            }
        }
        // Observed on the activity view model, so a ride-status result stored there reaches this
        // screen; the progress view is hidden after the success handler has filled in the fields.
        getActivityViewModel()!!.apiRideStatusResultData.observe(viewLifecycleOwner) { apiResultData ->
            if (apiResultData != null) {
                if (apiResultData.baseresponse != null) {
                    setMsgView(
                        apiResultData.baseresponse!!.is_error_flag,
                        apiResultData.baseresponse!!.error_message,
                        apiResultData.baseresponse!!.alert_title
                    )
                }
                if (apiResultData.state != null) {
                    if (apiResultData.state == true) {
                        onSuccessApiRideStatus(apiResultData.response, apiResultData.message)
                        showProgress(false)
                    } else if (apiResultData.state == false) {
                        showProgress(false)
                        if (ValidationRules.isValidInternet(apiResultData.message)) {
                            showInternetDialog(
                                "doFetchStatus",
                                0
                            )
                        } else if (ValidationRules.isValidResponse(apiResultData.message)) {
                            showErrorMsg(
                                (apiResultData.message)!!,
                                "Renvalix",
                                "doFetchStatus"
                            )
                        } else {
                            showErrorMsg(
                                (apiResultData.message)!!,
                                getString(R.string.app_name),
                                "nothing"
                            )
                        }
                    }
                }
            }
        }
        // Records onFinish as the current screen on the activity view model.
        getActivityViewModel()!!.setCurrentScreen("onFinish")
        // Mirrors the activity message view: while it is shown (1) the fragment container and its
        // children are disabled, and once it is removed (2) they are enabled again; null and any
        // other value are ignored.
        getActivityViewModel()!!.toggleMsgView.observe(
            viewLifecycleOwner
        ) { msgFlag: Int? ->
            if (msgFlag == null) {
                return@observe
            }
            // 1: message view shown, 2: message view removed
            when (msgFlag) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        }
    }

    /**
     * Shows the activity's bottom message with the dim layer visible and the whole drawer layout
     * disabled. The subtitle is always the alert_name string, and title is only used on dismissal.
     * A from containing nothing gives an Ok button that just closes the view; any other value
     * gives Retry, which closes the view and then replays from through callApiInL0op.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity = activity
        val mActivity: PostLoginActivity = activity as PostLoginActivity

        mActivity.mBinding.bacDimLayout.setVisibility(View.VISIBLE)
        mActivity.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(mActivity.mBinding.drawerLayout, false)
        mActivity.mBinding.bottomMsgViewPost.setVisibility(View.VISIBLE)
        mActivity.mBinding.tvSubTitlePost.setText(getString(R.string.alert_name))
        if (from.contains("nothing")) {
            mActivity.mBinding.btnCancelPost.setText("Ok")
        } else {
            mActivity.mBinding.btnCancelPost.setText("Retry")
        }
        mActivity.mBinding.tvMsgPost.setText(msg)
        mActivity.mBinding.btnCancelPost.setOnClickListener {
            mActivity.setMsgView(false)
            mActivity.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }
    }

    /**
     * Maps a retry tag to its call: doFetchStatus must match exactly, doRateDriver only has to be
     * contained in the tag, and unknown tags do nothing. For example, the tag doRateDriver
     * rebuilds the request from the current form and sends it again.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "doFetchStatus") {
            doFetchStatus()
        } else {
            if (msg.contains("doRateDriver")) {
                doRateDriver()
            }
        }
    }

    /**
     * Forwards the flag, message and title to the activity; the host must be a PostLoginActivity
     * or the cast throws.
     */
    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        val activity = activity
        val mActivity = activity as PostLoginActivity
        mActivity.showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    /**
     * Only a RideStatusResponse fills the views; any other response, including null, leaves them
     * unchanged.
     */
    private fun onSuccessApiRideStatus(response: Any?, message: String?) {
        var passengerName = ""
        var estimatedFare = ""
        var pickupzone = ""
        var dropoffZone = ""
        if (response is RideStatusResponse) {
            val rideStatusResponse = response
            if (rideStatusResponse.driverName != null && !rideStatusResponse.driverName!!
                    .isBlank()
            ) passengerName = rideStatusResponse.driverName!!
            estimatedFare = "Fixed Fare: ₹ " + rideStatusResponse.price
            val vg = getActivityViewModel()!!.selectedStation
            if (vg != null && !vg.isBlank()) pickupzone =
                getActivityViewModel()!!.selectedStation!!
            val vh = getActivityViewModel()!!.selectedStop
            if (vh != null && !vh.isBlank()) dropoffZone = getActivityViewModel()!!.selectedStop!!
            mBinding.tvUserName.setText(passengerName)
            // substring(11) keeps everything from the space after the colon, so a price of 120 is
            // shown as " ₹ 120" with a leading space.
            mBinding.tvPrice.setText(estimatedFare.substring(11))
            val selectedStation = getActivityViewModel()!!.selectedStation
            if (selectedStation != null && !selectedStation.isBlank()) {
                val stringTokenizer = getActivityViewModel()!!.selectedStation!!.split(",")
                var i = 0
                // The loop breaks after its first pass, so only the text before the first comma is
                // shown: "Alpha,Beta" displays Alpha. A value without a comma is shown whole.
                while (i < stringTokenizer.size) {
                    mBinding.tvSource.setText(stringTokenizer[i])
                    i++
                    break
                }
            }

            val selectedStop = getActivityViewModel()!!.selectedStop
            if (selectedStop != null && !selectedStop.isBlank()) {
                val stringTokenizer1 = getActivityViewModel()!!.selectedStop!!.split(",")
                var i = 0
                // Same first-segment rule, applied to the drop stop.
                while (i < stringTokenizer1.size) {
                    mBinding.tvDestination.setText(stringTokenizer1[i])
                    i++
                    break
                }
            }

            // The booking time is read as yyyy-MM-dd HH:mm:ss and shown as day, short month and
            // year, a slash, then 12-hour time with AM or PM. A string that fails to parse is only
            // logged, and tvDT keeps its earlier text.
            if (rideStatusResponse.book_time != null)
            {
                val bookingDateTime = rideStatusResponse.book_time
                // API 24 and later use the ICU formatter with the default locale, while older
                // versions use java.text with Locale.ENGLISH, so month names and AM/PM markers can
                // differ between the two branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        val date: Date
                        date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bookingDateTime)
                        val dateFormatDatePicker = SimpleDateFormat("d MMM yyyy/hh:mm a")
                        date.let {
                            mBinding.tvDT.setText(dateFormatDatePicker.format(it) + "")
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Log.i("ridehistory", "VERSION.SDK_INT < N")
                    try {
                        val date: Date
                        date = java.text.SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.ENGLISH
                        ).parse(bookingDateTime)!!
                        val targetFormat = java.text.SimpleDateFormat(
                            "d MMM yyyy/hh:mm a",
                            Locale.ENGLISH
                        )
                        val formattedDate = targetFormat.format(date)
                        println(formattedDate)
                        mBinding.tvDT.setText(targetFormat.format(date) + "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun doFetchStatus() {
        Log.i("FinishRiderFragment", "doFetchStatus")
        // Asks the activity to refetch ride status with the label RideFinish; nothing happens when
        // the host is another activity or the fragment is detached and activity is null.
        if (activity is PostLoginActivity) (activity as PostLoginActivity).doFetchStatus(
            "RideFinish"
        )
    }

    /**
     * Logs the rate_driver_click event before starting the rating request; clicks on other views
     * are ignored.
     */
    override fun onClick(view: View?) {
        if (view === mBinding.btnRateDriver) {
            val map = HashMap<String, String>()
            map.put("click_name", "rate_driver_click")
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )

            doRateDriver()
        }
    }

    /**
     * Retries every tag queued in apiList, or only from when the queue is empty. It iterates a
     * copy and then clears both the copy and the queue, and the force-unwrap requires apiList to
     * be non-null.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val list = ArrayList(apiList)
        if (list.isNotEmpty()) {
            for (api in list) {
                callApiInL0op(api)
            }
        } else {
            callApiInL0op(from)
        }
        list.clear()
        apiList!!.clear()
    }

    /**
     * Builds the request from the device id, the stored ride_id, the activity view model's
     * coordinates and the form fields; it is sent only if the rating is non-zero.
     */
    private fun doRateDriver() {
        val ratingRequest = RatingRequest()
        ratingRequest.appId = SystemUtils().uId
        val rideId: String? = StorageUtils.fetchString("ride_id", "")
        val location = getActivityViewModel()!!.latitude
        // Location is attached as latitude,longitude only when latitude is non-blank; longitude
        // itself is not checked.
        if (location != null && !location.isBlank()) {
            ratingRequest.currentLocation = getActivityViewModel()!!.latitude + "," +
                    getActivityViewModel()!!.longitude
        }
        // A blank or missing ride_id leaves rideId at the RatingRequest default.
        if (!rideId.isNullOrBlank()) ratingRequest.rideId = rideId.toInt()

        val phoneNo: String? = StorageUtils.fetchString("mobileNumber", "")
        // When the stored number equals the fixed value checked here, the rating is set to 3
        // whatever the bar shows, so validation passes without input.
        if (phoneNo.equals("8000000000")) {
            ratingRequest.rating = 3
        } else {
            // toInt truncates the bar value: 4.5 becomes 4 and 0.5 becomes 0, which isFormValid
            // then rejects with a toast.
            ratingRequest.rating = mBinding.rating.rating.toInt()
        }

        // The comment is set only when the field holds non-whitespace text; otherwise the request
        // default stays.
        if (!mBinding.etComment.getText().isNullOrBlank()) ratingRequest.comment =
            mBinding.etComment.getText().toString()


        if (isFormValid(ratingRequest)) apisendRating(ratingRequest)
    }

    private fun isFormValid(ratingRequest: RatingRequest): Boolean {
        if (ratingRequest.rating == 0) {
            ToastUtils().show("Please provide valuable rating.")
            return false
        }
        return true
    }

    private fun apisendRating(passRequest: RatingRequest) {
        // The rate button stays invisible behind the loader until an observer calls
        // showProgress(false), so it cannot be tapped again while the request is running.
        showProgress(true)
        mViewModel.apiSendRiderRating(passRequest)
    }

    /**
     * The argument is ignored; every successful rating leads to successCancel.
     */
    private fun onSuccessApiPassList(passesList: String?) {
        successCancel()
    }

    /**
     * Resets the activity's ride state in a fixed order: no pending ride, cleared location,
     * cleared authenticated and ride-status results, and null stored coordinates; only then does
     * it navigate home. A null or different host activity makes the cast or force-unwrap throw.
     */
    fun successCancel() {
        getActivityViewModel()!!.setHasPendingRide(false)
        getActivityViewModel()!!.clearLocation()
        getActivityViewModel()!!.clearAuthenticatedResultData()
        getActivityViewModel()!!.clearRideStatusResultData()
        (activity as PostLoginActivity?)!!.setDatalatlng(null)
        openHomeFragment()
    }

    private fun openHomeFragment() {
        // Uses the generated navigation action to the home fragment, then calls foreGroundCode on
        // the activity once navigation has been requested.
        val action = FinishRiderFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, action)
        (activity as PostLoginActivity?)!!.foreGroundCode()
    }

    /**
     * Progress and the rate button swap visibility; INVISIBLE keeps the button's space in the
     * layout, so nothing shifts while loading.
     */
    private fun showProgress(shouldShow: Boolean) {
        if (shouldShow) {
            mBinding.progress.setVisibility(View.VISIBLE)
            mBinding.btnRateDriver.setVisibility(View.INVISIBLE)
        } else {
            mBinding.progress.setVisibility(View.GONE)
            mBinding.btnRateDriver.setVisibility(View.VISIBLE)
        }
    }

    fun FinishRiderFragment() {}

    /**
     * Input filter that rejects an entire inserted chunk by returning the empty string when any
     * character in it is a surrogate half, a non-spacing mark or an other-symbol; returning null
     * keeps the input as typed. Characters outside the Basic Multilingual Plane are surrogate
     * pairs, so pasting text that contains one drops the whole paste. Each read of filter builds a
     * new array.
     */
    object EmojiFilter {
        val filter: Array<InputFilter?>?
            get() = arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    for (index in start until end) {
                        val type = Character.getType(source[index])
                        if (type == Character.SURROGATE.toInt() ||
                            type == Character.NON_SPACING_MARK.toInt() ||
                            type == Character.OTHER_SYMBOL.toInt()
                        ) {
                            return@InputFilter ""
                        }
                    }
                    null
                }
            )
    }

    companion object {
        const val requestPaymentTypeId: String = "PAYMENT_TYPE_ID"
        const val requestPaymentBalance: String = "PAYMENT_BALANCE"
        const val requestPaymentType: String = "PAYMENT_TYPE"
        const val requestNewPass: String = "NewPass"
    }
}
