/*
 * Fetches the user's notifications from the server and lists them in a vertical RecyclerView,
 * under the fragment's own toolbar with back and help buttons. onViewCreated calls init to set up
 * the view-model observers, then sets the layout manager and starts a fetch. doFetchNotification
 * builds a RideStatusRequest, and NotificationViewModel returns its result through an observed
 * LiveData. That result either fills the adapter, shows the empty-list text or offers a retry. A
 * second observer on the activity's shared view model leaves this screen by clicking back when a
 * ride turns active or complete, and a third switches input on the container on or off.
 */
package com.torreren.ride.view.postlogin.stats.notification

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindRidePass
import com.torreren.ride.model.notification.NotificationResponse
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.finish.NotificationViewModel
import com.torreren.ride.view.postlogin.stats.history.NotificationListAdapter
import com.torreren.ride.view.postlogin.stats.history.RideHistoryItem
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import java.util.HashMap

class NotificationFragment : BaseFragment() {
    /**
     * Created in init; apiGetNotification uses it, so init must run before any fetch or the
     * lateinit access throws.
     */
    private lateinit var mViewModel: NotificationViewModel
    private lateinit var mBinding: BindRidePass
    /**
     * Assigned only when a non-empty list arrives; each such result builds a new adapter and
     * replaces the old one.
     */
    private lateinit var mAdapter: NotificationListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later method reads mBinding, so this inflation of common_list_view must come
        // before them.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_list_view, container, false)
        (context as PostLoginActivity).changeToolbarCommonTitle("NOTIFICATIONS", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a page-load use-case event tagged with the screen name each time the view is
        // created.
        val useCaseInfo = HashMap<String, String>()
        useCaseInfo.put("screen_name", "notification_screen")
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, useCaseInfo)

