/*
 * Shows a referral screen whose data comes from a view model shared with the host activity. Once
 * the view exists it logs a page-load event, watches profile results, ride status and message-view
 * toggles, and then requests the profile. A successful profile result writes the referral code to
 * the screen and stores it in `referal`, which controls whether copy and share do anything. Clicks
 * on share, copy and terms each log a click event first. Ride-status updates can leave the screen
 * through the back button's listener, and retries send the profile request again.
 */
package com.torreren.ride.view.postlogin.ride.otp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.ReferEarnFragment
import com.torreren.ride.model.RequestData
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.ride.RideStatusResponse
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class ReferFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: ReferEarnFragment
    /**
     * Tracks whether the terms text is shown, so taps on the terms view alternately show and clear
     * it.
     */
    var isTerms = false
    var isViewCreated = false
    /**
     * Holds the referral code from the last successful profile result. While it is empty, copy and
     * share only show a toast.
     */
    var referal = ""
    /**
     * Set after the first copy, after which more copy taps do nothing. No code in this class sets
     * it back to false.
     */
    var isTextCopied = false


    override fun onResume() {
        super.onResume()
        // The host activity's toolbars are hidden on every resume. If the host is not a
        // PostLoginActivity, the cast throws, and the catch lets the listeners below still be set.
        try {
            (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility =
                View.GONE
            (activity as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar).visibility =
                View.GONE
            (activity as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility =
                View.GONE
            (activity as PostLoginActivity).findViewById<Toolbar>(R.id.toolbar).visibility =
                View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Sets navClick to false before navigating up. onSuccessRideStatus runs this same listener
        // through performClick.
        mBinding.ivBack.setOnClickListener {
            getActivityViewModel()!!.navClick = false
            findNavController().navigateUp()
        }

        mBinding.ivHelpCommon.setOnClickListener {
            (activity as PostLoginActivity).openHelpFragment()
        }

    }


    /**
     * @param inflater type LayoutInflater
     * @param container type ViewGroup
     * @param savedInstanceState type Bundle
     * @return Retrun Type View
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is created here, and onResume, onClick and the observers all use
        // it, so they depend on onCreateView having run first.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refer_earn, container, false)
        mBinding.setHandler(this@ReferFragment)
        (context as PostLoginActivity).changeToolbarCommonTitle("Refer Fragment", true)
        buttonEffect(mBinding.btnShare)
        buttonEffect(mBinding.ivBack)
        buttonEffect(mBinding.ivHelpCommon)
        buttonEffect(mBinding.tvheremycode)
        buttonEffect(mBinding.tvTermsAndCond)
        buttonEffect(mBinding.relrefer)
        return mBinding.root
    }

    override fun onClick(view: View?) {
        // Compares the clicked view with the bound views, so a view not listed here does nothing.
        when (view) {
            mBinding.btnShare -> {
                val map: java.util.HashMap<String, Any?> = java.util.HashMap()
                map["click_name"] = "refer_now_click"
                RenvaLixApp.addUseCaseEvent(
                    RenvaLixApp.buttonClickEvent,
                    RenvaLixApp.clickType,
                    map
                )

                // Logs the click whether or not a code is available, because doShare checks
                // `referal` only afterwards.
                doShare()
            }
            mBinding.relrefer -> {
                val map: java.util.HashMap<String, Any?> = java.util.HashMap()
                map["click_name"] = "refer_copy_click"
                RenvaLixApp.addUseCaseEvent(
                    RenvaLixApp.buttonClickEvent,
                    RenvaLixApp.clickType,
                    map
                )

                doCopy()

            }
            mBinding.tvTermsAndCond -> {

                val map: java.util.HashMap<String, Any?> = java.util.HashMap()
                map["click_name"] = "term_and_condition_click"
                RenvaLixApp.addUseCaseEvent(
                    RenvaLixApp.buttonClickEvent,
                    RenvaLixApp.clickType,
                    map
                )

                // On the first tap isTerms is false, so the activity's termsText is shown and
                // isTerms becomes true. The next tap clears the text and sets it back to false.
                if (isTerms) {
                    mBinding.tvTermsValue.text = ""
                    isTerms = false
                } else {
                    mBinding.tvTermsValue.text = (context as PostLoginActivity).termsText
                    isTerms = true
                }
            }

        }
    }

    private fun doCopy() {
        // Before a profile result arrives, or when that result had no referral code, this shows
        // the toast and copies nothing.
        if (referal.isEmpty()) {
            Toast.makeText(
                context,
                "Sorry No Code Available",
                Toast.LENGTH_LONG
            ).show()
        } else {
            if (!isTextCopied) {
                val clipboard =
                    RenvaLixApp.instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the text shown in tvReferValue, which onSuccessApiGetProfile filled from
                // the same referral code.
                val clip = ClipData.newPlainText("text", mBinding.tvReferValue.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(RenvaLixApp.instance, "Text Copied", Toast.LENGTH_SHORT)
                    .show()
                isTextCopied = true
            }

        }
    }

    private fun doShare() {
        Log.i("ReferFragmnet", "doShare")
        if (referal.isEmpty()) {
            Toast.makeText(
                context,
                "Sorry No Code Available",
                Toast.LENGTH_LONG
            ).show()
        } else {
            // The shared text is the activity's shareText, not `referal` itself. `referal` only
            // decides whether the chooser opens.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    (activity as PostLoginActivity).shareText
                )
            }
            val shareIntent = Intent.createChooser(sendIntent, resources.getString(R.string.share_using))
            startActivity(shareIntent)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val map: java.util.HashMap<String, Any?> = java.util.HashMap()
        map["screen_name"] = "refer_screen"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, map)

        isViewCreated = true
        // The observers are registered here because they are bound to viewLifecycleOwner, which
        // exists only once the view has been created.
        setViewModelAndObserve()

    }

    private fun apiShowProfile() {
        val requestData = RequestData(SystemUtils().getUId())
        getActivityViewModel()!!.apiShowProfile(requestData)
    }

    private fun setViewModelAndObserve() {
        // Null values are ignored. Any baseResponse is passed to the activity's message view
        // before the state is checked.
        getActivityViewModel()!!.apiProfileResultData.observe(viewLifecycleOwner, { data ->
            if (data == null) {
                return@observe
            }

            data.baseResponse?.let {
                setMsgView(it.is_error_flag(), it.error_message, it.alert_title)
            }

            // state is a nullable Boolean. If it is true, the data is applied. If it is false, an
            // internet dialog tagged "apiShowProfile" or a snackbar with Retry is shown. If it is
            // null, only the message view is updated.
            if (data.state == true) {
                onSuccessApiGetProfile(data.data, data.message)
            } else if (data.state == false) {
                if (ValidationRules.isValidInternet(data.message))
                    showInternetDialog("apiShowProfile", 0)
                else
                    Snackbar.make(
                        mBinding.btnShare,
                        "" + data.message,
                        Snackbar.LENGTH_LONG
                    ).setAction("Retry") {
                        apiShowProfile()
                    }
                        .show()
            }
        })

        // The profile request is sent only after its observer is attached to this screen.
        apiShowProfile()
        getActivityViewModel()!!.apiRideStatusResultData.observe(viewLifecycleOwner, {
            if (it == null) return@observe
            it.baseresponse?.let { res ->
                setMsgView(res.is_error_flag(), res.error_message, res.alert_title)
            }
            if (it.state == true)
                onSuccessRideStatus(it.response, it.message)
            else if (it.state == false)
                Snackbar.make(
                    mBinding.ivHelpCommon,
                    "" + it.message,
                    Snackbar.LENGTH_LONG
                ).show()
        })

        // A value of 1 disables every view under container, 2 enables them again, and any other
        // value is ignored.
        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner, {
            it?.let { it3 ->
                when (it3) {
                    1 -> {
                        disableRootView()
                    }
                    2 -> {
                        enableRootView()
                    }
                }
            }
        })

    }

    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    fun enableRootView() {
        val suElement = SystemUtils()
        suElement.setViewAndChildrenEnabled(mBinding.container, true)
    }

    fun disableRootView() {
        val suElement = SystemUtils()
        suElement.setViewAndChildrenEnabled(mBinding.container, false)
    }

    /**
     * Closes the screen when the ride state does not match currentScreen. For example, an active
     * ride closes it unless currentScreen contains "onBoard". The completed-ride check runs only
     * when isActiveRide is not 1.
     */
    private fun onSuccessRideStatus(response: Any?, message: String?) {
        if (response is RideStatusResponse) {
            if (response.isActiveRide() == 1) {
                if (!getActivityViewModel()!!.currentScreen.contains("onBoard"))
                    mBinding.ivBack.performClick()
            } else if (response.isCompleteRide() == 1) {
                if (!getActivityViewModel()!!.currentScreen.contains("onFinish"))
                    mBinding.ivBack.performClick()
            }
        }
    }

    override fun perFormRetry(from: String, pos: Int) {
        super.perFormRetry(from, pos)
        // Works on a copy of apiList and sends one profile request per pending entry. For example,
        // two entries give two calls and an empty list gives one. Both lists are cleared
        // afterwards.
        val copyList = ArrayList(apiList)
        if (copyList.isNotEmpty()) {
            for (it in copyList) {
                apiShowProfile()
            }
        } else
            apiShowProfile()
        copyList.clear()
        apiList.clear()
    }

    private fun onSuccessApiGetProfile(data: ProfileResponse?, message: String?) {
        // Throws if a successful result arrives with null data.
        data!!
        if (data.referral_code != null) {
            mBinding.tvReferValue.text = data.referral_code.toString()

            // The credit line changes only when referral_value has text. Otherwise the text from
            // the layout stays.
            if (!data.referral_value.isNullOrBlank()) {
                mBinding.tvsharetext.text = "Share this referral code to get a credit of Rs. ${data.referral_value}"
            }
            // Stored after the code is displayed, which enables copy and share from now on.
            referal = data.referral_code!!
        }

        // This hint is set whether or not a referral code was present.
        mBinding.tvheremycode.text = "Tap to copy code"


    }


}
