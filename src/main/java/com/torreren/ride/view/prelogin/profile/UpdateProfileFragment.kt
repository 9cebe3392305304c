/*
 * Shows a profile form with a name field, a fixed mobile number and country code, and a gender
 * picker, and sends the result to the profile view model. onActivityCreated wires the observers
 * (setViewModel), fills defaults (init), and, when the activity-level isNavClick flag is set,
 * requests the stored profile; that result comes back through apiProfileResultData and fills the
 * form. Submitting runs doSubmit, then isFormValid, then apiProfile, which chooses update or save
 * by isNavClick; success clears isNavClick and navigates up. Failures show a snackbar, a retry
 * action, or a full-screen retry dialog. The selectedItem string carries the gender between the
 * picker, a loaded profile and the request.
 */
package com.torreren.ride.view.prelogin.profile

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.torreren.ride.R
import com.torreren.ride.databinding.UpdateProfileFragment as UpdateProfileFragmentBinding
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory

class UpdateProfileFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: UpdateProfileFragmentBinding
    private lateinit var mViewModel: ProfileViewModel
    /**
     * Fetched in setViewModel; only init reads it, for the starting mobile number.
     */
    var mActivityViewModel: PreLoginActivityViewModel? = null
    /**
     * Seeded from the view model in init and replaced by a loaded profile's phone number; doSubmit
     * converts it with toLong, which throws on non-numeric text.
     */
    private var mMobile: String? = null
    /**
     * Passed unchanged as the last ProfileRequest argument in doSubmit.
     */
    var currentLocation = ""
    private var location: Location? = null
    /**
     * profileMessage and profileResponse cache the last loaded profile so that onResume can refill
     * the form.
     */
    var profileMessage: String? = null
    var profileResponse: ProfileResponse? = null

    var userPic = ""
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_updateprofile, container, false)
        // The layout's handler variable gets this fragment, so click bindings in the layout reach
        // onClick.
        mBinding?.handler = this
        return mBinding.root
    }

    /**
     * setViewModel must run before apiShowProfile, or its result would have no observer. init must
     * run before the load, so that loaded values overwrite the defaults. An exception while
     * reading isNavClick is only printed, and the form keeps its defaults.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setViewModel()
        init()
        try {
            if (activityViewModel!!.isNavClick) {
                apiShowProfile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        buttonEffect(mBinding!!.btnSubmit)

    }

    /**
     * Both branches disable the mobile and country code fields; the flag only decides whether the
     * name stays editable. onSuccessApiGetProfile passes false, so a loaded profile locks the
     * name.
     */
    fun hideShowProfileImageview(isProfileshow: Boolean) {

        if (!isProfileshow) {
            mBinding!!.etMobileNo.setEnabled(false)
            mBinding!!.etCountryCode.setEnabled(false)
            mBinding!!.etYourName.setEnabled(false)
        } else {
            mBinding!!.etMobileNo.setEnabled(false)
            mBinding!!.etCountryCode.setEnabled(false)
            mBinding!!.etYourName.setEnabled(true)
        }
    }

    /**
     * When the fragment was opened by navigation, a cached profile is applied again, so the fields
     * show the loaded values after returning to this screen.
     */
    override fun onResume() {
        super.onResume()
        toggleToolbar(false)
        try {
            if (activityViewModel!!.isNavClick) {
                if (profileResponse != null) onSuccessApiGetProfile(profileResponse!!, profileMessage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the stored mobileNumber equals one fixed value, only a toast is shown. Otherwise the
     * help page opens with the pending-ride and current-screen values as extras.
     */
    private fun openHelpFragment() {
        if (StorageUtils.fetchString("mobileNumber", "") == "8000000000") {
            ToastUtils().show("test user " + " not allowed")
            return
        }
        val intent = Intent(context, TermsandconditionActivity::class.java)
        intent.putExtra("weblink", "https://support.app.example/")
        intent.putExtra("title", "Help")
        intent.putExtra("hasPending", activityViewModel!!.hasPendingRide)
        intent.putExtra("currentScreen", activityViewModel!!.currentScreen)
        startActivity(intent)
    }

    private fun setViewModel() {
        // Both view models are requested with this fragment as owner, so they are scoped to the
        // fragment.
        mActivityViewModel = ViewModelProvider(this, PreLoginViewModelFactory()).get(PreLoginActivityViewModel::class.java)
        mViewModel = ViewModelProvider(this, PreLoginViewModelFactory()).get(ProfileViewModel::class.java)
        // Any server message in baseResponse is shown first, then state picks the path. A null
        // state does nothing. error_message!! throws if baseResponse is present without a message.
        mViewModel?.apiSaveProfileResultData?.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (data.baseResponse != null) {
                    setMsgView(data.baseResponse!!.is_error_flag, data.baseResponse!!.error_message!!, data.baseResponse!!.alert_title)
                }
                if (data.state == true) {
                    onSuccessApiSaveProfile(data.message)
                } else if (data.state == false) {
                    // The submit button is made visible again so the user can retry after a failed
                    // save.
                    mBinding!!.btnSubmit.visibility = View.VISIBLE
                    onFailureApiSaveProfile(data.message)
                }
            }
        })

        try {
            // On failure the progress is hidden. If ValidationRules treats the message as a
            // connectivity error, the retry dialog opens; otherwise a snackbar offers Retry, which
            // calls apiShowProfile again.
            activityViewModel!!.apiProfileResultData.observe(viewLifecycleOwner, Observer { data ->
                data?.let {
                    if (data.baseResponse != null) {
                        setMsgView(data.baseResponse!!.is_error_flag, data.baseResponse!!.error_message!!, data.baseResponse!!.alert_title)
                    }
                    if (data.state == true) {
                        onSuccessApiGetProfile(data.data, data.message)
                    } else if (data.state == false) {
                        showProgressBar(false)

                        if (ValidationRules.isValidInternet(data.message)) {
                            showInternetDialog("apiShowProfile")
                        } else
                            Snackbar.make(mBinding!!.etCountryCode, "" + data.message, Snackbar.LENGTH_LONG).setAction("Retry", View.OnClickListener {
                                apiShowProfile()
                            }).show()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Ride status messages are shown through the same message view. Success goes to
        // onSuccessRideStatus, and failure shows a plain snackbar.
        activityViewModel!!.apiRideStatusResultData.observe(viewLifecycleOwner, Observer { data ->
            data?.let {
                if (data.baseresponse != null) {
                    setMsgView(data.baseresponse!!.is_error_flag, data.baseresponse!!.error_message!!, data.baseresponse!!.alert_title)
                }
                if (data.state == true) {
                    onSuccessRideStatus(data.response, data.message)
                } else if (data.state == false) {
                    Snackbar.make(mBinding!!.etYourName, "" + data.message, Snackbar.LENGTH_LONG).show()
                }
            }
        })

        // 1 disables the whole form and 2 enables it again; null and any other value are ignored.
        activityViewModel!!.toggleMsgView.observe(viewLifecycleOwner, Observer { integer ->
            if (integer == null) return@Observer
            when (integer) {
                1 -> disableRootView()
                2 -> enableRootView()
            }
        })
    }

    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PostLoginActivity?)!!.showMsgView(isShow, msg, title)
    }

    private fun showProgressBar(b: Boolean, message: String? = null) {
        if (b) mBinding!!.progress.visibility = View.VISIBLE else mBinding!!.progress.visibility = View.GONE
    }

    /**
     * Enables or disables the container and all of its child views, so every input and button is
     * covered.
     */
    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding!!.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding!!.container, false)
    }

    private fun onSuccessRideStatus(response: Any?, message: String?) {
        if (response is RideStatusResponse) {
        }
    }

    /**
     * The request carries only the user id from SystemUtils; the result arrives later through the
     * apiProfileResultData observer.
     */
    private fun apiShowProfile() {
        showProgressBar(true, "Loading your profile.")
        val data = RequestData(SystemUtils().uId)
        activityViewModel!!.apiShowProfile(data)
    }

    /**
     * The response and message are cached before any check, so onResume can replay them. data!!
     * throws on a null response. Fields fill only when fname is present. A null gender becomes an
     * empty selectedItem, so validation asks for a gender again; a gender of "Male" makes
     * selectedItem "Male".
     */
    private fun onSuccessApiGetProfile(data: ProfileResponse?, message: String?) {
        profileResponse = data
        profileMessage = message
        showProgressBar(false)
        if (data!!.fname != null) {
            mBinding!!.etYourName.setText(data.fname)
            mBinding!!.etGender.setText(data.gender)
            selectedItem = data.gender?.toString() ?: ""
            mBinding!!.etMobileNo.setText("" + data.phone_number)
            mMobile = data.phone_number.toString()
            hideShowProfileImageview(false)
        }
    }

    private fun init() {
        // The mobile number and the "+91" country code are filled here and kept read-only.
        mMobile = mActivityViewModel!!.mobile

        mBinding!!.etMobileNo.setText(mMobile)
        mBinding!!.etMobileNo.isEnabled = false
        mBinding!!.etCountryCode.setText("+91")
        mBinding!!.etCountryCode.isEnabled = false

        // Spinner Drop down elements
        val categories: MutableList<String> = ArrayList()
        // Index 0 is a placeholder; the listener below treats it as no selection.
        categories.add("Select Gender")
        categories.add("Male")
        categories.add("Female")
        categories.add("I'd Rather not Say")

// Creating adapter for spinner
        val dataAdapter = ArrayAdapter(activity as PostLoginActivity, android.R.layout.simple_spinner_item, categories)

// Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // attaching data adapter to spinner
        mBinding!!.spinner1.setAdapter(dataAdapter)

        // Each selection restyles the view shown in the closed spinner (child 0), and the cast
        // throws if that child is missing. Position 0 clears selectedItem and shows "Gender". Any
        // other position copies the label, so position 2 gives "Female".
        mBinding!!.spinner1.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                (arg0?.getChildAt(0) as TextView).setTextSize(resources.getDimension(R.dimen._7sdp))
                TextViewCompat.setTextAppearance(arg0?.getChildAt(0) as TextView, R.style.StyleFormEt)
                (arg0?.getChildAt(0) as TextView).setTextColor(resources.getColor(R.color.colorTextPrimary))

                if (position == 0) {
                    selectedItem = ""
                    mBinding!!.etGender.setText("Gender")
                } else {
                    selectedItem = categories[position]
                    mBinding!!.etGender.setText(selectedItem)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        })
    }


    /**
     * An empty value means no gender is chosen, and isFormValid rejects it.
     */
    var selectedItem = ""
    /**
     * The submit button starts the save. The gender row, its input layout and its text field all
     * open the spinner, so tapping anywhere on the row shows the gender list.
     */
    override fun onClick(view: View?) {
        if (view === mBinding!!.btnSubmit) {
            doSubmit("skip")
        } else if (view === mBinding!!.constraintLayout2) {
            mBinding!!.spinner1.performClick()
        } else if (view === mBinding!!.tilGender) {
            mBinding!!.spinner1.performClick()
        } else if (view === mBinding!!.etGender) {
            mBinding!!.spinner1.performClick()
        }

    }

    /**
     * Keeps only letters from each inserted range and drops whitespace, digits and symbols. Typing
     * "Ann 2" inserts "Ann". Returning the built string replaces the inserted text, so an input
     * with no letters inserts nothing.
     */
    var letterFilter = InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        // only allow letters, ignore anything else
        var filtered = ""
        for (i in start until end) {
            val character = source[i]
            if (Character.isWhitespace(character) || !Character.isLetter(character)) {
                // do nothing, effectively dropping the character
            } else {
                filtered += character
            }
        }
        filtered
    }


    /**
     * Only the submit button is visible. It dismisses the dialog and calls apiShowProfile again.
     * Because the dialog is not cancelable, back presses do not close it.
     */
    fun showInternetDialog(msg: String) {
        val mDialog = AlertDialog.Builder(context).create()
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_internet_layout, null)
        mDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mTextDialog = dialogView.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)
        val mButtonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val mButtonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        mButtonCancel.setText("CANCEL")
        mButtonOk.setText("OK")
        btnSubmit.visibility = View.VISIBLE
        mButtonCancel.visibility = View.GONE
        mButtonOk.visibility = View.GONE

        mButtonCancel.setOnClickListener { mDialog.dismiss() }

        btnSubmit.setOnClickListener {
            mDialog.dismiss()
            apiShowProfile()
        }
        mDialog.setView(dialogView)
        mDialog.setCancelable(false)
        mDialog.show()

    }

    /**
     * Closes the keyboard, and builds and sends a request only when the form passes validation.
     * The request carries the uid, the trimmed-free name text, country code 91, the mobile as a
     * Long, the selected gender and currentLocation. onClick always passes "skip".
     */
    private fun doSubmit(from: String) {
        SystemUtils().closeKeyboard(activity as Context?, mBinding!!.etYourName)

        val uId = SystemUtils().uId
        var profileRequest = ProfileRequest()

        if (isFormValid()) {
            if (from == "skip") {
                profileRequest = ProfileRequest(uId, null, getStringFrom(mBinding!!.etYourName), null, 91,
                        null,
                        mMobile?.toLong(), null, null, null, "", null, selectedItem, null, "", null, null, currentLocation)
            } else {
                profileRequest = ProfileRequest(uId, null, getStringFrom(mBinding!!.etYourName), null, 91,
                        null,
                        mMobile?.toLong(), null, null, null, "", null, selectedItem, null,
                        "", null, null, currentLocation)
            }
            apiProfile(profileRequest)
        }
    }

    private fun getStringFrom(editText: TextInputEditText): String {
        return editText.getText().toString()
    }


    /**
     * Checks run in this order: empty name, a name that ValidationRules rejects, an empty mobile
     * field, no gender. The first failure shows a snackbar, moves focus to that field and returns
     * false.
     */
    private fun isFormValid(): Boolean {
        var isValid = false
        if (0 == mBinding!!.etYourName.text.toString().length) {
            SnackBarUtils()
                    .show(mBinding!!.etYourName, getString(R.string.error_first_name))
            mBinding!!.etYourName.requestFocus()
            return false
        }
        if (!ValidationRules.isValidString(mBinding!!.etYourName.text.toString())) {
            SnackBarUtils()
                    .show(mBinding!!.etYourName, getString(R.string.error_first_name_invalid))

            mBinding!!.etYourName.requestFocus()
            return false
        }

        if (0 == mBinding!!.etMobileNo.text.toString().length) {
            SnackBarUtils()
                    .show(mBinding!!.etMobileNo, getString(R.string.error_mobile_invalid))
            mBinding!!.etMobileNo.requestFocus()
            return false
        }
        if (0 == selectedItem.length) {
            SnackBarUtils()
                    .show(mBinding!!.spinner1, "Please Select Gender")
            mBinding!!.etGender.requestFocus()
            return false
        }
        isValid = true
        return isValid
    }

    /**
     * When isNavClick is set, the profile is sent as an update; otherwise, or if this block
     * throws, apiSaveProfile runs.
     */
    private fun apiProfile(profileRequest: ProfileRequest) {
        // The progress shown here is hidden by the save observer's success or failure handler.
        showProgressBar(true, "Submitting profile please wait")
        try {
            if (activityViewModel!!.isNavClick)
                mViewModel.apiUpdateProfile(profileRequest)
            else
                mViewModel.apiSaveProfile(profileRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            mViewModel.apiSaveProfile(profileRequest)
        }


    }

    /**
     * A successful save hides the progress, then leaves the screen through openNextPage.
     */
    private fun onSuccessApiSaveProfile(message: String?) {
        showProgressBar(false)
        openNextPage(message)
    }

    /**
     * The failure message appears in a snackbar anchored to the name field.
     */
    private fun onFailureApiSaveProfile(message: String?) {
        showProgressBar(false)
        SnackBarUtils()
                .show(mBinding!!.etYourName, message)
    }

    private fun openNextPage(message: String?) {
        Toast.makeText(activity as Context?, message, Toast.LENGTH_LONG).show()
        // isNavClick is cleared before leaving, so later loads of this fragment neither fetch the
        // profile nor send an update.
        activityViewModel!!.isNavClick = false
        findNavController().navigateUp()
    }
}
