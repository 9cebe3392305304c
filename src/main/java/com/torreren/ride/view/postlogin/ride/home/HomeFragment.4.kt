package com.torreren.ride.view.postlogin.ride.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.driver.DriverLocation
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.profile.ProfileCreatedActivity
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    private lateinit var mBinding: FragmentHomeBinding
    private lateinit var mViewModel: HomeViewModel

    private var act: PostLoginActivity? = null

    companion object {
        /**
         * This lives in the companion object, so it is shared by every HomeFragment instance and
         * survives view recreation. Both the show-drivers and the EVS results overwrite it.
         */
        private var oDriverLocations: List<DriverLocation> = ArrayList()
    }

    /**
     * These are the names of API calls still awaiting success. Each success observer removes its
     * own key, so perFormRetry only repeats calls that have not succeeded.
     */
    private lateinit var apiListHome: ArrayList<String>
    private var isMapInit: Boolean = false

    private var checkSourceDestination: CheckSourceDestinationInfo? = null
    private var isnewuser: Int = 0
    private var isdoBooking: Boolean = false


    /**
     * A user with isnewuser == 0 is sent to profile creation and gets no pricing. Otherwise,
     * private mode (sharePivate == 1) prices the chosen source and destination, and shared mode
     * asks for the shared price.
     */
    fun callPaymentTypeApi() {
        if (isnewuser == 0) {
            openProfileCreate()

        } else {
            showprogressBar(true, "Loading")
            if (getActivityViewModel()!!.sharePivate == 1) {
                val request = ShowDriversRequest(
                    user_id = SystemUtils().getUId(),
                    source_id = checkSourceDestination?.source_id?.toInt(),
                    destination_id = checkSourceDestination?.destination_id?.toInt()
                )
                act!!.apiPrivateRidePrice(request)
            } else {
                act!!.apiGetSharedPrice()


            }
            // The payment types are requested after a fixed 2 s wait, whether or not the price
            // call above has answered. lifecycleScope cancels this wait if the fragment is
            // destroyed.
            lifecycleScope.launch {
                delay(2000)
                getAct()!!.getPaymentTypes()

            }
        }
    }


    /**
     * The progress bar and the submit button are never visible at the same time.
     */
    private fun showprogressBar(show: Boolean, msg: String) {
        if (show) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.GONE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }


    fun showToastSelectSourceAndDestination() {
        Toast.makeText(activity, "Please select source and destination", Toast.LENGTH_SHORT)
            .show()
    }

    fun showCustomMsgDialog(msg: String) {
        var dialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_msg_layout, null)
        dialogView.findViewById<TextView>(R.id.edt_comment).text = msg
        val btSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val btCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val btOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        btCancel.text = "CANCEL"
        btOk.text = "OK"
        btSubmit.visibility = View.GONE
        btCancel.visibility = View.VISIBLE
        btOk.visibility = View.VISIBLE
        btCancel.setOnClickListener { dialog.dismiss() }
        // OK commits to booking. It flips doBooking on and search off (the opposite of a plain
        // search) and then re-enters the payment flow.
        btOk.setOnClickListener {
            dialog.dismiss()
            isdoBooking = true
            act!!.setDoBooking(true)
            act!!.setSearch(false)
            callPaymentTypeApi()
        }

        dialog!!.setView(dialogView)
        // Not cancelable, so the user must pick CANCEL or OK.
        dialog!!.setCancelable(false)
        // show() can throw if the activity window is no longer valid. The failure is only logged.
        try {
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each pending API name gets its own coroutine, and all of them wait the same 2 s, so the
     * retries fire together rather than one after another. With an empty list, only `from` is
     * retried, and it runs immediately.
     */
    fun perFormRetry(from: String) {
        if (apiListHome.isNotEmpty()) {
            for (s in apiListHome) {
                lifecycleScope.launch {
                    delay(2000)
                    callApiInL0op(s)
                }
            }
        } else {
            callApiInL0op(from)
        }
        // This runs before the delayed retries fire. Each coroutine already holds its own name, so
        // clearing the list does not cancel them.
        apiListHome.clear()
    }

    private fun setViewModel() {
        disableController()
        // This flag is reset every time the view model is set up.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        mViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        )[HomeViewModel::class.java]
        // On "refresh" an existing map is only flagged as ready, and a missing map is created.
        getActivityViewModel()!!.refreshMap.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            if (mAction == "refresh") {
                if ((activity as PostLoginActivity).mMap != null) {
                    isMapInit = true

                } else {
                    (activity as PostLoginActivity).initialiseMap()

                }
            }
        }
        getActivityViewModel()!!.apiProfileResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleProfile(data)
        }
        mViewModel.apiSaveProfileResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleSetProfile(data, "setviewmodel")
        }
        // Private mode switches layout right away. Shared mode only logs its page load.
        if (getActivityViewModel()!!.sharePivate == 1) {
            switchToLayout(
                getActivityViewModel()!!.sharePivate,
                "setviewmodel"
            )
        } else {
            RenvaLixApp.addUseCaseEvent("Page_load_events", "Pageload", "Shared ride_screen")
        }

        // This must be set before the observers below, because the metro toggle only rewires the
        // search field while locCounter is 1.
        act!!.setLocCounter(1);
        getActivityViewModel()!!.userLocation.observe(viewLifecycleOwner) { mLocUser ->
            (activity as PostLoginActivity).mUserLatLng = mLocUser!!
        }

        authenticateObserver("setviewmodel")
        getActivityViewModel()!!.navItemClick.observe(viewLifecycleOwner) {
        }
        getActivityViewModel()!!.toggleFromToMetro.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            // Only value 1 switches to from-metro mode. Other values are ignored.
            if (mAction == 1) {
                act!!.setMetro(true)
                val counter =
                    (activity as PostLoginActivity).locCounter
                if (counter == 1) {
                    mBinding.searchview.setOnClickListener {
                        RenvaLixApp.addButtonEvent(
                            "Button_click_events",
                            "ButtonClick",
                            "From_metro Edit text clicked on shared ride"
                        )

                        (activity as PostLoginActivity).fromMetro()
                    }
                    mBinding.searchview.setQuery("Search your location", false)
                    mBinding.imgViewCancel.visibility = View.GONE
                    RenvaLixApp.addUseCaseEvent(
                        "Page_load_events", "Pageload", "Shared ride_FROM METRO to screen"
                    )
                }
            }
        }


        getActivityViewModel()!!.toggleSharedPrivate.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            switchToLayout(
                mAction,
                "setviewmodel"
            )

        }

        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            mBinding.llNoDrivers.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }

        getActivityViewModel()!!.refreshButton.observe(viewLifecycleOwner) { mAction ->
            mAction ?: return@observe
            mBinding.btnSubmit.visibility = View.VISIBLE
        }


        mViewModel.apiGetMetroStationsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }

            val success = data.success

            if (success) {
                mViewModel.handleMetroStationsResponse(data)
                mViewModel.setOsdkData(data)
                // On success the key leaves the retry list. On failure the same key is passed to
                // handelError.
                apiListHome.remove("apiGetMetro")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiGetMetro")

            }
        }
        mViewModel.apiGetMRStopsResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }
            val success = data.success

            if (success) {

                mViewModel.handleMRStopsResponse(data)
                mViewModel.callgetOsdkData(data)
                (activity as PostLoginActivity).checkAllStopsEnable()
                apiListHome.remove("apiGetStops")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiGetStops")
            }
        }
        mViewModel.apiShowRouteResultData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                return@observe
            }

            val success = data.success

            if (success) {
                val routeList = data.driver_locations
                // Routes are drawn only when at least one entry is returned.
                if (routeList!!.size > 0) {
                    (act as PostLoginActivity).showRoutes(getActivityViewModel(), routeList!!)
                }
                apiListHome.remove("apiShowRoute")
            } else {
                mViewModel.handelError(data.errorCode, data.messages, "", "apiShowRoute")
            }

        }


        // The progress bar is hidden for every result. Only shared mode (sharePivate != 1) reads
        // the result further here.
        mViewModel.apiShowDriversResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleShowDrivers(data, "setviewmodel")
            mBinding.progress.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
            data?.let {
                if (getActivityViewModel()!!.sharePivate != 1) {


                    // A status_description success message takes priority. It opens the confirm
                    // dialog instead of drawing drivers.
                    if (it.status_description != null && it.status_description.success != null) {
                        val strmsg = it.status_description.success.toString()
                        showCustomMsgDialog(strmsg)
                    } else {

                        if (it.success != false) {

                            if (it.driver_locations != null && it.driver_locations!!.size > 0) {
                                act!!.setTofrom()
                                oDriverLocations = it.driver_locations!!
                                // Kiosk places are looked up by the first driver's uid. When there
                                // is no match and locCounter is 1, the stations are fetched again.
                                val station1 =
                                    StorageUtils.kioskplaces[oDriverLocations[0].driver_uid]
                                if (station1 == null) {
                                    if (activity != null) {
                                        val counter =
                                            (activity as PostLoginActivity).locCounter
                                        if (counter == 1) {
                                            StorageUtils.getStations()
                                        }
                                    }
                                }
                                // GlobalScope is not bound to the view lifecycle, so this still
                                // runs 2 s later after the fragment has left the screen. The wait
                                // is fixed and does not wait for getStations to finish.
                                GlobalScope.launch {
                                    delay(2000)
                                    (activity as PostLoginActivity)?.drawableMarker(
                                        true,
                                        true,
                                        null
                                    )
                                }


                            } else {
                                (activity as PostLoginActivity).switchToLayout(toggleLayout = 5)
                            }
                        } else {
                            (activity as PostLoginActivity).switchToLayout(toggleLayout = 5)
                        }


                    }
                }

            }

        }
        // LiveData replays its last value to a new observer, so stale results are cleared before
        // observing. Otherwise a result from an earlier visit would be handled again.
        mViewModel.clearSDResultData()
        observerCheckSDResult()
        if (getActivityViewModel() != null) {
            getActivityViewModel()!!.clearPaymetTypeResponse()
        }
        if (getActivityViewModel() != null) {
            getActivityViewModel()!!.clearShowEVSResultData()
        }
        getActivityViewModel()!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handlePaymentType(data)
        }
        getActivityViewModel()!!.apiRideStatusResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleRideStatus(data)
        }
        // Cleared before observing, so an old assign-driver result does not trigger
        // handleAssignDriver on re-entry.
        getActivityViewModel()!!.clearAssignDriverResultData()
        getActivityViewModel()!!.apiAssignDriverResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel!!.handleAssignDriver(data, "NO_NAV")

        }
        // In private mode the Private chip is filled and the Shared chip is outlined.
        if (getActivityViewModel()!!.sharePivate == 1) {
            mBinding.tvShared.background = act!!.getDrawable(R.drawable.chip_left_empty)
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.background = act!!.getDrawable(R.drawable.chip_right_filled)
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }
        getActivityViewModel()!!.apiShowEVSResultData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            mViewModel.handleShowEvs(data)
            // The EVS markers are drawn only when the first entry has a non-empty driver_uid,
            // because that uid is the lookup key.
            if (data.driver_locations != null && data.driver_locations!!.size > 0 &&
                data.driver_locations!![0].driver_uid != null && data.driver_locations!![0]!!.driver_uid!!.length > 0
            ) {

                oDriverLocations = data.driver_locations!!
                val station1 =
                    StorageUtils.kioskplaces[oDriverLocations[0].driver_uid]
                if (station1 == null) {
                    if (activity != null) {
                        StorageUtils.getEvsStations()
                    }
                }
                GlobalScope.launch {
                    delay(2000)
                    (activity as PostLoginActivity)
                        .drawableMarker(true, true, null)
                }
            }
        }
    }

    private fun setCenterOnClickListener() {
        mBinding.btnSubmit.setOnClickListener {
            // The search runs only when the stored "isdainetwork" flag is true. Otherwise the
            // internet alert is shown.
            val isisnetwork = StorageUtils.getBoolean("isdainetwork")
            if (isisnetwork!!) {


                RenvaLixApp.addButtonEvent(
                    "Button_click_events",
                    "ButtonClick",
                    "Search Ride  Button Clicked"
                )


                val sharePivate = (act!!.getActivityViewModel()!!.sharePivate)

                // Private mode needs a source, a destination, and two different values. Shared
                // mode only needs a destination.
                if (sharePivate == 1) {
                    when {
                        mBinding.sourceid.editableText.isEmpty() -> {
                            (activity as PostLoginActivity).icToast(
                                "Select your location",
                                "Please select source and destination."
                            )
                        }

                        mBinding.destinationid.editableText.isEmpty() -> {
                            (activity as PostLoginActivity).icToast(
                                "Select your destination",
                                "Please select source and destination."
                            )
                        }

                        // This compares the displayed text, so two places with the same label
                        // count as the same.
                        mBinding.destinationid.editableText.toString()
                            .equals(mBinding.sourceid.editableText.toString()) -> {
                            (activity as PostLoginActivity).icToast(
                                "Select another destination",
                                "Please check source and destination."
                            )
                        }

                        else -> {
                            // This marks a search, not a booking. Only the dialog OK sets booking.
                            act!!.setDoBooking(false)
                            act!!.setSearch(true)
                            mBinding.showMap.visibility = View.GONE

                            showprogressBar(true, "")
                            if (getActivityViewModel()!!.sharePivate == 1) {

                                val request: ShowDriversRequest = ShowDriversRequest(
                                    user_id = SystemUtils().getUId(),

                                    source_id = act!!.getSource_id(),
                                    destination_id = act!!.getDestination_id()
                                )
                                val isloginstatus = StorageUtils.getString("isLoginstatus")


                                // The payment check runs alongside apiShowDrivers, not before it.
                                // It is skipped when checkSourceDestination or its source_id is
                                // null.
                                GlobalScope.launch {

                                    checkSourceDestination?.source_id?.let { it1 ->
                                        act!!.mViewModel.checkSourceToDestPayment(
                                            it1.toInt(), false,
                                            isloginstatus!!
                                        )
                                    }
                                }

                                act!!.apiShowDrivers(request)
                            } else {
                                val isloginstatus = StorageUtils.getString("isLoginstatus")
                                GlobalScope.launch {

                                    checkSourceDestination?.source_id?.let { it1 ->
                                        act!!.mViewModel.checkSourceToDestPayment(
                                            it1.toInt(), false,
                                            isloginstatus!!
                                        )
                                    }
                                }
                                act!!.apiGetKiosks()
                            }
                        }
                    }
                } else {
                    if (mBinding.destinationid.editableText.isEmpty()) {
                        (activity as PostLoginActivity).icToast(
                            "Select your destination",
                            "Please select a destination."
                        )

                    } else {
                        act!!.setDoBooking(false)
                        act!!.setSearch(true)
                        act!!.apiGetEvs()
                    }
                }
            } else {
                (activity as PostLoginActivity).showInternetAlertDialog()

            }
        }
    }


    fun openProfileCreate() {
        val intent = Intent(activity, ProfileCreatedActivity::class.java)
        intent.putExtra("flowFrom", "Mobile")
        startActivity(intent)
    }
}
