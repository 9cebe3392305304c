/*
 * Drives a wallet payment step in a ride-booking flow. The user enters a mobile number, receives
 * and submits an OTP, sees the wallet balance against the stored fare, and then pays. Each step
 * reads order_id and txn_token from StorageUtils, sends a PromoCodeRequest through
 * RidePassViewModel, and handles the reply in the matching LiveData observer set up in
 * setViewModel. The isBtnSubmitClick flag decides whether Pay does anything. Failures go either to
 * an internet dialog or to the host activity's bottom message panel, whose Retry button re-runs
 * the failed call by its string key through callApiInL0op.
 */
package com.torreren.ride.view.postlogin.ride.paytm

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.PaytmAuthBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.PromoCodeRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.stats.pass.RidePassListAdapter
import com.torreren.ride.view.postlogin.stats.pass.RidePassViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class PaytmFlowFragment : BaseFragment() {
    var isRazorPayTransaction = false
    private var mAdapter: RidePassListAdapter? = null
    private lateinit var mBinding: PaytmAuthBinding
    private var dialogBuilder: AlertDialog? = null
    private lateinit var mViewModel: RidePassViewModel
    var isPayConfirm: Boolean = false
    /**
     * Gates the Pay button. It becomes true only in highBalanceView and is reset to false by
     * showOtpView, onEditClick and lowBalanceView, so editing the number or a short balance blocks
     * payment again.
     */
    var isBtnSubmitClick: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_paytm_auth, container, false)
        mBinding.tvTitle.text = "Enter Mobile Number"
        mBinding.ivBack.setOnClickListener { findNavController().navigateUp() }
        mBinding.ivHelpCommon.setOnClickListener {
            (activity as PostLoginActivity).openHelpFragment()
        }
        buttonEffect(mBinding.btnLowBalance)
        buttonEffect(mBinding.btnPay)
        buttonEffect(mBinding.btnProceed)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.ivEdit)

        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when the fragment was reached by a navigation click does it show its own toolbar,
        // hide the activity toolbar and tell the activity view model not to close on back. The
        // cast is wrapped so that a failure only prints the stack trace.
        if (getActivityViewModel()!!.isNavClick()) {
            toggleToolbar(true)
            try {
                if (activity is PostLoginActivity) {
                    getActivityViewModel()!!.shallCloseOnBack(false)
                    (activity as PostLoginActivity).toggleToolbar(false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        setViewModel()
        mBinding.btnSubmit.setOnClickListener {
            // doSendOtp converts this text with toLong, so the number must pass this check before
            // any request is built.
            if (ValidationRules.isValidMobileNumber(mBinding.etMobile.text.toString()))
                doSendOtp()
            else
                SnackBarUtils().show(mBinding.btnSubmit, "Please Enter Valid Mobile Number")

        }
        mBinding.btnProceed.setOnClickListener {
            if (ValidationRules.isValidOtp(mBinding.etOtp.text.toString()))
                doValidateOtp()
            else
                SnackBarUtils().show(mBinding.btnSubmit, "Please Enter Valid OTP")


        }

        mBinding.btnLowBalance.setOnClickListener {
            doOpenLink("http://Paytm.com")
        }

        mBinding.ivEdit.setOnClickListener { onEditClick() }
        mBinding.btnPay.setOnClickListener {
            Log.i("PaytmFlowFrag", "btn pay click " + isBtnSubmitClick)
            // Taps are ignored until a validated balance covers the stored amount.
            if (isBtnSubmitClick) {
                doProcessTransaction()
            }
        }

        // This is the same stored "amount" that onSuccessValidateOtp later compares against the
        // wallet balance.
        val amount = StorageUtils.fetchString("amount", "")
        mBinding.btnPay.text = "Pay " + getString(R.string.rs) + amount
    }

    private fun doOpenLink(url: String) {

        // Records the low-balance tap as an EventRecord in the app's log database before leaving
        // the screen.
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(), "2.0.5", "android", "", "payment_method_screen",
                "lowbalance_button_click", "if low balance then click here to recharge button show",
                SystemUtils().getUnixTimeStamp(), "Paytmflowfragment open with low balance button"
            )
        )
        openPaytmApp(url)
    }

    fun openPaytmApp(url: String) {
        // getLaunchIntentForPackage returns null when no installed app matches the package, and
        // that null selects the browser fallback below.
        val launchIntent = requireContext().packageManager.getLaunchIntentForPackage("net.one97.paytm")
        if (launchIntent != null) {
            Log.i("PaytmFlowFragment", "App found ")
            requireContext().startActivity(launchIntent)
        } else {
            Log.i("PaytmFlowFragment", "App not found ")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            (activity as PostLoginActivity).startActivity(intent)
        }
        // Both branches pop this fragment afterwards, so coming back from the app or the browser
        // lands on the previous screen.
        findNavController().navigateUp()
    }

    /**
     * Called once the send-OTP call succeeds. It reveals the OTP section, swaps the submit button
     * for the edit icon and locks the number field, so the number cannot change while the OTP is
     * pending. Pay stays disarmed until the OTP is validated.
     */
    fun showOtpView() {

        mBinding.tvEnterOtp.text = "Enter One Time Password (OTP)"
        mBinding.relOtpView.visibility = View.VISIBLE
        mBinding.btnSubmit.visibility = View.GONE
        mBinding.ivEdit.visibility = View.VISIBLE

        mBinding.etMobile.isFocusable = false
        mBinding.etMobile.isClickable = false

        isBtnSubmitClick = false


    }

    /**
     * Returns to the number-entry state. It hides the OTP section and any recharge button, makes
     * the number field editable again and disarms Pay, so a new number has to go through the OTP
     * steps before paying.
     */
    fun onEditClick() {
        mBinding.relOtpView.visibility = View.GONE
        mBinding.btnSubmit.visibility = View.VISIBLE
        mBinding.ivEdit.visibility = View.GONE
        mBinding.btnLowBalance.visibility = View.GONE
        mBinding.etMobile.isFocusableInTouchMode = true
        mBinding.etMobile.isFocusable = true
        mBinding.etMobile.isClickable = true
        isBtnSubmitClick = false
    }

    /**
     * Here amount is the wallet balance, not the fare. The balance is shown in the dark text
     * color, Pay is tinted as active, and the flag is armed.
     */
    fun highBalanceView(amount: String) {
        mBinding.relOtpView.visibility = View.GONE
        mBinding.ivEdit.visibility = View.VISIBLE

        mBinding.tvBalancemsg.visibility = View.VISIBLE
        mBinding.tvBalancemsg.text = "Balance: " + getString(R.string.rs) + amount
        mBinding.tvBalancemsg.setTextColor(Color.parseColor("#042E6F"))
        mBinding.btnPay.backgroundTintList = resources.getColorStateList(R.color.colorTextPrimary)
        isBtnSubmitClick = true
    }

    /**
     * Shows the balance in red beside the recharge button, which leads to doOpenLink, and disarms
     * Pay.
     */
    fun lowBalanceView(amount: String) {
        mBinding.relOtpView.visibility = View.GONE
        mBinding.ivEdit.visibility = View.VISIBLE

        mBinding.tvBalancemsg.visibility = View.VISIBLE
        mBinding.tvBalancemsg.text = "Balance: " + getString(R.string.rs) + amount
        mBinding.tvBalancemsg.setTextColor(Color.parseColor("#FF0000"))
        mBinding.btnLowBalance.visibility = View.VISIBLE
        mBinding.btnLowBalance.text = "Low Balance - Click here to Recharge "
        isBtnSubmitClick = false

    }

    /**
     * The three request builders share one pattern: show the progress bar, copy order_id and
     * txn_token from StorageUtils into a fresh PromoCodeRequest, add the step's own field, and
     * hand the request to the view model. Results arrive later in the observers from setViewModel,
     * which hide the progress bar again.
     */
    private fun doSendOtp() {
        showProgressBar(true, "Sending OTP...")
        val request = PromoCodeRequest()
        val order_id = StorageUtils.fetchString("order_id", "")
        val txn_token = StorageUtils.fetchString("txn_token", "")
        request.order_id = order_id
        request.txn_token = txn_token
        // This line relies on isValidMobileNumber having accepted the text. Retry paths call
        // doSendOtp again with the field text as it stands.
        request.phoneNumber = mBinding.etMobile.text.toString().toLong()
        mViewModel.apiPaytmSendOtpCode(request)
    }

    private fun showProgressBar(isShow: Boolean, message: String? = null) {
        if (isShow)
            mBinding.progress.visibility = View.VISIBLE
        else
            mBinding.progress.visibility = View.GONE
    }

    private fun doValidateOtp() {
        showProgressBar(true, "Validate OTP...")
        val request = PromoCodeRequest()
        val order_id = StorageUtils.fetchString("order_id", "")
        val txn_token = StorageUtils.fetchString("txn_token", "")
        request.order_id = order_id
        request.txn_token = txn_token
        // The OTP is sent as raw text, while the phone number goes as a Long.
        request.otp = mBinding.etOtp.text.toString()
        mViewModel.apiPaytmValidateOtp(request)
    }

    /**
     * Reached from Pay only when it is armed, or by a retry under the key apibookride.
     */
    private fun doProcessTransaction() {
        showProgressBar(true, "Processing Transaction...")
        val request = PromoCodeRequest()
        val order_id = StorageUtils.fetchString("order_id", "")
        val txn_token = StorageUtils.fetchString("txn_token", "")
        request.order_id = order_id
        request.txn_token = txn_token
        mViewModel.apiProcessTransaction(request)
    }

    private fun setViewModel() {
        // The view model is scoped to this fragment, and its observers use the view lifecycle, so
        // they stop when the view is destroyed.
        mViewModel =
            ViewModelProvider(this, PostLoginViewModelFactory())[RidePassViewModel::class.java]
        mViewModel.getApiPaytmSendOtpResultData().observe(getViewLifecycleOwner(), Observer {
            // A null emission is ignored. If a nested promoResponse is present, its error flag,
            // message and title go to the activity's message view first. After that the state
            // decides: true hides the progress bar and shows the OTP view, false picks a dialog by
            // message, and a null state does nothing more.
            it ?: return@Observer
            if (null != it.promoResponse) {
                setMsgView(
                    it.promoResponse!!.is_error_flag(), it.promoResponse!!.getError_message(),
                    it.promoResponse!!.getAlert_title()
                )
            }
            if (it.getState() == true) {
                showProgressBar(false)

                onSuccessApiPassList(it.getMessage())
            } else if (it.getState() == false) {
                showProgressBar(false)
                // An internet-type message opens the retry dialog keyed doSendOtp. A message that
                // isValidResponse accepts gets the Retry panel with the same key. Any other
                // message gets an Ok-only panel through the key nothing.
                if (ValidationRules.isValidInternet(it.getMessage())) {
                    showInternetDialog("doSendOtp", 0)
                } else if (ValidationRules.isValidResponse(it.getMessage())) {
                    showErrorMsg(it.getMessage()!!, "Renvalix", "doSendOtp")
                } else {
                    showErrorMsg(it.getMessage()!!, getString(R.string.app_name), "nothing")
                }
            }
        })

        mViewModel.getApiPaytmValidateOtpResultData().observe(getViewLifecycleOwner(), Observer {
            it ?: return@Observer
            if (null != it.paytmVResponse) {
                setMsgView(
                    it.paytmVResponse!!.is_error_flag(), it.paytmVResponse!!.getError_message(),
                    it.paytmVResponse!!.getAlert_title()
                )
            }
            if (it.getState() == true) {
                showProgressBar(false)
                // Passes the wallet balance to onSuccessValidateOtp, which picks the high- or
                // low-balance view.
                onSuccessValidateOtp(it.getBalance())
            } else if (it.getState() == false) {
                showProgressBar(false)
                if (ValidationRules.isValidInternet(it.getMessage())) {
                    showInternetDialog("doValidateOtp", 0)
                } else if (ValidationRules.isValidResponse(it.getMessage())) {
                    showErrorMsg(it.getMessage()!!, "Renvalix", "doValidateOtp")
                } else {
                    showErrorMsg(it.getMessage()!!, getString(R.string.app_name), "nothing")
                }
            }
        })

        // Handles the payment result. Its retry key, apibookride, maps back to
        // doProcessTransaction in callApiInL0op.
        mViewModel.getApiBookRideResultData().observe(getViewLifecycleOwner(), Observer {
            it ?: return@Observer
            if (null != it.bookResponse) {
                setMsgView(
                    it.bookResponse!!.is_error_flag(),
                    it.bookResponse!!.getError_message(),
                    it.bookResponse!!.getAlert_title()
                )
            }
            if (it.getState() == true) {
                showProgressBar(false)
                onSuccessApiBookRide(it.getResponse(), it.getMessage())
            } else if (it.getState() == false) {
                showProgressBar(false)
                if (ValidationRules.isValidInternet(it.getMessage())) {
                    showInternetDialog("apibookride", 0)
                } else if (it.getMessage() == "Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.") {
                    showCustomMsgDialog(it.getMessage()!!)
                } else if (ValidationRules.isValidResponse(it.getMessage())) {
                    showErrorMsg(it.getMessage()!!, "Renvalix", "apibookride")
                } else {
                    showErrorMsg(it.getMessage()!!, getString(R.string.app_name), "nothing")
                }
            }
        })

        // 1 locks the fragment's views while a message is shown, 2 unlocks them
        getActivityViewModel()!!.getToggleMsgView().observe(getViewLifecycleOwner(), Observer {
            it ?: return@Observer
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

    /**
     * Uses the host activity's bottom panel rather than a dialog. It dims the background, disables
     * the whole drawer layout and sets the message text. A from value containing "nothing" gives
     * an Ok button; any other key gives Retry. Tapping either hides the panel through showMsgView
     * with 2, then re-runs the call named by from unless it is "nothing". The title is passed only
     * to showMsgView.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity = activity as PostLoginActivity?
        activity!!.getMBinding()!!.bacDimLayout.visibility = View.VISIBLE
        activity.setMsgView(true)
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(
            activity.getMBinding()!!.drawerLayout,
            false
        )
        activity.getMBinding()!!.bottomMsgViewPost.visibility = View.VISIBLE
        activity.getMBinding()!!.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing")) {
            activity.getMBinding()!!.btnCancelPost.text = "Ok"
        } else {
            activity.getMBinding()!!.btnCancelPost.text = "Retry"
        }
        activity.getMBinding()!!.tvMsgPost.text = msg
        activity.getMBinding()!!.btnCancelPost.setOnClickListener { v ->
            activity.setMsgView(false)
            activity.showMsgView(
                2,
                msg,
                title
            )
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }
        }
    }

    /**
     * Maps a retry key to its request: doSendOtp, doValidateOtp, or apibookride for
     * doProcessTransaction. Any other string, including nothing, runs no request.
     */
    fun callApiInL0op(msg: String) {
        if (msg == "doSendOtp") {
            doSendOtp()
        } else if (msg == "doValidateOtp") {
            doValidateOtp()
        } else if (msg == "apibookride") {
            doProcessTransaction()
        }
    }

    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    /**
     * Together with disableRootView, this is driven by the toggle observer in setViewModel. It
     * switches every view under the container on or off at once.
     */
    fun enableRootView() {
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(
            mBinding.contaner,
            true
        )
    }

    fun disableRootView() {
        val systemUtils = SystemUtils()
        systemUtils.setViewAndChildrenEnabled(
            mBinding.contaner,
            false
        )
    }

    /**
     * Shown only for the no-driver message. Only OK is visible and the dialog cannot be cancelled,
     * so the user has to press OK, which calls successCancel.
     */
    fun showCustomMsgDialog(msg: String) {
        val builder = AlertDialog.Builder(
            context
        ).create()
        val factoryView =
            layoutInflater.inflate(R.layout.custom_msg_layout, null)
        val edittxtView = factoryView.findViewById<TextView>(R.id.edt_comment)
        edittxtView.text = msg
        val btnSubmit = factoryView.findViewById<TextView>(R.id.btnSubmit)
        val buttonCancel =
            factoryView.findViewById<TextView>(R.id.buttonCancel)
        val btnOk = factoryView.findViewById<TextView>(R.id.buttonOk)
        buttonCancel.text = "CANCEL"
        btnOk.text = "OK"
        btnSubmit.visibility = View.GONE
        buttonCancel.visibility = View.GONE
        btnOk.visibility = View.VISIBLE
        buttonCancel.setOnClickListener {
            builder.dismiss()
        }
        btnOk.setOnClickListener {
            builder.dismiss()
            successCancel()
        }
        builder.setView(factoryView)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Restarts PostLoginActivity with NEW_TASK and CLEAR_TOP, which closes activities above an
     * existing instance in its task. It passes the activity view model's pending-ride flag under
     * AUTH_HAS_PENDING_RIDE.
     */
    fun successCancel() {
        val i = Intent(
            activity,
            PostLoginActivity::class.java
        )
        i.putExtra(
            "AUTH_HAS_PENDING_RIDE", getActivityViewModel()!!.getHasPendingRide()
        )
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.startActivity(i)
    }

    private fun onSuccessApiBookRide(
        result: @JvmSuppressWildcards Any?,
        msg: @JvmSuppressWildcards String?
    ) {
        Log.i("PaymentFlowFragment", "onSuccessApiBookRide " + msg)
        // A BookRideResponse always stores its ride ID. Moving on also needs a non-blank route
        // color and a non-null OTP; otherwise the screen stays as it is. Any other result type
        // counts as a finished transaction: this fragment is popped and TransactionComplete is
        // stored as true.
        if (result is BookRideResponse) {
            getActivityViewModel()!!.setRideID(result.getRide_id())
            if (!result.getRouteColor().isNullOrBlank() && result.getOtp() != null) {
                result.getOtp()?.let {
                    openNextPage(it, result.getRouteColor())
                }
            }
        } else {
            findNavController().navigateUp()
            StorageUtils.storeBoolean("TransactionComplete", true)

        }
    }

    /**
     * Clears the order ID on the activity view model and saves the ride OTP and route color there.
     * It then replaces this fragment with the choose-ride screen, using btnSubmit as the anchor
     * view.
     */
    private fun openNextPage(otp: Int, routeColor: String?) {
        getActivityViewModel()!!.setOrderId("")
        getActivityViewModel()!!.setRideOTP(otp)
        getActivityViewModel()!!.setRideColor(routeColor)
        NavigationUtils.replaceFragment(mBinding.btnSubmit, R.id.paytmFlowFragment, R.id.chooseRideFragment)

    }

    /**
     * Retries every key queued in getApiList, or just from when the queue is empty. It loops over
     * a copy and clears both lists afterwards, so each queued call runs once. For example, a queue
     * of doSendOtp and doValidateOtp runs both requests and ignores from.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val items = ArrayList(getApiList())
        if (!items.isEmpty()) {
            for (i in items) {
                callApiInL0op(i)
            }
        } else {
            callApiInL0op(from)
        }
        items.clear()
        getApiList().clear()
    }

    private fun onSuccessApiPassList(msg: @JvmSuppressWildcards String?) {

        showOtpView()
    }

    private fun onSuccessValidateOtp(balance: Double?) {
        val amount = StorageUtils.fetchString("amount", "").toString().toDoubleOrNull()
        if (balance == null || amount == null) return

        // Equal balance and amount counts as enough, e.g. balance 200.0 against a stored "200"
        // shows the high-balance view, while 150.0 shows the low one. A null balance or amount
        // leaves the view as it is.
        if (balance < amount) {
            lowBalanceView(balance.toString())
        } else {
            highBalanceView(balance.toString())
        }
    }


}
