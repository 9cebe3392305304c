/*
 * Shows the list of payment methods, either as a picker that hands the chosen method back to the
 * previous screen or as a wallet view when the activity's nav-click flag is set. onCreateView
 * creates the fragment's own pass view model, registers observers and calls fetchData. fetchData
 * watches the shared activity view model's payment-type result and rebuilds the adapter on each
 * successful result. Selecting a method writes its name, id and balance into the previous back
 * stack entry's saved state under the companion keys. A successful promo-code reply sends a fresh
 * payment-type request on the activity view model, and that result comes back through the same
 * observer.
 */
package com.torreren.ride.view.postlogin.ride.payment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindRidePass
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.payment.PaymentType
import com.torreren.ride.model.payment.PromoCodeRequest
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.stats.pass.RidePassViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.model.ride.RideStatusResponse

/**
 * Many methods cast activity to PostLoginActivity without a check, so this fragment must be hosted
 * by that activity or those calls throw ClassCastException.
 */
class PaymentTypesFragment : BaseFragment() {

    /**
     * Fragment-scoped view model created in init; it carries the promo-code request and its
     * result.
     */
    private lateinit var mViewModel: RidePassViewModel
    private lateinit var mBinding: BindRidePass
    /**
     * Set once fetchData has asked the activity for payment types in wallet mode, so later
     * fetchData calls in the same instance skip that request; nothing in this fragment resets it.
     */
    var mApiStarted: Boolean = false
    /**
     * Records which branch loadAdapter took and is passed to the adapter: true in wallet mode,
     * false in picker mode.
     */
    var fromWallet: Boolean = false
    private var mAdapter: PaymentTypesListAdapter? = null
    /**
     * Holds the promo-code dialog so the done and cancel handlers, the promo result observer and
     * onDestroyView can dismiss it; each openPromocodeDialog call replaces it.
     */
    private var dialogBuilder: AlertDialog? = null
    companion object {
        /**
         * Keys written into the previous back stack entry's SavedStateHandle when a type is
         * selected; the receiving screen must read the same strings.
         */
        const val requestPaymentType = "PAYMENT_TYPE"
        const val requestPaymentTypeId = "PAYMENT_TYPE_ID"
        const val requestPaymentBalance = "PAYMENT_BALANCE"
        const val requestNewPass = "NewPass"
    }
    /**
     * Filled by registerBackStack with the paymentTypeFragment entry when the pass screen is
     * opened from picker mode.
     */
    private var navBackStackEntry: NavBackStackEntry? = null


