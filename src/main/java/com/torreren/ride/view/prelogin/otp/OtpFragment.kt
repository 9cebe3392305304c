/*
 * Runs the screen where the user enters the login code sent to their stored mobile number. The
 * code goes into four single-digit boxes, either typed or filled from an SMS read through the SMS
 * User Consent API, and is then sent for verification. Requests go through two fragment-scoped
 * view models: OtpViewModel verifies the code, and LoginViewModel resends it by SMS or by call.
 * Their LiveData results reach observers set up in setViewModel, which route them to the success
 * and failure handlers. The click field records the last chosen action, so performRetry can repeat
 * it from buttons, snackbars or the connectivity dialog. A 60-second CountDownTimer decides which
 * of two layouts is visible, each resend restarts it, and the SMS receiver lives only between
 * onStart and onStop.
 */
package com.torreren.ride.view.prelogin.otp

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.OtpLoginFragment
import com.torreren.ride.model.auth.GetOtpRequest
import com.torreren.ride.model.auth.VerifyOtpRequest
import com.torreren.ride.services.SmsBroadcastReceiver
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.utils.afterTextChanged
import com.torreren.ride.view.base.BasePreFragment
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel
import com.torreren.ride.view.prelogin.login.LoginViewModel
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import java.util.regex.Matcher
import java.util.regex.Pattern

class OtpFragment : BasePreFragment() {

    private lateinit var mViewModel: OtpViewModel
    private lateinit var mViewModelOtpReq: LoginViewModel
    private lateinit var mActivityViewModel: PreLoginActivityViewModel
    private lateinit var mBinding: OtpLoginFragment
    /**
     * Last chosen action: 1 and 2 resend by SMS, 3 and 4 request a call, 5 verifies the entered
     * code. performRetry reads it, so a Retry from a snackbar or the connectivity dialog repeats
     * that action. At its initial 0, performRetry does nothing.
     */
    var click: Int = 0
    var activityPre: PreLoginActivity? = null
    /**
     * Request code that ties the consent activity launched from the receiver to the check in
     * onActivityResult.
     */
    private val REQ_USER_CONSENT = 200
    /**
     * A new instance is made in each onStart and unregistered in onStop, so it exists only while
     * the fragment is started.
     */
    var smsBroadcastReceiver: SmsBroadcastReceiver? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_auth_otp,
            container,
            false
        )
        // Exposes this fragment to the layout as its handler variable; onClick below tells views
        // apart by comparing against binding fields.
        mBinding.handler = this
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setViewModel needs mBinding from onCreateView. activityPre must be set before
        // startSmsUserConsent, which dereferences it with !!, and before onStart, where
        // registerBroadcastReceiver does the same.
        setViewModel()
        activityPre = activity as PreLoginActivity
        init()
        // The countdown starts as soon as the view exists, with localLayoutQuestion shown until it
        // finishes.
        startTimer()
        startSmsUserConsent()

        // Loads the animated loader into loaderImage; showProgress only toggles its visibility.
        val imageViewTarget: RequestBuilder<GifDrawable> = Glide
            .with(this)
            .asGif()
            .load(R.raw.loader_new)
        imageViewTarget.into(mBinding.loaderImage)

        mBinding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Analytics page-load event naming this screen.
        val params1: MutableMap<String, Any> = HashMap()
        params1["screen_name"] = "otp_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, params1)
        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.localedit)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.tvSendBysms)
        buttonEffect(mBinding.localTvByCall)
        buttonEffect(mBinding.TvByCall)

    }

    private fun setViewModel() {
        activity?.let {
            // Activity-scoped, so it is shared with PreLoginActivity. It supplies getMobile for
            // verification and the toggleMsgView signal.
            mActivityViewModel = ViewModelProvider(it).get(PreLoginActivityViewModel::class.java)
        }
        // Shows the stored number with a fixed +91 prefix, or "+91 000" when nothing is stored
        // under USER_MOBILE.
        mBinding.localnumbr.text = "+91 " + StorageUtils.fetchString("USER_MOBILE", "000")

        // Fragment-scoped through the factory, so it is separate from any instance the activity or
        // other fragments hold.
        mViewModel = ViewModelProvider(
            this,
            PreLoginViewModelFactory()
        )[OtpViewModel::class.java]
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Null values are
        // skipped, and any baseResponse is shown before state is checked. state true goes to
        // success, false to failure, and a null state only shows the message.
        mViewModel.apiVerifyOtpResultData.observe(viewLifecycleOwner) { otpResultData ->
            if (otpResultData == null) return@observe
            if (otpResultData.baseResponse != null) {
                setMsgView(
                    otpResultData.baseResponse!!.is_error_flag,
                    otpResultData.baseResponse!!.error_message!!,
                    otpResultData.baseResponse!!.alert_title
                )
            }
            if (otpResultData.state == true) {
                onSuccessApiVerifyOtp(otpResultData.message, otpResultData)
            } else if (otpResultData.state == false)
                onFailureApiVerifyOtp(otpResultData.message)
        }

        mViewModelOtpReq = ViewModelProvider(
            this,
            PreLoginViewModelFactory()
        )[LoginViewModel::class.java]
        // Same pattern as the verify observer, for the resend results started by apiLoginAgain and
        // apiLoginOtpOnCall.
        mViewModelOtpReq.apiGetOtpResultData.observe(viewLifecycleOwner) { getOtpResultData ->
            if (getOtpResultData == null) return@observe

            if (getOtpResultData.baseResponse != null) {
                setMsgView(
                    getOtpResultData.baseResponse!!.is_error_flag,
                    getOtpResultData.baseResponse!!.error_message!!,
                    getOtpResultData.baseResponse!!.alert_title
                )
            }
            if (getOtpResultData.state == true) {
                onSuccessApiLogin(getOtpResultData.message)
            } else if (getOtpResultData.state == false)
                onFailureApiLogin(getOtpResultData.message)
        }

        // 1 disables the whole container and its children, 2 re-enables them, and any other value
        // is ignored.
        mActivityViewModel.toggleMsgView.observe(viewLifecycleOwner) { data ->
            if (data == null) return@observe
            when (data) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        }
    }

    /**
     * Passes the error flag, message and title to the host activity's message view.
     */
    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PreLoginActivity).showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(mBinding.container, true)

    }

    fun disableRootView() {
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(mBinding.container, false)
    }

    private fun startSmsUserConsent() {
        // A null sender number means SMS from any sender are eligible. The success and failure
        // callbacks only log.
        val smsRetriever: SmsRetrieverClient = SmsRetriever.getClient(activityPre!!)
        smsRetriever.startSmsUserConsent(null)
            .addOnSuccessListener { showLog("OtpFragment", "startSmsUserConsent onSuccess") }
            .addOnFailureListener { showLog("OtpFragment", "startSmsUserConsent onFailure") }
    }

    fun showLog(tag: String, msg: String) {
        Log.i(tag, msg)
    }

