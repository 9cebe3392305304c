package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import com.google.android.libraries.maps.model.LatLng
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData

class HomeFragment() : BaseFragment() {
    private val TAG: String = ""

    //viewtype 0=shared and 1=private
    private var mViewType: Int = 0
    /**
     * Set true when the source/destination check succeeds, and false when the area is reported not
     * serviceable.
     */
    private var privateAreaService: Boolean = false

    private var mLocUser: LatLng? = null

    private var act: PostLoginActivity? = null



    private lateinit var mViewModel: HomeViewModel
    private lateinit var mBinding: FragmentHomeBinding

    /**
     * A null result or a null state changes nothing beyond the first checks. A rate-limit message
     * is only logged, with no dialog. Other failures passing isValidResponse get a Retry button,
     * and the rest only get Ok.
     */
    private fun setViewModelLambda19(it: ShowResultData?) {
        if (it == null) return
        showProgressDialog(false)
        if (it.showEVSResponse != null) {
            setMsgView(
                it.showEVSResponse!!.is_error_flag,
                it.showEVSResponse!!.error_message,
                it.showEVSResponse!!.alert_title
            )
        }
        if (it.state == true) {
            onsuccessEvsResult(it.response, it.message)
        } else if (it.state == false) {
            if (ValidationRules.isValidInternet(it.message)) {
                showInternetDialog("apiShowEVSResultData", 0)
            } else if (ValidationRules.isValidResponse(it.message)) {
                showErrorMsg(it.message!!, "Renvalix", "apiShowEVSResultData")
            } else if (it.message == "Too many requests, please try again later.")
                Log.i("RideBookNow", "apiShowEVSResultData " + it.message)
            else {
                showErrorMsg(
                    it.message!!,
                    getString(R.string.app_name),
                    "nothing"
                )
            }
        }
    }

