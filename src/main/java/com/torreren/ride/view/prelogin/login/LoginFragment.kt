/*
 * Runs a mobile-number login screen that requests an OTP and then moves on to the OTP screen. The
 * fragment inflates a data-bound layout with itself as the click handler, obtains its own
 * LoginViewModel and the activity-scoped PreLoginActivityViewModel, and observes LiveData from
 * both. A submit tap reads and validates the number, stores it, swaps the button for a loader and
 * asks the view model for an OTP. The observed result then either records deletion flags and
 * navigates forward, or offers a retry through a dialog or snackbar. setViewModel must run before
 * anything touches the lateinit view models.
 */
package com.torreren.ride.view.prelogin.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.LoadRequestBuilder
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BindLoginFragment
import com.torreren.ride.model.auth.GetOtpRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.TermsandconditionActivity
import com.torreren.ride.view.base.BasePreFragment
import com.torreren.ride.view.prelogin.PreLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel
import com.torreren.ride.viewmodel.factory.PreLoginViewModelFactory
import com.torreren.ride.viewmodel.resultdata.AuthResultData
import java.util.HashMap

class LoginFragment : BasePreFragment() {
    /**
     * Fragment-scoped view model that takes the OTP request and publishes its AuthResultData.
     */
    private lateinit var mViewModel: LoginViewModel
    /**
     * Obtained from the hosting activity, so it carries the entered mobile number to the next
     * screen and sends the enable or disable signal for this screen.
     */
    private lateinit var mActivityViewModel: PreLoginActivityViewModel

    //Data
    private var mMobile: String? = null