    /**
     * Runs on every return to the fragment, so the toolbar text and click listeners are reapplied
     * each time. The picker title is set first and then overwritten when the nav-click flag marks
     * wallet mode, which also hides the activity's own toolbar.
     */
    override fun onResume() {
        super.onResume()

        (activity as PostLoginActivity).toggleToolbar(true)
        mBinding.toolbar.visibility = View.VISIBLE
        mBinding.tvTitle.text = "PAYMENT METHOD"
        mBinding.ivBack.setOnClickListener {
            // Clears the wallet flag before going up, so the screen below does not still see
            // wallet mode.
            activityViewModel!!.setNavClick(false)
            findNavController().navigateUp()
        }
        mBinding.ivHelpCommon.setOnClickListener { (activity as PostLoginActivity).openWhatsappHelp() }
        if (activityViewModel!!.isNavClick()) {
            (activity as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
            mBinding.tvTitle.text = "WALLET"
        }

        // A stored TransactionComplete flag makes the activity refetch payment types, and the flag
        // is then reset. The refetch therefore happens only on the first resume after the flag was
        // set.
        if (StorageUtils.fetchBoolean("TransactionComplete", false)) {
            (activity as PostLoginActivity).getPaymentTypes("Paymenttype1")
            StorageUtils.storeBoolean("TransactionComplete", false)
        }
    }


    /**
     * init runs before fetchData so the promo and ride-status observers exist before any
     * payment-type request is sent. fetchData runs only when activityViewModel is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.common_list_view, container, false)
        createActivityModel()
        init()
        if (activityViewModel != null) {

            fetchData()

        }

        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.ivHelpCommon)

        return mBinding.root
    }

    /**
     * Clears the cached payment-type response when the cached list is non-empty, then registers
     * the result and message-view observers. fetchData is called again from retries and error
     * dialogs.
     */
    private fun fetchData() {
        if (activityViewModel!!.userPaymentTypes != null) {
            if (activityViewModel!!.userPaymentTypes?.size != 0) {
                activityViewModel!!.clearPaymetTypeResponse()
            }
        }
        // Removing earlier observers first keeps repeated fetchData calls from stacking duplicate
        // observers on the same LiveData.
        activityViewModel!!.apiGetPaymentTypesResultData.removeObservers(viewLifecycleOwner)
        activityViewModel!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner) {
            when (it) {
                null -> {

                }
                else -> {
                    // Any server message in the response is passed to the activity's message view
                    // before the state is examined.
                    it?.paymenttypeResponse?.let { it1 -> setMsgView(it1.is_error_flag, it1.error_message!!, it1.alert_title) }

                    // state is a nullable Boolean, so a null state leaves the progress view and
                    // the list unchanged.
                    if (it.state == true) {
                        showProgressBar(false)

                        loadAdapter()
                        // loadAdapter builds a new adapter from the cached userPaymentTypes, so
                        // the list shows whatever the activity model holds at that moment.
                        mAdapter!!.notifyDataSetChanged()
                    } else if (it.state == false) {
                        showProgressBar(false)
                        // An internet failure opens the retry dialog tagged "fetchData". A message
                        // that passes isValidResponse gets a Retry button, and anything else gets
                        // an Ok button, because showErrorMsg retries only when from lacks
                        // "nothing".
                        if (ValidationRules.isValidInternet(it.message)) {
                            showInternetDialog("fetchData", 0)
                        } else if (ValidationRules.isValidResponse(it.message)) {
                            showErrorMsg(it.message!!, "Renvalix", "fetchData")
                        } else {
                            showErrorMsg(it.message!!, getString(R.string.app_name), "nothing")
                        }
                    }
                }
            }
        }

        // In wallet mode the fragment sends the request itself, at most once per instance. In
        // picker mode it relies on whatever request fills the observed data.
        if (activityViewModel!!.isNavClick() && !mApiStarted) {
            mApiStarted = true
            (activity as PostLoginActivity).getPaymentTypes("Paymenttype2")
        }

        activityViewModel!!.toggleMsgView.removeObservers(viewLifecycleOwner)
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner) {

            // 1 blocks the list and adapter clicks while a message view is showing, 2 unblocks
            // them, and other values are ignored.
            when (it) {
                1 -> {
                    disableRootView()

                }
                2 -> {
                    enableRootView()

                }
            }
        }

    }

    /**
     * Uses the activity's bottom message panel: it dims the background, disables the whole drawer
     * layout and shows msg under the alert_name subtitle. title is used only when the button is
     * tapped, where it is passed to showMsgView. A from value containing "nothing" gives an Ok
     * button; any other value gives Retry.
     */
    fun showErrorMsg(msg: String, title: String, from: String) {

        (activity as PostLoginActivity).mBinding.bacDimLayout.visibility = View.VISIBLE
        (activity as PostLoginActivity).setMsgView(true)
        SystemUtils().setViewAndChildrenEnabled((activity as PostLoginActivity).mBinding.drawerLayout, false)

        (activity as PostLoginActivity).mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        (activity as PostLoginActivity).mBinding.tvSubTitlePost.text = (getString(R.string.alert_name))
        if (from.contains("nothing")) {
            (activity as PostLoginActivity).mBinding.btnCancelPost.text = "Ok"
        } else
            (activity as PostLoginActivity).mBinding.btnCancelPost.text = "Retry"


        (activity as PostLoginActivity).mBinding.tvMsgPost.text = msg
        (activity as PostLoginActivity).mBinding.btnCancelPost.setOnClickListener {

            (activity as PostLoginActivity).setMsgView(false)
            (activity as PostLoginActivity).showMsgView(2, msg, title)
            // Retry asks the activity for payment types again and calls fetchData, which
            // re-registers the observers so the new result reaches this screen.
            if (!from.contains("nothing")) {
                (activity as PostLoginActivity).getPaymentTypes("Paymenttype2")
                fetchData()
            }
        }
    }

    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    /**
     * Enabling or disabling both the adapter's click handling and every view in the container
     * blocks taps at both levels.
     */
    fun enableRootView() {
        mAdapter?.changeClick(true)
        SystemUtils().setViewAndChildrenEnabled((mBinding.container), true)
    }

    fun disableRootView() {
        mAdapter?.changeClick(false)
        SystemUtils().setViewAndChildrenEnabled((mBinding.container), false)
    }

    /**
     * Creates the local view model and registers two observers tied to viewLifecycleOwner, so both
     * stop when the view is destroyed.
     */
    private fun init() {
        mViewModel = ViewModelProvider(this, PostLoginViewModelFactory()).get(RidePassViewModel::class.java)

        // On success the dialog is dismissed and payment types are requested again with the app
        // id. When latitude is known, the location is sent as "lat,lng": latitude "12.9" and
        // longitude "77.6" give "12.9,77.6". The promo data is cleared after a success or a
        // failure so an old result is not handled again.
        mViewModel.apiBuyPromoCodeResultData.observe(viewLifecycleOwner) {
            when (it) {
                null -> {

                }
                else -> {
                    it?.promoResponse?.let { it1 -> setMsgView(it1.is_error_flag, it1.error_message, it1.alert_title) }
                    if (it.state == true) {
                        dialogBuilder!!.dismiss()
                        showProgressBar(false)
                        val stationDataRequest = StationDataRequest()
                        stationDataRequest.appId = SystemUtils().uId
                        if (!activityViewModel!!.latitude.isNullOrBlank()) {
                            stationDataRequest.currentLocation = "${activityViewModel!!.latitude},${activityViewModel!!.longitude}"
                        }
                       // This goes through the activity model, so its result reaches the fetchData
                       // observer and rebuilds the list.
                       activityViewModel!!.apiGetPaymentTypes(stationDataRequest)
                        mViewModel.clearBuyPromoCodeData()

                    } else if (it.state == false) {
                        showProgressBar(false)
                        // A message passing isValidResponse is toasted. Any other message is
                        // toasted unless it exactly equals the rate-limit text, compared
                        // case-sensitively, which is only logged.
                        if (ValidationRules.isValidResponse(it.message)) {
                            Toast.makeText(activity?.applicationContext, it.message, Toast.LENGTH_LONG).show()
                        } else {
                            if("Too many requests, please try again later.".equals(it.message,false)){
                                Log.i("RidePassFragment","apiCancelQuestionsResultData "+it.message)
                            }
                            else{
                                Toast.makeText(activity?.applicationContext, it.message, Toast.LENGTH_LONG).show()

                            }
                        }
                        mViewModel.clearBuyPromoCodeData()
                    }
                }
            }
        }

        // A ride-status failure shows a snackbar anchored on the help icon. A success goes to
        // onSuccessRideStatus, which may leave this screen.
        activityViewModel!!.apiRideStatusResultData.observe(viewLifecycleOwner) {
            when (it) {
                null -> {

                }
                else -> {
                    it?.baseresponse?.let { it1 -> setMsgView(it1.is_error_flag, it1.error_message, it1.alert_title) }

                    if (it.state == true) {
                        onSuccessRideStatus(it.response, it.message)
                    } else if (it.state == false) {
                        val snack = Snackbar.make(mBinding.ivHelpCommon, "" + it.message, Snackbar.LENGTH_LONG)
                        snack.show()
                    }

                }
            }
        }


    }


    /**
     * Only toggles the progress view; the loader GIF itself is loaded in onViewCreated.
     */
    private fun showProgressBar(b: Boolean, msg: String? = null) {
        when (b) {
            true -> mBinding.progress.visibility = View.VISIBLE
            false -> mBinding.progress.visibility = View.GONE
        }
    }

    /**
     * Leaves the screen by simulating a back tap, which also clears the wallet flag. An active
     * ride (isActiveRide 1) does this unless currentScreen contains "onBoard". Otherwise a
     * completed ride (isCompleteRide 1) does it unless currentScreen contains "onFinish".
     * Responses of any other type do nothing.
     */
    private fun onSuccessRideStatus(response: Any?, message: String?) {
        when (response) {
            is RideStatusResponse -> {
                when (response.isActiveRide) {
                    1 ->
                        if (!activityViewModel!!.currentScreen.contains("onBoard")) {
                            mBinding.ivBack.performClick()
                        }
                    else -> when (response.isCompleteRide) {
                        1 ->
                            if (!activityViewModel!!.currentScreen.contains("onFinish")) {
                                mBinding.ivBack.performClick()
                            }
                    }
                }
            }
        }
    }

    /**
     * Requests payment types again, then calls fetchData once per entry in apiList, or once if
     * apiList is empty. Two entries give two calls, yet only one observer remains because
     * fetchData removes earlier ones first. Both lists are cleared at the end.
     */
    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        (activity as PostLoginActivity).getPaymentTypes("Paymenttype2")
        val localList = arrayListOf<String>().apply { addAll(apiList) }
        when {
            localList.isNotEmpty() -> {
                localList.map {
                    fetchData()
                }
            }
            else -> fetchData()
        }
        localList.clear()
        apiList.clear()
    }

    /**
     * Sets a vertical layout manager before any adapter is attached and starts the loader GIF.
     * With no cached payment types fetchData runs again; otherwise loadAdapter shows the cached
     * list. Exceptions here are printed and swallowed, so a failing loadAdapter leaves the list
     * empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("paymenttype", "active")

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        mBinding.rvRidePass.layoutManager = linearLayoutManager

        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.ivLoader)
        try {
            if (activityViewModel!!.userPaymentTypes == null)
                fetchData()
            else{

                if (activityViewModel!!.userPaymentTypes == null) {
                    if(activityViewModel!!.userPaymentTypes!!.size != 0)
                    loadAdapter()
                } else
                    loadAdapter()
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }


        // Records a page-load event tagged wallet_screen in both picker and wallet mode.
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.getPageLoadEvent(), RenvaLixApp.getLoadType(),HashMap<String,String>().apply { put("screen_name","wallet_screen") })

    }


    /**
     * Builds the shown list from userPaymentTypes, which must be non-null here. In wallet mode,
     * entries whose getTypeVal equals either of the two checked values are logged and left out,
     * and fromWallet becomes true. In picker mode every entry is kept. Both branches attach an
     * adapter with the same callback behaviour.
     */
    private fun loadAdapter() {
        val paymentTypelist = arrayListOf<PaymentType>()
        if(activityViewModel!!.isNavClick()){
            fromWallet = true
            for (types in activityViewModel!!.userPaymentTypes!!) {
                if (types.getTypeVal() == "Paytm") {
                    Log.i("PaymentTypeListAdapter", "onBindViewHolder " + types.getTypeVal())
                } else if (types.getTypeVal() == "Razorpay") {
                    Log.i("PaymentTypeListAdapter", "onBindViewHolder " + types.getTypeVal())

                } else {
                    paymentTypelist.add(types)
                }
            }
            mAdapter = PaymentTypesListAdapter(activity,fromWallet,activityViewModel, paymentTypelist, object :
                PaymentTypeCallback {
            // The three values are written in both modes. isNavClick is read at tap time, and only
            // when it is false does the fragment navigate up, so in wallet mode the screen stays
            // open.
            override fun onPaymentSelected(type: PaymentType) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentType,type.getName()
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentTypeId,type.getId()
                )

                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentBalance,type.getBalance()
                )
                if (activityViewModel!!.isNavClick()){
                    Log.i("PaymentTypeFrag","walletlclick")
                }else{
                    findNavController().navigateUp()
                }

                // The detail string logs the chosen type name and id.
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","","payment_method_screen",
                    "paymentmethod_click","payment type view click like renvalix cash, paytm ",SystemUtils().unixTimeStamp,"payment type: ${type.getName()} , payment typeid : ${type.getId()}"))

            }

            // Taps from the list open the promo-code dialog or the pass screen.
            override fun onPromoCodeBuy() {
                openPromocodeDialog()
            }
            override fun onPaymentBuy() {
                openPassFrag()
            }


        })
                mBinding.rvRidePass.adapter = mAdapter
    }else{
        // Picker mode: every cached type is shown, and a selection returns to the previous screen.
        fromWallet = false
        paymentTypelist.addAll(activityViewModel!!.userPaymentTypes!!)
        mAdapter = PaymentTypesListAdapter(activity,fromWallet,activityViewModel, paymentTypelist, object :
            PaymentTypeCallback {
            override fun onPaymentSelected(type: PaymentType) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentType,type.getName()
                )
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentTypeId,type.getId()
                )

                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    requestPaymentBalance,type.getBalance()
                )
                if (activityViewModel!!.isNavClick()){
                    Log.i("PaymentTypeFrag","walletlclick")
                }else{
                    findNavController().navigateUp()
                }

                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","","payment_method_screen",
                    "paymentmethod_click","payment type view click like renvalix cash, paytm ",SystemUtils().unixTimeStamp,"payment type: ${type.getName()} , payment typeid : ${type.getId()}"))

            }

            override fun onPromoCodeBuy() {
                openPromocodeDialog()
            }

            override fun onPaymentBuy() {
                openPassFrag()
            }


        })
        mBinding.rvRidePass.adapter = mAdapter

    }


    }

    /**
     * Logs the tap, then registers the back stack entry before navigating with actionBuyPass, but
     * only in picker mode.
     */
    fun openPassFrag() {

        RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","","payment_method_screen",
            "addmoneybutton_click","add money button click",SystemUtils().unixTimeStamp,"Renvalix cash view add money button click "))
        if(!activityViewModel!!.isNavClick())
          registerBackStack()
        NavigationUtils.addFragment(
            mBinding.rvRidePass, PaymentTypesFragmentDirections.actionBuyPass()
        )
    }

    /**
     * getBackStackEntry throws when paymentTypeFragment is not on the back stack, and that
     * exception is printed and ignored. The empty observer added to the entry's lifecycle is
     * removed when this fragment's view is destroyed, so it does not stay attached after the view
     * is gone.
     */
    private fun registerBackStack() {
        try {
            navBackStackEntry = findNavController().getBackStackEntry(R.id.paymentTypeFragment)
            navBackStackEntry?.let {
                // Placeholder observer, detached again when the view is destroyed
                val observer = LifecycleEventObserver { _, _ ->
                }

                it.lifecycle.addObserver(observer)

                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        it.lifecycle.removeObserver(observer)

                    }
                })
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new dialog on each call and stores it in dialogBuilder for the result observer and
     * onDestroyView. The layout is inflated with a null parent, so the root layout params of
     * custom_dialog_layout are not applied.
     */
    private fun openPromocodeDialog(){
        RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","","payment_method_screen",
            "couponcode_viewopen","if coupon code selected open dialog with done and cancel button",SystemUtils().unixTimeStamp,"payment type fragment open with coupon dilaog "))
        dialogBuilder = AlertDialog.Builder(activity).create()
        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_dialog_layout, null)
        val editText = dialogView.findViewById(R.id.edt_comment) as EditText
        val btnDone = dialogView.findViewById(R.id.buttonSubmit) as TextView
        val btnCancel = dialogView.findViewById(R.id.buttonCancel) as TextView
        btnCancel.setOnClickListener {
            dialogBuilder!!.dismiss()
            RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","","payment_method_screen",
                "cancelbutton_click","if coupon code enter call api //apply_promo_code",SystemUtils().unixTimeStamp,"payment type fragment open with coupon dilaog . cancel button click"))
        }
        btnDone.setOnClickListener {
            // An empty or whitespace-only field shows a toast and keeps the dialog open.
            if (!editText.text.isNullOrBlank()) {

                // The promo result observer hides this progress view again.
                showProgressBar(true, "Fetching Passes...")
                var buyRequest = PromoCodeRequest()

                buyRequest.appId = SystemUtils().uId
                if (!editText.text.isNullOrBlank()) {
                    buyRequest.promo_code = editText.text.toString()
                }

                // Location is sent only when latitude is non-blank; longitude is not checked.
                if(!activityViewModel!!.latitude.isNullOrBlank()) {
                    buyRequest.currentLocation = "${activityViewModel!!.latitude},${activityViewModel!!.longitude}"
                }
                mViewModel.apiBuyPromoCode(buyRequest)

                // The request object's toString is stored as the log detail.
                RenvaLixApp.insertLogIntoDB(EventRecord(SystemUtils().uId,"2.0.5","android","/apply_promo_code","payment_method_screen",
                    "api_request","Calling Api /apply_promo_code",SystemUtils().unixTimeStamp,"${buyRequest}"))
                // The dialog closes as soon as the request is sent; the success observer dismisses
                // it again, which has no further effect.
                dialogBuilder!!.dismiss()
            } else {
                Toast.makeText(requireContext(), "Please enter PromoCode ", Toast.LENGTH_LONG).show()
            }
        }
        dialogBuilder!!.setView(dialogView)
        dialogBuilder!!.show()
    }

    override fun onDestroyView() {
        // Dismissing here keeps an open promo dialog from staying on screen after the view is
        // gone.
        dialogBuilder?.dismiss()
        super.onDestroyView()
    }

}
