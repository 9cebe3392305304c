/*
 * Shows ride history in a vertical list and reacts to ride-status and message-panel updates from
 * the shared activity view model. onCreateView inflates the common list layout, and onViewCreated
 * runs init before doFetchHistory, because init creates mViewModel and the request path uses it. A
 * successful history result fills or empties the list. An offline failure opens a retry dialog
 * that comes back through perFormRetry, and other failures offer a Snackbar retry. Ride-status
 * results can pop this screen by clicking the back button, and toggleMsgView locks or unlocks the
 * whole view tree.
 */
package com.torreren.ride.view.postlogin.stats.history

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.databinding.BindRidePass
import com.torreren.ride.model.ride.RideHistoryResponse
import com.torreren.ride.model.ride.RideStatusRequest
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.NavigationUtils.Companion.addFragment
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.finish.RideHistoryViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class RideHistoryFragment : BaseFragment() {
    /**
     * Scoped to this fragment and assigned only in init, so any use before onViewCreated throws.
     */
    private lateinit var mViewModel: RideHistoryViewModel
    private lateinit var mBinding: BindRidePass
    /**
     * Stays null until a non-empty history arrives, and each such result replaces it.
     */
    private var mAdapter: RideHistoryListAdapter? = null

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity title call below casts context, so this fragment must be hosted by a
        // PostLoginActivity.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_list_view, container, false)
        (context as PostLoginActivity).changeToolbarCommonTitle("RIDE HISTORY", true)
        return mBinding.root
    }
    
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvRidePass.layoutManager = layoutManager
        doFetchHistory();
        buttonEffect(mBinding.ivBack);
        buttonEffect(mBinding.ivHelpCommon);

    }


    private fun init() {
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(RideHistoryViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer detaches when the view is destroyed and is
        // added again with the next view.
        mViewModel.apiRideHistoryResultData.observe(viewLifecycleOwner, Observer {
            if (it == null)
                return@Observer

            // The server message panel is updated before the state is checked, so it shows even on
            // failure.
            if (it.response != null) {
                setMsgView(it.response!!.is_error_flag(), it.response!!.error_message, it.response!!.alert_title)
            }
            // A null state only updates the message panel and leaves the progress dialog as it is.
            if (it.state == true) {
                showProgressDialog(false)
                onSuccessApiRideStatus(it.data, it.message)
            } else if (it.state == false) {
                showProgressDialog(false)
                // The tag "doFetchHistory" sent with the dialog comes back to perFormRetry when
                // the user retries.
                if (ValidationRules.isValidInternet(it.message)) {
                    showInternetDialog("doFetchHistory", 0)
                } else {
                    Snackbar.make(mBinding.rvRidePass, "" + it.message, Snackbar.LENGTH_LONG)
                        .setAction("Retry" ) {
                            doFetchHistory();
                        }.show()
                }
            }
        });

        // Results from the shared activity view model reach this screen only while its view is
        // alive.
        activityViewModel!!.apiRideStatusResultData.observe(viewLifecycleOwner, Observer {
            if (it == null)
                return@Observer;

            if (it.baseresponse != null) {
                val base = it.baseresponse!!;
                setMsgView(base.is_error_flag(), base.error_message, base.alert_title);
            }
            if (it.state == true) {
                onSuccessRideStatus(it.response, it.message)
            } else if (it.state == false) {
                // A failure is shown only as a Snackbar anchored on the help icon, with no retry.
                Snackbar.make(mBinding.ivHelpCommon, "" + it.message, Snackbar.LENGTH_LONG).show()
            }
        })
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer {
            if (it == null)
                return@Observer
            // 1 disables the view tree, 2 enables it, and any other value is ignored.
            when (it) {
                1 -> {
                    disableRootView();
                }
                2 -> {
                    enableRootView();
                }
            }
        })

    }
    private fun setMsgView(isShow:Int, msg:String?,title:String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }



    /**
     * Fetches once for each queued API name, or once if none are queued, then clears both the copy
     * and apiList so they are not replayed.
     */
    override fun perFormRetry(from:String, pos: Int) {
        super.perFormRetry(from, pos)
        val tempApiList = ArrayList<String>(apiList)
        if (!tempApiList.isNullOrEmpty()) {
            tempApiList.forEach { entry ->
                doFetchHistory();
            }
        } else {
            doFetchHistory();
        }
        tempApiList.clear();
        apiList.clear();
    }
    /**
     * The request carries the app id, plus the location only when a latitude is known.
     */
    private fun doFetchHistory() {
        val req = RideStatusRequest()
        req.appId = (SystemUtils().uId)
        // For example, latitude "12.9" and longitude "77.6" give currentLocation "12.9,77.6". A
        // null or blank latitude leaves the field unset.
        activityViewModel!!.latitude?.let {getLat->
            if(!getLat.isNullOrBlank()) {
                req.currentLocation = getLat + "," + activityViewModel!!.longitude
            }
        }
        if (isFormValid()) apisendRating(req)
    }

    private fun isFormValid(): Boolean {
        val valid = true
        return valid
    }

    /**
     * The dialog shown here is hidden by the history observer once state is true or false.
     */
    private fun apisendRating(req: RideStatusRequest) {
        showProgressDialog(true)
        mViewModel.apiRideHistory(req)
    }

    /**
     * An empty list only reveals the empty-state text and keeps any earlier adapter. A non-empty
     * list installs a fresh adapter that also receives this fragment.
     */
    private fun onSuccessApiRideStatus(data: ArrayList<RideHistoryResponse>?, msg: String?) {
        if (data!!.size == 0){
            mBinding.txtNoList.visibility=View.VISIBLE
        }else {
            mAdapter = RideHistoryListAdapter(context as Activity, this, data)
            mBinding.rvRidePass.adapter = mAdapter
            mBinding.txtNoList.visibility=View.GONE
        }

    }

    /**
     * Navigates to the breakdown screen, using the list view as the navigation anchor.
     */
    fun openBreakDownFragment() {
        addFragment(mBinding.rvRidePass, RideHistoryFragmentDirections.actionBreakdownFragment())
    }


    /**
     * Leaves this screen by clicking the back button. For an active ride (flag 1), this happens
     * unless currentScreen contains "onBoard". For a complete ride, it happens unless
     * currentScreen contains "onFinish".
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun onSuccessRideStatus(data: Any?, msg: String?) {

        if (data is RideStatusResponse) {
            if (data.isActiveRide() != null && data.isActiveRide() == 1) {

                if (!activityViewModel!!.currentScreen.contains("onBoard"))
                    mBinding.ivBack.performClick();

            } else if (data.isCompleteRide() != null && data.isCompleteRide() == 1) {

                if (!activityViewModel!!.currentScreen.contains("onFinish")) {
                    mBinding.ivBack.performClick();
                }

            }

        }
    }


    /**
     * Builds four fixed RideHistoryItem rows, each with amount 20.0.
     */
    private fun getDummyHistoryData():ArrayList<RideHistoryItem>{
        val first = RideHistoryItem()
        val second = RideHistoryItem()
        val third = RideHistoryItem()
        val fourth = RideHistoryItem()
        first.date="7 May 2020/08:36 AM"
        second.date="6 May 2020/07:30 PM"
        third.date="6 May 2020/08:30 AM"
        fourth.date="5 May 2020/07:18 PM"
        first.fromLocation="1st Cross, Rammurthy nagar, Bangalore"
        second.fromLocation="Indira Nagar Metro Station"
        third.fromLocation="1st Cross, Rammurthy nagar, Bangalore"
        fourth.fromLocation="Indira Nagar Metro Station"
        first.toLocation="Indira Nagar Metro Station"
        second.toLocation="1st Cross, Rammurthy nagar, Bangalore"
        third.toLocation="Indira Nagar Metro Station"
        fourth.toLocation="1st Cross, Rammurthy nagar, Bangalore"
        first.amount=20.0
        second.amount=20.0
        third.amount=20.0
        fourth.amount=20.0

        val mData = ArrayList<RideHistoryItem>()
        mData.add(first)
        mData.add(second)
        mData.add(third)
        mData.add(fourth)
        return mData
    }

    /**
     * Hides the activity's burger and main toolbars and shows this layout's own toolbar instead. A
     * lookup failure is only printed.
     */
    fun resumeCode() {
        try {
            (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility = View.GONE
            (activity as PostLoginActivity).findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).visibility = View.GONE
            mBinding.toolbar.visibility = View.VISIBLE
            mBinding.tvTitle.text = "RIDE HISTORY"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Repeated outside the try, so the title and toolbar are set even when hiding the activity
        // views throws.
        mBinding.toolbar.visibility = View.VISIBLE
        mBinding.tvTitle.text = "RIDE HISTORY"
    }
    override fun onResume() {
        super.onResume()
        resumeCode()
        // Set in onResume, which runs after onViewCreated, so the performClick calls in
        // onSuccessRideStatus reach this handler. It resets navClick before navigating up.
        mBinding.ivBack.setOnClickListener {
            activityViewModel!!.navClick = false;
            findNavController().navigateUp();
        }
        mBinding.ivHelpCommon.setOnClickListener {
            (activity as PostLoginActivity).openHelpFragment();
        }
    }


}