//get otp from msg

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the user grants consent, EXTRA_SMS_MESSAGE carries the whole SMS body; a denial or
        // missing data is ignored.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives all message to us.
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!
                getOtpFromMessage(message)
            }
        }
    }

    private fun getOtpFromMessage(message: String) {
        // Takes the first run of four consecutive digits. For example, "Your code 4821 is valid"
        // gives "4821", and characters 1 to 3 ("8", "2", "1") fill boxes 2 to 4. Verification then
        // starts without a tap; with no match, nothing changes.
        val otpPattern: Pattern = Pattern.compile("(|^)\\d{4}")
        val matcher: Matcher = otpPattern.matcher(message)
        if (matcher.find()) {
            val OptpId: String = matcher.group(0)!!
            mBinding.etOtpInput1.setText(matcher.group(0))
            mBinding.etOtpInput2.setText(OptpId.substring(1, 2))
            mBinding.etOtpInput3.setText(OptpId.substring(2, 3))
            mBinding.etOtpInput4.setText(OptpId.substring(3, 4))
            doVerifyOtp()
        }
    }

    private fun registerBroadcastReceiver() {
        // When Play services matches an SMS, onSuccess receives the consent intent. Launching it
        // with REQ_USER_CONSENT brings the user's answer back to onActivityResult. onFailure does
        // nothing.
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver!!.setSmsBroadcastReceiverListener(object :
            SmsBroadcastReceiver.SmsBroadcastReceiverListener {
            override fun onSuccess(intent: Intent?) {
                startActivityForResult(intent, REQ_USER_CONSENT)
            }

            override fun onFailure() {

            }
        })
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From API 33, a runtime-registered receiver must declare an export flag; it is exported
        // because the broadcast comes from Play services. SEND_PERMISSION limits senders to apps
        // holding that permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activityPre!!.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        else
            activityPre!!.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
    }


    override fun onStart() {
        super.onStart()
        registerBroadcastReceiver()
    }

    override fun onStop() {
        super.onStop()
        // Must pair with the registration in onStart, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activityPre!!.unregisterReceiver(smsBroadcastReceiver)
    }

    /**
     * Result of a resend: shows the server message as a toast, calls clearData on the request view
     * model and hides the loader.
     */
    private fun onSuccessApiLogin(message: String?) {
        val snackBarUtils = ToastUtils()
        snackBarUtils.show(message)
        mViewModelOtpReq.clearData()
        showProgress(false)
    }

    /**
     * A failed resend always shows a snackbar on the last box. After that comes either the
     * connectivity dialog or a second snackbar whose Retry repeats the action stored in click.
     */
    private fun onFailureApiLogin(message: String?) {
        showProgress(false)
        val snackBarUtils = SnackBarUtils()
        snackBarUtils.show(mBinding.etOtpInput4, message)

        if (ValidationRules.isValidInternet(message)) {
            showInternetDialog("apiGetStations")
        } else {
            Snackbar.make(mBinding.btnSubmit, "" + message, Snackbar.LENGTH_LONG)
                .setAction("Retry") {
                    performRetry()
                }.show()
        }
    }

    fun showInternetDialog(msg: String) {

        // Full-screen dialog with no title. Only the OK button is made visible, and the dialog
        // cannot be cancelled, so OK is the only way out. OK dismisses it and calls performRetry,
        // which repeats whatever click holds.
        val alertDialogBuilder = AlertDialog.Builder(context).create()
        val inflater: LayoutInflater = layoutInflater
        val view: View = inflater.inflate(R.layout.custom_internet_layout, null)
        alertDialogBuilder.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        alertDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val tvBody : TextView =  view.findViewById(R.id.edt_comment)
        val tvOk : AppCompatButton =  view.findViewById(R.id.btnSubmit)
        val tvCancel = view.findViewById(R.id.buttonCancel) as TextView
        val tvRetry = view.findViewById(R.id.buttonOk) as TextView

        tvCancel.text = "CANCEL"
        tvRetry.text = "OK"

        tvOk.visibility = View.VISIBLE
        tvCancel.visibility = View.GONE
        tvRetry.visibility = View.GONE

        tvCancel.setOnClickListener {
            alertDialogBuilder.dismiss()
        }

        tvOk.setOnClickListener {
            alertDialogBuilder.dismiss()
            performRetry()
        }
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.show()
    }


    private fun init() {
        // Moves focus forward on input and back on clearing. For example, typing "7" into box 2
        // focuses box 3, and emptying box 2 returns to box 1. Box 4 only moves back.
        mBinding.etOtpInput1.afterTextChanged {
            if (it.isNotEmpty()) {
                mBinding.etOtpInput2.requestFocus()
            }
        }

        mBinding.etOtpInput2.afterTextChanged {
            if (it.isEmpty()) {
                mBinding.etOtpInput1.requestFocus()
            } else {
                mBinding.etOtpInput3.requestFocus()
            }
        }

        mBinding.etOtpInput3.afterTextChanged {
            if (it.isEmpty()) {
                mBinding.etOtpInput2.requestFocus()
            } else {
                mBinding.etOtpInput4.requestFocus()
            }
        }

        mBinding.etOtpInput4.afterTextChanged {
            if (it.isEmpty()) {
                mBinding.etOtpInput3.requestFocus()
            }
        }

        // Backspace in a box clears the box before it and focuses that box. Returning false leaves
        // the key to the EditText's own handling.
        mBinding.etOtpInput4.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    mBinding.etOtpInput3.text?.clear()
                    mBinding.etOtpInput3.requestFocus()
                }
                return false
            };
        })
        mBinding.etOtpInput3.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    mBinding.etOtpInput2.text?.clear()
                    mBinding.etOtpInput2.requestFocus()
                }
                return false
            };
        })
        mBinding.etOtpInput2.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    mBinding.etOtpInput1.text?.clear()
                    mBinding.etOtpInput1.requestFocus()
                }
                return false
            };
        })

        // The keyboard's Done action on the last box submits the code; returning false keeps the
        // default action handling.
        mBinding.etOtpInput4.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    doVerifyOtp()
                }
            }
            false
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Shows the loader and restarts the countdown before requesting an SMS resend. The result
     * comes back through the LoginViewModel observer, whose handlers hide the loader again.
     */
    private fun apiLoginAgain(
        otpRequestData: GetOtpRequest
    ) {
        showProgress(true)
        startTimerView()
        mViewModelOtpReq.apiGetOtp(otpRequestData)
    }

    /**
     * Same as apiLoginAgain, but asks for the code by phone call through apiGetOtpOnCall.
     */
    private fun apiLoginOtpOnCall(
        otpRequestData: GetOtpRequest) {
        showProgress(true)
        startTimerView()
        mViewModelOtpReq.apiGetOtpOnCall(otpRequestData)
    }

    /**
     * Each branch closes the keyboard first. Values 1 and 2 resend by SMS, and 3 and 4 by call.
     * The request uses "91", the number stored under USER_MOBILE (or "000") and the device uId,
     * whereas verification takes the number from the activity view model.
     */
    fun performRetry() {
        if (click == 1) {
            val systemUtils = SystemUtils()
            systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
            apiLoginAgain(
                GetOtpRequest(
                    "91",
                    StorageUtils.fetchString("USER_MOBILE", "000").toString(),
                    SystemUtils().uId
                )
            )
        } else if (click == 2) {
            val systemUtils = SystemUtils()
            systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
            apiLoginAgain(
                GetOtpRequest(
                    "91",
                    StorageUtils.fetchString("USER_MOBILE", "000").toString(),
                    SystemUtils().uId
                )
            )
        } else if (click == 3) {
            val systemUtils = SystemUtils()
            systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
            apiLoginOtpOnCall(
                GetOtpRequest(
                    "91",
                    StorageUtils.fetchString("USER_MOBILE", "000").toString(),
                    SystemUtils().uId
                )
            )
        } else if (click == 4) {
            val systemUtils = SystemUtils()
            systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
            apiLoginOtpOnCall(
                GetOtpRequest(
                    "91",
                    StorageUtils.fetchString("USER_MOBILE", "000").toString(),
                    SystemUtils().uId
                )
            )
        } else if (click == 5) {
            doVerifyOtp()
        }
    }


    /**
     * Every branch except the edit-number one logs a click event, sets click and calls
     * performRetry. Edit number only logs and navigates back, leaving click unchanged.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.tvSendAgain) {
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "resend_otp_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            click = 1
            performRetry()
        } else if (v == mBinding.tvSendBysms) {
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "resend_otp_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            click = 2
            performRetry()
        } else if (v == mBinding.localTvByCall) {
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "otp_on_call_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            click = 3
            performRetry()
        }else if (v == mBinding.TvByCall) {
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "otp_on_call_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            click = 4
            performRetry()
        } else if (v == mBinding.localedit){
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "edit_number_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            findNavController().navigateUp()
        }else if (v == mBinding.btnSubmit) {
            val params1: MutableMap<String, Any> = HashMap()
            params1["click_name"] = "submit_otp_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params1)
            click = 5
            performRetry()
        }
    }

    /**
     * Holds the running timer so cancelTimer can stop it; it is null until startTimer first runs.
     */
    var cTimer: CountDownTimer? = null

    fun startTimer() {
        // Counts 60,000 ms in 1,000 ms steps and displays only seconds. For example, 9,400 ms left
        // gives 9 and shows "00:09", and 45,000 ms shows "00:45".
        cTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvTimer.text = "00:" + (millisUntilFinished / 1000).toString().padStart(2, '0')
            }

            override fun onFinish() {
                Log.i("OtpFragment", "onfinshtimer")
                // When time runs out, localLayoutQuestion is hidden and localLayoutAnswer shown.
                hideTimerView()
            }
        }
        cTimer!!.start()
    }

    /**
     * Reached from onFinish; cancelling an already finished timer has no effect.
     */
    fun hideTimerView() {
        mBinding.localLayoutQuestion.visibility = View.GONE
        mBinding.localLayoutAnswer.visibility = View.VISIBLE
        cancelTimer()
    }

    /**
     * The old timer is cancelled before a new one starts, so only one counts down. A leftover
     * timer's onFinish would otherwise switch the layouts back early.
     */
    fun startTimerView() {
        mBinding.localLayoutQuestion.visibility = View.VISIBLE
        mBinding.localLayoutAnswer.visibility = View.GONE
        cancelTimer()
        startTimer()
    }

    fun cancelTimer() {
        if (cTimer != null)
            cTimer!!.cancel()
    }

    /**
     * The message comes from storage under "deletemsg" only when isdelete is 1, and is empty
     * otherwise. Yes runs the same join, check and verify steps as doVerifyOtp and closes the
     * dialog even when the check fails. No only closes it.
     */
    fun createCustomTwoButtonDialog(isdelete: Int) {
        var message: String = ""
        if (isdelete == 1)
            message = StorageUtils.fetchString("deletemsg", "").toString()
        context?.let {
            val builder =
                androidx.appcompat.app.AlertDialog.Builder(it, R.style.Theme_AppCompat_Dialog_Alert)
                    .setTitle("RenvaLix")
                    .setMessage(
                        message
                    )
            builder.setCancelable(true)

            builder.setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, id ->

                val systemUtils = SystemUtils()
                systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
                val otp =
                    mBinding.etOtpInput1.text.toString() +
                            mBinding.etOtpInput2.text.toString() +
                            mBinding.etOtpInput3.text.toString() +
                            mBinding.etOtpInput4.text.toString()
                if (isFormValid(otp)) {

                    apiVerifyOtp(
                        VerifyOtpRequest(
                            "91",
                            mActivityViewModel.getMobile(),
                            otp,
                            SystemUtils().deviceToken,
                            SystemUtils().uId
                        )
                    )
                }

                dialog?.dismiss()
            })
            builder.setNegativeButton("No") { dialog, id ->
                dialog?.dismiss()
            }
            builder.create().show()
        }


    }

    private fun doVerifyOtp() {
        // When the stored "isdeleted" flag is 1, verification waits for the user to confirm in a
        // dialog; otherwise it goes straight ahead.
        var isdelete: Int = StorageUtils.fetchInt("isdeleted", 0)
        if (isdelete == 1) {
            createCustomTwoButtonDialog(isdelete)
        } else {
            val systemUtils = SystemUtils()
            systemUtils.closeKeyboard(activity, mBinding.etOtpInput4)
            // Joins the four boxes in order, so "1", "2", "3", "4" becomes "1234"; an empty box
            // simply adds nothing.
            val otp =
                mBinding.etOtpInput1.text.toString() +
                        mBinding.etOtpInput2.text.toString() +
                        mBinding.etOtpInput3.text.toString() +
                        mBinding.etOtpInput4.text.toString()
            if (isFormValid(otp)) {
                apiVerifyOtp(
                    VerifyOtpRequest(
                        "91",
                        mActivityViewModel.getMobile(),
                        otp,
                        SystemUtils().deviceToken,
                        SystemUtils().uId
                    )
                )
            }

        }

    }

    /**
     * Checks for emptiness first, then length, showing a different message for each. For example,
     * "12" has length 2 and gets the invalid-code message, while "1234" passes. Only a minimum
     * length is checked.
     */
    private fun isFormValid(otp: String): Boolean {
        if (otp.isEmpty()) {
            val snackBarUtils = SnackBarUtils()
            snackBarUtils.show(mBinding.etOtpInput4, getString(R.string.error_otp_empty))
            return false
        }
        if (otp.length < 4) {
            val snackBarUtils = SnackBarUtils()
            snackBarUtils.show(mBinding.etOtpInput4, getString(R.string.error_otp_invalid))
            return false
        }
        return true
    }

    /**
     * The result arrives at the OtpViewModel observer. The failure handler hides the loader, while
     * the success handler moves on to navigation or authentication without calling
     * showProgress(false).
     */
    private fun apiVerifyOtp(otpRequestData: VerifyOtpRequest) {
        showProgress(true)
        mViewModel.apiVerifyOtp(otpRequestData)
    }

    private fun onSuccessApiVerifyOtp(message: String?, loginresult: AuthResultData) {
        // Stops the countdown so its onFinish cannot switch layouts after the code is accepted.
        cancelTimer()
        // The new-user flag is passed to the activity only when the server sent one.
        loginresult.is_new_user?.let { activityPre?.set_new_user(it) }
        // a new user makes a profile first; the profile form authenticates when it is saved
        if (loginresult.is_new_user == 1) openNextPage() else activityPre?.apiAuthenticate("verify otp")
    }

    /**
     * A no-connectivity error opens the blocking dialog, whose OK repeats verification.
     * Other errors need a non-null message, shown in a snackbar of up to 4 lines.
     */
    private fun onFailureApiVerifyOtp(message: String?) {
        showProgress(false)

        if (ValidationRules.isValidInternet(message)) {
            click = 5
            showInternetDialog("apiGetStations")
        } else {
            val snackbar = Snackbar.make(mBinding.btnSubmit, message!!, Snackbar.LENGTH_LONG);
            val tv =
                snackbar.view.findViewById<TextView>(R.id.snackbar_text);
            tv.setMaxLines(4);
            snackbar.show();
        }
    }

    private fun openNextPage() {
        // Passes the progress view and the login, OTP and profile destination ids to
        // NavigationUtils; this path is taken only for new users.
        NavigationUtils.replaceTwoFragments(
            mBinding.progress,
            R.id.loginFragment,
            R.id.otpFragment,
            R.id.profileFragment
        )
    }

    private fun showProgress(shouldShow: Boolean) {
        // INVISIBLE keeps the submit button's space, so the layout does not shift while the loader
        // shows in its place.
        if (shouldShow) {
            mBinding.loaderImage.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.INVISIBLE
        } else {
            mBinding.loaderImage.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
        }
    }

}
