package com.torreren.ride.view.postlogin.ride.book

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.razorpay.Checkout
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.BookRideResponse
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.evs.EvsData
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.model.payment.TransactionStatusRequest
import com.torreren.ride.model.ride.AssignDriverRequest
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.PaymentResultData
import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

class BookRideFragment : BaseFragment() {
    private lateinit var mViewModel: BookRideViewModel

    private lateinit var mHomeViewModel: HomeViewModel

    private lateinit var mBinding: BookRideNewBinding
    /**
     * Per-seat prices for each vehicle type, copied from each evs_data entry's price by
     * setbookingBottomSheetDetails or setbookingBottomSheetDetailsPrivate. setAmount and
     * setAmountCar multiply them by the seat count, and set*DetailsOnClick copies them into
     * seat_price. They stay 0.0 until an EVS response has been rendered, so booking before that
     * prices the ride at zero.
     */
    private var pricePerSeatCar: Double = 0.0
    private var pricePerSeatAuto: Double = 0.0
    private var pricePerSeatScooter: Double = 0.0

    /**
     * Undiscounted prices from real_price, filled in the same loops as the per-seat prices. They
     * are shown struck through only when the matching isDiscounted flag equals 1, and they are
     * scaled by the seat count in the same way as the selling price.
     */
    private var realPricePerSeatsScooter: Double = 0.0
    private var realPricePerSeatsCar: Double = 0.0
    private var realPricePerSeatsAuto: Double = 0.0

    /**
     * is_discounted values from the EVS data. Only the value 1 shows the struck-through real
     * price; null or any other value hides that view.
     */
    private var isDiscountedBike: Int? = null
    private var isDiscountedAuto: Int? = null
    private var isDiscountedCar: Int? = null

    /**
     * Balance of the chosen Wallet or Voucher payment type, or null for any other type.
     * bookYourTrip refuses to book when it is exactly 0.0, so a null value never blocks a booking.
     */
    private var selectedprice: Double? = null
    /**
     * Id of the chosen payment type, taken from the first entry of the user's payment types or
     * from the back stack entry; bookYourTrip copies it into the request only when it is non-null.
     */
    private var paymentTypeId: Int? = null
    /**
     * Amount charged for the selected vehicle and seat count, later read by startPaymentRazorpay.
     * Example: 3w at 25.0 per seat with 2 seats gives 50.0, which the checkout options carry as
     * 5000.0.
     */
    private var seat_price: Double = 0.0
    /**
     * Number of pending-status re-polls done by validatePaymentResponseHandler. Book Now resets it
     * to 0, so each booking gets up to four re-polls before the cancelled message appears.
     */
    var counter = 0

    /**
     * Views and timer of the no-driver dialog, kept in fields so the countdown and hideTimerView
     * can reach them after showNoDriverDialog returns.
     */
    var editTimerDialog: AppCompatTextView? = null
    var cTimer: CountDownTimer? = null
    var btnSubmitDialog: AppCompatButton? = null
    var dialogBuilderDialog: AlertDialog? = null
    /**
     * Set when a no-driver dialog starts its countdown and cleared by every button in that dialog;
     * while true, a further dialog is shown without starting a second timer.
     */
    var isDialogCreated = false
    /**
     * Vehicle type placed at the top by rearrangeViewsBasedOnSequence. set4wDetailsOnClick,
     * set3wDetailsOnClick and set2wDetailsOnClick read it to choose which card gets which
     * background; while it is empty those setters change no backgrounds.
     */
    var vehicleOnTop: String = ""
    /**
     * Gender options for spinner1. Index 0 is a placeholder, so updateButtonState counts only
     * positions above 0 as a choice and the listener stores an empty selectedItem for it.
     */
    var spinnerArray = ArrayList<String>()
    var act: PostLoginActivity? = null
    /**
     * Sent as txnType in the Paytm confirmation request, but only when it is not blank.
     */
    var tnxtype: String = ""
    /**
     * Set true by the source/destination observer just before onSuccessApiCheckSD runs, which is
     * the only condition that method checks before switching to private mode. The failure branch
     * that still reports isservicable equal to 1 sets it back to false.
     */
    var privateAreaService: Boolean = false
    private var paymentType: String? = null
    /**
     * Set true just before the Razorpay checkout opens; onResume then polls the payment status
     * through razorpayStatus, and a payment result with state false resets it.
     */
    var isRazorPayTransaction: Boolean = false
    /**
     * Pickup label last shown, set from sel_pickup_name or the fixed text Current Location in
     * setSharedRideData. The private layout reuses it when no vehicle is available.
     */
    var selPickup: String? = null
    /**
     * Holds the drop name last shown in tvDropLocation.
     * Stays null until a drop location is selected.
     */
    var selDrop: String? = null

    /**
     * Back stack entry of this booking destination, captured before the payment type or Paytm
     * screen opens. handleBackStackData reads the PAYMENT_TYPE, PAYMENT_TYPE_ID and
     * PAYMENT_BALANCE values saved on it.
     */
    private var navBackStackEntry: NavBackStackEntry? = null

    /**
     * Reset to false at the start of each bottom-sheet fill and set true only when 4w appears in
     * available_ev.
     */
    var isCarAvailable: Boolean? = false

    /**
     * Re-evaluates the Proceed button on every edit of the name field, because the button needs
     * both a non-empty name and a real gender choice.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateButtonState()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false; the fragment framework attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_book, container, false)
        mBinding.handler = this
        // The context is cast straight to PostLoginActivity, so this fragment can only run inside
        // that activity; any other host throws ClassCastException here.
        val postLoginActivity = context as PostLoginActivity
        postLoginActivity.changeToolbarCommonTitle("Book Your Ride", true)

        createActivityModel()

        (activity as PostLoginActivity).toggleToolbar(true)

        // activityViewModel is dereferenced with !! from here on, so it has to be non-null once
        // createActivityModel has run.
        if (activityViewModel!!.selectedStation.isNullOrBlank().not()) {
            var destloc = activityViewModel!!.selectedStation!!.split(",")
        }

        if (activityViewModel!!.selectedStop.isNullOrBlank().not()) {
            var destloc = activityViewModel!!.selectedStop!!.split(",")
        }

        mBinding.progressbars.setTag(R.id.evdezo_ignore_view, true)
        mBinding.bacDimsLayoutProgress.setTag(R.id.evdezo_ignore_view, true)
        mBinding.apply {
            buttonEffect(ivHelp)
            buttonEffect(ivBack)
            buttonEffect(ivHome)
            buttonEffect(tvPaymentType)

            buttonEffect(linShareNonSelcTab)
            buttonEffect(linPrivateNonSelcTab)
            buttonEffect(buttonSubmit)
            buttonEffect(ivEditDestShare)
            buttonEffect(ivEditDestPrivate)
        }


        StorageUtils.storeInt("app_logstart", 1)
        postLoginActivity.callLogsTimerStart()

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val paramsnewextra = HashMap<String, String>()
        paramsnewextra["screen_name"] = "ride_detail_screen"
        // Records a page-load event for ride_detail_screen each time the view is created,
        // including after returning from another screen.
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            paramsnewextra
        )
        act = (activity as PostLoginActivity)

        // Proceed starts disabled; only updateButtonState, driven by the name watcher and the
        // gender spinner, enables it again.
        mBinding.btnProceed.isEnabled = false

        mBinding.etYourName.addTextChangedListener(textWatcher)

        // The list is rebuilt on each view creation, so recreating the view does not append the
        // four entries a second time.
        spinnerArray = ArrayList()
        spinnerArray.add("Select Gender")
        spinnerArray.add("Male")
        spinnerArray.add("Female")
        spinnerArray.add("I'd Rather not Say")

        val customAdapter =
            ArrayAdapter(
                activity as PostLoginActivity,
                android.R.layout.simple_spinner_item,
                spinnerArray
            )
        customAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        mBinding.spinner1.adapter = customAdapter

        mBinding.spinner1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                // updateButtonState reads the spinner position itself, so it can run before the
                // choice is copied into the view model.
                updateButtonState()

                // Position 0 is the "Select Gender" placeholder
                if (position == 0) {
                    // An empty selectedItem is what isFormValid treats as no gender chosen. The
                    // placeholder branch leaves etGender holding any earlier text.
                    activityViewModel?.setSelectedItem("")
                } else {
                    activityViewModel?.setSelectedItem(spinnerArray[position])
                    mBinding.etGender.setText(activityViewModel?.selectedItem)
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

        // The profile dialog opens only when isProfileComplete() returns exactly 0; null or any
        // other value skips it. The stored payment-type result is cleared before setViewModel
        // attaches its observer further down.
        if (activityViewModel?.isProfileComplete() == 0) {
            activityViewModel!!.clearPaymetTypeResponse()
            val paramsnew = HashMap<String, String>()
            paramsnew["screen_name"] = "profile_dialog_screen"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.pageLoadEvent,
                RenvaLixApp.loadType,
                paramsnew
            )

            openProfileUpdate()
        }

        // Both loader views play the same raw GIF. Glide.with(this) ties the load to this
        // fragment's lifecycle, so it stops when the fragment is destroyed.
        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.circleprogressbar as ImageView)

        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.ivLoader as ImageView)


        // Observers are attached last, after the spinner and profile dialog are ready, because
        // LiveData hands its current value to an observer as soon as it is attached and the
        // handlers touch those views.
        setViewModel()
    }

    /**
     * enableButton and disableButton always change the enabled state and the background drawable
     * together, so the button's look matches whether it accepts taps.
     */
    fun enableButton() {
        mBinding.btnProceed.isEnabled = true
        mBinding.btnProceed.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_curve)
    }

    fun disableButton() {
        mBinding.btnProceed.isEnabled = false
        mBinding.btnProceed.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_curve_grey)
    }

    /**
     * Enables Proceed only when the name is non-empty and the spinner is past the placeholder.
     * Example: name A with position 0 disables it; name A with position 2 enables it. A name made
     * only of spaces counts as non-empty here and in isFormValid.
     */
    fun updateButtonState() {
        val validationString =
            (mBinding.etYourName.text.toString().length > 0)
        val validationString2 =
            (mBinding.spinner1.selectedItemPosition > 0)


        if (validationString && validationString2) {
            enableButton()
        } else {
            disableButton()
        }

    }

    /**
     * Shows the dimmed profile overlay. When isReferal() is 1 it also shows the referral field,
     * prefilled from the stored referalvalue, and then preselects any stored gender.
     */
    private fun openProfileUpdate() {
        mBinding.bacDimLayout.visibility = View.VISIBLE
        if (activityViewModel?.isReferal() == 1) {
            mBinding.tilReferal.visibility = View.VISIBLE
            val referalCode = StorageUtils.fetchConfgString("referalvalue", "")
            Log.i("HomeFragment", "referal $referalCode")
            // Referral links carrying campaign parameters are not prefilled
            if (!referalCode!!.contains("utm_source")) {
                mBinding.etYourReferal.setText(referalCode)
            }
            mBinding.txtoptional.visibility = View.VISIBLE
        }

        checkOldValueGender()
    }

    /**
     * Selects the first spinner entry equal to the stored gendervalue. No match, including a null
     * gendervalue, leaves the spinner at its current position.
     */
    fun checkOldValueGender() {
        for (item in spinnerArray) {
            if (item == activityViewModel?.gendervalue) {
                val position = spinnerArray.indexOf(item)
                mBinding.spinner1.setSelection(position)
                break
            }
        }
    }

    /**
     * Both view models are requested with this fragment as owner, so they live and die with the
     * fragment. Payment, EVS, assign-driver and message results come from the activity view model
     * instead and outlive this screen.
     */
    private fun setViewModel() {
        mViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        )[BookRideViewModel::class.java]

        mHomeViewModel = ViewModelProvider(
            this,
            PostLoginViewModelFactory()
        )[HomeViewModel::class.java]