    private fun openScheduleFragment(){
        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.mScheduleFragment)
    }



    /**
     * Shows only the text before the first comma, e.g. "Central Station, Main St" becomes "Central
     * Station". A null or blank value leaves the field unchanged.
     */
    private fun setDestinationText(desTxt: String?) {
        if (!desTxt.isNullOrBlank()) {
            val splitdestination: List<String> =
                desTxt.split(",")
            if (splitdestination.isNotEmpty()) {
                mBinding.sptxtDestination.setText(splitdestination[0])
            }
        }
    }

    /**
     * Same rule as the destination: only the part before the first comma is shown.
     */
    private fun setSourceText(srcTxt: String?) {
        if (!srcTxt.isNullOrBlank()) {
            val splitSource: List<String> =
                srcTxt.split(",")
            if (splitSource.isNotEmpty()) {
                mBinding.sptxtSource.setText(splitSource[0])
            }
        }
    }


    private fun performTVPrivate() {
        // Tapping the already active tab is a no-op, so no duplicate event is logged and the
        // layout is not rebuilt.
        if (mViewType != 1) {
            mViewType = 1
            val sId: String = SystemUtils().uId
            val timeStamp: String = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                "1.7.3","android", "","home_screen","share_private_toggle",
                "Share Private click",timeStamp,"Private click"))
            switchToLayout(1, "buttonclick")
        }
    }

    private fun performTVShared() {
        if (mViewType != 0) {
            mViewType = 0
            val sId: String = SystemUtils().uId
            val timeStamp: String = SystemUtils().unixTimeStamp
            RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                "1.7.3","android", "","home_screen","share_private_toggle",
                "Share Private click",timeStamp,"Share click"))
            switchToLayout(0, "buttonclick")
        }
    }

    private fun observerLatLng() = act!!.mViewModelBase.latlng.observe(viewLifecycleOwner) {
        observerLatLngLambda20(it)
    }

    private var isPermissionGranted = false
    /**
     * Switches to the private layout only once per permission grant, because isPermissionGranted
     * is cleared before switching. "0.0,0.0" is treated as no location fix.
     */
    private fun observerLatLngLambda20(it: String?) {
        if (it == null) {
            return
        }
        if (it.isNotEmpty()) {
            it.split(",")
            Log.i("HomeFragment", " latlng dataChange $it")
            if (activityViewModel!!.sharePivate == 1 && isPermissionGranted) {
                if (it != "" && it != "0.0,0.0") {
                    isPermissionGranted = false
                    switchToLayout(1, "buttonclick")
                } else {
                    Log.i("HomeFragment", "donothing")
                }
            }
        }
    }


    private fun onsuccessEvsResult(response: Any?, message: String?) {
        openBookingFragment()
    }

    private fun openBookingFragment() {
        // Repeating work is cancelled before leaving for the booking screen.
        mViewModel.cancelRepeatFun()
        NavigationUtils.addFragment(mBinding.btnSubmit,
            HomeFragmentDirections.actionBookingFragment(
            )
        )
    }

    private fun onSuccessApiSaveProfile(message: String?) {
        showProgressDialog(false)
        ToastUtils().show(message)
        hideProfileCreate()
    }

    private fun onFailureApiSaveProfile(message: String?) {
        showProgressDialog(false)
        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiSaveProfile")
        } else {
            ToastUtils().show(message)
        }
    }

    /**
     * Only every other location update is handled. When locCounter is 1 the update is skipped and
     * the counter reset to 0, otherwise it is incremented. Starting at 0, the first fix is handled
     * (counter becomes 1) and the next is skipped (back to 0).
     */
    private fun userlocationset(it: LatLng) {

        if (act!!.locCounter == 1) {
            Log.i(TAG, "userlocationset  " + act!!.locCounter)
            act!!.locCounter = 0
        } else {
            act!!.locCounter = act!!.locCounter + 1

            try {
                // mLocUser is assigned only here, so later fixes are compared with the first
                // location received, not the previous one.
                if (mLocUser == null) {
                    mLocUser = it;
                    Log.i(TAG, "userlocationset  mLocUser=null " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser=null");
                    act!!.initialised = true;
                } else if (mLocUser!!.latitude == it.latitude && mLocUser!!.longitude == it.longitude) {
                    Log.i(TAG, "userlocationset  mLocUser equal " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser  equall");
                    act!!.initialised = true;
                } else {
                    // Selected stops are kept while a booking is in progress, so a moved location
                    // does not wipe them mid-booking.
                    if (!act!!.isDoBooking) {
                        clearSelectedData();
                    }
                    Log.i(TAG, "userlocationset  mLocUser not equal " + act!!.datalatlng);
                    apiGetStations("userlocationset  mLocUser not equall");
                    act!!.initialised = true;
                    // Forces the next update to be skipped after a changed location has triggered
                    // a station reload.
                    act!!.locCounter = 1
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onSuccessApiHomeGetProfile(data: ProfileResponse?) {
        Log.d("onSuccessApiHom === ", data.toString())
    }

    private fun openReportsFragment() {
        RenvaLixApp.addUseCaseEvent(
            "Button_click_events",
            "Button click", "Reports_click"
        )
        RenvaLixApp.addExhaustiveEvent("Reports_click", "Button click", "Menu Page")
        NavigationUtils.goToFragment(activity as PostLoginActivity, R.id.allReportsList)
    }

    /**
     * The from value decides the button. Anything containing "nothing" gives Ok, which just closes
     * the message. Any other value gives Retry, which passes from to callApiInL0op, so it must
     * match one of the keys there.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        var act = activity as PostLoginActivity
        act!!.mBinding.bacDimLayout.visibility = View.VISIBLE
        act!!.setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled(act!!.mBinding.drawerLayout, false)
        act!!.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        act!!.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing"))
            act!!.mBinding.btnCancelPost.text = "Ok"
        else
            act!!.mBinding.btnCancelPost.text = "Retry"


        act!!.mBinding.tvMsgPost.text = msg

        act!!.mBinding.btnCancelPost.setOnClickListener {

            act!!.setMsgView(false)
            act!!.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }

    }

    /**
     * Key-to-call table for Retry. An unknown key does nothing.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "apiGetStations") {
            apiGetStations("callApiInL0op")
        } else if (msg == "doFetchStatus") {
            doFetchStatus()
        } else if (msg == "apiAssignDriverResultData") {
            chooseDriverFun((context as PostLoginActivity).deeplinkData)
        } else if (msg == "choosedriver") {
            (context as PostLoginActivity).deeplinkData = ""
            gotoChooseRideFragment("callinloop")
        } else if (msg == "apiCheckSDResultData") {
            // The source/destination check is retried only when a stop is still selected.
            if (act!!.selected_stop != null)
                apiCheckSourceDestination(act!!.selected_stop!!)
        } else if (msg == "doBooking") {
            doBooking()
        } else if (msg == "apiShowEVSResultData") {
            fetchEVS()
        } else if (msg == "apiAuthenticate") {
            act!!.apiAuthenticate("callapiinloop")
        } else if (msg == "apiShowDriversResultData") {
            callApiShowDriver()
        } else if (msg == "apiSaveProfile") {
            doSubmitProfile()
        }
    }

    private fun observerCheckSDResult() =
        mViewModel.apiCheckSDResultData.observe(viewLifecycleOwner) {
            observerCheckSDResultLambda25(it)
        }

    /**
     * isservicable == 1 on a failed result means the area has no service. The event is logged and
     * the message shown as an alert, with no retry offered.
     */
    private fun observerCheckSDResultLambda25(it: HomeApiResultData?) {
        if (it == null) return
        showProgressDialog(false)
        if (it.checkSDResponse != null) {
            setMsgView(
                it.checkSDResponse!!.is_error_flag,
                it.checkSDResponse!!.error_message,
                it.checkSDResponse!!.alert_title
            )
        }
        if (it.state == true) {
            // The container is made fully opaque again on both success and failure.
            mBinding.mcontainer.setAlpha(1f)
            privateAreaService = true
            onSuccessApiCheckSD(it.checkSD)
        } else if (it.state == false) {
            mBinding.mcontainer.setAlpha(1f)
            if (ValidationRules.isValidInternet(it.message)) {
                showInternetDialog("apiGetStations")
            } else if (it.checkSDResponse != null && it.checkSDResponse!!.isservicable == 1) {
                privateAreaService = false
                val sId: String = SystemUtils().uId
                val timeStamp: String = SystemUtils().unixTimeStamp
                RenvaLixApp.insertLogIntoDB(EventRecord(sId,
                    "1.7.3","android", "","home_screen","private_noservicearea_open",
                    "show no serice area if area not servicable",timeStamp," show no serice area if area not servicable"))
                it.message?.let { it1 -> setMsgView(1, it1, "Alert") }
                return
            } else if (ValidationRules.isValidResponse(it.message)) {
                it.message?.let { it1 -> showErrorMsg(it1, "Renvalix", "apiCheckSDResultData") }
                return
            } else {
                it.message?.let { it1 ->
                    showErrorMsg(
                        it1,
                        getString(R.string.app_name),
                        "nothing"
                    )
                }
                return
            }
        }
    }



}
