/*
 * Runs the wait screen shown after a ride is booked. It shows pickup and destination, counts down
 * 60 s, then asks the activity view model to assign a driver. If assignment fails it shows a retry
 * card with up to two 15 s countdowns, and after that it cancels the ride using a fetched
 * cancel-question id. Results arrive through LiveData observers set up in setViewModel and
 * doCancelRide, which switch progress views and cards and move on to the arriving or home screen.
 * Timers, the retry counter, the question list and the saved cancel arguments are shared across
 * these methods. Failed calls are replayed by string key ("apibookride", "doCancelRide", or
 * anything else for the question fetch).
 */
package com.torreren.ride.view.postlogin.ride.book

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.ChooseRideBinding
import com.torreren.ride.model.CancelQuestion
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import java.util.ArrayList
import java.util.HashMap

class ChooseRideFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: ChooseRideBinding
    var isCamPermission = 0
    var is_driver_available = true
    /**
     * The initial 60 s countdown; cancelTimer sets it back to null, so a second cancel does
     * nothing.
     */
    var cTimer: CountDownTimer? = null
    /**
     * The 15 s countdown started for each retry after a failed driver assignment.
     */
    var retryTimer: CountDownTimer? = null
    /**
     * Filled only by onSuccessQuestionStatus with a non-empty list; the cancel calls send only the
     * id at index 4, which is null when fewer than five questions arrived.
     */
    var cancelQuestionArray: ArrayList<CancelQuestion> = ArrayList()
    /**
     * Counts calls to retryTimer; the third call cancels the ride instead of starting another
     * countdown.
     */
    var isTimerCount: Int = 0
    var isTimerFinish = false
    val TAG = "ChooseRideFragment"
    /**
     * This field and questionid hold the arguments of the last failed cancel, so the Retry buttons
     * can resend the same request.
     */
    var questionreason = ""
    var questionid = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_ride_choose,
                container,
                false
            )
        // Exposes this fragment to the layout through its handler variable, which is how bound
        // views reach onClick.
        mBinding.handler = this
        mBinding.progress.setTag(R.id.evdezo_ignore_view, true)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the text before the first comma is shown, so a pickup of "Central Station, Block 4"
        // displays "Central Station"; the full value stays in selectedStation.
        activityViewModel!!.selectedStation = activityViewModel!!.renvalixPickup
        if (!activityViewModel!!.selectedStation.isNullOrBlank()) {
            val pickupSplitList = activityViewModel!!.selectedStation!!.split(",")
            if (pickupSplitList.size != 0) {
                mBinding.etPickup.setText(pickupSplitList[0])
            }
        }

        // The destination gets the same treatment: it is copied into selectedStop, and only its
        // first comma-separated part is displayed.
        activityViewModel!!.selectedStop = activityViewModel!!.renvalixDrop
        if (!activityViewModel!!.selectedStop.isNullOrBlank()) {
            val dropSplitList = activityViewModel!!.selectedStop!!.split(",")
            if (dropSplitList.size != 0) {
                mBinding.etDestination.setText(dropSplitList[0])
            }
        }
        Glide.with(this)
            .asGif()
            .load(R.raw.loader_new)
            .into(mBinding.ivLoader as ImageView)

        // Logs a page-load analytics event under the screen name select_driver_option_screen.
        val hashMap = HashMap<String, String>()
        hashMap["screen_name"] = "select_driver_option_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.getPageLoadEvent(), RenvaLixApp.getLoadType(), hashMap)
        // The countdown starts as soon as the view exists; if the user does nothing, its onFinish
        // requests a driver on its own.
        val timerTextView: AppCompatTextView = mBinding.edtTimer
        startTimer(timerTextView)
        // Set to true while this screen is active; openRideArrivingFragment sets it back to false.
        StorageUtils.storeBoolean("isChooseRide", true)
        // Observers are attached before the first question request goes out. The questions are
        // fetched ahead of time so that a later cancel has an id to send.
        setViewModel()
        doFetchCancelQuestion()

        buttonEffect(mBinding.btnOkRidecancel)
        buttonEffect(mBinding.btnCancelRide)
        buttonEffect(mBinding.btnFindMeDriver)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.ivHelp)
        buttonEffect(mBinding.ivHome)

    }

    fun startTimer(timerTextView: AppCompatTextView) {
        // This gives 60 s with one tick per second. The remaining seconds are zero-padded, so
        // 42500 ms shows "00 : 42" and 5200 ms shows "00 : 05".
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                Log.i(TAG, "onTick " + millisUntilFinished)
                timerTextView.text =
                    "00" + " : " + (millisUntilFinished / 1000).toString().padStart(2, '0')
            }

            override fun onFinish() {
                Log.i(TAG, "onfinshtimer")
                timerTextView.text =
                    "00" + " : " + "00"
                // When the countdown expires, the same find_my_driver request as the Find Me
                // Driver button is sent, with driver id "0".
                chooseDriverFun(0.toString())
            }
        }.start()
    }

    /**
     * Traced from zero: the first call shows "0 of 2" and starts a countdown, the second shows "1
     * of 2" and starts another, and the third shows "2 of 2" and reaches the cancel branch. Each
     * countdown that finishes asks for a driver again, and a further failure calls this method
     * again through showRetryoption.
     */
    fun retryTimer(timerTextView: AppCompatTextView) {
        isTimerFinish = false
        mBinding.edtAttemptleft.setText("$isTimerCount of 2")
        isTimerCount++
        if (isTimerCount == 3) {
            isTimerFinish = false
            // If the questions have not loaded yet, only a fetch is sent here.
            // onSuccessQuestionStatus then sees isTimerCount == 3 and performs the cancel when the
            // list arrives.
            if (cancelQuestionArray.size == 0) {
                doFetchCancelQuestion()
            } else {
                doCancelRide(cancelQuestionArray.getOrNull(4)?.id, "No driver available after retry")
            }
        } else {
            retryTimer = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    Log.i(TAG, "onTick " + millisUntilFinished)
                    timerTextView.text =
                        "00" + " : " + (millisUntilFinished / 1000).toString().padStart(2, '0')
                }

                override fun onFinish() {
                    Log.i(TAG, "onfinshtimer")
                    timerTextView.text =
                        "00" + " : " + "00"
                    isTimerFinish = true
                    mBinding.btnCancelRide.setAlpha(1f)
                    // Each finished retry countdown sends a new assignment request; a failed
                    // result brings control back to retryTimer.
                    chooseDriverFun(0.toString())
                }
            }.start()
        }
    }

    fun cancelTimer() {
        if (cTimer != null) {
            cTimer!!.cancel()
            cTimer = null
        }
    }

    fun cancelRetryTimer() {
        if (retryTimer != null) {
            retryTimer!!.cancel()
            retryTimer = null
        }
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Both timers are stopped before the views go away, so no onFinish can later write to the
     * binding or send an assignment request.
     */
    override fun onDestroyView() {
        cancelRetryTimer()
        cancelTimer()
        super.onDestroyView()
    }

    /**
     * Clicks are matched by view identity. The home, help and retry-ride branches are empty and do
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.btnSubmit) {
            val hashMap = HashMap<String, String>()
            hashMap["click_name"] = "scan_qr_code_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.getButtonClickEvent(), RenvaLixApp.getClickType(), hashMap)
            openQrFragment()
        } else if ((v == mBinding.ivHome)) {
        } else if (v == mBinding.btnSetting) {
            (activity as PostLoginActivity).showAppSetting("Camera")
            hidePermissionPage()
        } else if (v == mBinding.ivHelp) {
        } else if (v == mBinding.btnFindMeDriver) {
            val hashMap = HashMap<String, String>()
            hashMap["click_name"] = "find_me_driver_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.getButtonClickEvent(), RenvaLixApp.getClickType(), hashMap)
            // chooseDriverFun cancels the 60 s countdown, so a manual request keeps it from firing
            // a second time.
            chooseDriverFun(0.toString())
        } else if (v == mBinding.ivClose) {
            chooseDriverFun(0.toString())
        } else if (v == mBinding.btnRetryRide) {
        } else if (v == mBinding.btnCancelRide) {
            // If the questions are missing, this tap only starts the fetch. Unless three retries
            // have already happened, the list is just stored, and the user has to tap again to
            // cancel.
            if (cancelQuestionArray.size != 0) {
                doCancelRide(cancelQuestionArray.getOrNull(4)?.id, "No driver available after retry")
            } else {
                doFetchCancelQuestion()
            }

        } else if (v == mBinding.btnOkRidecancel) {
            successCancel()
        }
    }

    /**
     * Clears the pending-ride flag, the location and the cached auth and ride-status results,
     * resets the activity's coordinates and stops both timers before going home.
     */
    fun successCancel() {
        activityViewModel!!.setHasPendingRide(false)
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        activityViewModel!!.clearRideStatusResultData()
        (activity as PostLoginActivity).setDatalatlng(null)
        cancelRetryTimer()
        cancelTimer()
        openHomeFragment()
    }

    /**
     * After navigating, it flags the activity to call the home API and runs the activity's
     * foreGroundCode.
     */
    private fun openHomeFragment() {
        val action = ChooseRideFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, action)
        (activity as PostLoginActivity).setHomeApiCall(true)

        (activity as PostLoginActivity).foreGroundCode()
    }

    /**
     * Shows the cancel spinner, stops any retry countdown, sends the cancel request and handles
     * its result once.
     */
    private fun doCancelRide(questid: Int?, questreason: String?) {
        showProgressBar(true, "Cancelling Ride...")
        cancelRetryTimer()
        // Removing earlier observers keeps repeated cancels from stacking handlers on the same
        // LiveData.
        activityViewModel!!.apiCancelRideResultData.removeObservers(viewLifecycleOwner)
        // A new LiveData observer receives the current value straight away. Comparing against this
        // captured value skips that stale result, so only the reply to this request is handled.
        val previousResult = activityViewModel!!.apiCancelRideResultData.value
        activityViewModel!!.apiCancelRideResultData.observe(viewLifecycleOwner) { resultData ->
            if (resultData == null || resultData === previousResult) {
                return@observe
            }
            showProgressBar(false)
            resultData.state?.let {
                if (resultData.state == true) {
                    showCanceloption()
                } else if (resultData.state == false) {
                    // The arguments are saved only on failure, for the "doCancelRide" retry paths
                    // in showErrorMsg and callApiInL0op.
                    if (questid != null) {
                        questionid = questid
                    }
                    if (questreason != null) {
                        questionreason = questreason
                    }
                    // A network-type failure opens the internet dialog keyed "doCancelRide", which
                    // perFormRetry maps back to this method.
                    if (ValidationRules.isValidInternet(resultData.message)) {
                        showInternetDialog("doCancelRide", 0)
                    } else {
                        if (ValidationRules.isValidResponse(resultData.message)) {
                            showErrorMsg(resultData.message!!, "Renvalix", "doCancelRide")
                        } else {
                            // A rate-limit reply is only logged; no dialog is shown.
                            if (resultData.message.equals("Too many requests, please try again later.")) {
                                Log.i(TAG, "apiCancelQuestionsResultData " + resultData.message)
                            } else {
                                showErrorMsg(
                                    resultData.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }
                    }
                }
            }


        }
        val stationDataRequest = StationDataRequest()
        stationDataRequest.setAppId(SystemUtils().getUId())
        stationDataRequest.setCancel_ride_id(questid)
        stationDataRequest.setCancel_ride_reason(questreason)
        // The location is attached only when a latitude exists, formatted as "lat,lng".
        if (!activityViewModel!!.latitude.isNullOrBlank()) {
            stationDataRequest.setCurrentLocation(activityViewModel!!.latitude + "," + activityViewModel!!.longitude)
        }
        // The outgoing request is written to the local event log before the API call.
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "/cancel_ride",
                "find_driver_screen",
                "api_request",
                "choose ride fragment or find driver screen call cancel ride api",
                SystemUtils().getUnixTimeStamp(),
                stationDataRequest.toString()
            )
        )
        activityViewModel!!.apiCancelRide(stationDataRequest)
    }

    /**
     * Registers the observers for driver-assignment and cancel-question results.
     */
    private fun setViewModel() {

        // Clearing first stops a result from an earlier attempt from being delivered to this new
        // observer and acting on it at once.
        activityViewModel!!.clearAssignDriverResultData()
        activityViewModel!!.apiAssignDriverResultData.observe(viewLifecycleOwner) { resultData ->
            if (resultData == null) {
                return@observe
            }
            showProgressBar(false)
            // When is_error_flag is 1, the alert title, body and image are copied into the view
            // model whatever the state is.
            if (resultData.assignDriverResponse != null) {
                if (resultData.assignDriverResponse!!.is_error_flag == 1) {
                    activityViewModel?.let {
                        it.set_alert(resultData.assignDriverResponse!!.is_error_flag)
                    }
                    activityViewModel?.let {
                        it.alert_title =
                            resultData.assignDriverResponse!!.alert_title
                    }
                    activityViewModel?.let {
                        it.alert_body =
                            resultData.assignDriverResponse!!.error_message
                    }
                    activityViewModel?.let {
                        it.alert_image = resultData.assignDriverResponse!!.alert_image
                    }

                }
            }
            resultData.state?.let {
                if (resultData.state == true) {

                    // It moves to the arriving screen only when a driver id came back, and passes
                    // the rider id to the activity when that is present too.
                    if (resultData.assignDriverResponse!!.data!!.driverId != null) {
                        val act = activity as PostLoginActivity
                        if (resultData.assignDriverResponse!!.data!!.riderId != null) {
                            act.setUserid(resultData.assignDriverResponse!!.data!!.riderId!!)
                        }
                        openRideArrivingFragment()
                    }


                } else if (resultData.state == false) {
                    // A network failure opens the dialog keyed "apibookride"; any other failure
                    // shows the retry card and starts the next retry step.
                    if (ValidationRules.isValidInternet(resultData.message)) {
                        showInternetDialog("apibookride", 0)
                    } else {
                        Log.i(TAG, "assigndriver on error " + resultData.message)
                        showRetryoption()

                    }

                }
            }

        }

        // cancel question

        activityViewModel!!.apiCancelQuestionsResultData.observe(viewLifecycleOwner) { resultData ->
            if (resultData == null) {
                return@observe
            }
            showProgressBar(false)
            resultData.state?.let {
                if (resultData.state == true) {
                    resultData.data?.let {
                        onSuccessQuestionStatus(resultData.data,resultData.message)
                    }
                } else if (resultData.state == false) {
                    if (ValidationRules.isValidInternet(resultData.message)) {
                        showInternetDialog("doFetchCancelQuestion", 0)
                    } else {
                        if (ValidationRules.isValidResponse(resultData.message)) {
                            showErrorMsg(resultData.message!!, "Renvalix", "doFetchCancelQuestion")
                        } else {
                            if (resultData.message.equals("Too many requests, please try again later.")) {
                                Log.i(TAG, "apiCancelQuestionsResultData " + resultData.message)
                            } else {
                                showErrorMsg(
                                    resultData.message!!,
                                    getString(R.string.app_name),
                                    "nothing"
                                )
                            }
                        }

                    }

                }
            }

        }
    }

    /**
     * Uses the activity's bottom message view and disables the drawer while it is open. A from
     * value of "nothing" labels the button "Ok", which only dismisses it; any other value labels
     * it "Retry".
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val act = activity as PostLoginActivity
        act.mBinding.bacDimLayout.visibility = View.VISIBLE
        act.msgView = true
        SystemUtils().setViewAndChildrenEnabled(act.mBinding.drawerLayout, false)
        act.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        act.mBinding.tvSubTitlePost.setText(this.getString(R.string.alert_name))
        if (from.contains("nothing")) {
            act.mBinding.btnCancelPost.setText("Ok")
        } else {
            act.mBinding.btnCancelPost.setText("Retry")
        }
        act.mBinding.tvMsgPost.setText(msg)
        act.mBinding.btnCancelPost.setOnClickListener {
            act.msgView = false
            act.showMsgView(2, msg, title)
            // The question fetch is matched with contains, while the cancel is matched with exact
            // equality.
            if (from.contains("doFetchCancelQuestion")) {
                doFetchCancelQuestion()
            } else if (from == "doCancelRide") {
                doCancelRide(questionid, questionreason)
            }
        }
    }


    /**
     * Swaps the booking card for the retry card and moves retryTimer to its next step, which
     * counts down on edtTimerNo.
     */
    private fun showRetryoption() {
        mBinding.cardRetryBooking.visibility = View.VISIBLE
        mBinding.cardBottomBooking.visibility = View.GONE
        retryTimer(mBinding.edtTimerNo)
    }

    /**
     * Shown after a successful cancel; its OK button (btnOkRidecancel) leads to successCancel.
     */
    private fun showCanceloption() {
        mBinding.cardRetryBooking.visibility = View.GONE
        mBinding.cardBottomBooking.visibility = View.GONE
        mBinding.bottomMsgRideCAncel.visibility = View.VISIBLE
    }

    fun showPaymentoption() {
        mBinding.cardBottomBooking.visibility = View.VISIBLE
        mBinding.cardRetryBooking.visibility = View.GONE
    }

    /**
     * Stores a non-empty list. If all retries are already used up (isTimerCount == 3), it also
     * sends the cancel that was waiting for the questions.
     */
    private fun onSuccessQuestionStatus(data: ArrayList<CancelQuestion>?, message: String?) {
        if (data != null && data.size != 0) {
            cancelQuestionArray = data
            if (isTimerCount == 3) {
                isTimerFinish = false
                if (data.size == 0) {
                    doFetchCancelQuestion()
                } else {
                    doCancelRide(cancelQuestionArray.getOrNull(4)?.id, "No driver available after retry")
                }
            }
        }
    }

    private fun doFetchCancelQuestion() {
        Log.i(TAG, "doFetchStatus")
        val statusRequestData = RequestData()
        statusRequestData.setAppId(
            SystemUtils().getUId()
        )
        activityViewModel!!.apiGetCancelReasonQuestion(statusRequestData)
    }

    /**
     * Replays every key queued in getApiList, or only from when that list is empty. Both lists are
     * then cleared so each queued call runs once per retry.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val dummyList = ArrayList<String>(getApiList())
        if (!dummyList.isEmpty()) {
            for (dummyApi in dummyList) {
                callApiInL0op(dummyApi)
            }
        } else {
            callApiInL0op(from)
        }
        dummyList.clear()
        getApiList().clear()
    }

    /**
     * Maps a retry key to its call. Any key other than the two named ones fetches the cancel
     * questions.
     */
    fun callApiInL0op(from: String) {
        if (from == "apibookride") {
            chooseDriverFun(0.toString())
        } else if (from == "doCancelRide") {
            doCancelRide(questionid, questionreason)
        } else {
            doFetchCancelQuestion()
        }
    }

    /**
     * Every caller in this class passes "0", with booking mode find_my_driver. The reply is
     * handled by the assignment observer in setViewModel.
     */
    fun chooseDriverFun(driverid: String) {
        showProgressBar(true, "Looking For Driver..")
        cancelTimer()
        val driverRequest = SystemUtils().getUId()
        val assignDriverRequest = AssignDriverRequest()
        assignDriverRequest.setAppID(driverRequest)
        assignDriverRequest.setDriverId(driverid)
        assignDriverRequest.setRideId(activityViewModel!!.rideId.toString())
        assignDriverRequest.setBookingMode("find_my_driver")
        activityViewModel!!.apiAssignDriver(assignDriverRequest, "ChooseRide")
    }

    /**
     * While busy, the bottom area becomes invisible and the cancel button is replaced by its own
     * spinner; hiding the progress reverses both.
     */
    private fun showProgressBar(shouldShow: Boolean, s: String? = null) {
        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
            mBinding.bottomlin.visibility = View.INVISIBLE
            mBinding.progressCancelRide.visibility = View.VISIBLE
            mBinding.btnCancelRide.visibility = View.GONE
        } else {
            mBinding.progress.visibility = View.GONE
            mBinding.bottomlin.visibility = View.VISIBLE
            mBinding.progressCancelRide.visibility = View.GONE
            mBinding.btnCancelRide.visibility = View.VISIBLE
        }
    }

    /**
     * If the camera is denied, it requests it with code 123. When the activity's cameraAllowed is
     * false, it also shows the settings panel at once. Otherwise it opens the scanner and stops
     * the 60 s countdown.
     */
    private fun openQrFragment() {
        Log.i(TAG, "openQrFragment permission")
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            isCamPermission = 1
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 123)
            if (!(activity as PostLoginActivity).cameraAllowed) {
                showCameraPermissionSetting()
            }
        } else {
            val action = ChooseRideFragmentDirections.actionScannqr()
            NavigationUtils.addFragment(mBinding.btnSubmit, action)
            cancelTimer()
        }
    }

    /**
     * For each permission: if a rationale should be shown, it only logs. If the permission is
     * granted and the code is 123, it retries openQrFragment. If neither holds, the permission is
     * treated as never-ask-again and the settings panel is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        for (permission in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (activity as PostLoginActivity),
                    permission
                )
            ) {
                Log.e("denied", permission)
            } else {
                if (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.e("allowed", permission)
                    if (requestCode == 123) {
                        openQrFragment()
                    }
                } else {
                    Log.e("set to never ask again", permission)
                    showCameraPermissionSetting()
                }
            }
        }
    }

    /**
     * Replaces the booking card with the camera-permission panel; hidePermissionPage reverses
     * this.
     */
    private fun showCameraPermissionSetting() {
        mBinding.bottomPermissionview.visibility = View.VISIBLE
        mBinding.cardBottomBooking.visibility = View.GONE
    }

    private fun hidePermissionPage() {
        mBinding.bottomPermissionview.visibility = View.GONE
        mBinding.cardBottomBooking.visibility = View.VISIBLE
    }

    /**
     * Clears the isChooseRide flag before moving to the arriving screen.
     */
    private fun openRideArrivingFragment() {
        StorageUtils.storeBoolean("isChooseRide", false)
        val action = ChooseRideFragmentDirections.actionArrivingFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }
}
