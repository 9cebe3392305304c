/*
 * Shows a list of ride passes to buy, plus a field for a custom wallet top-up amount, and turns
 * either choice into a purchase request through RidePassViewModel. onViewCreated registers the
 * view-model observers in setViewModel, then fetchPass asks for the pass list. A purchase runs
 * showPaymentDialog, showPaymentView, doProcessPay and apiBuyPassList. Its result either opens
 * Razorpay Checkout (when razorpay_order_id is set) or stores order data and moves to the payment
 * flow fragment (when txnToken is set). Payment outcomes come back through the activity view
 * model's payTmResponse, or through onResume after a checkout, and are confirmed with the server.
 * The flags isPayView, isBtnSubmitClick and isRazorPayTransaction steer back navigation, the
 * request shape and what happens on resume.
 */
package com.torreren.ride.view.postlogin.stats.pass

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindRidePassFrag
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.payment.PassesListData
import com.torreren.ride.model.payment.PromoCodeRequest
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import com.razorpay.Checkout

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Several methods cast activity or context to PostLoginActivity without checking, so any other
 * host activity makes them throw ClassCastException; only the toolbar block in onViewCreated
 * checks with is first.
 */
class RidePassFragment : BaseFragment() {
    private lateinit var mBinding: BindRidePassFrag
    private lateinit var mViewModel: RidePassViewModel
    /**
     * Stays null until a non-empty pass list arrives, so enableRootView and disableRootView only
     * touch the container before then; each later non-empty list replaces it with a new adapter.
     */
    private var mAdapter: RidePassListAdapter? = null
    /**
     * Set by registerBackStack to the nav_pass entry; stays null if that lookup throws.
     */
    private var navBackStackEntry: NavBackStackEntry? = null
    /**
     * True after showPaymentView and false after showPassView; the back icon reads it to choose
     * between leaving the screen and returning to the pass list.
     */
    var isPayView = false
    /**
     * Chooses the request shape in doProcessPay and keeps the value from the last action: the
     * submit button sets it true and a pass-item tap sets it false.
     */
    var isBtnSubmitClick = false
    /**
     * Set true only after co.open returns without an exception. While it is true, every onResume
     * calls razorpayStatus. Nothing in razorpayStatus resets it; only a declined result in
     * onPayTmResponseReceived sets it back to false.
     */
    var isRazorPayTransaction = false
    /**
     * Replaced by a new dialog each time openPromocodeDialog runs; the promo-code observer
     * dismisses it on success.
     */
    private var dialogBuilder: AlertDialog? = null
    var isPayConfirm = false
    /**
     * Only inflates the binding and sets click handlers. Observers and data loading wait for
     * onViewCreated, where viewLifecycleOwner is available.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_add, container, false
        )

        mBinding.tvTitle.setText("Paytm")
        mBinding.tvTitleV.setText("Credit and Debit Card, UPI, Net Banking")

        // On the pass view the back icon leaves the screen. On the payment view it switches back
        // to the pass list without any navigation.
        mBinding.ivBack.setOnClickListener {
            when {
                !isPayView -> {
                    findNavController().navigateUp()
                }
                else -> {
                    showPassView()
                }

            }
        }
        mBinding.ivHelpCommon.setOnClickListener {
            (activity as PostLoginActivity).openHelpFragment()
        }

        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.btnSubmit)
        buttonEffect(mBinding.tvTitlevp)

        return mBinding.root
    }

    /**
     * Runs on every resume, including the return from the checkout activity that
     * startPaymentRazorpay opens; a pending checkout triggers a status request first.
     */
    override fun onResume() {
        super.onResume()
        if (isRazorPayTransaction) {
            razorpayStatus()
        }
        // The stored TransactionComplete flag is not cleared here, so while it stays true every
        // resume of this fragment navigates up.
        if (StorageUtils.fetchBoolean("TransactionComplete", false)) {
            findNavController().navigateUp()

        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page-load analytics event that records only the screen name.
        val map: HashMap<String, Any> = HashMap()
        map["screen_name"] = "add_money_screen"

        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            map
        )

        mBinding.editText2.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // && binds tighter than ||, so the test reads as (a non-null Enter key event) or (IME
            // action Done).
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Enter or Done submits the amount
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    mBinding.btnSubmit.performClick()
                }
                // Returning false leaves the event unconsumed, so TextView still runs its default
                // handling, such as hiding the keyboard on Done.
                return false
            }
        })

        // Glide ties the GIF load to this fragment's lifecycle, so the load stops when the
        // fragment stops.
        val imageViewTarget = Glide.with(this)
            .asGif()
            .load(R.raw.loader_new)

        imageViewTarget.into(mBinding.ivLoader)
        // Reached from navigation: the toolbar is toggled in both this fragment and the activity,
        // and the activity is told not to close on back; the is check guards the cast.
        if (getActivityViewModel()!!.isNavClick) {
            toggleToolbar(true)
            try {
                if (activity is PostLoginActivity) {
                    getActivityViewModel()!!.shallCloseOnBack(false)
                    (activity as PostLoginActivity).toggleToolbar(
                        false
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Must run before fetchPass, which calls mViewModel; calling it earlier would throw
        // UninitializedPropertyAccessException on the lateinit field.
        setViewModel()
        fetchPass()
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvRidePass.layoutManager = mLayoutManager

        // Shows the first payment type's balance with a rupee sign, but only when the list is
        // non-null and non-empty; otherwise tvReloadP keeps its layout text.
        if (getActivityViewModel()!!.userPaymentTypes != null) {
            if (getActivityViewModel()!!.userPaymentTypes!!.size != 0) {
                mBinding.tvReloadP.text =
                    "\u20b9 ${getActivityViewModel()!!.userPaymentTypes!![0].balance}"
            }
        }

        mBinding.btnSubmit.setOnClickListener {
            val map: HashMap<String, Any> = HashMap()
            map["click_name"] = "add_money_click"

            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )

            // Marks the custom-amount path so that doProcessPay sends custom_amt with a null
            // passId.
            isBtnSubmitClick = true

            val amt: String = mBinding.editText2.text.toString()

            // Only these exact strings are refused: empty, or one to four zeros. For example, "0"
            // shows the snackbar while "05" goes on to payment.
            if (amt == "" || amt == "0" || amt == "00" || amt == "000" || amt == "0000") {
                val mSnackBarUtils = SnackBarUtils()
                mSnackBarUtils.show(
                    mBinding.editText2,
                    "Please enter valid amount to be added. "
                )
            } else {
                // The 3 is passed as passId, but because isBtnSubmitClick is now true,
                // doProcessPay ignores it and sends passId as null.
                showPaymentDialog(3)
            }
        }

        // The underline flag is OR-ed in so that the existing paint flags are kept.
        mBinding.tvTitlevp.paintFlags = mBinding.tvTitlevp.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        mBinding.tvTitlevp.text = "Voucher/Promo Code"

        mBinding.tvTitlevp.setOnClickListener {
            val map: HashMap<String, Any> = HashMap()
            map["click_name"] = "voucher_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent,
                RenvaLixApp.clickType,
                map
            )
            openPromocodeDialog()
        }


    }

    /**
     * Builds a new AlertDialog on every call. Submit sends a PromoCodeRequest through
     * apiBuyPromoCode and closes the dialog; the outcome is handled by the
     * apiBuyPromoCodeResultData observer in setViewModel.
     */
    private fun openPromocodeDialog() {
        dialogBuilder = AlertDialog.Builder(activity).create()
        // Inflated without a parent because the dialog supplies its own window through setView, so
        // root layout params from the XML are not applied.
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_layout, null)
        val edt_comment = dialogView.findViewById<EditText>(R.id.edt_comment)
        val buttonSubmit = dialogView.findViewById<TextView>(R.id.buttonSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        buttonCancel.setOnClickListener {
            dialogBuilder!!.dismiss()
        }
        buttonSubmit.setOnClickListener {
            // A blank or whitespace-only code is refused here with a toast.
            if (!edt_comment.text.isNullOrBlank()) {
                // The progress bar is hidden by the promo-code observer as soon as any result
                // arrives.
                showProgressBar(true, "Fetching Passes...")
                val body = PromoCodeRequest()
                body.appId = SystemUtils().uId

                // The location is sent as "latitude,longitude" only when latitude is non-blank;
                // for example, "12.9" and "77.6" give "12.9,77.6". The same rule is used for every
                // request in this file.
                if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                    body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
                }
                if (!edt_comment.text.isNullOrBlank()) {
                    body.promo_code = edt_comment.text.toString()
                }
                // Writes an event record holding the request body's toString to the app's log
                // store.
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        SystemUtils().uId,
                        "2.0.5",
                        "android",
                        "/apply_promo_code",
                        "payment_screen",
                        "api_request",
                        "Ride pass fragment ",
                        SystemUtils().getUnixTimeStamp(),
                        "${body.toString()}"
                    )
                )
                mViewModel.apiBuyPromoCode(body)
                dialogBuilder!!.dismiss()
            } else {
                Toast.makeText(
                    activity?.applicationContext,
                    "Please enter PromoCode ",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The view must be set before show so the dialog opens with the custom layout.
        dialogBuilder!!.setView(dialogView)
        dialogBuilder!!.show()
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar takes up no layout space.
     */
    private fun showProgressBar(shouldShow: Boolean, title: String? = null) {
        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
        }
    }


    /**
     * Requests the pass list with appId and an optional location; the result reaches the
     * apiGetPassListResultData observer. It is called from onViewCreated, from the Snackbar Retry
     * action and from perFormRetry.
     */
    @SuppressLint("HardwareIds")
    private fun fetchPass() {
        showProgressBar(true, "Fetching Passes...")
        val body = StationDataRequest()
        body.appId = SystemUtils().uId
        if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
            body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
        }
        mViewModel.apiGetPassList(
            body
        )
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "/passes_list ",
                "payment_method_screen",
                "api_request",
                "Calling Api /passes_list from ride pass fragment after add money button from renvalix cash view click",
                SystemUtils().getUnixTimeStamp(),
                "${body.toString()}"
            )
        )

    }

    /**
     * ViewModelProvider(this) scopes RidePassViewModel to this fragment. All observers use
     * viewLifecycleOwner, so they are dropped when the view is destroyed and registered again on
     * the next onViewCreated.
     */
    private fun setViewModel() {
        mViewModel =
            ViewModelProvider(this, PostLoginViewModelFactory()).get(RidePassViewModel::class.java)
        mViewModel.apiGetPassListResultData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The server message view is updated before the state branch, so it appears on
                // both success and failure.
                if (it.passListresponse != null) {
                    setMsgView(
                        it.passListresponse!!.is_error_flag(),
                        it.passListresponse!!.error_message,
                        it.passListresponse!!.alert_title
                    )
                }
                // state is a nullable Boolean; null does nothing and keeps the progress bar as it
                // is.
                when (it.state) {
                    true -> {
                        // Disable Progress if any
                        showProgressBar(false)
                        // On success passesList must be non-null, or the !! throws
                        // NullPointerException.
                        onSuccessApiPassList(it.passesList!!)
                    }
                    false -> {
                        showProgressBar(false)
                        // Messages that isValidInternet accepts open the base class's internet
                        // dialog, tagged "fetchPass". Any other message gets a long Snackbar whose
                        // Retry calls fetchPass again.
                        if (ValidationRules.isValidInternet(it.message)) {
                            showInternetDialog("fetchPass", 0)
                        } else {
                            Snackbar.make(
                                mBinding.rvRidePass,
                                "" + it.message,
                                Snackbar.LENGTH_LONG
                            ).setAction("Retry") {
                                fetchPass()
                            }.show()
                        }
                    }
                    null -> {}
                }
            }
        }
        // Progress is hidden on any non-null result, before the state is checked.
        mViewModel.apiBuyPromoCodeResultData.observe(viewLifecycleOwner) {
            if (it != null) {
                showProgressBar(false)
                if (it.promoResponse != null) {
                    setMsgView(
                        it.promoResponse!!.is_error_flag(),
                        it.promoResponse!!.error_message,
                        it.promoResponse!!.alert_title
                    )
                }
                when (it.state) {
                    true -> {
                        // Uses ?. because dialogBuilder is null if the promo dialog was never
                        // opened.
                        dialogBuilder?.dismiss()

                        val body = StationDataRequest()
                        body.appId = SystemUtils().uId

                        if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                            body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
                        }
                        Log.d("paymentapicalled","apiBuyPromoCodeResultData")
                        // The balance is refreshed through apiGetPaymentTypes only when fromHome
                        // is false; when it is true, onSuccessApiPassList re-reads the balance
                        // after a delay instead.
                        if (getActivityViewModel() != null&&getActivityViewModel()!!.fromHome==false) {
                            getActivityViewModel()!!.apiGetPaymentTypes(
                                body)
                        }
                    }
                    false -> {
                        // Messages that isValidResponse accepts are shown in a toast. Otherwise
                        // the rate-limit message is only logged, and any other message is also
                        // shown in a toast.
                        if (ValidationRules.isValidResponse(it.message)) {
                            Toast.makeText(
                                activity?.applicationContext,
                                it.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            if (it.message.equals("Too many requests, please try again later.")) {
                                Log.i(
                                    RidePassFragment::class.java.simpleName,
                                    "apiCancelQuestionsResultData " + it.message
                                )
                            } else {
                                Toast.makeText(
                                    activity?.applicationContext,
                                    it.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                    }
                    null -> {}
                }
            }
        }
        // Progress is hidden on any non-null result; a successful buy is passed on untyped, and
        // onSuccessApiBuyPass checks its type.
        mViewModel.apiBuyPassResultData.observe(viewLifecycleOwner) {
            if (it != null) {
                showProgressBar(false)
                if (it.bookResponse != null) {
                    setMsgView(
                        it.bookResponse!!.is_error_flag(),
                        it.bookResponse!!.error_message,
                        it.bookResponse!!.alert_title
                    )
                }
                when (it.state) {
                    true -> {
                        onSuccessApiBuyPass(it.bookRideResponse)
                    }
                    false -> {
                        if (ValidationRules.isValidResponse(it.message)) {
                            Toast.makeText(
                                activity?.applicationContext,
                                it.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        } else {
                            // The rate-limit text is only logged, and a message equal to "clear"
                            // shows nothing. Anything else gets an indefinite Snackbar whose Retry
                            // action does nothing except close it.
                            if (it.message.equals("Too many requests, please try again later.")) {
                                Log.i(
                                    RidePassFragment::class.java.simpleName,
                                    "apiCancelQuestionsResultData " + it.message
                                )
                            } else if (!it.message.equals("clear")) {
                               Snackbar.make(mBinding.rvRidePass, "" + it.message, Snackbar.LENGTH_INDEFINITE).setAction("Retry") {
                                }.show()
                            }
                        }

                    }
                    null -> {}
                }
            }
        }

        // Activity-scoped LiveData. When this view starts, it delivers the latest value, so a
        // result posted while another destination was on top still reaches
        // onPayTmResponseReceived.
        getActivityViewModel()!!.payTmResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                onPayTmResponseReceived(it)
            }
        }

        // Code 1 disables the screen and code 2 enables it; any other value is ignored.
        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    1 -> disableRootView()
                    2 -> enableRootView()
                }
            }
        }

    }

    /**
     * Passes the response's error flag, message and title to the activity's shared message view.
     */
    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)

    }

    /**
     * Enables adapter clicks, when an adapter exists, and recursively enables the container and
     * its children.
     */
    fun enableRootView() {
        mAdapter?.changeClick(true)
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        mAdapter?.changeClick(false)
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    /**
     * Calls fetchPass once for each entry in a copy of apiList: three pending entries give three
     * pass-list requests, and an empty list gives one. Both lists are then cleared.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        val apis = ArrayList(apiList)
        if (apis.isNotEmpty()) {
            // Every pending API is retried by refetching the pass list
            for (api in apis) {
                fetchPass()
            }
        } else {
            fetchPass()
        }
        apis.clear()
        apiList.clear()
    }

    /**
     * An empty list shows the "No pass available" text and keeps any existing adapter. A non-empty
     * list converts the data and installs a new adapter whose callbacks start a purchase or open
     * the terms.
     */
    private fun onSuccessApiPassList(passesList: ArrayList<PassesListData>) {
        if (passesList.size == 0) {
            mBinding.txtNoList.setText("No pass available")
            mBinding.txtNoList.setVisibility(View.VISIBLE)
        } else {
            mAdapter = RidePassListAdapter(
                convertData(passesList), object : PassListCallback {
                    override fun onPassClicked(id: Int) {
                        // Cleared so that doProcessPay sends this pass id as passId
                        // rather than the typed amount.
                        isBtnSubmitClick = false

                        showPaymentDialog(id)
                    }

                    override fun onViewTCClick() {
                        doTermsCond()
                    }
                })
            mBinding.rvRidePass.adapter = mAdapter
        }

        // lifecycleScope runs this on the main thread and cancels it if the fragment is destroyed
        // within the 1000 ms delay. The balance is read as it stands after the delay.
        if (getActivityViewModel()!=null&& getActivityViewModel()!!.fromHome==true){
            lifecycleScope.launch {
                delay(1000)
                if (getActivityViewModel()!!.userPaymentTypes != null) {
                    if (getActivityViewModel()!!.userPaymentTypes!!.size != 0) {
                        mBinding.tvReloadP.text =
                            "\u20b9 ${getActivityViewModel()!!.userPaymentTypes!![0].balance}"

                    }
                }
            }
        }



    }

    /**
     * When the stored mobile number equals a fixed value, only a toast is shown. Otherwise
     * TermsandconditionActivity opens with "weblink" and "title" extras.
     */
    private fun doTermsCond() {
        if (StorageUtils.fetchString("mobileNumber", "") == "8000000000") {
            ToastUtils().show("test user  not allowed")
        } else        {
            val intent = Intent(
                context,
                TermsandconditionActivity::class.java
            )
            intent.putExtra("weblink", "https://transit-app.example/TnC.html")
            intent.putExtra("title", "Terms And Conditions")
            startActivity(intent)
        }

    }

    /**
     * Builds no dialog: it logs an event record and then goes straight to showPaymentView with the
     * same passId.
     */
    private fun showPaymentDialog(passId: Int) {
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().uId,
                "2.0.5",
                "android",
                "",
                "payment_method_screen",
                "pass_item_click",
                "item click like 50 ,60  open paytm and razor pay option list",
                SystemUtils().getUnixTimeStamp(),
                "Add money screen dismiss and open method screen with paytm and razorpay option"
            )
        )

        showPaymentView(passId)


    }


    fun doBuyPCode() {
    }


    /**
     * Switches back to the pass list first, so that view is showing when navigation returns here.
     * It then registers the back-stack observer and navigates with the generated action.
     */
    private fun openPaytmFlowFragment() {
        showPassView()
        registerBackStack()
        NavigationUtils.addFragment(
            mBinding.btnSubmit,
            RidePassFragmentDirections.actionPaytmFlowFragment()
        )
    }

    /**
     * getBackStackEntry throws IllegalArgumentException when nav_pass is not on the back stack;
     * that is caught and printed, and the field stays null.
     */
    private fun registerBackStack() {
        try {
            navBackStackEntry =
                findNavController().getBackStackEntry(R.id.nav_pass)
            val backStackEntry = navBackStackEntry
            if (backStackEntry != null) {
                val observer =
                    LifecycleEventObserver { _, _ -> // Do nothing as of now
                    }
                // The observer added here does nothing. The second observer, on the view
                // lifecycle, removes it at ON_DESTROY so the back-stack entry does not keep it
                // after this view is gone.
                backStackEntry.lifecycle.addObserver(observer)
                // As addObserver() does not automatically remove the observer, we
                // call removeObserver() manually when the view lifecycle is destroyed
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        backStackEntry.lifecycle.removeObserver(observer)
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the payment method view, shows the pass list and resets isPayView, which returns the
     * back icon to navigateUp.
     */
    fun showPassView() {
        isPayView = false
        mBinding.tvTitleTool.setText("Wallet TopUp")

        mBinding.paymentMethodView.visibility = View.GONE
        mBinding.passView.visibility = View.VISIBLE

    }

    /**
     * Sets isPayView and starts a purchase with gateway "Razorpay"; it does not change which view
     * is visible.
     */
    fun showPaymentView(passId: Int) {
        isPayView = true

        doProcessPay("Razorpay", passId)
    }

    /**
     * Two request shapes: the typed amount with passId null, or the given pass id as passId.
     */
    private fun doProcessPay(title: String, passId: Int) {
        // The progress bar stays up until the apiBuyPassResultData observer hides it.
        showProgressBar(true, "Initiating Purchase...")

        if (isBtnSubmitClick) {
            val body = StationDataRequest()
            body.appId = SystemUtils().uId
            if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
            }
            body.passId = null
            body.payment_gateway = title
            body.custom_amt = mBinding.editText2.text.toString().toDouble()

            mViewModel.apiBuyPassList(
                body
            )

        } else {
            val body = StationDataRequest()
            body.appId = SystemUtils().uId
            if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
            }
            // passId comes from the tapped adapter item, and custom_amt is left unset.
            body.passId = passId
            body.payment_gateway = title

            mViewModel.apiBuyPassList(
                body
            )
        }
    }

    /**
     * Results that are not a BookRideResponse are ignored. A set razorpay_order_id opens checkout;
     * otherwise a null txnToken only shows a toast.
     */
    private fun onSuccessApiBuyPass(payResponse: Any?) {
        println(">>>>>>payResponse $payResponse")
        if (payResponse is BookRideResponse) {
            if (payResponse.razorpay_order_id != null) {
                startPaymentRazorpay(payResponse)
            } else {
                if (payResponse.txnToken == null) {
                    ToastUtils().show("Invalid Token")

                } else {
                    println(">>>>>>payResponse ${payResponse.orderId}")
                    // order_id, txn_token and amount are stored in StorageUtils before navigating,
                    // so the next fragment can read them.
                    StorageUtils.storeString("order_id", payResponse.orderId)
                    StorageUtils.storeString("txn_token", payResponse.txnToken)
                    StorageUtils.storeString("amount", payResponse.orderAmount)
                    openPaytmFlowFragment()
                    // The buy result is cleared only on this path; the checkout path leaves it as
                    // it is.
                    mViewModel.clearBuyPassResultData()

                }

            }
        }

    }

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException for a package that is not
     * installed; that is caught and logged, and false is returned.
     */
    private fun appInstalledOrNot(uri: String): Boolean {
        val pm = (context as PostLoginActivity).packageManager
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: Exception) {
            Log.i("Exception_Name", "" + e.message)
        }

        return false
    }


    private fun startPaymentRazorpay(payResponse: BookRideResponse) {
        /*
         *  You need to pass current activity in order to let Razorpay create CheckoutActivity
         */
        val activity: Activity = (activity as PostLoginActivity)
        val co = Checkout()

        try {
            val options = JSONObject()
            options.put("name", payResponse.name)
            // The server order id is kept in the activity view model for the later status
            // requests. A null orderId makes !! throw; the catch then shows a toast and
            // isRazorPayTransaction stays false.
            getActivityViewModel()!!.orderId = payResponse.orderId!!
            options.put("description", "Pass Charges")

            options.put("theme.color", "#F5591")
            options.put("currency", "INR")
            options.put("order_id", payResponse.razorpay_order_id)
            options.put("amount", 1.0 * 100)


            val preFill = JSONObject()
            preFill.put("contact", payResponse.mobile)
            options.put("prefill", preFill)

            // Checkout starts its own activity; when the user returns, onResume sees
            // isRazorPayTransaction and calls razorpayStatus.
            co.open(activity, options)
            isRazorPayTransaction = true
        } catch (e: Exception) {
            Toast.makeText(activity, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }

    /**
     * A true state confirms a payTmResponse with the server. A false state ends the pending
     * checkout and reports a decline. A null state does nothing.
     */
    private fun onPayTmResponseReceived(result: PaymentResultData) {
        if (result.state == true) {
            if (result.payTmResponse != null) {
                showProgressDialog(true, "Confirming Payment")
                // The confirmation observer is re-registered before the request is sent, so the
                // result is handled by exactly one fresh observer.
                validatePaymentResponseHandler()
                val body = TransactionStatusRequest()
                if (!result.payTmResponse!!.orderID.isNullOrBlank()) {
                    body.orderID = result.payTmResponse!!.orderID
                }
                body.appID = SystemUtils().uId
                body.txnType = "pass_paytm"
                if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                    body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
                }
                // Hiding and then showing the dialog again replaces its message text with the new
                // one.
                showProgressDialog(false)
                showProgressDialog(true, " Confirm payment. Please wait.")
                getActivityViewModel()!!.apiConfirmPayment(
                    body
                )
                // The response is cleared after the request is sent, so the same result is not
                // confirmed again when payTmResponse is observed anew.
                getActivityViewModel()!!.clearPayTmResponse()
            }
            if (result.razorpayResponse != null) {
                Toast.makeText(activity, "Confirming Payment", Toast.LENGTH_SHORT).show()
                validatePaymentResponseHandler()
                val body = TransactionStatusRequest()
                // The order id comes from the activity view model, where startPaymentRazorpay
                // stored it, not from the payment callback.
                if (!getActivityViewModel()!!.orderId.isNullOrBlank()) {
                    body.orderID = getActivityViewModel()!!.orderId
                }
                body.appID = SystemUtils().uId
                body.txnType = "pass_razorpay"
                if (!result.razorpayResponse!!.orderId.isNullOrBlank()) {
                    body.razorpay_order_id = result.razorpayResponse!!.orderId
                }
                if (!result.razorpayResponse!!.paymentId.isNullOrBlank()) {
                    body.razorpay_payment_id = result.razorpayResponse!!.paymentId
                }
                if (!result.razorpayResponse!!.signature.isNullOrBlank()) {
                    body.razorpay_signature = result.razorpayResponse!!.signature
                }
                if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                    body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
                }
                val notificationManagerCompat =
                    NotificationManagerCompat.from(context as PostLoginActivity)
                notificationManagerCompat.areNotificationsEnabled()


            }
        } else if (result.state == false) {
            showProgressDialog(false)
            // Stops onResume from sending further status requests for this checkout.
            isRazorPayTransaction = false
            Toast.makeText(activity, "Payment Declined", Toast.LENGTH_SHORT).show()
            getActivityViewModel()!!.clearPayTmResponse()
        }
    }

    /**
     * Reached from onResume after a checkout. It sends the stored orderId, if non-blank, with
     * txnType "pass_razorpay". Because onPaymentBuy resets orderId to "", a later call sends no
     * orderID.
     */
    private fun razorpayStatus() {
        Toast.makeText(activity, "Confirming Payment", Toast.LENGTH_SHORT).show()
        validatePaymentResponseHandler()
        val body = TransactionStatusRequest()
        if (!getActivityViewModel()!!.orderId.isNullOrBlank()) {
            body.orderID = getActivityViewModel()!!.orderId
        }
        body.appID = SystemUtils().uId
        body.txnType = "pass_razorpay"
        showProgressDialog(false)
        showProgressDialog(true, " Confirm payment. Please wait.")
        getActivityViewModel()!!.apiRazoryPay_Payment_transaction(
            body
        )
        getActivityViewModel()!!.clearPayTmResponse()
    }

    /**
     * Called from onPayTmResponseReceived and razorpayStatus, possibly many times; removeObservers
     * for this owner keeps the count of confirmation observers at one.
     */
    private fun validatePaymentResponseHandler() {
        // Remove existing observers before registering again
        getActivityViewModel()!!.apiConfirmPaymentResultData.removeObservers(viewLifecycleOwner)
        // Now register again an observer
        getActivityViewModel()!!.apiConfirmPaymentResultData.observe(viewLifecycleOwner) {
            // it is assumed non-null here, and a non-null response updates the activity message
            // view before the state branch.
            if (it.response != null) {
                setMsgView(it.response!!.is_error_flag(), it.response!!.error_message, it.response!!.alert_title)
            }

            when {
                // On success the dialog is hidden and the result is cleared before onPaymentBuy
                // navigates up; payment types are refreshed only when fromHome is false.
                it.state == true -> {
                    // Disable Progress if any
                    showProgressDialog(false)
                    isPayConfirm = true
                    getActivityViewModel()!!.clearConfirmPayResultData()

                    val body = StationDataRequest()
                    body.appId = SystemUtils().uId

                    if (!getActivityViewModel()!!.latitude.isNullOrBlank()) {
                        body.currentLocation = getActivityViewModel()!!.latitude +","+getActivityViewModel()!!.longitude
                    }

                    Log.d("paymentapicalled","validatePaymentResponseHandler")
                    if (getActivityViewModel() != null&&getActivityViewModel()!!.fromHome==false) {
                        getActivityViewModel()!!.apiGetPaymentTypes(
                            body
                        )
                    }
                    onPaymentBuy()
                }
                // Both progress indicators are hidden, and message must be non-null, or the !!
                // throws before the result is cleared.
                it.state == false -> {
                    showProgressBar(false)
                    showProgressDialog(false)
                    SnackBarUtils().show(mBinding.passView, it.message!!)
                    getActivityViewModel()!!.clearConfirmPayResultData()
                }
            }
        }
    }

    /**
     * Clears orderId, then swaps nav_pass for paymentWalletFragment through NavigationUtils.
     */
    private fun openWalletFragment() {
        getActivityViewModel()!!.orderId = ""
        NavigationUtils.replaceFragment(
            mBinding.rvRidePass, R.id.nav_pass,
            R.id.paymentWalletFragment
        )
    }

    /**
     * Clears the stored order id so a later status request cannot reuse it, then leaves this
     * screen.
     */
    fun onPaymentBuy() {
        getActivityViewModel()!!.orderId = ""
        findNavController().navigateUp()
    }

    /**
     * A null list gives an empty result. Each field is copied only when present, and a name only
     * when it is non-blank, so RidePassItem keeps its defaults otherwise.
     */
    private fun convertData(passesList: ArrayList<PassesListData>?): ArrayList<RidePassItem> {
        val list: ArrayList<RidePassItem> = ArrayList()
        passesList?.let {
            for (item in passesList) {
                val ridePassItem =
                    RidePassItem()
                item.id?.let {
                    ridePassItem.passId = item.id
                }
                if (!item.name.isNullOrBlank()) {
                    ridePassItem.passName = item.name
                }
                item.validity?.let {
                    // For example, a validity of 30 becomes "Valid for 30 days".
                    ridePassItem.passValidity = "Valid for " + item.validity + " days"
                }
                item.price?.let {
                    ridePassItem.offerPrice = item.price
                }
                item.discount?.let {
                    ridePassItem.discount = item.discount
                }
                item.value?.let {
                    ridePassItem.oldPrice = item.value
                }
                // The offer text is set only when both value and price exist and value is greater
                // after toInt; for example, value 500 and price 450 give "Rs.50 Flat Discount",
                // while equal or lower values leave it unset.
                item.price?.let {
                    item.value?.let {
                        if (item.value!!.toInt() > item.price!!.toInt()) {
                            ridePassItem.passOffer =
                                "Rs." + (item.value!!.toInt() - item.price!!.toInt()) + " Flat Discount"
                        }
                    }
                }
                item.comment?.let {
                    ridePassItem.comment = item.comment
                }
                item.url?.let {
                    ridePassItem.url = item.url
                }
                item.value?.let {
                    ridePassItem.oldPrice = item.value
                }
                list.add(ridePassItem)
            }
        }
        return list
    }
}
