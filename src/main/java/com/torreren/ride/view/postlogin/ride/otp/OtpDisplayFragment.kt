/*
 * Shows the ride OTP on a background coloured from the shared activity view model, with buttons to
 * open help or navigate up. Ride status results arrive through the activity view model's LiveData.
 * On success the fragment stores the ride id and navigates up once the ride is active, complete or
 * cancelled. On failure it shows an internet dialog or a Retry/Ok message panel in the host
 * activity. Coming back after a pause asks the host activity to fetch the status again, and a
 * toggle LiveData enables or disables the fragment's views; the host must be a PostLoginActivity.
 */
package com.torreren.ride.view.postlogin.ride.otp

import android.graphics.Color
import android.util.Log
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.torreren.ride.R
import com.torreren.ride.databinding.OtpDisplayFragmentBinding
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

import java.util.ArrayList

class OtpDisplayFragment : BaseFragment() {
    private lateinit var mBinding: OtpDisplayFragmentBinding
    val TAG = "OtpDisplayFragment"
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause refetches the
     * status; the first resume after creation does not.
     */
    var isViewCreated: Boolean = false
    override fun onResume() {
        super.onResume()
        (activity as PostLoginActivity).toggleToolbar(true)
        if (isViewCreated) {
            Log.i(TAG, "OnResume")
            //  Coming back after the fragment was paused: refresh the ride status
            doFetchStatus()
            isViewCreated = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_ride_display_otp, container, false
        )
        (context as PostLoginActivity).changeToolbarCommonTitle("OTP",true)

        // Without an activity view model the background falls back to the fixed colour and no OTP
        // text is set.
        if (getActivityViewModel() != null) {
            // A missing rideColor or the literal string "false" selects the fallback colour. Any
            // other value goes to Color.parseColor, which throws IllegalArgumentException for a
            // string it cannot parse.
            if (getActivityViewModel()!!.rideColor.isNullOrEmpty() ||
                getActivityViewModel()!!.rideColor == "false"
            ) {
                mBinding.container.setBackgroundColor(Color.parseColor("#ff0000"))
                mBinding.tvOtpValue.text = getActivityViewModel()!!.rideOTP.toString()
                getActivityViewModel()!!.fromOtpFrag = true
            } else {
                mBinding.container.setBackgroundColor(Color.parseColor(getActivityViewModel()!!.rideColor))
                mBinding.tvOtpValue.text = getActivityViewModel()!!.rideOTP.toString()
                getActivityViewModel()!!.fromOtpFrag = true
            }
        } else {
            mBinding.container.setBackgroundColor(Color.parseColor("#ff0000"))
        }


        (activity as PostLoginActivity).toggleToolbar(true)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)
        return mBinding.root
    }

    override fun onPause() {
        super.onPause()
        isViewCreated = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewModel()
        // Cast once here; both click lambdas capture this reference.
        val activity1 = activity as PostLoginActivity
        mBinding.ivHelp.setOnClickListener {
            activity1.openHelpFragment()
        }
        mBinding.ivHome.setOnClickListener {
            findNavController().navigateUp()
        }
    }


    private fun setViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop with the view; this is why
        // setViewModel runs from onViewCreated and not earlier.
        getActivityViewModel()!!.apiRideStatusResultData.observe(viewLifecycleOwner, {
            if (it == null) {
                return@observe
            }

            // A base response is passed to the activity's message view before the state is
            // handled, and error_message is asserted non-null here.
            it.baseresponse?.let {
                setMsgView(
                    it.is_error_flag(),
                    it.error_message!!, it.alert_title
                )
            }
            // A null state means there is no result to act on, so it is ignored.
            when (it.state) {
                true -> {
                    onSuccessApiRideStatus(it.response, it.message)
                }

                false -> {
                    // Failures are routed by message. Internet problems get a retry dialog,
                    // recognised response errors get a Retry message, and anything else gets an
                    // Ok-only message tagged "nothing".
                    if (ValidationRules.isValidInternet(it.message)) {
                        showInternetDialog("doFetchStatus", 0)
                    } else if (ValidationRules.isValidResponse(it.message)) {
                        showErrorMsg(
                            it.message!!,
                            "Renvalix",
                            "doFetchStatus"
                        )
                    } else {
                        showErrorMsg(
                            it.message!!, getString(
                                R.string.app_name
                            ), "nothing"
                        )
                    }
                }
                null -> {}
            }
        })

        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner, {
            if (it == null) {
                return@observe
            }
            // A value of 1 disables the fragment's view tree and 2 enables it; any other value
            // changes nothing.
            when (it) {
                1 -> {
                    disableRootView()
                }

                2 -> {
                    enableRootView()
                }
            }
        })
    }

    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        // Iterates a copy of apiList and calls doFetchStatus once per queued entry, or once if
        // nothing is queued. For example, two entries give two fetches and an empty list gives
        // one; both lists are then cleared.
        val aList = ArrayList(apiList)
        if (aList.isNotEmpty()) {
            for (i in aList) {
                doFetchStatus()
            }
        } else {
            doFetchStatus()
        }
        aList.clear()
        apiList.clear()
    }

    private fun onSuccessApiRideStatus(response: Any?, message: String?) {
        // Responses of any other type are ignored.
        if (response is RideStatusResponse) {
            val rideId = response.ride_id
            // A null or blank ride id leaves the stored id unchanged.
            if (!rideId.isNullOrBlank()) {
                StorageUtils.storeString("ride_id", rideId)
            }

            // Each flag must equal 1 to count. An active, complete or cancelled ride pops back,
            // while any other combination keeps this screen.
            if (response.isActiveRide() != null && response.isActiveRide() == 1) {
                findNavController().navigateUp()

            } else if (response.isCompleteRide() != null && response.isCompleteRide() == 1) {
                findNavController().navigateUp()
            } else if (response.is_cancel_ride() != null && response.is_cancel_ride() == 1) {
                findNavController().navigateUp()
            }
        }
    }

    private fun setMsgView(isElseFlow: Int, displayMsg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isElseFlow, displayMsg, title)
    }

    private fun doFetchStatus() {
        Log.i(TAG, "doFetchStatus")
        // The fetch is delegated to the activity with a caller tag; under any other host nothing
        // happens.
        if (activity is PostLoginActivity) {
            (activity as PostLoginActivity).doFetchStatus("OTpDisplay")
        }
    }

    /**
     * Dims the host activity, disables its drawer layout and shows the bottom message panel with
     * msg.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity1 = activity as PostLoginActivity
        activity1.mBinding.bacDimLayout.visibility = View.VISIBLE
        activity1.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(activity1.mBinding.drawerLayout, false)
        activity1.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        activity1.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        // A from value containing "nothing" gives an Ok button that only dismisses; any other
        // value gives Retry, which also refetches.
        if (from.contains("nothing")) {
            activity1.mBinding.btnCancelPost.text = "Ok"
        } else {
            activity1.mBinding.btnCancelPost.text = "Retry"
        }
        activity1.mBinding.tvMsgPost.text = msg
        // Clicking calls setMsgView(false) and showMsgView with 2 before the optional refetch.
        activity1.mBinding.btnCancelPost.setOnClickListener {
            activity1.setMsgView(false)
            activity1.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                doFetchStatus()
            }
        }
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }
}