//        Observing update userinfo api result here
        mHomeViewModel!!.apiSaveProfileResultData.observe(viewLifecycleOwner) {
            // A null value carries no result and is skipped. The server message view is shown
            // first, whatever the state.
            if (it==null) return@observe
            if (it.baseResponse!=null){
                setMsgView(it.baseResponse!!.is_error_flag(),it.baseResponse!!.error_message!!,it.baseResponse!!.alert_title)
            }
            // A true or false state is handled once and then cleared from the view model; a null
            // state does nothing and leaves the value in place.
            if(it.state == true) {
                onSuccessApiSaveProfile(it.message)
                mHomeViewModel!!.clearapisaveProfile()
            }else if(it.state == false){
                onFailureApiSaveProfile(it.message)
                mHomeViewModel!!.clearapisaveProfile()
            }
        }
        // Attached only while the profile is incomplete. After the profile is saved,
        // hideProfileCreate requests payment types, and this observer fills the payment label and
        // then marks the profile complete with setProfileComplete(1).
        if( getActivityViewModel()?.isProfileComplete() != null && getActivityViewModel()?.isProfileComplete()==0) {
            getActivityViewModel()!!.apiGetPaymentTypesResultData.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                Log.d("paymenttyperesult", "observed")
                if (it.paymenttypeResponse != null) {
                    setMsgView(
                        it.paymenttypeResponse!!.is_error_flag(),
                        it.paymenttypeResponse!!.error_message,
                        it.paymenttypeResponse!!.alert_title
                    )
                }
                if (it.state == true) {
                    showProgressDialog(false, "")
                    Log.d("paymenttyperesult", "observed true")
                    paymentMethodUpdate()
                    getActivityViewModel()?.clearPaymetTypeResponse()
                    getActivityViewModel()?.setProfileComplete(1)
                } else if (it.state == false) {
                    showProgressDialog(false, "")
                    // Matched case-insensitively against this exact text. Other messages go
                    // through isValidResponse, which picks between a Retry dialog tagged
                    // apiPaymentType and a plain Ok dialog.
                    if (it.message.equals("No Internet Connection.", true)) {
                        showInternetDialog("apiPaymentType")
                    } else if (ValidationRules.isValidResponse(it.message)) {
                        showErrorMsg(it.message!!, "Renvalix", "apiPaymentType")
                    } else {
                        showErrorMsg(it.message!!, getString(R.string.app_name), "nothing")
                    }
                }
            }
        }

        mViewModel!!.apiBookRideResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.bookResponse != null)
                setMsgView(it.bookResponse!!.is_error_flag(), it.bookResponse!!.error_message, it.bookResponse!!.alert_title)

            if (it.state == true) {
                // Both outcomes hide the three progress indicators and re-enable Book Now, which
                // onClick disabled to block repeated taps. A null state leaves everything as it
                // is.
                showProgressBar(false)
                showProgressDialog(false)
                bookRideProgressBar(false)
                mBinding!!.buttonSubmit.isEnabled = true
                mBinding!!.buttonSubmit.isClickable = true
                // The result's message travels as the paymentType argument; onSuccessApiBookRide
                // compares it with Paytm and Razorpay to pick the payment flow.
                onSuccessApiBookRide(it.response,it.message)
                mViewModel!!.clearBookRideResultData()
            } else if (it.state == false) {
                showProgressBar(false)
                showProgressDialog(false)
                bookRideProgressBar(false)
                mBinding!!.buttonSubmit.isEnabled = true
                mBinding!!.buttonSubmit.isClickable = true
                if (ValidationRules.isValidInternet(it.message)) {
                   showInternetDialog("apibookride")
                } else {
                    // The no-drivers text is matched case-sensitively as a substring and shows a
                    // dialog whose OK calls successCancel and goes home. A valid response message
                    // gets a Retry dialog tagged apibookride, the exact rate-limit text is only
                    // logged, and anything else gets an Ok dialog.
                    if (it.message!!.contains(
                            "Unfortunately there are no drivers to take this ride. Please try after some time.",
                            false
                        )
                    )
                    {
                        showCustomMsgDialog(it.message!!, "cancel")
                    }
                    else if (ValidationRules.isValidResponse(it.message!!)) {
                        showErrorMsg(it.message!!, "Renvalix", "apibookride")
                    } else if(it.message.equals(
                            "Too many requests, please try again later.",
                            false
                        ))
                    {
                        Log.i("RideBooknowFragment", "apiCancelQuestionsResultData " + it.message)
                    }
                    else {
                        showErrorMsg(it.message!!, getString(R.string.app_name), "nothing")
                    }
                }
                mViewModel!!.clearBookRideResultData()
            }
        }


        getActivityViewModel()!!.apiShowEVSResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it.showEVSDataResponse != null)
                setMsgView(it.showEVSDataResponse!!.is_error_flag(),it.showEVSDataResponse!!.error_message,it.showEVSDataResponse!!.alert_title)

            // When is_refresh() is 1 and a message exists, the no-driver dialog opens whatever the
            // state, so it can appear on top of a normal render of the same result.
            if (it?.showEVSDataResponse!=null && it?.showEVSDataResponse!!.is_refresh()==1 && it.message!=null) {
                showNoDriverDialog(it.message!!)
            }

          // A true state with a null response only hides the progress views and leaves the layout
          // unchanged.
          if (it.state == true) {
             showProgressBar(false)
             showProgressDialog(false)
              dimLayoutProgressBar(false)
              if (it.showEVSDataResponse!=null)
              onsuccessEvsResult(it.showEVSDataResponse!!, it.message)
            } else if (it.state == false) {
                showProgressBar(false)
                showProgressDialog(false)
                dimLayoutProgressBar(false)

                // Rate-limit and no-drivers messages are only logged, so the screen keeps whatever
                // it showed before the request.
                if (ValidationRules.isValidInternet(it.message))
                    showInternetDialog("apiShowEVSResultData")
                else if (ValidationRules.isValidResponse(it.message))
                    showErrorMsg(it.message!!,"Renvalix","apiShowEVSResultData")
                else if(it.message.equals("Too many requests, please try again later.", false))
                {
                    Log.i("RideBookNow", "apiShowEVSResultData " + it.message)
                }
                else if(it.message!!.contains("Currently there are no drivers", false))
                {
                    Log.i("RideBookNow", "apiShowEVSResultData " + it.message)
                }
                else
                    showErrorMsg(it.message!!, getString(R.string.app_name), "nothing")
            }
        }
        // Cleared just before observing, because LiveData would otherwise hand an earlier
        // assign-driver result straight to this new observer.
        getActivityViewModel()!!.clearAssignDriverResultData()

        getActivityViewModel()!!.apiAssignDriverResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it?.assignDriverResponse!=null )
            {
                // An error flag of 1 copies the alert flag, title, body and image into the
                // activity view model instead of showing them here.
                if(it.assignDriverResponse!!.is_error_flag()==1)
                {
                    getActivityViewModel()?.set_alert(it.assignDriverResponse!!.is_error_flag())
                    getActivityViewModel()?.setAlert_title(it.assignDriverResponse!!.alert_title)
                    getActivityViewModel()?.setAlert_body(it.assignDriverResponse!!.error_message)
                    getActivityViewModel()?.setAlert_image(it.assignDriverResponse!!.alert_image)
                }
            }

            // On success the rider id, when present, is handed to the activity with setUserid
            // before the arriving screen replaces this one.
            if (it.state == true) {
                val postLoginActivity = activity as PostLoginActivity
                if (it.assignDriverResponse!!.data!!.riderId != null) {
                    postLoginActivity.setUserid(it.assignDriverResponse!!.data!!.riderId!!)
                }
                openRideOnBoardFragment()
            } else if (it.state == false) {
                if (ValidationRules.isValidInternet(it.message)) {
                    showInternetDialog("apiAssignDriverResultData")
                } else if (ValidationRules.isValidResponse(it.message)) {
                    showErrorMsg(it.message!!, "Renvalix", "apiAssignDriverResultData")
                } else {
                    // The fallback tag choosedriver makes the Retry button clear deeplinkData and
                    // open the choose-ride screen rather than repeat the assignment.
                    showErrorMsg(it.message!!, getString(R.string.app_name), "choosedriver")
                }
            }
        }

        // 1 calls disableRootView and 2 calls enableRootView; any other value does nothing.
        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner) {
            if (it==null) return@observe
            when (it) {
                1 -> {
                    disableRootView()
                }
                2 -> {
                   enableRootView()
                }
            }
        }