        // Must precede doFetchNotification, because the fetch calls into mViewModel, which init
        // creates.
        init()
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvRidePass.layoutManager = layoutManager
        doFetchNotification()
        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.ivBack)

    }
    /**
     * Hides the activity's burger and plain toolbars and shows the fragment's own, then sets the
     * back and help listeners again on every resume.
     */
    override fun onResume() {
        super.onResume()
        try {
            (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility = View.GONE
            (activity as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility = View.GONE
            (activity as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            mBinding!!.toolbar.visibility = View.VISIBLE
            mBinding!!.tvTitle.setText("NOTIFICATIONS")
        } catch (e: Exception) {
            // Any failure in the block above, such as a cast or lookup error, is only printed; the
            // safe-call lines below still set the toolbar, title and listeners.
            e.printStackTrace()
        }
        mBinding?.toolbar?.visibility = View.VISIBLE
        mBinding?.tvTitle?.setText("NOTIFICATIONS")
        mBinding?.ivBack?.setOnClickListener({
            // navClick is reset before navigating up; onSuccessRideStatus leaves the screen by
            // performClick on ivBack, so it passes through here too.
            this.activityViewModel!!.navClick = false
            findNavController().navigateUp()
        })
        mBinding?.ivHelpCommon?.setOnClickListener({
            (activity as PostLoginActivity).openWhatsappHelp()
        })
    }
    private fun init() {
        val factory = PostLoginViewModelFactory()
        mViewModel = ViewModelProvider(this, factory).get(NotificationViewModel::class.java)
        // Results arrive here. Null is ignored, any base response goes to the activity's message
        // view, and a null state changes nothing.
        mViewModel.apiRideHistoryResultData.observe(viewLifecycleOwner, Observer { rawData ->
            if (rawData == null) return@Observer
            if (rawData.response != null) {
                val baseResponse = rawData.response!!
                setMsgView(
                    baseResponse.is_error_flag, baseResponse.error_message, baseResponse.alert_title
                )
            }
            if (rawData.state == true) {
                // The progress dialog opened in apiGetNotification is closed on both success and
                // failure.
                showProgressDialog(false)
                onSuccessApiRideStatus(rawData.data, rawData.message)
            } else if (rawData.state == false) {
                showProgressDialog(false)
                // Messages judged to be connectivity errors open the internet dialog with the tag
                // "doFetchNotification"; any other failure shows a Snackbar whose Retry action
                // fetches again.
                if (ValidationRules.isValidInternet(rawData.message)) {
                    showInternetDialog("doFetchNotification", 0)
                } else Snackbar.make(
                    mBinding.rvRidePass,
                    "" + rawData.message,
                    Snackbar.LENGTH_LONG
                ).setAction("Retry") {
                    doFetchNotification()
                }.show()
            }
        })
        // Ride-status results come from the activity-scoped view model, so a status fetched
        // elsewhere in the activity can also end up here.
        activityViewModel!!.apiRideStatusResultData.observe(
            viewLifecycleOwner,
            Observer { rawData ->
                if (rawData == null) return@Observer
                if (rawData.baseresponse != null) {
                    val baseResponse = rawData.baseresponse!!
                    setMsgView(
                        baseResponse.is_error_flag,
                        baseResponse.error_message,
                        baseResponse.alert_title
                    )
                }
                if (rawData.state == true) {
                    onSuccessRideStatus(rawData.response, rawData.message)
                } else if (rawData.state == false) {
                    Snackbar.make(
                        mBinding.ivHelpCommon,
                        "" + rawData.message,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            })
        // 1 disables input on the whole container and 2 enables it; any other value is ignored.
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            when (it) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        })

    }

    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        // Passes the binding's container and true to SystemUtils; disableRootView below passes
        // false.
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }
    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    /**
     * isCompleteRide is read only when isActiveRide is not 1. For example, isActiveRide = 1 with
     * currentScreen "home" clicks back, while a currentScreen containing "onBoard" stays put.
     */
    private fun onSuccessRideStatus(response: Any?, message: String?) {
        if (response !is RideStatusResponse) return
        val isActiveRide = response.isActiveRide
        if (isActiveRide != null && isActiveRide == 1) {
            if (!activityViewModel!!.currentScreen.contains("onBoard"))
                mBinding.ivBack.performClick()

        } else {
            val isCompleteRide = response.isCompleteRide
            if (isCompleteRide != null && isCompleteRide == 1) {
                if (!activityViewModel!!.currentScreen.contains("onFinish")) {
                    mBinding.ivBack.performClick()
                }
            }
        }
    }
    /**
     * Copies getApiList so the copy can be looped over while the source is cleared. It makes one
     * fetch per entry, or one fetch when the list is empty, so two entries give two fetches, and
     * then both lists are emptied.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val list = ArrayList(getApiList())
        if (!list.isEmpty()) {
            for (api in list) doFetchNotification()
        } else doFetchNotification()
        list.clear()
        getApiList().clear()
    }


    private fun doFetchNotification() {
        val rideStatusRequest = RideStatusRequest()
        rideStatusRequest.setAppId(SystemUtils().getUId())
        // currentLocation is set only when latitude is non-blank, as "lat,lng", for example 12.9
        // and 77.6 give "12.9,77.6".
        val lat: String? = activityViewModel!!.latitude
        if (lat != null && !lat.isBlank()) {
            val lng: String? = activityViewModel!!.longitude
            val loc = "$lat,$lng"
            rideStatusRequest.currentLocation = loc
        }
        val isValid = isFormValid()
        if (isValid) {
            apiGetNotification(rideStatusRequest)
        }
    }

    private fun apiGetNotification(nfcRequest: RideStatusRequest) {
        // The observer in init closes this dialog when the result arrives.
        showProgressDialog(true, " Loading...")
        mViewModel.apiGetNotification(nfcRequest)
    }

    private fun isFormValid(): Boolean {
        var isValid = true
        return isValid
    }

    private fun onSuccessApiRideStatus(
        rideHistory: ArrayList<NotificationResponse>?,
        message: String?
    ) {
        // Requires a non-null list. An empty list shows txtNoList and leaves any earlier adapter
        // attached.
        val size = rideHistory!!.size
        if (size == 0) {
            mBinding.txtNoList.visibility = View.VISIBLE
        } else {
            // The host context is cast to Activity for the adapter, which receives the response
            // list itself.
            mAdapter = NotificationListAdapter(context as Activity, rideHistory)
            mBinding.rvRidePass.adapter = mAdapter
            mBinding.txtNoList.visibility = View.GONE
        }
    }

    /**
     * Builds four RideHistoryItem entries with fixed dates, from and to locations and an amount of
     * 20.0 each, in order 1 to 4.
     */
    private fun getDummyHistoryData(): ArrayList<RideHistoryItem> {
        val historyItem1 = RideHistoryItem()
        val historyItem2 = RideHistoryItem()
        val historyItem3 = RideHistoryItem()
        val historyItem4 = RideHistoryItem()

        historyItem1.date = "7 May 2020/08:36 AM"
        historyItem2.date = "6 May 2020/07:30 PM"
        historyItem3.date = "6 May 2020/08:30 AM"
        historyItem4.date = "5 May 2020/07:18 PM"

        historyItem1.fromLocation = "12 Example Street, Sampletown"
        historyItem2.fromLocation = "Indira Nagar Metro Station"
        historyItem3.fromLocation = "12 Example Street, Sampletown"
        historyItem4.fromLocation = "Indira Nagar Metro Station"

        historyItem1.toLocation = "Indira Nagar Metro Station"
        historyItem2.toLocation = "12 Example Street, Sampletown"
        historyItem3.toLocation = "Indira Nagar Metro Station"
        historyItem4.toLocation = "12 Example Street, Sampletown"

        historyItem1.amount = 20.0
        historyItem2.amount = 20.0
        historyItem3.amount = 20.0
        historyItem4.amount = 20.0

        val rideHistoryItems = ArrayList<RideHistoryItem>()
        rideHistoryItems.add(historyItem1)
        rideHistoryItems.add(historyItem2)
        rideHistoryItems.add(historyItem3)
        rideHistoryItems.add(historyItem4)
        return rideHistoryItems
    }
}
