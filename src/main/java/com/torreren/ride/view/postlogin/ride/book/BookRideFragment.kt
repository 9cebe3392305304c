package com.torreren.ride.view.postlogin.ride.book

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavBackStackEntry

import com.bumptech.glide.Glide
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel

class BookRideFragment : BaseFragment() {
    private var mViewModel: BookRideViewModel? = null

    private var mHomeViewModel: HomeViewModel? = null

    private lateinit var mBinding: BookRideNewBinding
    private var pricePerSeatCar: Double = 0.0
    private var pricePerSeatAuto: Double = 0.0
    private var pricePerSeatScooter: Double = 0.0

    private var realPricePerSeatsScooter: Double = 0.0
    private var realPricePerSeatsCar: Double = 0.0
    private var realPricePerSeatsAuto: Double = 0.0

    private var isDiscountedBike: Int? = null
    private var isDiscountedAuto: Int? = null
    private var isDiscountedCar: Int? = null

    private var selectedprice: Double? = null
    private var paymentTypeId: Int? = null
    private var seat_price: Double = 0.0
    var counter = 0

    var editTimerDialog: AppCompatTextView? = null
    var cTimer: CountDownTimer? = null
    var btnSubmitDialog: AppCompatButton? = null
    var dialogBuilderDialog: AlertDialog? = null
    var isDialogCreated = false
    var vehicleOnTop: String = ""
    var spinnerArray = ArrayList<String>()
    var act: PostLoginActivity? = null
    var tnxtype: String = ""
    var privateAreaService: Boolean = false
    private var paymentType: String? = null
    var isRazorPayTransaction: Boolean = false
    var selPickup: String? = null
    var selDrop: String? = null

    private var navBackStackEntry: NavBackStackEntry? = null

    var isCarAvailable: Boolean? = false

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
        // mBinding is lateinit and must be assigned here before any other member touches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_book, container, false)
        mBinding.handler = this
        // Throws ClassCastException if the fragment is hosted by any other activity.
        val postLoginActivity = context as PostLoginActivity
        postLoginActivity.changeToolbarCommonTitle("Book Your Ride", true)

        // activityViewModel is dereferenced with !! right below, so it must be non-null by this
        // point.
        createActivityModel()

        (activity as PostLoginActivity).toggleToolbar(true)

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
        RenvaLixApp.addUseCaseEvent(
            RenvaLixApp.pageLoadEvent,
            RenvaLixApp.loadType,
            paramsnewextra
        )
        act = (activity as PostLoginActivity)

        // Proceed starts disabled. Only typing in etYourName and spinner selections call
        // updateButtonState to re-check it.
        mBinding.btnProceed.isEnabled = false

        mBinding.etYourName.addTextChangedListener(textWatcher)

        // The list order is relied on: the listener indexes spinnerArray by position and treats
        // index 0 as the placeholder.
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
                // This runs before the new selection is written to activityViewModel, so anything
                // it reads from there still holds the previous choice.
                updateButtonState()

                // Position 0 is the "Select Gender" placeholder
                if (position == 0) {
                    // Only a real choice is stored; the placeholder stores an empty string and
                    // leaves etGender holding whatever text it already had.
                    activityViewModel?.setSelectedItem("")
                } else {
                    activityViewModel?.setSelectedItem(spinnerArray[position])
                    mBinding.etGender.setText(activityViewModel?.selectedItem)
                }
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {}
        }

        // Only an exact 0 opens the profile dialog. A null activityViewModel gives null, so the
        // block is skipped, which also keeps the !! on the next line from throwing.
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

        // Both loader views are cast to ImageView, so swapping either for another view type in the
        // layout throws at runtime.
        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.circleprogressbar as ImageView)

        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.ivLoader as ImageView)


        // Called last, once the listeners and loaders are in place.
        setViewModel()
    }

    /**
     * Enabling and disabling also swap the background drawable, so the button's look always
     * matches isEnabled. Keep both changes together.
     */
    fun enableButton() {
        mBinding.btnProceed.isEnabled = true
        mBinding.btnProceed.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_curve)
    }

    fun disableButton() {
        mBinding.btnProceed.isEnabled = false
        mBinding.btnProceed.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_curve_grey)
    }


}