    //UI
    private lateinit var mBinding: BindLoginFragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // With handler set to this fragment, clicks wired in the layout arrive in onClick below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_login, container, false)
        mBinding.handler = this
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This comes first because the observers and openNextPage use the lateinit view models,
        // and reading them before assignment throws.
        setViewModel()
        init()
        apiDummy()
        // disableAutoFill uses an API 26 property, so it runs only on Android O and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill()
        }
        // The loader GIF is loaded once here; showProgress afterwards only switches its
        // visibility.
        Glide.with(this).asGif().load(R.raw.loader_new).into(mBinding.loaderImage)
        buttonEffect(mBinding.txtTermsAndCondtition)
        buttonEffect(mBinding.btnSubmit)

        val paramUseCase = HashMap<String, String>()
        paramUseCase["screen_name"] = "login_screen"
        // Records a page-load analytics event tagged with this screen's name.
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, paramUseCase)

        // Retry fetching the push token a limited number of times
        if (SystemUtils().deviceToken.isNullOrEmpty()) {
            // count survives view recreation within one fragment instance, so each instance
            // retries at most twice: 0 to 1, then 1 to 2, after which a missing token only skips
            // the retry.
            if (count != 2) {
                count++
                ToastUtils().show("Didn't get token retrying token. You can try to restart app or check internet connection")
                ((activity) as PreLoginActivity).getFcmToken()
            }

        }
    }

    /**
     * Token retries made by this fragment instance; it is never reset.
     */
    var count = 0

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun disableAutoFill() {
        val decorView = activity?.window?.decorView
        // This applies to the whole activity window and all its descendants, not only this
        // fragment's views.
        decorView?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Always reports AUTOFILL_TYPE_NONE; the getter carries the API 26 annotation because the
     * constant belongs to the O autofill API.
     */
    @get:RequiresApi(api = Build.VERSION_CODES.O)
    val autofillType: Int
        get() = View.AUTOFILL_TYPE_NONE

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    //===================== Region View Model ==========================================================================================//
    private fun setViewModel() {
        //Initialize ViewModel
        val model = activity
        if (model != null) {
            // Scoping to the activity gives every fragment of that activity the same
            // PreLoginActivityViewModel instance.
            mActivityViewModel = ViewModelProvider(model).get(
                PreLoginActivityViewModel::class.java
            )
        }
        // Built by the factory and scoped to this fragment, so it survives configuration changes
        // but not removal of the fragment.
        mViewModel = ViewModelProvider(this, PreLoginViewModelFactory()).get(
            LoginViewModel::class.java
        )
        //Get Otp Result Data
        mViewModel.apiGetOtpResultData.observe(viewLifecycleOwner) { result: AuthResultData? ->
            if (result == null) return@observe
            // The message view is updated whenever baseResponse exists, whatever the state; a null
            // state then matches neither branch below, so only the message is shown.
            if (result.baseResponse!= null)  setMsgView(result.baseResponse!!.is_error_flag(),result.baseResponse!!.getError_message()!!,result.baseResponse!!.alert_title)
            if (result.state == true) {
                onSuccessApiLogin(result.message, result)
            } else if (result.state==false) {
                onFailureApiLogin(result.message)
            }

        }


        mActivityViewModel.toggleMsgView.observe(
            viewLifecycleOwner, { via: Int? ->
                if (via == null) return@observe
                // 1 disables everything under container and 2 re-enables it; any other value is
                // ignored.
                when (via) {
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
     * Casts the host, so this fragment expects to live inside PreLoginActivity.
     */
    private fun setMsgView(isShow: Int, msg: String, title: String) {
        (activity as PreLoginActivity).showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(mBinding.container, false)
    }

    //endregion
    private fun init() {

        // Loads the login_mobile drawable into ivAssist through Coil's shared image loader instead
        // of assigning it directly.
        val model = mBinding.ivAssist
            val view =model
            val drawable = ResourcesCompat.getDrawable(resources, R.drawable.login_mobile, null)
            val imageLoader = Coil.imageLoader(view.context)
            val request = LoadRequestBuilder(view.context).data(drawable).target(view).build()
            imageLoader.execute(request)




    }

    override fun onResume() {
        super.onResume()
        // Hides the toolbar on every resume, including a return from the terms screen.
        toggleToolbar(false)
    }

    override fun onClick(view: View?) {
        // Views are matched by reference against the binding, so only these two views trigger an
        // action.
        if (view === mBinding!!.btnSubmit) {
            val params = java.util.HashMap<String, String>()
            params["click_name"] = "accept_and_continue_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params)
            doLogin()
        }else if (view === mBinding!!.txtTermsAndCondtition) {
            val params = java.util.HashMap<String, String>()
            params["click_name"] = "terms_and_conditions_click"
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, params)
            doTermsCond()
        }

    }
    private fun doTermsCond() {
        val intent = Intent(context, TermsandconditionActivity::class.java)
        intent.putExtra("weblink", "https://transit-app.example/TnC.html")
        intent.putExtra("title", "Terms And Conditions")
        startActivity(intent)

    }
    private fun doLogin() {
        SystemUtils().closeKeyboard(activity as Context, mBinding.etMobile)

        // The text is read again on every attempt, so a retry from the snackbar or dialog picks up
        // edits made in the meantime.
        mMobile = mBinding.etMobile.text.toString()
        // Invalid input stops here, before anything is stored or sent.
        if (!isFormValid()) return
        val request = GetOtpRequest(
            "91",
            mMobile, SystemUtils().uId)
        // The number is stored before the request goes out, so it stays stored even if the request
        // fails.
        StorageUtils.storeString("USER_MOBILE", mMobile)
        apiLogin(request)
    }

    private fun isFormValid(): Boolean {
        // An empty field gets the empty-number message; a non-empty entry such as "12" goes on to
        // the format check.
        if (mMobile==null || mMobile!!.isEmpty()) {
            SnackBarUtils().show(mBinding.etMobile, getString(R.string.error_mobile_empty))
            return false
        }
        if (!ValidationRules.isValidMobileNumber(mMobile)) {
            SnackBarUtils().show(mBinding.etMobile, getString(R.string.error_mobile_invalid))
            return false
        }
        return true
    }

    //===================== Region Api Calls ==========================================================================================//
    //region Api Calls
    private fun apiLogin(request: GetOtpRequest) {
        // The loader replaces the button until onSuccessApiLogin or onFailureApiLogin restores it;
        // the result arrives through the observer, not as a return value.
        showProgress(true)
        mViewModel.apiGetOtp(request)
    }
    //endregion
    //===================== Region Api Result ==========================================================================================//
    //region Api Result Methods
    private fun onSuccessApiLogin(message: String?, loginResult: AuthResultData) {
        ToastUtils().show(message)
        // The deletion values are written only when present; otherwise earlier stored values stay
        // as they were.
        if (loginResult.is_deleted()!=null){
            StorageUtils.storeInt("isdeleted", loginResult.is_deleted()!!)
            StorageUtils.storeString("deletemsg", loginResult.is_deleted_text())
        }

        mViewModel.clearData()
        openNextPage()
        showProgress(false)
    }

    private fun onFailureApiLogin(message: String?) {
        showProgress(false)
        // The failure message decides the path: an internet-related one opens the full-screen
        // dialog, anything else gets a snackbar whose Retry runs doLogin again.
        if (ValidationRules.isValidInternet(message)) {
            val msg = "doLogin"
            showInternetDialog(msg)
        } else {
            // Concatenating with an empty string makes a null message appear as the text null.
            Snackbar.make(mBinding.btnSubmit, "" + message, Snackbar.LENGTH_LONG).setAction("Retry") { doLogin() }.show()
        }
    }

    fun showInternetDialog(msg: String) {
        // Builds a full-screen dialog in which only btnSubmit is visible; it dismisses the dialog
        // and runs doLogin again.
        val dialog: AlertDialog = AlertDialog.Builder(getContext()).create()
        val inflater: LayoutInflater = layoutInflater

        val dialogLayout: View = inflater.inflate(R.layout.custom_internet_layout, null)

        // The window size is set on the dialog's own window, before it is shown.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val title = dialogLayout.findViewById<TextView>(R.id.edt_comment)
        val btnSubmit = dialogLayout.findViewById<AppCompatButton>(R.id.btnSubmit)
        val buttonCancel = dialogLayout.findViewById<TextView>(R.id.buttonCancel)
        val buttonOk = dialogLayout.findViewById<TextView>(R.id.buttonOk)

        buttonCancel.text = "CANCEL"
        buttonOk.text = "OK"



        btnSubmit.visibility = View.VISIBLE
        buttonOk.visibility = View.GONE
        buttonCancel.visibility = View.GONE


        buttonCancel.setOnClickListener { view ->
            dialog.dismiss()

        }


        btnSubmit.setOnClickListener {
            dialog.dismiss()
            doLogin()
        }


        dialog.setView(dialogLayout)
        // Back presses and outside taps do not close the dialog, so the visible submit button is
        // the only way out.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun openNextPage() {
        // A null number is passed on as an empty string; the shared view model is how the OTP
        // screen receives it.
        mActivityViewModel.setMobile(mMobile ?: "")
        // Navigates with the generated action from login to OTP, passing the progress view to
        // NavigationUtils.
        val request = LoginFragmentDirections.actionLoginToOtp()
        NavigationUtils.addFragment(mBinding.progress, request)
    }


    //endregion
    //===================== Region Private Methods ==========================================================================================//
    //region Private Methods
    private fun showProgress(shouldShow: Boolean) {
        // true hides the button but keeps its space (INVISIBLE) and shows the loader; false
        // restores the button and removes the loader from layout (GONE).
        if (shouldShow) {
            mBinding.loaderImage.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.INVISIBLE
        } else {
            mBinding.btnSubmit.visibility = View.VISIBLE
            mBinding.loaderImage.visibility = View.GONE
        }
    }

    //endregion
    override fun dummyResponse() {
        // Skips validation and the network call, setting a fixed number and going straight to the
        // OTP screen.
        mMobile = "9999999999"
        openNextPage()
    }
}