//        Observing checkSD api result here
        mHomeViewModel!!.apiCheckSDResultData.observe(viewLifecycleOwner) {
            // The progress dialog is hidden as soon as any non-null result arrives, before the
            // state is inspected.
            if (it == null) return@observe
            showProgressDialog(false)
            if (it.checkSDResponse != null) {
                setMsgView(it.checkSDResponse!!.is_error_flag(), it.checkSDResponse!!.error_message, it.checkSDResponse!!.alert_title)
            }

            if (it.state == true) {
                // Only a successful check sets private mode, and the flag is set before
                // onSuccessApiCheckSD reads it.
                privateAreaService = true
                onSuccessApiCheckSD(it)
                mHomeViewModel!!.clearSDResultData()
            } else if (it.state == false) {
                mHomeViewModel!!.clearSDResultData()
                showProgressBar(false)
                showProgressDialog(false)
                dimLayoutProgressBar(false)
                if (ValidationRules.isValidInternet(it.message)) {
                    showInternetDialog("apiCheckSDResultData")
                } else if (it.checkSDResponse != null && it.checkSDResponse?.isservicable == 1) {
                    privateAreaService = false
                    val u_id = SystemUtils().uId
                    val timestamp = SystemUtils().unixTimeStamp
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            u_id,
                            "2.0.5", "android",
                            "", "home_screen", "private_noservicearea_open", "show no serice area if area not servicable",
                            timestamp, " show no serice area if area not servicable"
                        )
                    )
                    it.message?.let { it1 -> setMsgView(1, it1, "Alert") }
                } else if (ValidationRules.isValidResponse(it.message)) {
                    it.message?.let { it1 -> showErrorMsg(it1, "Renvalix", "apiCheckSDResultData") }
                } else {
                    it.message?.let { it1 -> showErrorMsg(it1, getString(R.string.app_name), "nothing") }
                }
            }
        }
    }

    private fun onSuccessApiSaveProfile(message: String?) {

        // Copies the entered first name and the activity's user id into a ProfileResponse and
        // passes it to updateEvdezoProfile on a newly constructed RenvaLixApp. A null activity or
        // user id leaves user_id null.
        val x = ProfileResponse()

        x.fname = mBinding.etYourName.text.toString()

        x.user_id = act?.userid?.toLong()

        val y = RenvaLixApp()

        y.updateEvdezoProfile(x)

        showProgressDialog(false)

        ToastUtils().show(message)

        hideProfileCreate()

    }
    fun hideProfileCreate() {

        // The overlay is hidden first, then authentication is repeated and payment types are
        // requested; the payment-type observer attached in setViewModel handles that reply.
        mBinding.bacDimLayout.visibility = View.GONE

        act!!.apiAuthenticate("hideProfileCreate")

        (activity as PostLoginActivity).getPaymentTypes("BookRideFragment1")

    }
    private fun onFailureApiSaveProfile(message: String?) {

        showProgressDialog(false)

        // Connectivity failures get a retry dialog tagged apiSaveProfile, which resubmits the
        // form; any other failure only shows a toast.
        if (ValidationRules.isValidInternet(message)) {

            showInternetDialog("apiSaveProfile")

        } else {
            ToastUtils().show(message)
        }

    }
    private fun onSuccessApiCheckSD(result: HomeApiResultData) {

        if (result.checkSDResponse != null) {
            val response: BaseResponse<CheckSourceDestinationInfo> = result.checkSDResponse!!
            response.isservicable
        }

        // Switches the activity view model to the private ride type with share 0 and requests
        // private EVS data. Nothing happens unless privateAreaService is true.
        if (privateAreaService) {
            getActivityViewModel()?.rideType = "private"
            getActivityViewModel()?.share = 0
            val rideType = getActivityViewModel()?.rideType!!
            callEvsDataApi(rideType)
        }
    }

    private fun callEvsDataApi(source: String) {
        // Clears the stored EVS result before sending the new request. The source string becomes
        // sel_ride_type, shared or private, and the current rideId goes along.
        getActivityViewModel()?.clearShowEVSResultData()
        val s = ShowEVSRequest()
        s.appId = SystemUtils().getUId()
        s.sel_ride_type = source
        s.ride_id = getActivityViewModel()?.rideId
        getActivityViewModel()!!.apiShowEVSData(s, "paymentType", "BookRide")
    }

    // Shows a single price when all options cost the same, otherwise a floor-ceil price range.
    private fun setSharePrivateToggleData(response: BaseResponse<EvsDataResponse>) {

        // Used in private mode. The private label's duration comes from the private section's
        // mtride_pickup_to_drop_duration.
        val privateRideTime = response.data?.private?.ride_data?.mtride_pickup_to_drop_duration
        val sharedEvsArray = response.data?.shared?.evs_data
        sharedEvsArray!!.let {
            // The shared ride time here is read from the private section's
            // shared_pickup_to_drop_duration, not from the shared section.
            getActivityViewModel()?.shareRideTime = response.data?.private?.ride_data?.shared_pickup_to_drop_duration.toString()

            for (i in sharedEvsArray.indices) {
                // Only the first and last entries are compared, so the range reads lowest to
                // highest only when the list is ordered by price; the loop writes the same text on
                // each pass. Example: prices 40 and 55.5 give ₹ 40.0 - 56.0 followed by the time
                // in brackets.
                if (sharedEvsArray[0].price == sharedEvsArray[sharedEvsArray.lastIndex].price) {
                    mBinding.tvSharedPrice.text = "₹ " + sharedEvsArray[0].price!!.toDouble() + "(~" + getActivityViewModel()?.shareRideTime + " mins)"
                } else {
                    mBinding.tvSharedPrice.text = "₹ " + kotlin.math.floor(sharedEvsArray[0].price!!.toDouble()) + " - " + kotlin.math.ceil(sharedEvsArray[response.data?.shared?.evs_data!!.lastIndex].price!!.toDouble()) + "(~" + getActivityViewModel()?.shareRideTime + " mins)"
                }
            }
        }
        val privateEvsArray = response.data?.private?.evs_data
        privateEvsArray!!.let {
            for (i in privateEvsArray.indices) {
                if (privateEvsArray[0].price == privateEvsArray[privateEvsArray.lastIndex].price) {
                    // The private price label is written only when the private duration is
                    // non-null; otherwise it keeps its earlier text.
                    privateRideTime?.let {
                        mBinding.tvPrivatePrice.text = "₹ " + privateEvsArray[0].price!!.toDouble() + "(~" + privateRideTime + " mins)"
                    }
                } else {
                    privateRideTime?.let {
                        mBinding.tvPrivatePrice.text = "₹ " + kotlin.math.floor(privateEvsArray[0].price!!.toDouble()) + " - " + kotlin.math.ceil(privateEvsArray[response.data?.private?.evs_data!!.lastIndex].price!!.toDouble()) + "(~" + privateRideTime + " mins)"
                    }
                }
            }
        }
    }

    private fun setprivateSharedToggleData(response: BaseResponse<EvsDataResponse>) {
        // Used in shared mode. The shared time is the sum of the walk to pickup, the ride and the
        // walk from drop, e.g. 5 + 12 + 3 gives 20. The private time comes from the shared
        // section's private_pickup_to_drop_duration.
        val duration1 = response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_duration
        val duration2 = response.data?.shared?.ride_data?.mtride_pickup_to_drop_duration
        val duration3 = response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_duration
        val duration21 = response.data?.shared?.ride_data?.private_pickup_to_drop_duration

        duration1?.let {
            // Computed only when duration1 is non-null, in which case duration2 and duration3 must
            // be present too; otherwise shareRideTime keeps its previous value.
            getActivityViewModel()?.shareRideTime = (duration1 + duration2!! + duration3!!).toString()
        }

        val sharedEvsArray = response.data?.shared?.evs_data
        sharedEvsArray!!.let {
            for (i in response.data?.shared?.evs_data!!.indices) {
                if (sharedEvsArray[0].price == sharedEvsArray[sharedEvsArray.lastIndex].price) {
                    mBinding.tvSharedPrice.text = "₹ " + sharedEvsArray[0].price!!.toDouble() + "(~" + getActivityViewModel()?.shareRideTime + " mins)"
                } else {
                    mBinding.tvSharedPrice.text = "₹ " + kotlin.math.floor(sharedEvsArray[0].price!!.toDouble()) + " - " + kotlin.math.ceil(sharedEvsArray[response.data?.shared?.evs_data!!.lastIndex].price!!.toDouble()) + "(~" + getActivityViewModel()?.shareRideTime + " mins)"
                }
            }
        }
        val privateEvsArray = response.data?.private?.evs_data
        privateEvsArray!!.let {
            for (i in privateEvsArray.indices) {
                if (privateEvsArray[0].price == privateEvsArray[privateEvsArray.lastIndex].price) {
                    mBinding.tvPrivatePrice.text = "₹ " + privateEvsArray[0].price!!.toDouble() + "(~" + duration21 + " mins)"
                } else {
                    mBinding.tvPrivatePrice.text = "₹ " + kotlin.math.floor(privateEvsArray[0].price!!.toDouble()) + " - " + kotlin.math.ceil(privateEvsArray[response.data?.private?.evs_data!!.lastIndex].price!!.toDouble()) + "(~" + duration21 + " mins)"
                }
            }
        }
    }

    // Fills the book ride screen from the shared ride data: pickup and drop markers,
    // walk icons, and the pickup, ride and drop labels and distances.
    private fun setSharedRideData(response: BaseResponse<EvsDataResponse>) {

        val sel_pickup_to_mtride_pickup_duration: Int? =
            response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_duration
        val mtride_pickup_to_drop_duration: Int? =
            response.data?.shared?.ride_data?.mtride_pickup_to_drop_duration
        val sel_drop_to_mtride_drop_duration: Int? =
            response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_duration
        val sel_pickup_to_mtride_pickup_distance: Double? =
            response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_distance
        val mtride_pickup_to_drop_distance: Double? =
            response.data?.shared?.ride_data?.mtride_pickup_to_drop_distance
        val sel_drop_to_mtride_drop_distance: Double? =
            response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_distance


        // The pickup walk rows show unless isPickupWalkingLong is exactly 1. The value 1 hides
        // them and makes the marker INVISIBLE, which keeps its space in the layout, while the
        // other rows go GONE.
        if (activityViewModel!!.isPickupWalkingLong == null || activityViewModel!!.isPickupWalkingLong != 1) {
            mBinding.pickUpMarker.visibility = View.VISIBLE
            mBinding.tvCurrentLocation.visibility = View.VISIBLE
            mBinding.tvPickupWalk.visibility = View.VISIBLE
            mBinding.ivPickupLine.visibility = View.VISIBLE

        } else {

            mBinding.pickUpMarker.visibility = View.INVISIBLE
            mBinding.tvCurrentLocation.visibility = View.GONE
            mBinding.tvPickupWalk.visibility = View.GONE
            mBinding.ivPickupLine.visibility = View.GONE

        }

        // The same rule applies for the drop side. The second edit icon appears only when the drop
        // walk rows are hidden, and onClick routes it to the choose-destination screen as well.
        if (activityViewModel!!.isDropWalkingLong == null || activityViewModel!!.isDropWalkingLong != 1) {

            mBinding.dropMarker.visibility = View.VISIBLE

            mBinding.layoutDest.visibility = View.VISIBLE
            mBinding.tvDropWalk.visibility = View.VISIBLE
            mBinding.ivDestLine.visibility = View.VISIBLE
            mBinding.ivEditDestShare2.visibility = View.INVISIBLE
        } else {
            mBinding.dropMarker.visibility = View.INVISIBLE

            mBinding.layoutDest.visibility = View.GONE
            mBinding.tvDropWalk.visibility = View.GONE
            mBinding.ivDestLine.visibility = View.GONE
            mBinding.ivEditDestShare2.visibility = View.VISIBLE

        }

        // The journey icon follows both flags: both 1 gives the app icon, drop 1 with pickup 0
        // gives pickup_walk_only, drop 0 with pickup 1 gives drop_walk_only, and every other
        // combination, nulls included, gives walk_ride_share.
        if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 1 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 1
        ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
        } else if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 1 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 0
            ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.pickup_walk_only)
        } else if (
            activityViewModel!!.isDropWalkingLong != null &&
            activityViewModel!!.isDropWalkingLong == 0 &&
            activityViewModel!!.isPickupWalkingLong != null &&
            activityViewModel!!.isPickupWalkingLong == 1
            ) {
            mBinding.ivtimeimage.setImageResource(R.drawable.drop_walk_only)
        }
        else {
            mBinding.ivtimeimage.setImageResource(R.drawable.walk_ride_share)
        }

        // The pickup and drop stop names are stored in the activity view model as well as shown,
        // so other screens can read them.
        activityViewModel?.renvalixPickup = response.data?.shared?.ride_data?.mtride_pickup_name
        activityViewModel?.renvalixDrop = response.data?.shared?.ride_data?.mtride_drop_name

        mBinding.tvLabeltop.text = response.data?.shared?.ride_data?.journey_timing
        mBinding.tvPickupLocation.text = activityViewModel?.renvalixPickup
        mBinding.tvDestinationLocation.text = activityViewModel?.renvalixDrop
        mBinding.tvDropLocation.text = response.data?.shared?.ride_data?.sel_drop_name
        selDrop = response.data?.shared?.ride_data?.sel_drop_name
        // Distances with at most three integer digits are shown in metres, longer ones in kilometres.
        if (activityViewModel?.searchFromPickUp == true) {
            mBinding.tvCurrentLocation.text = response.data?.shared?.ride_data?.sel_pickup_name
            selPickup = response.data?.shared?.ride_data?.sel_pickup_name
            if (sel_pickup_to_mtride_pickup_duration != null) {
                // The test counts digits in the Double's string form, so a null distance turns
                // into the 4-character text null and falls to the km branch, which skips it.
                // Example: 850.0 shows 850.0 m; 1240.0 shows 1.2 km. The number is formatted with
                // the default locale.
                if (sel_pickup_to_mtride_pickup_distance.toString().substringBefore(".").length <= 3) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance
                        )
                    } m ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                } else if (sel_pickup_to_mtride_pickup_distance != null) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance?.div(1000)
                        )
                    } km ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                }
            }
            if (mtride_pickup_to_drop_duration != null) {
                if (mtride_pickup_to_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance
                        )
                    } m ~ ${mtride_pickup_to_drop_duration} mins"
                } else if (mtride_pickup_to_drop_distance != null) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance?.div(1000)
                        )
                    } km ~ ${mtride_pickup_to_drop_duration} mins"
                }
            }
            if (sel_drop_to_mtride_drop_duration != null) {
                if (sel_drop_to_mtride_drop_distance.toString().substringBefore(".").length <= 3) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance
                        )
                    } m ~ ${sel_drop_to_mtride_drop_duration} mins"
                } else if (sel_drop_to_mtride_drop_distance != null) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance?.div(1000)
                        )
                    } km ~ ${sel_drop_to_mtride_drop_duration} mins"
                }
            }
        } else {
            // Without searchFromPickUp the pickup label is the fixed text Current Location. The
            // three distance rows follow the same metre and kilometre rule as the branch above.
            mBinding.tvCurrentLocation.text = "Current Location"
            selPickup = "Current Location"

            if (sel_pickup_to_mtride_pickup_duration != null) {
                if (sel_pickup_to_mtride_pickup_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance
                        )
                    } m ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                } else if (sel_pickup_to_mtride_pickup_distance != null) {
                    mBinding.tvPickupWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_pickup_to_mtride_pickup_distance?.div(1000)
                        )
                    } km ~ ${sel_pickup_to_mtride_pickup_duration} mins"
                }
            }

            if (mtride_pickup_to_drop_duration != null) {
                if (mtride_pickup_to_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance
                        )
                    } m ~ ${mtride_pickup_to_drop_duration} mins"
                } else if (mtride_pickup_to_drop_distance != null) {
                    mBinding.tvRideDistance.text = "Ride ${
                        String.format(
                            "%.1f",
                            mtride_pickup_to_drop_distance?.div(1000)
                        )
                    } km  ~ ${mtride_pickup_to_drop_duration} mins"
                }
            }

            if (sel_drop_to_mtride_drop_duration != null) {
                if (sel_drop_to_mtride_drop_distance.toString()
                        .substringBefore(".").length <= 3
                ) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance
                        )
                    } m ~ ${sel_drop_to_mtride_drop_duration} mins"
                } else if (sel_drop_to_mtride_drop_distance != null) {
                    mBinding.tvDropWalk.text = "walk ${
                        String.format(
                            "%.1f",
                            sel_drop_to_mtride_drop_distance?.div(1000)
                        )
                    } km ~ ${sel_drop_to_mtride_drop_duration} mins"
                }
            }
        }
    }

    // Shows the shared or private ride layout from the EVS response and fills in the price breakdowns.

    private fun onsuccessEvsResult(
        response: BaseResponse<EvsDataResponse>, message: String?
    ) {
        // isShare() equal to 1 selects the shared layout with seat spinners; any other value, null
        // included, selects the private layout.
        if (activityViewModel?.isShare() == 1) {
            mBinding.spinnerSeats.isEnabled = true
            mBinding.spinnerSeatsFour.isEnabled = true
            mBinding.spinnerSeats.visibility = View.VISIBLE
            mBinding.spinnerSeatsFour.visibility = View.VISIBLE
            mBinding.linSelcetShared.visibility = View.VISIBLE
            mBinding.tvVehicleType.visibility = View.VISIBLE
            mBinding.tviewVehicleType.visibility = View.VISIBLE
            mBinding.tvVehicleTypeThree.visibility = View.GONE
            mBinding.tvVehicleTypeFour.visibility = View.GONE
            mBinding.linSelcetPrivate.visibility = View.INVISIBLE
            mBinding.layoutshared.visibility = View.VISIBLE
            mBinding.layoutprivate.visibility = View.GONE


            // An empty or null available_ev list tints Book Now and the pay option with the
            // unavailable colour, disables both, resets the label to Book Now and hides all three
            // vehicle cards.
            if (!response.data!!.available_ev.isNullOrEmpty()) {
                mBinding.buttonSubmit.isEnabled = true
                mBinding.tvPaymentType.isEnabled = true
                mBinding.buttonSubmit.isClickable = true
                mBinding.tvPaymentType.isClickable = true
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#022A57"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#022A57"))
                // Prices and times come first, then the route rows, then the vehicle cards, whose
                // rearrangement sets the selected vehicle, and finally the price breakdowns.
                setprivateSharedToggleData(response)
                setSharedRideData(response)
                setbookingBottomSheetDetails(response)
                setPriceBreakdownDetails(response)

            } else {
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#9F9A9A"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#9F9A9A"))
                mBinding.tvBookNow.text = "Book Now"
                mBinding.ivtimeimage.setImageResource(R.drawable.walk_ride_share)
                setGuideLinePercent(0.85.toFloat())
                mBinding.layoutFourWheeler.visibility = View.GONE
                mBinding.layoutThreeWheeler.visibility = View.GONE
                mBinding.layoutTwoWheeler.visibility = View.GONE
                mBinding.buttonSubmit.isEnabled = false
                mBinding.tvPaymentType.isEnabled = false
                mBinding.buttonSubmit.isClickable = false
                mBinding.tvPaymentType.isClickable = false

            }

        } else {
            mBinding.spinnerSeats.isEnabled = false
            mBinding.spinnerSeatsFour.isEnabled = false
            mBinding.spinnerSeats.visibility = View.GONE
            mBinding.spinnerSeatsFour.visibility = View.GONE
            mBinding.linSelcetShared.visibility = View.INVISIBLE
            mBinding.linSelcetPrivate.visibility = View.VISIBLE
            mBinding.tvVehicleType.visibility = View.GONE
            mBinding.tviewVehicleType.visibility = View.GONE
            mBinding.tvVehicleTypeThree.visibility = View.VISIBLE
            mBinding.tvVehicleTypeFour.visibility = View.VISIBLE
            mBinding.layoutshared.visibility = View.GONE
            mBinding.layoutprivate.visibility = View.VISIBLE


            if (!response.data!!.available_ev.isNullOrEmpty()) {

                mBinding.buttonSubmit.isEnabled = true
                mBinding.tvPaymentType.isEnabled = true
                mBinding.buttonSubmit.isClickable = true
                mBinding.tvPaymentType.isClickable = true
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#022A57"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#022A57"))
                setSharePrivateToggleData(response)
                setPrivateRideData(response)
                setbookingBottomSheetDetailsPrivate(response)
                setPriceBreakdownDetails(response)


            } else {
                mBinding.buttonSubmit.setColorFilter(Color.parseColor("#9F9A9A"))
                mBinding.tvPayOption.setBackgroundColor(Color.parseColor("#9F9A9A"))
                mBinding.tvBookNow.text = "Book Now"
                mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
                setGuideLinePercent(0.85.toFloat())
                // With no vehicles in private mode the labels reuse selPickup and selDrop from an
                // earlier shared render; they stay null if none has happened.
                mBinding.tvCurrentLocationPrivate.text = this.selPickup
                mBinding.tvDropLocationPrivate.text = this.selDrop
                mBinding.layoutFourWheeler.visibility = View.GONE
                mBinding.layoutThreeWheeler.visibility = View.GONE
                mBinding.layoutTwoWheeler.visibility = View.GONE
                mBinding.buttonSubmit.isEnabled = false
                mBinding.tvPaymentType.isEnabled = false
                mBinding.buttonSubmit.isClickable = false
                mBinding.tvPaymentType.isClickable = false

            }


        }


    }

    private fun setPriceBreakdownDetails(response: BaseResponse<EvsDataResponse>) {

        // Saves each vehicle type's price_breakdown in the activity view model, taking the list by
        // the same isShare() test as onsuccessEvsResult. A repeated type overwrites the earlier
        // one, so the last entry wins, and types other than 4w, 3w and 2w are ignored.
        if (activityViewModel?.isShare() == 1) {
            var sharedevsdata: ArrayList<EvsData>? = response.data?.shared?.evs_data

            if (sharedevsdata != null) {
                for (i in sharedevsdata.indices) {
                    if (sharedevsdata[i].ev_type == "4w") {
                        activityViewModel?.setFourWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }
                    if (sharedevsdata[i].ev_type == "3w") {
                        activityViewModel?.setThreeWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }
                    if (sharedevsdata[i].ev_type == "2w") {
                        activityViewModel?.setTwoWheelerPriceBreakdown(sharedevsdata[i].price_breakdown)

                    }

                }
            }
        } else {
            var Privatedata: ArrayList<EvsData>? = response.data?.`private`?.evs_data

            if (Privatedata != null) {
                for (i in Privatedata.indices) {

                    if (Privatedata[i].ev_type == "4w") {
                        activityViewModel?.setFourWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }
                    if (Privatedata[i].ev_type == "3w") {
                        activityViewModel?.setThreeWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }
                    if (Privatedata[i].ev_type == "2w") {
                        activityViewModel?.setTwoWheelerPriceBreakdown(Privatedata[i].price_breakdown)

                    }

                }
            }
        }
    }

    private fun setbookingBottomSheetDetailsPrivate(response: BaseResponse<EvsDataResponse>) {
        // All cards and separators are hidden first; only types listed in available_ev are shown
        // again below.
        mBinding.layoutFourWheeler.visibility = View.GONE
        mBinding.layoutThreeWheeler.visibility = View.GONE
        mBinding.layoutTwoWheeler.visibility = View.GONE
        mBinding.separator4w.visibility = View.GONE
        mBinding.separator3w.visibility = View.GONE
        isCarAvailable = false
        val evsAvailableList = response.data?.available_ev
        val evsDataList = response.data?.`private`?.evs_data!!

        val evSequence = ArrayList<String>()
        // The card order follows available_ev, not evs_data, and entries without an ev_type are
        // left out of the sequence.
        for (i in evsAvailableList!!.indices) {
            evsAvailableList[i].ev_type?.let { evSequence.add(it) }
        }
        onVehicleSequenceReceived(evSequence)

        var carTime: String? = null
        var autoTime: String? = null
        var scooterTime: String? = null
        // Prices, times and discount flags come from the private evs_data. A type appearing twice
        // keeps the values of its last entry.
        for (i in evsDataList.indices) {
            if (evsDataList[i].ev_type == "4w") {
                carTime = evsDataList[i].journey_time.toString()
                realPricePerSeatsCar = evsDataList[i].real_price!!.toDouble()
                pricePerSeatCar = evsDataList[i].price!!.toDouble()
                isDiscountedCar = evsDataList[i].is_discounted
            }
            if (evsDataList[i].ev_type == "3w") {
                autoTime = evsDataList[i].journey_time.toString()
                realPricePerSeatsAuto = evsDataList[i].real_price!!.toDouble()
                pricePerSeatAuto = evsDataList[i].price!!.toDouble()
                isDiscountedAuto = evsDataList[i].is_discounted
            }
            if (evsDataList[i].ev_type == "2w") {
                scooterTime = evsDataList[i].journey_time.toString()
                realPricePerSeatsScooter = evsDataList[i].real_price!!.toDouble()
                pricePerSeatScooter = evsDataList[i].price!!.toDouble()
                isDiscountedBike = evsDataList[i].is_discounted
            }
        }

        if (evsAvailableList.isNotEmpty()) {

            for (i in evsAvailableList.indices) {

                if (evsAvailableList[i].ev_type == "4w") {

                    isCarAvailable = true
                    run {
                        // Coming back from the payment type or fare breakdown screen with this tab
                        // saved reselects the vehicle and clears the saved tab and both click
                        // flags, so the reselection happens once.
                        if (getActivityViewModel()?.selectedVehicleTab.equals("4w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""

                            set4wDetailsOnClick()

                        }

                        mBinding.layoutFourWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvCarTime.text = "~" + carTime + " mins"
                    // Prices are shown with two decimals, e.g. 45.5 becomes 45.50.
                    mBinding.tvRidePriceFour.text = "%.2f".format(pricePerSeatCar)
                    if (isDiscountedCar == 1){
                        mBinding.tvRealPriceFour.visibility = View.VISIBLE
                        mBinding.tvRealPriceFour.text = "%.2f".format(realPricePerSeatsCar)
                        mBinding.tvRealPriceFour.paintFlags = mBinding.tvRealPriceFour.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvRealPriceFour.visibility = View.GONE
                    }

                }
                if (evsAvailableList[i].ev_type == "3w") {
                    run {
                        if ( getActivityViewModel()?.selectedVehicleTab.equals("3w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""
                            set3wDetailsOnClick()

                        }
                        mBinding.layoutThreeWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvAutoTime.text = "~" + autoTime + " mins"
                    mBinding.tvRidePrice.text = "%.2f".format(pricePerSeatAuto)
                    if (isDiscountedAuto == 1){
                        mBinding.tvRealPrice.visibility = View.VISIBLE
                        mBinding.tvRealPrice.text = "%.2f".format(realPricePerSeatsAuto)
                        mBinding.tvRealPrice.paintFlags =  mBinding.tvRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvRealPrice.visibility = View.GONE
                    }

                }
                if (evsAvailableList[i].ev_type == "2w") {
                    run {
                        if (getActivityViewModel()?.selectedVehicleTab.equals("2w")){
                            getActivityViewModel()?.paymentTypeClicked = false
                            getActivityViewModel()?.fareBreakdownClicked = false
                            getActivityViewModel()?.selectedVehicleTab = ""
                            set2wDetailsOnClick()

                        }
                        mBinding.layoutTwoWheeler.visibility = View.VISIBLE

                    }
                    mBinding.tvScooterTime.text = "~" + scooterTime + " mins"
                    mBinding.tviewRidePrice.text = "%.2f".format(pricePerSeatScooter)
                    if (isDiscountedBike == 1){
                        mBinding.tvScooterRealPrice.visibility = View.VISIBLE
                        mBinding.tvScooterRealPrice.text = "%.2f".format(realPricePerSeatsScooter)
                        mBinding.tvScooterRealPrice.paintFlags =  mBinding.tvScooterRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }else{
                        mBinding.tvScooterRealPrice.visibility = View.GONE
                    }

                }

                // With a single vehicle type on offer, its price becomes the seat price
                if (evsAvailableList.size == 1) {
                    if (evsAvailableList[i].ev_type == "4w") {
                        seat_price = pricePerSeatCar
                    }
                    if (evsAvailableList[i].ev_type == "3w") {
                        seat_price = pricePerSeatAuto
                    }
                    if (evsAvailableList[i].ev_type == "2w") {
                        seat_price = pricePerSeatScooter
                    }
                }

            }

        } else {
            // No available vehicles lowers the guideline to 85% of the parent's height.
            setGuideLinePercent(0.85f)
        }
    }
    fun onVehicleSequenceReceived(sequence: ArrayList<String>) {
        // Called by both bottom-sheet fills; the sequence size picks which branch of the
        // rearrangement runs.
        Log.d("evsequence",sequence.size.toString())
        rearrangeViewsBasedOnSequence(sequence,mBinding.cardViewBottomBooking)
    }

    // Stacks the vehicle cards in the given order, highlights the top one and chains the rest above the pay option.
    fun rearrangeViewsBasedOnSequence(
        sequence: ArrayList<String>,
        constraintLayout: ConstraintLayout
    ) {
        // Works on a clone of the current constraints and applies them once at the end, so the
        // cards move in a single layout pass.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        val idMap =
            mapOf(
                "4w" to mBinding.layoutFourWheeler.id,
                "3w" to mBinding.layoutThreeWheeler.id,
                "2w" to mBinding.layoutTwoWheeler.id
            )

        // With three types the loop runs once, for index 0: the first card is pinned to the top
        // and highlighted, the second follows it, and the last sits above the pay option. Example:
        // [3w, 4w, 2w] highlights 3w and stacks 4w and then 2w.
        if (sequence.size > 2) {
            for (i in 0 until sequence.size - 2) {
                val currentId = idMap[sequence[i]]
                val nextId = idMap[sequence[i + 1]]
                val lastId = idMap[sequence.last()]
                if (sequence[i] == "4w") {
                    vehicleOnTop = "4w"
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 4 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    // The highlighted top card becomes the selected vehicle that booking, card
                    // taps and the fare breakdown read.
                    activityViewModel?.setSelectedVehicle("4w")
                } else if (sequence[i] == "3w") {
                    vehicleOnTop = "3w"
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 3 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    activityViewModel?.setSelectedVehicle("3w")
                } else if (sequence[i] == "2w") {
                    vehicleOnTop = "2w"
                    setGuideLinePercent(0.6f)
                    mBinding.tvBookNow.text = "Book 2 Wheeler"
                    mBinding.separator4w.setVisibility(View.VISIBLE)
                    mBinding.separator3w.setVisibility(View.VISIBLE)
                    mBinding.separator2w.setVisibility(View.VISIBLE)
                    mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rect_selected_vehicle
                    )
                    mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                    activityViewModel?.setSelectedVehicle("2w")
                }

                currentId?.let {
                    constraintSet.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            constraintSet.connect(lid, ConstraintSet.BOTTOM, mBinding.tvPayOption.id, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        // With two types, the missing third type's card is still chained last, even though the
        // fills leave it hidden. Example: [2w, 4w] highlights 2w, sets the guideline to 0.65 and
        // chains 3w's card after 4w.
        if (sequence.size == 2) {
            setGuideLinePercent(0.65f)
            for (i in 0 until sequence.size - 1) {
                val currentId = idMap[sequence[i]]
                val nextId = idMap[sequence[i + 1]]
                currentId?.let {
                    constraintSet.connect(it, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        // The vehicle missing from the sequence goes last
                        val lastId = when {

                            ((sequence[i] == "4w") && (sequence[i + 1] == "3w")) ||
                                    ((sequence[i] == "3w") && (sequence[i + 1] == "4w")) -> idMap["2w"]

                            ((sequence[i] == "4w") && (sequence[i + 1] == "2w")) ||
                                    ((sequence[i] == "2w") && (sequence[i + 1] == "4w")) -> idMap["3w"]

                            ((sequence[i] == "3w") && (sequence[i + 1] == "2w")) ||
                                    ((sequence[i] == "2w") && (sequence[i + 1] == "3w")) -> idMap["4w"]

                            else -> null
                        }
                        // Only the first entry's separator is made visible, and its card gets the
                        // selected drawable while the other two get the plain colour.
                        if (sequence[0] == "4w") {
                            vehicleOnTop = "4w"
                            mBinding.separator4w.setVisibility(View.VISIBLE)
                            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            activityViewModel?.setSelectedVehicle("4w")
                            mBinding.tvBookNow.text = "Book 4 Wheeler"
                            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                        }
                        if (sequence[0] == "3w") {
                            vehicleOnTop = "3w"
                            mBinding.separator3w.setVisibility(View.VISIBLE)
                            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            activityViewModel?.setSelectedVehicle("3w")
                            mBinding.tvBookNow.text = "Book 3 Wheeler"
                        }

                        if (sequence[0] == "2w") {
                            vehicleOnTop = "2w"
                            mBinding.separator2w.setVisibility(View.VISIBLE)
                            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
                            activityViewModel?.setSelectedVehicle("2w")
                            mBinding.tvBookNow.text = "Book 2 Wheeler"
                        }
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            constraintSet.connect(lid, ConstraintSet.BOTTOM, mBinding.tvPayOption.id, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        // With one type, the two hidden cards are chained after it in a fixed order and the
        // guideline moves to 0.75. Example: [4w] chains 3w and then 2w below it.
        if (sequence.size == 1) {
            setGuideLinePercent(0.75f)
            sequence.forEachIndexed { index, _ ->
                val currentId = idMap[sequence[index]]
                currentId?.let {
                    constraintSet.connect(
                        it,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    val (nextId, lastId) = when {
                        sequence[index] == "4w" -> {
                            vehicleOnTop = "4w"
                            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 4 Wheeler"
                            activityViewModel?.setSelectedVehicle("4w")
                            Pair(idMap["3w"], idMap["2w"])
                        }

                        sequence[index] == "3w" -> {
                            vehicleOnTop = "3w"
                            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 3 Wheeler"
                            activityViewModel?.setSelectedVehicle("3w")
                            Pair(idMap["4w"], idMap["2w"])
                        }

                        sequence[index] == "2w" -> {
                            vehicleOnTop = "2w"
                            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.rect_selected_vehicle
                            )
                            mBinding.tvBookNow.text = "Book 2 Wheeler"
                            activityViewModel?.setSelectedVehicle("2w")
                            Pair(idMap["4w"], idMap["3w"])
                        }

                        else -> {
                            // An unknown type leaves both ids null, so nothing is chained below
                            // its card.
                            Pair(null, null)
                        }
                    }
                    nextId?.let { nid ->
                        constraintSet.connect(it, ConstraintSet.BOTTOM, nid, ConstraintSet.TOP)
                        constraintSet.connect(nid, ConstraintSet.TOP, it, ConstraintSet.BOTTOM)
                        lastId?.let { lid ->
                            constraintSet.connect(nid, ConstraintSet.BOTTOM, lid, ConstraintSet.TOP)
                            constraintSet.connect(lid, ConstraintSet.TOP, nid, ConstraintSet.BOTTOM)
                            constraintSet.connect(
                                lid,
                                ConstraintSet.BOTTOM,
                                mBinding.tvPayOption.id,
                                ConstraintSet.BOTTOM
                            )
                            constraintSet.connect(
                                mBinding.tvPayOption.id,
                                ConstraintSet.TOP,
                                lid,
                                ConstraintSet.BOTTOM
                            )
                        }
                    }
                }
            }
        }
        constraintSet.applyTo(constraintLayout)
    }

    private fun setbookingBottomSheetDetails(response: BaseResponse<EvsDataResponse>) {
        // Shared-mode counterpart of the private fill. It also stores each type's seat count in
        // the view model and builds the seat spinners; the 4w and 3w prices are then written by
        // setAmountCar and setAmount from the spinner listeners.
        mBinding.layoutFourWheeler.visibility = View.GONE
        mBinding.layoutThreeWheeler.visibility = View.GONE
        mBinding.layoutTwoWheeler.visibility = View.GONE
        mBinding.separator4w.visibility = View.GONE
        mBinding.separator3w.visibility = View.GONE
        isCarAvailable = false
        val mEvDataResult = response.data!!.available_ev!!
        val mEvsData = response.data!!.shared!!.evs_data!!
        val mListName: ArrayList<String> = ArrayList()
        var journeyTime4w: String? = null
        var journeyTime3w: String? = null
        var journeyTime2w: String? = null

        // The card order follows available_ev; entries without an ev_type are left out.
        for (i in mEvDataResult.indices) {
            val data_ev = mEvDataResult[i].ev_type
            if (data_ev != null) {
                mListName.add(data_ev)
            }
        }

        onVehicleSequenceReceived(mListName)

        // Vehicle types: "2w" scooter, "3w" auto, "4w" car
        for (i in mEvsData.indices) {
            if (mEvsData[i].ev_type == "3w") {
                journeyTime3w = mEvsData[i].journey_time.toString()
                realPricePerSeatsAuto = mEvsData[i].real_price!!.toDouble()
                pricePerSeatAuto = mEvsData[i].price!!.toDouble()
                isDiscountedAuto = mEvsData[i].is_discounted
            }
            if (mEvsData[i].ev_type == "2w") {
                journeyTime2w = mEvsData[i].journey_time.toString()
                realPricePerSeatsScooter = mEvsData[i].real_price!!.toDouble()
                pricePerSeatScooter = mEvsData[i].price!!.toDouble()
                isDiscountedBike = mEvsData[i].is_discounted
            }
            if (mEvsData[i].ev_type == "4w") {
                journeyTime4w = mEvsData[i].journey_time.toString()
                realPricePerSeatsCar = mEvsData[i].real_price!!.toDouble()
                pricePerSeatCar = mEvsData[i].price!!.toDouble()
                isDiscountedCar = mEvsData[i].is_discounted
            }
        }

        if (mEvDataResult.isNotEmpty()) {
            for (i in mEvDataResult.indices) {
                if (mEvDataResult[i].ev_type == "4w") {
                    isCarAvailable = true
                    mBinding.layoutFourWheeler.visibility = View.VISIBLE
                    mBinding.tvCarTime.text = "~$journeyTime4w mins"
                    val seats = mEvDataResult[i].seats
                    // The maximum seat count is kept so a later tap on the 4w card can rebuild the
                    // spinner with the same range.
                    activityViewModel?.maxCarSeats = mEvDataResult[i].seats
                    if (seats != null) {
                        // Setting the new adapter makes the spinner report its initial selection
                        // to the listener, which prices one seat without a user tap.
                        getSeatsCar(seats)
                    }
                }
                if (mEvDataResult[i].ev_type == "3w") {
                    mBinding.layoutThreeWheeler.visibility = View.VISIBLE
                    mBinding.tvAutoTime.text = "~$journeyTime3w mins"
                    val seats = (mEvDataResult[i].seats)
                    activityViewModel?.maxAutoSeats = mEvDataResult[i].seats
                    if (seats != null) {
                        getSeats(seats)
                    }
                }
                if (mEvDataResult[i].ev_type == "2w") {
                    if (activityViewModel?.selectedVehicleTab == "2w") {
                        set2wDetailsOnClick()
                    }
                    mBinding.layoutTwoWheeler.visibility = View.VISIBLE
                    mBinding.tvScooterTime.text = "~$journeyTime2w mins"
                    mBinding.tviewRidePrice.text = "${"%.2f".format(pricePerSeatScooter)}"

                    if (isDiscountedBike == 1) {
                        mBinding.tvScooterRealPrice.visibility = View.VISIBLE
                        mBinding.tvScooterRealPrice.text = "${"%.2f".format(realPricePerSeatsScooter)}"
                        mBinding.tvScooterRealPrice.paintFlags =
                            mBinding.tvScooterRealPrice.paintFlags or STRIKE_THRU_TEXT_FLAG
                    } else {
                        mBinding.tvScooterRealPrice.visibility = View.GONE

                    }
                }
            }
            // Only 2w sets seat_price directly here; for 3w and 4w it comes from the seat
            // listeners, which multiply by the seat count.
            if (activityViewModel?.selectedVehicle == "2w") {
                seat_price = pricePerSeatScooter
            }
        } else {
            setGuideLinePercent(0.85f)
        }
    }

    /**
     * Values are fractions of the parent's height: 0.6 with three cards, 0.65 with two, 0.75 with
     * one and 0.85 with none.
     */
    fun setGuideLinePercent(value: Float) {
        mBinding.guideline.setGuidelinePercent(value)
    }

    private fun setPrivateRideData(response: BaseResponse<EvsDataResponse>) {
        // The private pickup label comes from selPickupName, not from the response. The distance
        // is always shown in kilometres, e.g. 4500.0 becomes 4.5 km, and the row keeps its earlier
        // text when distance or duration is null.
        mBinding.tvLabeltop.text = response.data?.`private`?.ride_data?.journey_timing
        mBinding.ivtimeimage.setImageResource(R.drawable.ic_app_icon)
        val pickup_to_drop_dis = response.data?.`private`?.ride_data?.mtride_pickup_to_drop_distance
        val pickup_to_drop_duration = response.data?.`private`?.ride_data?.mtride_pickup_to_drop_duration
        activityViewModel?.renvalixPickup = activityViewModel?.selPickupName
        activityViewModel?.renvalixDrop = response.data?.`private`?.ride_data?.sel_drop_name
        mBinding.tvCurrentLocationPrivate.text = activityViewModel?.renvalixPickup
        mBinding.tvDropLocationPrivate.text = activityViewModel?.renvalixDrop

        if (pickup_to_drop_dis != null && pickup_to_drop_duration != null) {
            mBinding.tvRideDistancePrivate.text = "Ride ${"%.1f".format(
                (pickup_to_drop_dis / 1000)
            )} km ~ ${pickup_to_drop_duration} mins"
        }
    }

    fun showErrorMsg(msg: String, title: String, from: String) {

        // Uses the activity's bottom message view: it dims the screen, disables the drawer's view
        // tree and sets msgView. A from tag containing nothing labels the button Ok and only
        // closes; any other tag labels it Retry and passes the tag to callApiInL0op. The title
        // parameter reaches only showMsgView on close, and the header always shows
        // R.string.alert_name.
        val act: PostLoginActivity = activity as PostLoginActivity
        act.mBinding.bacDimLayout.visibility = View.VISIBLE
        act.msgView = true
        val utils = SystemUtils()
        utils.setViewAndChildrenEnabled(act.mBinding.drawerLayout, false)
        act.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        act.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing")) {
            act.mBinding.btnCancelPost.text = "Ok"

        } else {
            act.mBinding.btnCancelPost.text = "Retry"

        }
        act.mBinding.tvMsgPost.text = msg
        act.mBinding.btnCancelPost.setOnClickListener {
            act.msgView = false
            act.showMsgView(2, msg, title)
            if (!from.contains("nothing")) {
                callApiInL0op(from)
            }

        }

    }

    fun callApiInL0op(msg: String) {
        // Maps a retry tag to the request it repeats. Tags must match exactly, except the
        // assign-driver tag, which is matched as a substring; an unknown tag does nothing.
        if (msg == "apibookride") {
            bookYourTrip()
        } else if (msg.contains("apiAssignDriverResultData")) {
            // Repeats the assignment using the activity's deeplinkData, from which chooseDriverFun
            // takes the driver token.
            chooseDriverFun((context as PostLoginActivity).deeplinkData)
        } else if (msg == "choosedriver") {
            (context as PostLoginActivity).deeplinkData = ""
            gotoChooseRideFragment()

        } else if (msg == "apiShowEVSResultData") {
            // The EVS and source/destination retries also show the dim progress overlay, which
            // their observers hide on either outcome.
            callEvsDataApi(activityViewModel?.rideType!!)
            dimLayoutProgressBar(true)
        } else if (msg == "apiCheckSDResultData") {
            callApiCheckSD()
            dimLayoutProgressBar(true)
        } else if (msg == "apiPaymentType") {
            act?.getPaymentTypes("BookRideFragment2")
        } else if (msg == "apiSaveProfile") {
            doSubmitProfile()
        }
    }

       private fun gotoChooseRideFragment() {
           // Logs the screen-open event, then adds the choose-ride destination through
           // NavigationUtils, using Book Now as the anchor view.
           RenvaLixApp.insertLogIntoDB(
               EventRecord(
                   SystemUtils().getUId(),
                   "2.0.5",
                   "android",
                   "",
                   "bookride_screen",
                   "findmedriver_screenopen",
                   "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                   SystemUtils().unixTimeStamp,
                   "Choose screen open with findme driver and scan qr code  open after book ride api response"
               )
           )
        val action = BookRideFragmentDirections.actionChooseRideFragment()
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)

    }

       fun openBreakDownFragment() {
        // Saves the selected vehicle as the vehicle tab and sets fareBreakdownClicked. On return,
        // the seat listeners and bottom-sheet fills use both to restore this vehicle and its seat
        // count.
        getActivityViewModel()?.setFareBreakdownClicked(true)
        if (getActivityViewModel()?.getSelectedVehicle() == "4w") {
            getActivityViewModel()?.setSelectedVehicleTab("4w")
        } else if (getActivityViewModel()?.getSelectedVehicle() == "3w") {
            getActivityViewModel()?.setSelectedVehicleTab("3w")
        } else if (getActivityViewModel()?.getSelectedVehicle() == "2w") {
            getActivityViewModel()?.setSelectedVehicleTab("2w")
        }
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "farebreakdown_screen_open",
                "fare breakdown screen open ",
                SystemUtils().unixTimeStamp,
                "when click on info icon fare breakdwon screen open"
            )
        )

        // The current ev_type is copied into saveev_type before leaving, as openPaymentTypeDialog
        // also does.
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type

        val action =
            BookRideFragmentDirections.actionBreakdownFragment()
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)

    }

    fun openRideArrivingFragment() {
        val action =
            BookRideFragmentDirections.actionBookingFragmentToArrivingFragment()
        NavigationUtils.addFragment(mBinding.buttonSubmit, action)
    }

    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }


    fun enableRootView() {
        // Used by the toggleMsgView observer to switch the whole container on or off while a
        // message is shown.
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }


    override fun perFormRetry(from: String, pos: Int) {
        // Runs each tag held in getApiList through callApiInL0op, or the given from tag when that
        // list is empty, and then empties both the copy and the original list.
        super.perFormRetry(from, pos)
        val newList = arrayListOf<String>().apply {
            addAll(getApiList())
        }
        if (newList.isNotEmpty()) {
            newList.forEach {
                callApiInL0op(it)
            }
        } else {
            callApiInL0op(from)
        }
        newList.clear()
        getApiList().clear()

    }

    fun showInternetDialog(msg:String) {
        // Full-screen, non-cancelable dialog in which only the submit button is visible; the
        // cancel and OK views stay hidden. Each tag maps to the same request as in callApiInL0op,
        // and the EVS and source/destination retries also show the dim progress overlay.
        val dialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.custom_internet_layout, null)
       dialog.window?.setLayout(
           ViewGroup.LayoutParams.MATCH_PARENT,
           ViewGroup.LayoutParams.MATCH_PARENT
       )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val edtComment = dialogView.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        buttonCancel.text = "CANCEL"
        buttonOk.text = "OK"
        btnSubmit.visibility = View.VISIBLE
        buttonCancel.visibility = View.GONE
        buttonOk.visibility = View.GONE
        buttonCancel.setOnClickListener {
            dialog.dismiss()

        }

        // Retry the call whose name is contained in msg
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            if (msg.contains("apiAssignDriverResultData")) {
                chooseDriverFun((context as PostLoginActivity).deeplinkData)
            }else if (msg.contains("apiPaymentType")) {
                act?.getPaymentTypes("BookRideFragment3")
            }else if (msg.contains("apibookride")) {
                bookYourTrip()
            }
            else if(msg.contains("apiCheckSDResultData")){
                callApiCheckSD()
                dimLayoutProgressBar(true)
            }
            else if(msg.contains("apiSaveProfile")){
                doSubmitProfile()
            }
            else if(msg.contains("apiShowEVSResultData")){
                callEvsDataApi(getActivityViewModel()?.rideType!!)
                dimLayoutProgressBar(true)
            }
        }

        dialog.setView(dialogView)
        dialog.setCancelable(false)
        // An exception from show is printed and otherwise ignored, so the retry dialog may simply
        // not appear.
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the first payment type is used. A null or empty list leaves paymentType, paymentTypeId,
     * selectedprice and the label unchanged. For example, a Wallet with balance 150.0 shows
     * "Renvalix cash (Rs 150.0)" and sets selectedprice to 150.0.
     */
    fun paymentMethodUpdate() {
        // Reads the list several times through getUserPaymentTypes, so every field and the label
        // come from the entry at index 0 at the moment each line runs.
        if(getActivityViewModel()!!.getUserPaymentTypes()!= null &&
            getActivityViewModel()!!.getUserPaymentTypes()!!.size>0) {
            paymentType = getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal
            paymentTypeId = getActivityViewModel()!!.getUserPaymentTypes()!![0].id
            if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Wallet")) {

                mBinding.tvPaymentType.text = "Renvalix cash (Rs "  +getActivityViewModel()!!.getUserPaymentTypes()!![0].balance + ")"
                selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance

            } else if(getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Voucher")) {
                mBinding.tvPaymentType.text = getActivityViewModel()
                    ?.getUserPaymentTypes()!![0].name+ "( Rs "+getActivityViewModel()
                    ?.getUserPaymentTypes()!![0].balance + ")"
                selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
            }else{
                // Razorpay-named types get the generic payment methods label; any other type shows
                // its own name.
                if(getActivityViewModel()!!.getUserPaymentTypes()!![0].name!!.contains("Razorpay")) {
                    mBinding.tvPaymentType.text = "Credit Card, Debit Card, UPI, Paytm and Net Banking"
                }else
                    mBinding.tvPaymentType.text =
                        getActivityViewModel()?.getUserPaymentTypes()!![0].name
                selectedprice = null
            }
        }

    }
    override fun onResume() {
        // Fills the payment label only while it is empty, using the first payment type. With an
        // incomplete profile the balance is left out: a Wallet with 80.0 shows the cash label
        // alone before completion and with (Rs 80.0) after it.
        super.onResume()
         act = activity as PostLoginActivity
        act?.setHome(false)
        (activity as PostLoginActivity).toggleToolbar(true)
        if(mBinding.tvPaymentType!!.text==null || mBinding.tvPaymentType!!.text.isEmpty()) {
            if(getActivityViewModel()!!.getUserPaymentTypes()!= null) {
                Log.d("paymenttypedata","${getActivityViewModel()!!.getUserPaymentTypes()!!}")
                if(getActivityViewModel()!!.getUserPaymentTypes()!!.size>0) {
                    paymentType = getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal
                    paymentTypeId = getActivityViewModel()!!.getUserPaymentTypes()!![0].id
                    if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Wallet")) {
                        if (getActivityViewModel()?.isProfileComplete() == 0) {
                            mBinding.tvPaymentType.text = "Renvalix cash"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        } else {
                            mBinding.tvPaymentType.text =
                                "Renvalix cash (Rs " + getActivityViewModel()!!.getUserPaymentTypes()!![0].balance + ")"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        }
                    } else if (getActivityViewModel()!!.getUserPaymentTypes()!![0].typeVal.equals("Voucher")) {
                        if (getActivityViewModel()?.isProfileComplete() == 0) {
                            mBinding.tvPaymentType.text = getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].name
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        } else {
                            mBinding.tvPaymentType.text = getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].name + "( Rs " +getActivityViewModel()
                                ?.getUserPaymentTypes()!![0].balance + ")"
                            selectedprice = getActivityViewModel()!!.getUserPaymentTypes()!![0].balance
                        }
                    } else {
                        if(getActivityViewModel()!!.getUserPaymentTypes()!![0].name!!.contains("Razorpay")) {
                            mBinding.tvPaymentType.text = "Credit Card, Debit Card, UPI and Net Banking"
                        }else
                            mBinding.tvPaymentType.text =
                                getActivityViewModel()?.getUserPaymentTypes()!![0].name
                        selectedprice = null
                    }
                }

            }
            // The payTmResponse observer is attached only when the label was empty at this resume;
            // it forwards every non-null result to onPayTmResponseReceived.
            getActivityViewModel()!!.payTmResponse.observe(viewLifecycleOwner) {  result ->
                if (result != null) {
                    onPayTmResponseReceived(result)
                }
            }
        }
        // When the fragment resumes after the Razorpay checkout, the payment status is polled.
        if (isRazorPayTransaction) {
            razorpayStatus()

        }
        // Runs on every resume, so a payment type chosen on the payment-type screen replaces
        // whatever the label showed.
        handleBackStackData()


    }

    fun setAmount(position: Int) {
        (activity as PostLoginActivity).setAutoSeat(position)
        val real_price = (realPricePerSeatsAuto * position)
        val final_price = (pricePerSeatAuto * position)
        if (getActivityViewModel()?.getSelectedVehicle() == "3w") {
            Log.d("setseatprice", "3w = $final_price")
            seat_price = final_price
        }
        mBinding.tvRidePrice.text = String.format("%.2f", final_price)
        if (isDiscountedAuto == 1) {
            mBinding.tvRealPrice.visibility = View.VISIBLE
            mBinding.tvRealPrice.text = String.format("%.2f", real_price)
            mBinding.tvRealPrice.paintFlags = mBinding.tvRealPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else
            mBinding.tvRealPrice.visibility = View.GONE
    }

    private fun openHomeFrag() {
        // Adds the home destination, using the home icon as the anchor view.
        val navDirection = BookRideFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.ivHome, navDirection)
    }

    // Routes each tapped view to its action, logs the matching analytics event,
    // and updates the selected vehicle, seats and share state.
    override fun onClick(view: View?) {
        if (view == mBinding.buttonSubmit) {
            // Book Now is disabled at once to block repeated taps; a book-ride result with a true
            // or false state and both early exits in bookYourTrip enable it again.
            mBinding.buttonSubmit.isEnabled = false
            mBinding.buttonSubmit.isClickable = false
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "book_now_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // A new booking starts with a fresh budget of payment status re-polls.
            counter = 0
            bookYourTrip()
        } else if (view == mBinding.btnProceed) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "proceed_profile_dialog_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            doSubmitProfile()
        } else if (view == mBinding.constraintLayout2) {
            // Taps on the gender row, its input layout or its text field all open the gender
            // spinner.
            mBinding.spinner1.performClick()
        } else if (view == mBinding.tilGender) {
            mBinding.spinner1.performClick()
        } else if (view == mBinding.etGender) {
            mBinding.spinner1.performClick()
        } else if (view == mBinding.ivHome) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "ride_detail_back_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            // Home, back and the edit-destination icons reset every seat count to 1 and share to 1
            // before leaving, so the next visit starts as a one-seat shared ride.
            activityViewModel?.setShare(1)
            openHomeFrag()
        } else if (view == mBinding.ivBack) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "profile_update_back_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openHomeFrag()
        } else if (view == mBinding.ivHelp) {
            act?.openWhatsappHelp()
        } else if (view == mBinding.ivEditDestShare) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.ivEditDestShare2) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            activityViewModel?.setShare(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.ivEditDestPrivate) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "edit_destination_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setShare(1)
            (activity as PostLoginActivity).setSeat(1)
            (activity as PostLoginActivity).setCarSeat(1)
            (activity as PostLoginActivity).setAutoSeat(1)
            openChooseDestinationFragment()
        } else if (view == mBinding.tvPaymentType) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "payment_type_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Flags a trip to the payment-type screen and saves the current vehicle as the tab, so
            // on return the seat listeners restore this vehicle and its seat count.
            activityViewModel?.setPaymentTypeClicked(true)
            when {
                activityViewModel?.getSelectedVehicle() == "4w" -> {
                    activityViewModel?.setSelectedVehicleTab("4w")
                }
                activityViewModel?.getSelectedVehicle() == "3w" -> {
                    activityViewModel?.setSelectedVehicleTab("3w")
                }
                activityViewModel?.getSelectedVehicle() == "2w" -> {
                    activityViewModel?.setSelectedVehicleTab("2w")
                }
            }
            openPaymentTypeDialog()
        } else if (view == mBinding.layoutThreeWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "3w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Only a change from another vehicle applies the selection; tapping the card already
            // selected, or any card while no vehicle is selected, does nothing.
            if (activityViewModel?.getSelectedVehicle() == "4w" || activityViewModel?.getSelectedVehicle() == "2w") {
                set3wDetailsOnClick()
                // In shared mode the seat spinner is rebuilt from maxAutoSeats, and
                // threeWheelerTabClicked makes its listener restore the saved seat index first.
                if (activityViewModel!!.isShare() == 1) {
                    activityViewModel?.setThreeWheelerTabClicked(true)
                    activityViewModel?.let {
                        it.getMaxAutoSeats()?.let { it1 ->
                            getSeats(it1)
                        }
                    }
                }
            }
        } else if (view == mBinding.layoutFourWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "4w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            if (activityViewModel?.getSelectedVehicle() == "2w" || activityViewModel?.getSelectedVehicle() == "3w") {
                set4wDetailsOnClick()
                // In shared mode the 4w spinner is rebuilt from maxCarSeats, and
                // fourWheelerTabClicked makes its listener restore the saved seat index.
                if (activityViewModel!!.isShare() == 1) {
                    Log.d("selectedseats", "click " + activityViewModel?.getSelectedSeatsCar())
                    activityViewModel?.setFourWheelerTabClicked(true)
                    activityViewModel?.getMaxCarSeats()?.let { mainSeatSizeCar ->
                        getSeatsCar(mainSeatSizeCar)
                    }
                }
            }
        } else if (view == mBinding.layoutTwoWheeler) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "2w_selected_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // 2w has no seat spinner, so a tap only moves the highlight and sets seat_price.
            if (activityViewModel?.getSelectedVehicle() == "3w" || activityViewModel?.getSelectedVehicle() == "4w") {
                set2wDetailsOnClick()
            }
        } else if (view == mBinding.ivInfoPrice) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "3w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // Each info icon records which vehicle's breakdown to show before opening the fare
            // breakdown screen.
            activityViewModel?.setPriceInfoVehicle("3w")
            openBreakDownFragment()
        } else if (view == mBinding.iviewInfoPrice) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "2w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setPriceInfoVehicle("2w")
            openBreakDownFragment()
        } else if (view == mBinding.ivInfoPriceFour) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "4w_fare_breakdown_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            activityViewModel?.setPriceInfoVehicle("4w")
            openBreakDownFragment()
        } else if (view == mBinding.linPrivateNonSelcTab) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "private_ride_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // The private tab acts only from shared mode and starts with a source/destination
            // check; only a successful check switches the screen to private.
            if (activityViewModel?.isShare() == 1) {
                dimLayoutProgressBar(true)
                callApiCheckSD()
            }
        } else if (view == mBinding.linShareNonSelcTab) {
            var data: HashMap<String, String>? = null
            data = java.util.HashMap()
            data["click_name"] = "shared_ride_click"
            RenvaLixApp.addUseCaseEvent(
                RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, data
            )
            // The shared tab acts only from private mode (isShare 0) and switches straight away,
            // requesting shared EVS data without a check.
            if (activityViewModel?.isShare() == 0) {
                dimLayoutProgressBar(true)
                activityViewModel?.setRideType("shared")
                activityViewModel?.setShare(1)
                callEvsDataApi(activityViewModel?.getRideType()!!)
            }
        }
    }

    private fun isFormValid(): Boolean {
        // Shows a snackbar and focuses the first missing field, returning true only when the name
        // is non-empty and selectedItem is not empty. A null selectedItem passes this test, since
        // the comparison with true is then false.
        if (mBinding.etYourName.text.toString().isEmpty()) {
            SnackBarUtils().show(mBinding.etYourName, getString(R.string.error_first_name))
            mBinding.etYourName.requestFocus()
        } else if (getActivityViewModel()?.selectedItem?.isEmpty() == true) {
            SnackBarUtils().show(mBinding.etYourName, "Please select Gender")
            mBinding.spinner1.requestFocus()
        } else {
            return true
        }
        return false
    }

    private fun getStringFrom(editText: AppCompatEditText): String {
        return editText.text.toString()
    }

    // The vehicle shown on top keeps a drawable background; the others get plain colours.
    fun set4wDetailsOnClick() {
        mBinding.tvBookNow.text = "Book 4 Wheeler"
        // Private rides (isShare 0) take the per-seat price as the fare; in shared mode seat_price
        // comes from setAmountCar with the seat count.
        getActivityViewModel()?.selectedVehicle = "4w"
        if (getActivityViewModel()!!.isShare == 0)
            seat_price = pricePerSeatCar
        // If 4w is on top it gets the selected drawable; otherwise the top card gets the
        // non-selected drawable and the 4w card a separate solid colour that marks it as chosen.
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "3w") {
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        }
    }

    fun set3wDetailsOnClick() {
        mBinding.tvBookNow.text = "Book 3 Wheeler"
        getActivityViewModel()?.selectedVehicle = "3w"
        // Same rule as for 4w: the per-seat price is the fare only in private mode, and the shared
        // fare comes from setAmount.
        if (getActivityViewModel()!!.isShare == 0)
            seat_price = pricePerSeatAuto
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "3w") {
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        }
    }

    fun set2wDetailsOnClick() {
        getActivityViewModel()?.selectedVehicle = "2w"
        mBinding.tvBookNow.text = "Book 2 Wheeler"
        // 2w always takes the single-seat price, in both modes.
        seat_price = pricePerSeatScooter
        if (vehicleOnTop == "4w") {
            mBinding.layoutFourWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
        } else if (vehicleOnTop == "3w") {
            mBinding.layoutThreeWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_non_selected_vehicle)
            mBinding.layoutTwoWheeler.setBackgroundColor(Color.parseColor("#DFE5FD"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        } else if (vehicleOnTop == "2w") {
            mBinding.layoutTwoWheeler.background = ContextCompat.getDrawable(requireContext(), R.drawable.rect_selected_vehicle)
            mBinding.layoutThreeWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
            mBinding.layoutFourWheeler.setBackgroundColor(Color.parseColor("#F0F2FA"))
        }
    }

    private fun doSubmitProfile() {
        // Closes the keyboard, validates the form, and only then sends a profile request with the
        // UID, the name, the screen tag home, the gender, the activity's lat/long and, when one is
        // entered, the referral code.
        SystemUtils().closeKeyboard(activity as Context?, mBinding.etYourName)

        val uId = SystemUtils().getUId()

        var profileRequest = ProfileRequest()

        if (isFormValid()) {
            if (mBinding.etYourReferal.text.toString().isEmpty()) {
                profileRequest = ProfileRequest(
                    uId, null, getStringFrom(mBinding.etYourName), null, 91,
                    null, null, null, null, null, null,
                    "home", getActivityViewModel()?.selectedItem, null, null, null,
                    null, act!!.getLatLongBase()
                )
            } else {
                profileRequest = ProfileRequest(
                    uId, null, getStringFrom(mBinding.etYourName), null, 91,
                    null, null, null, null, null, null,
                    "home", getActivityViewModel()?.selectedItem, null, null, null,
                    getStringFrom(mBinding.etYourReferal), act!!.getLatLongBase()
                )
            }
            apiProfile(profileRequest)
        }

    }

    private fun apiProfile(profile: ProfileRequest) {
        // Shows a blocking progress dialog, which the save-profile observer hides on either
        // outcome.
        showProgressDialog(true, "Submitting profile please wait")
        mHomeViewModel.apiSaveProfile(profile)
    }

    fun openChooseDestination() {
        // Logs the open event and adds the choose-destination screen on top, whereas
        // openChooseDestinationFragment replaces this destination.
        var uID = SystemUtils().getUId()
        var unix_time_stamp = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
                EventRecord(
                        uID,
                        "2.0.5",
                        "android",
                        "",
                        "bookride_screen",
                        "choosedestination_screen_open",
                        "choosedestination screen open ",
                        unix_time_stamp,
                        "when click on edit destination icon choose destination screen open"

                )
        )

        NavigationUtils.addFragment(
                mBinding.buttonSubmit,
                BookRideFragmentDirections.actionBookingFragmentToChooseDestinationFragment()
        )

    }


    private fun openChooseDestinationFragment() {
        // Replaces the booking destination with the choose-destination screen, so back does not
        // return here.
        NavigationUtils.replaceFragment(
                mBinding.ivEditDestShare,
                R.id.bookingFragment,R.id.chooseDestinationFragment
        )
    }

    /**
     * Sends the selected pickup and drop details to the server for a source/destination check.
     */
    private fun callApiCheckSD() {
        val request = ShowDriversRequest()
        request.appId = SystemUtils().getUId()
        request.dropLatLong = activityViewModel?.drop_location
        request.dropName = activityViewModel?.selDropName
        // sourceId is always 0 and action is always save; the pickup and drop names, coordinates,
        // JSON forms and ride id all come straight from the activity view model.
        request.sourceId = 0
        request.pickupLatLong = activityViewModel?.pickup_locaiton
        request.pickupName = activityViewModel?.selPickupName
        request.destinationId = activityViewModel?.destinationId
        request.pickupJSON = activityViewModel?.pickupJson
        request.dropJSON = activityViewModel?.dropJson
        request.action = "save"
        request.ride_id = activityViewModel?.rideId
        mHomeViewModel.apiCheckSourceDestination(request)
    }

    private fun getSeatsCar(seats : Int) {
        // Builds labels 1 Seat, 2 Seats and so on up to seats; a seats value below 1 gives an
        // empty list. Nothing is built once the fragment has no activity.
        ArrayList<String>()
            .apply {
                for (count in 1..seats) {
                    if (count  == 1)
                        add("${count} Seat")
                    else
                        add("${count} Seats")
                }
            }
            .also { allSeats ->
                activity?.let {
                    ArrayAdapter<String>(it, R.layout.common_spinner_seat, allSeats).apply {
                            setDropDownViewResource(R.layout.common_spinner_text_padding)
                        }
                        .also { adapter ->
                            with(mBinding.spinnerSeatsFour) {
                                prompt = "Select Seats"
                                this.adapter = adapter


                                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                                    override fun onItemSelected(
                                        parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long
                                    ) {
                                        Log.d(
                                            "selectedseats",
                                            "in on item ${activityViewModel?.selectedSeatsCar}"
                                        )
                                        Log.d("selectedVehicleTab", "4w ,tab =" + activityViewModel?.selectedVehicleTab + " vehicle type = " + activityViewModel?.selectedVehicle + " ," + activityViewModel?.paymentTypeClicked + "," + activityViewModel?.fareBreakdownClicked + " ")
                                        Log.d(
                                            "selectedvehicle",
                                            "seats = ${activityViewModel?.selectedVehicleTab}"
                                        )
                                        // Returning from payment type or fare breakdown with 4w
                                        // saved: the card is re-highlighted and the saved seat
                                        // index is selected again. That selection produces another
                                        // callback for the saved index, which then stores and
                                        // prices it.
                                        if (activityViewModel?.selectedVehicleTab == "4w" && (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true)) {
                                            set4wDetailsOnClick()
                                            activityViewModel?.selectedVehicleTab = ""

                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.paymentTypeClicked = false
                                            activityViewModel?.fareBreakdownClicked = false
                                        }

                                        // With 2w saved, only the 4w seat index is restored and
                                        // the highlighted vehicle is left as it is.
                                        if (activityViewModel?.selectedVehicleTab == "2w" && (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true)) {
                                            activityViewModel?.selectedVehicleTab = ""

                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.paymentTypeClicked = false
                                            activityViewModel?.fareBreakdownClicked = false
                                        }

                                        // After a 4w card tap the rebuilt spinner starts at index
                                        // 0, so the saved index is restored once and the flag is
                                        // cleared.
                                        if (activityViewModel?.fourWheelerTabClicked == true){
                                            mBinding.spinnerSeatsFour.setSelection(activityViewModel?.selectedSeatsCar!!)
                                            activityViewModel?.fourWheelerTabClicked = false
                                        }
                                        // selectedSeatsCar holds the zero-based index;
                                        // setAmountCar receives the seat count, index plus 1.
                                        activityViewModel?.selectedSeatsCar = position

                                        val eventMap = hashMapOf<String, String>()
                                        eventMap["click_name"] = "4w_seat_click"
                                        RenvaLixApp.addUseCaseEvent(
                                            RenvaLixApp.buttonClickEvent,
                                            RenvaLixApp.clickType,
                                            eventMap
                                        )

                                        Log.d("selectedseatsare", "position = $position")

                                        setAmountCar(position + 1)

                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>?) {
                                        Log.i("Ridebooknow", "onnothing")
                                    }

                                }
                            }

                        }
                }

            }
    }

    fun setAmountCar(position: Int) {
        (activity as PostLoginActivity).setCarSeat(position)
        val amount = pricePerSeatCar * position
        val real_amount = realPricePerSeatsCar * position
        if (activityViewModel?.selectedVehicle == "4w"){
            Log.d("setseatprice", "4w = $amount")
            seat_price = amount
        }
        mBinding.tvRidePriceFour.text = String.format("%.2f", amount)
        if (isDiscountedCar != 1) {
            mBinding.tvRealPriceFour.visibility = View.GONE
        } else {
            mBinding.tvRealPriceFour.visibility = View.VISIBLE
            mBinding.tvRealPriceFour.text = String.format("%.2f", real_amount)

            mBinding.tvRealPriceFour.paintFlags =
                mBinding.tvRealPriceFour.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Enables or disables touch ability for entire view.
     *
     * @param enabled value to enable/disable.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        this.isEnabled = enabled

        // Recurses into every child, so nested groups at any depth get the same enabled state.
        if (this is ViewGroup && this.children.count() > 0) {
            for (view in this.children) { view.isUserInteractionEnabled(enabled) }
        }
    }

    private fun getSeats(seats: Int) {
        // 3w counterpart of getSeatsCar: same labels, same adapter layouts, and the same restore
        // rules in its listener.
        val list: ArrayList<String> = ArrayList()
        for (i in 1..seats) {
            if (i == 1)
                list.add(
                    "$i Seat"
                )
            else
                list.add("$i Seats")
        }

        activity?.let {
            val adapter = ArrayAdapter<String>(
                it,
                R.layout.common_spinner_seat,
                list
            )

            adapter.setDropDownViewResource(R.layout.common_spinner_text_padding)
            mBinding.spinnerSeats.prompt = "Select Seats"
            mBinding.spinnerSeats.adapter = adapter

            mBinding.spinnerSeats.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?, view: View?,
                        position: Int, id: Long
                    ) {

                        Log.d(
                            "selectedVehicleTab",
                            "3w ,tab =" + activityViewModel?.selectedVehicleTab + " ," + activityViewModel?.paymentTypeClicked + " ," + activityViewModel?.fareBreakdownClicked
                        )

                        // Restore the saved seat choice when coming back from payment type or fare breakdown
                        if (activityViewModel?.selectedVehicleTab == "3w") {
                            // The saved tab, both click flags and threeWheelerTabClicked are
                            // cleared after one restore, so later user picks are not overridden.
                            if (activityViewModel?.paymentTypeClicked == true || activityViewModel?.fareBreakdownClicked == true) {
                                set3wDetailsOnClick()
                                activityViewModel?.selectedVehicleTab = ""
                                mBinding.spinnerSeats.setSelection(
                                    activityViewModel!!
                                        .selectedSeats!!
                                )

                                activityViewModel?.paymentTypeClicked = false
                                activityViewModel?.fareBreakdownClicked = false
                            }
                        }

                        // After a 3w card tap the rebuilt spinner starts at index 0, so the saved
                        // index is selected again once.
                        if (activityViewModel?.threeWheelerTabClicked == true) {
                            mBinding.spinnerSeats.setSelection(
                                activityViewModel!!
                                    .selectedSeats!!
                            )
                            activityViewModel?.threeWheelerTabClicked = false
                        }

                        // selectedSeats holds the zero-based index; setAmount receives the seat
                        // count, index plus 1.
                        activityViewModel?.selectedSeats = position
                        RenvaLixApp.addUseCaseEvent(
                            RenvaLixApp.buttonClickEvent,
                            RenvaLixApp.clickType, hashMapOf(
                                Pair(
                                    "click_name", "3w_seat_click"
                                )
                            )
                        )
                        Log.d("selectedseatsare", "position = $position")
                        setAmount(position + 1)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Log.i("Ridebooknow", "onnothing")
                    }
                }
        }
    }

    private fun dimLayoutProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            mBinding.bacDimsLayoutProgress.visibility = View.VISIBLE
        } else {
            mBinding.bacDimsLayoutProgress.visibility = View.GONE
        }
    }

    private fun bookRideProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            // bringToFront keeps the booking overlay above the vehicle cards while the request
            // runs.
            mBinding.progressbars.bringToFront()
            mBinding.progressbars.visibility = View.VISIBLE
        } else {
            mBinding.progressbars.visibility = View.GONE
        }
    }

    private fun showProgressBar(shouldShow: Boolean) {

        if (shouldShow) {
            mBinding.progress.visibility = View.VISIBLE
        } else {
            mBinding.progress.visibility = View.GONE
        }
    }

    private fun openPaymentTypeDialog() {

        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "paymentoption_click",
                "payment option click open payment method screen",
                SystemUtils().getUnixTimeStamp(),
                "payment option buttons shows below seat in book ride screen"
            )
        )

        // navClick is reset and this destination's back stack entry captured before navigating, so
        // handleBackStackData on a later resume can read the values saved on that entry.
        activityViewModel!!.navClick = false
        registerBackStack()
        AppConstants.Feature.saveev_type = AppConstants.Feature.ev_type
        NavigationUtils.addFragment(
            mBinding.buttonSubmit,
            BookRideFragmentDirections.actionPaymentTypeFragment()

        )
    }

    private fun openPaytmFlowFragment() {

        // Opened after the booking response when Paytm is chosen; onSuccessApiBookRide stores the
        // order id, token and amount in StorageUtils just before.
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                SystemUtils().getUId(),
                "2.0.5",
                "android",
                "",
                "bookride_screen",
                "paytm_flow_screenopen",
                "After book ride api response if payment type selected as paytm this screen open",
                SystemUtils().getUnixTimeStamp(),
                "Paytm Add money screen open after book ride api response"
            )
        )

        activityViewModel!!.navClick = false
        registerBackStack()

        NavigationUtils.addFragment(
            mBinding.buttonSubmit,
            BookRideFragmentDirections.actionPaytmFlowFragment()
        )
    }

    private fun registerBackStack() {
        // Looks up this destination's back stack entry. An exception, such as the destination not
        // being on the back stack, is printed and leaves navBackStackEntry as it was.
        try {
            navBackStackEntry = findNavController().getBackStackEntry(R.id.bookingFragment)
            navBackStackEntry?.let { navBackStack ->
                val navBackStackLifecycle = LifecycleEventObserver { _, _ -> }
                navBackStack.lifecycle.addObserver(navBackStackLifecycle)
                viewLifecycleOwner.lifecycle.addObserver(
                    LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            navBackStack.lifecycle.removeObserver(navBackStackLifecycle)
                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleBackStackData() {
        // Reads the payment type, id and balance saved on this entry. With a balance the label
        // shows it (Wallet as the cash label) and selectedprice takes it; without one
        // selectedprice becomes null. The keys are not removed, so every later resume applies them
        // again.
        navBackStackEntry?.let {
            if (it.savedStateHandle.contains("PAYMENT_TYPE")) {
                val paymentType: String? = it.savedStateHandle["PAYMENT_TYPE"]
                val paymentTypeID: Int? = it.savedStateHandle["PAYMENT_TYPE_ID"]
                val balance: Double? = it.savedStateHandle["PAYMENT_BALANCE"]
                paymentType?.let {
                    var str = ""
                    this.paymentType = paymentType
                    this.paymentTypeId = paymentTypeID
                    if (balance != null) {
                        if (paymentType == "Wallet") {

                            mBinding.tvPaymentType.text = "Renvalix cash (Rs $balance)"

                        } else {
                            mBinding.tvPaymentType.text = "$paymentType( Rs " + balance + ")"
                        }
                        selectedprice = balance
                    } else {

                        if (paymentType == "Wallet") {

                            mBinding.tvPaymentType.text = "Renvalix cash (Rs $balance)"
                            selectedprice = balance

                        } else if (paymentType.contains("Razorpay")) {

                            // Razorpay-named types without a balance get the generic payment
                            // methods label; any other type shows its name as given.
                            str = "Credit Card,Debit Card,UPI,Paytm and Net Banking"

                            mBinding.tvPaymentType.text = str
                        } else {
                            mBinding.tvPaymentType.text = paymentType
                        }
                        selectedprice = null
                    }
                }
            }
        }
    }

    private fun bookYourTrip() {

        // A balance of exactly 0.0 stops the booking with a message and re-enables Book Now; a
        // null balance or any other value goes on.
        if (selectedprice != null && selectedprice == 0.0) {
            showCustomMsgDialog("Balance not sufficient", "no")
            mBinding.buttonSubmit.isEnabled = true
            mBinding.buttonSubmit.isClickable = true
        } else {

            val fareFinder = BookRideRequest()

            showProgressBar(false)

            bookRideProgressBar(true)

            fareFinder.appId = SystemUtils().getUId()

            // currentLocation is sent only when a latitude is stored; the longitude is appended as
            // stored.
            val lat = StorageUtils.fetchString("latitude", "")
            val lon = StorageUtils.fetchString("longitude", "")
            if (!lat.isNullOrBlank()) {
                fareFinder.currentLocation = "${lat},${lon}"
            }

            // Shared rides send the seat count from the spinner of the selected vehicle, e.g. the
            // second 4w entry sends 2; 2w always sends 1, and private rides send an empty seat.
            if (activityViewModel?.isShare() == 1) {
                fareFinder.ride_type = "shared"

                if (activityViewModel?.selectedVehicle == "3w") {
                    fareFinder.seat = (mBinding.spinnerSeats.selectedItemPosition + 1).toString()
                } else if (activityViewModel?.selectedVehicle == "4w") {
                    fareFinder.seat = (mBinding.spinnerSeatsFour.selectedItemPosition + 1).toString()
                } else {
                    fareFinder.seat = "1"
                }
            } else {

                fareFinder.seat = ""
                fareFinder.ride_type = "private"
            }
            if (fareFinder.seats != null) {
                activityViewModel!!.rideSeats = fareFinder.seat!!.toInt()
            }
            if (!this.paymentType.isNullOrBlank()) {

                fareFinder.paymentType = this.paymentType!!
            }
            if (this.paymentTypeId != null) {
                fareFinder.paymentTypeId = this.paymentTypeId!!
            }
            // twoWheeler carries the selected vehicle code for every vehicle type, and ride_id is
            // the rideId written as text.
            fareFinder.twoWheeler = activityViewModel?.selectedVehicle
            fareFinder.ride_id = "${activityViewModel?.rideId}"
            // Without a payment type no request is made; the overlay is hidden and Book Now is
            // enabled again.
            if (!this.paymentType.isNullOrBlank()) {
                mViewModel.apiRideBook(fareFinder, this.paymentType)
            } else {
                bookRideProgressBar(false)
                mBinding.buttonSubmit.isEnabled = true
                mBinding.buttonSubmit.isClickable = true
            }
        }
    }

    // This excerpt of BookRideFragment covers the handling of ride booking responses,
    // the Razorpay and Paytm payment flows, payment status polling and returning home.
    // Members used here that are declared in other parts of the class:
    //   private fun setMsgView(isShow: Int, msg: String, title: String)
    //   private fun showProgressBar(shouldShow: Boolean)
    //   private fun openPaytmFlowFragment()
    //   fun showCustomMsgDialog(msg: String, type: String)
    //   private fun openNextPage(otp: Int, response: String)

    private fun onSuccessApiBookRide(result: Any?, paymentType: String?) {
        System.out.println(">>>>. paytm  " + paymentType)
        // Only a BookRideResponse is handled, and its ride_id becomes the view model's rideId.
        // paymentType is the result message passed by the book-ride observer.
        if (result is BookRideResponse) {
            activityViewModel!!.rideId = result.ride_id?.toInt()
            // Paytm stores the order id, token and amount for its screen, Razorpay opens checkout,
            // and any other type goes straight to the OTP step when the response carries an otp.
            if (paymentType == "Paytm") {
                StorageUtils.storeString("order_id", result.orderId)
                StorageUtils.storeString("txn_token", result.txnToken)
                StorageUtils.storeString("amount", result.orderAmount)
                openPaytmFlowFragment()
            } else if (paymentType == "Razorpay") {
                startPaymentRazorpay(result)
            } else
                result.otp?.let { t ->
                    openNextPage(
                        t,
                        result.ride_id!!
                    )
                }
        }
    }

    private fun appInstalledOrNot(uri: String): Boolean {
        // Returns true when the package manager finds the package name; NameNotFoundException
        // means it is not installed.
        val pm = (context as PostLoginActivity).packageManager
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    private fun startPaymentRazorpay(result: BookRideResponse) {
        // Builds Checkout options from the booking response and seat_price, keeps the order id for
        // status polling, flags a Razorpay transaction and opens checkout on the activity. Any
        // exception while building or opening shows a toast with its message.
        val insertRideDetailsDataBase = EventRecord(
            SystemUtils().uId,
            "2.0.5",
            "android",
            "",
            "bookride_screen",
            "razorpay_screenopen",
            "After book ride api response if payment type selected as razorpay this screen open",
            SystemUtils().unixTimeStamp,
            "Razorpay screen open after book ride api response"
        )
        RenvaLixApp.insertLogIntoDB(insertRideDetailsDataBase)
        val activity: Activity = (this.activity as PostLoginActivity)

        /**
         * Instantiate Checkout
         */
        val checkout = Checkout()

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            val options = JSONObject()
            result.name?.let { not ->
                if (!not.isNullOrBlank()) {
                    options.put("name", result.name)
                }
            }
            // The order id is kept in the activity view model; razorpayStatus only polls when it
            // is non-blank.
            result.orderId?.let { activityViewModel!!.orderId = it }
            options.put("description", "Ride Charges")
            options.put("theme.color", "#F5591")
            options.put("currency", "INR");
            result.razorpay_order_id?.let { not ->
                if (!not.isNullOrBlank()) {
                    options.put("order_id", result.razorpay_order_id)
                }
            }
            // The amount is in the smallest currency unit: seat_price times 100, e.g. 85.5 gives
            // 8550.0. seat_price must already match the chosen vehicle and seat count.
            var priceofride = seat_price.times(100)
            Log.d("priceofride", priceofride.toString())
            options.put("amount", priceofride)

            val prefill = JSONObject()
            result.mobile?.let { not ->
                if (!not.isNullOrBlank()) {
                    prefill.put("contact", result.mobile)
                }
            }
            options.put("prefill", prefill)
            val postLoginActivity = context as PostLoginActivity
            // Set before opening, so the onResume that follows the checkout polls the payment
            // status.
            isRazorPayTransaction = true
            checkout.open(postLoginActivity, options)

        } catch (e: Exception) {
            Toast.makeText(
                RenvaLixApp.instance,
                "Error in payment: " + e.message,
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
    }


    private fun onPayTmResponseReceived(result: PaymentResultData) {
        // Handles results for both gateways. A Paytm result builds a confirmation request from the
        // order id, tnxtype and location and sends it with apiConfirmPayment; a Razorpay result
        // re-attaches the confirmation observer and fills a request with the order, payment and
        // signature ids.
        if (result.state == true) {
            result.payTmResponse?.let {
                Toast.makeText(RenvaLixApp.instance, "Confirming Payment", Toast.LENGTH_SHORT).show()
                // The confirmation observer is attached again before the request is sent, so it is
                // in place for the reply.
                validatePaymentResponseHandler()
                val req = TransactionStatusRequest()
                it.orderID?.let { s ->
                    if (!s.isNullOrBlank()) {
                        req.orderID = it.orderID
                    }
                }

                req.appID = SystemUtils().uId

                if (tnxtype.isNotBlank()) {
                    req.txnType = tnxtype
                }
                // Location is added only when latitude is non-blank; longitude is appended as
                // stored.
                activityViewModel!!.latitude?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.currentLocation =
                            activityViewModel!!.latitude + "," + activityViewModel!!.longitude
                    }
                }
                showProgressDialog(false)
                showProgressDialog(true, " Confirm payment. Please wait.")
                activityViewModel!!.apiConfirmPayment(req)
                activityViewModel!!.clearPayTmResponse()

            }
            result.razorpayResponse?.let {
                validatePaymentResponseHandler()
                val req = TransactionStatusRequest()
                activityViewModel!!.orderId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.orderID = activityViewModel!!.orderId
                    }
                }
                req.appID = SystemUtils().uId
                req.txnType = "book_ride"
                it.orderId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_order_id = it.orderId
                    }
                }
                it.paymentId?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_payment_id = it.paymentId
                    }
                }
                it.signature?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.razorpay_signature = it.signature
                    }
                }
                activityViewModel!!.latitude?.let { mm ->
                    if (!mm.isNullOrBlank()) {
                        req.currentLocation =
                            activityViewModel!!.latitude + "," + activityViewModel!!.longitude
                    }
                }
                val notificationsEnabled = NotificationManagerCompat.from(
                    context as PostLoginActivity
                ).areNotificationsEnabled()
            }
        } else if (result.state == false) {
            // A false state clears the Razorpay flag, so the next resume does not poll, and clears
            // the stored result.
            isRazorPayTransaction = false
            Toast.makeText(RenvaLixApp.instance, "Payment Declined", Toast.LENGTH_SHORT).show()
            activityViewModel!!.clearPayTmResponse()
        }
    }

    private fun razorpayStatus() {
        // Polls the status for the stored orderId: re-attaches the observer, swaps in a progress
        // dialog, calls the Razorpay transaction API and clears the stored confirm result. Without
        // an order id it only logs.
        if (!activityViewModel!!.orderId.isNullOrBlank()) {
            Toast.makeText(RenvaLixApp.instance, "Confirming Payment", Toast.LENGTH_SHORT).show()
            validatePaymentResponseHandler()
            val req = TransactionStatusRequest()
            activityViewModel!!.orderId?.let { sd ->
                if (!sd.isNullOrBlank()) {
                    req.orderID = activityViewModel!!.orderId
                }
            }
            req.appID = SystemUtils().uId
            req.txnType = "book_ride"
            showProgressBar(false)
            showProgressBar(false)
            showProgressDialog(false)
            showProgressDialog(true, " Confirm payment. Please wait.")
            activityViewModel!!.apiRazoryPay_Payment_transaction(req)
            activityViewModel!!.clearConfirmPayResultData()
        } else
            Log.i("RideBooknow", "no order id")
    }


    private fun validatePaymentResponseHandler() {
        // Returns early when there is no view, because viewLifecycleOwner cannot be read then.
        if (view == null) {
            return
        }
        // Earlier observers are removed first, so the calls made on each poll leave a single
        // observer on this LiveData.
        activityViewModel!!.apiConfirmPaymentResultData.removeObservers(viewLifecycleOwner)
        activityViewModel!!.apiConfirmPaymentResultData.observe(viewLifecycleOwner) {
            if (it.response != null) {
                val msg = it.response!!
                setMsgView(msg.is_error_flag, msg.error_message, msg.alert_title)
            }
            if (it.state != null && it.state!!) {
                it.payment_status?.let { not ->
                    if (not != null)
                        Log.i("payment_status==>", "" + not)
                }
                // Status 0 schedules another poll after 5 seconds while counter is below 4; once
                // it reaches 4 the cancelled message shows. Example: counters 0 to 3 each schedule
                // one poll, so at most four re-polls follow the first check.
                if (it.payment_status != null && it.payment_status == 0) { // PENDING = 0
                    if (counter < 4) {
                        counter++
                        Handler(Looper.getMainLooper()).postDelayed({
                            razorpayStatus()
                        }, 5000L)
                    } else {
                        showCustomMsgDialog(
                            "The transaction is Cancelled  , Please contact customer support.",
                            "no"
                        )
                        activityViewModel!!.clearConfirmPayResultData()
                        showProgressBar(false)
                        showProgressDialog(false)
                    }

                } else if (it.payment_status != null && it.payment_status == 1) { // COMPLETED = 1
                    showProgressDialog(false)
                    // On completion the ride id is stored, and the OTP step opens only when
                    // routeColor is non-blank and an otp is present.
                    if (it.validatePayment != null) {
                        it.validatePayment?.let { payment ->
                            activityViewModel!!.rideID = payment.ride_id
                            if (!payment.routeColor.isNullOrBlank())
                                payment.otp?.let { it1 -> openNextPage(it1, "rideid") }

                        }
                    }
                    showProgressBar(false)
                    showProgressDialog(false)
                    activityViewModel!!.clearConfirmPayResultData()
                } else if (it.payment_status == null) {
                    Log.i("RideBookFrag","payment_status null ")
                    showProgressBar(false)
                    showProgressDialog(false)
                    // The refund text is matched exactly and case-sensitively; it opens a dialog
                    // whose OK returns home, and any other message becomes a toast.
                    if (it.message.equals("Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.")) {
                        val activity = context as PostLoginActivity
                        showCustomMsgDialog( it.message!!, "cancel")
                    } else {
                        Toast.makeText(RenvaLixApp.instance, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    activityViewModel!!.clearConfirmPayResultData()
                }
            } else if (it.state == false) {
                Log.i("RideBookFrag","onResponseFailure ")
                showProgressBar(false)
                showProgressDialog(false)
                if (it.message.equals("Unfortunately there are no driver to assign at this time. Please try again after some time and this ride amount will be refunded within 24hrs.")) {
                    val activity = context as PostLoginActivity
                    showCustomMsgDialog( it.message!!, "cancel")
                } else {
                    Toast.makeText(RenvaLixApp.instance, it.message, Toast.LENGTH_SHORT)
                        .show()
                }
                activityViewModel!!.clearConfirmPayResultData()
            }

        }


    }


    fun successCancel() {
        // Clears the pending ride, location and authentication state and the activity's
        // datalatlng, then goes home.
        activityViewModel!!.hasPendingRide = false
        activityViewModel!!.clearLocation()
        activityViewModel!!.clearAuthenticatedResultData()
        (activity as PostLoginActivity).datalatlng = null
        openHomeFragment()
    }

    private fun openHomeFragment() {
        // Adds the home destination anchored on the container and then runs the activity's
        // foregroundCode.
        val action = BookRideFragmentDirections.actionHomeFragment()
        NavigationUtils.addFragment(mBinding.container, action)
        (activity as PostLoginActivity).foreGroundCode()
    }

    fun showCustomMsgDialog(msg: String, type: String) {
        // Logs the open and the OK tap. Only OK is visible; a type containing cancel makes OK call
        // successCancel, and any other type just closes the dialog.
        var id = SystemUtils().uId
        var title = "message dialog with messag " + msg
        var description =
            "when click on book now button. this dialog open. with message " + msg
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_screen",
                    "showmsg_dialog", title, timeStamp, description
                )
            )
        val builder = AlertDialog.Builder(context).create()
        val inflater: LayoutInflater = layoutInflater

        val view: View = inflater.inflate(R.layout.custom_msg_layout, null)

        val editText: TextView = view.findViewById(R.id.edt_comment)
        editText.setText(msg)
        val btnSubmitDialog: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        val buttonOk: TextView = view.findViewById(R.id.buttonOk)
        buttonCancel.text = "CANCEL"
        buttonOk.text = "OK"
        btnSubmitDialog.visibility = View.GONE
        buttonCancel.visibility = View.GONE
        buttonOk.visibility = View.VISIBLE
        buttonCancel.setOnClickListener {
            builder.dismiss()
        }

        buttonOk.setOnClickListener {

            builder.dismiss()
            id = SystemUtils().uId
            title = "messag dialog " + msg + " dismiss"
            description =
                "dialog with message " + msg + " dismiss"
            timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_screen", "showmsg_dialog_dismiss"
                        , title, timeStamp, description
                    )
                )
            if (type.contains("cancel")) {
                successCancel()
            }
        }

        builder.setView(view)
        builder.setCancelable(false)
        // An exception from show is printed and otherwise ignored.
        try {
            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun cancelrideFromNoti() {
        openSamePage()
    }

    private fun openSamePage() {

    }

    private fun openNextPage(otp: Int, response: String) {
        // Clears the order id and stores the OTP. Without deeplink data it opens the choose-ride
        // screen; with it, the driver from the link is assigned directly.
        getActivityViewModel()!!.setOrderId("")
        getActivityViewModel()!!.setRideOTP(otp)

        val postLoginActivity = context as PostLoginActivity
        if(postLoginActivity.getDeeplinkData().isEmpty()){
            var id = SystemUtils().uId
            var timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_screen",
                        "findmedriver_screenopen",
                        "After book ride api response if payment successful . Findme driver or scan qr code  screen open",
                        timeStamp,
                        "Choose screen open with findme driver and scan qr code  open after book ride api response"
                    )
                )
            val action = BookRideFragmentDirections.actionChooseRideFragment()
            NavigationUtils.addFragment(mBinding.buttonSubmit as View, action)
        }else {
            chooseDriverFun(postLoginActivity.getDeeplinkData())
        }
    }

    private fun chooseDriverFun(driverId:String){
        // The driver token is the deeplink text before the first &, or the whole text when there
        // is none, e.g. abc&src=x gives abc. The request uses the stored ride id and booking mode
        // qr_code, and the assign-driver observer handles the reply.
        val token = StringUtils.substringBefore(driverId, "&")

        val postLoginActivity = context as PostLoginActivity
        val id = SystemUtils().uId
        val req = AssignDriverRequest()
        req.appID = id
        req.driverId = token
        req.rideId = getActivityViewModel()!!.getRideID()
        req.bookingMode = "qr_code"
        getActivityViewModel()!!.apiAssignDriver(
            req, "BookRide"
        )
        var id1 = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id1, "2.0.5", "android", "/assign_driver",
                    "bookride_screen",
                    "api_request",
                    "After book ride api response if payment successful . if app get deep link data then this api hit",
                    timeStamp,
                    "if app get deep link data then this api hit  open after book ride api response"
                )
            )
    }

    private fun showNoDriverDialog(msg: String?) {


        var id = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_details_screen",
                    "nodriver_dialogopen",
                    "show no driver dialog with refresh and exit button",
                    timeStamp,
                    "on private ride button click in bookride_details_screen open no driver dialog"
                )
            )

        // Keeps the dialog in a field, sets its message and wires refresh to request EVS data
        // again for the current ride type. The second button depends on the ride type: private
        // offers a shared ride, shared offers exit.
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialogBuilderDialog = dialog
        val inflater: LayoutInflater = layoutInflater

        val view: View = inflater.inflate(R.layout.custom_nodriver_dialog, null)

        val editText: TextView = view.findViewById(R.id.edt_comment)
        val editTimer: AppCompatTextView = view.findViewById(R.id.edt_timer)
        editTimerDialog = editTimer
        editText.setText(msg)
        val btnSubmit: AppCompatButton = view.findViewById(R.id.btnSubmit)
        val buttonCancel: TextView = view.findViewById(R.id.buttonCancel)
        btnSubmitDialog = btnSubmit
        // A countdown starts only while no dialog timer is marked running; every button in the
        // dialog clears the mark.
        if (!isDialogCreated) {
            isDialogCreated = true
            startTimerView(editTimer, btnSubmit)
        }
        btnSubmit.setOnClickListener {

            id = SystemUtils().uId
            timeStamp = SystemUtils().getUnixTimeStamp()
                RenvaLixApp.insertLogIntoDB(
                    EventRecord(
                        id, "2.0.5", "android", "",
                        "bookride_details_screen",
                        "refresh_button_click",
                        "show no driver dialog with refresh and exit button",
                        timeStamp,
                        "refresh button press in no driver dialog"
                    )
                )
            dimLayoutProgressBar(true)
            getActivityViewModel()?.rideType?.let { type ->
                callEvsDataApi(type)
            }
            isDialogCreated = false
            dialog.dismiss()

        }

        // check if ride type private then cancel button will be show
        // if ride type share then exit button will be shown here
        if (getActivityViewModel()?.rideType.equals("private")) { // ride type private so, show book shared ride button here
            buttonCancel.text = "Book Shared Ride"
            buttonCancel.setOnClickListener {

                id = SystemUtils().uId
                timeStamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            id, "2.0.5", "android", "",
                            "bookride_details_screen",
                            "book_shared_ride_button_click",
                            "show no driver dialog with refresh and exit button",
                            timeStamp,
                            "book shared ride button press in no driver dialog"
                        )
                    )
                // just for show model while driver not found and click on book shared ride Button
                dimLayoutProgressBar(true)
                // share is set to 1 with the shared ride type, so onsuccessEvsResult renders the
                // shared layout for the next result.
                getActivityViewModel()?.rideType = "shared"
                getActivityViewModel()?.share = 1
                callEvsDataApi(getActivityViewModel()?.rideType!!)

                isDialogCreated = false
                hideTimerView(btnSubmit)
                dialog.dismiss()
            }
        } else if (getActivityViewModel()?.rideType ?: null == "shared") { //ride type shared so, show exit button here
            buttonCancel.text = "Exit"
            buttonCancel.setOnClickListener {

                id = SystemUtils().uId
                timeStamp = SystemUtils().getUnixTimeStamp()
                    RenvaLixApp.insertLogIntoDB(
                        EventRecord(
                            id, "2.0.5", "android", "",
                            "bookride_details_screen",
                            "exit_button_click",
                            "show no driver dialog with refresh and exit button",
                            timeStamp,
                            "exit button press in no driver dialog"
                        )
                    )
                isDialogCreated = false
                hideTimerView(btnSubmit)
                dialog.dismiss()
            }
        }

        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    fun startTimerView(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Refresh stays disabled and half transparent until hideTimerView or the countdown
        // re-enables it.
        btnSubmit.isClickable = false
        btnSubmit.isEnabled = false
        btnSubmit.alpha = 0.5f
        startTimer(editTimer, btnSubmit)
    }

    fun startTimer(editTimer: AppCompatTextView, btnSubmit: AppCompatButton) {
        // Only one timer is held in cTimer; the countdown receives the timer text, this fragment
        // and the refresh button.
        cTimer = StartTimerCountDown(editTimer, this@BookRideFragment, btnSubmit)
        cTimer?.start()
    }

    fun hideTimerView(btnSubmit: AppCompatButton) {
        // Restores refresh to full opacity and cancels any running countdown.
        btnSubmit.isClickable = true
        btnSubmit.isEnabled = true
        btnSubmit.alpha = 1F
        cancelTimer()
    }

    fun cancelTimer() {
        // A second call finds cTimer null and does nothing.
        if (cTimer !== null) {
            cTimer?.cancel();
            cTimer = null
        }
    }

    fun openRideOnBoardFragment() {
        // Logs the open event, then replaces the booking destination with the arriving screen
        // after a successful driver assignment.
        var id = SystemUtils().uId
        var timeStamp = SystemUtils().getUnixTimeStamp()
            RenvaLixApp.insertLogIntoDB(
                EventRecord(
                    id, "2.0.5", "android", "",
                    "bookride_screen",
                    "ridearrivingscreen_open",
                    "After assign driver api call open ride arriving screen, when using deeplink",
                    timeStamp,
                    "ride arriving screen open after assign driver api"
                )
            )
        NavigationUtils.replaceFragment(
            mBinding.buttonSubmit as View,
            R.id.bookingFragment,
            R.id.arrivingFragment
        )
    }

    fun onBackPressed() {
        // Delegates to the activity's back handling, so this screen has no back behaviour of its
        // own.
        Log.i("RideBookNowFrag", "onbackpresse")
        (context as PostLoginActivity).onBackPressed()
    }

    fun transparentParent(){
        mBinding.container.setBackgroundColor(Color.parseColor("#00000000"))
    }

    fun whiteParent(){
        mBinding.container.setBackgroundColor(Color.parseColor("#ffffff"))
    }
}
