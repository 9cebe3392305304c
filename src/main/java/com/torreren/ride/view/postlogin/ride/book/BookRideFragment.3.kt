package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel
import com.torreren.ride.viewmodel.factory.PostLoginViewModelFactory

class BookRideFragment : BaseFragment() {

    private var mBinding : BookRideNewBinding? = null
    private var mViewModel : BookRideViewModel? = null
    private var mHomeViewModel : HomeViewModel? = null
    private var privateAreaService  = false


    private fun setViewModel() {
        // Both view models are scoped to this fragment, so they are not shared with the activity's
        // view model from getActivityViewModel().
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
            // Null values are skipped, so nothing runs for an empty result.
            if (it==null) return@observe
            if (it.baseResponse!=null){
                setMsgView(it.baseResponse!!.is_error_flag(),it.baseResponse!!.error_message!!,it.baseResponse!!.alert_title)
            }
            // The state is a nullable Boolean. When it is null, only the message view update above
            // runs.
            if(it.state == true) {
                onSuccessApiSaveProfile(it.message)
                // The result is cleared once it is handled, so it is not acted on again if an
                // observer attaches later.
                mHomeViewModel!!.clearapisaveProfile()
            }else if(it.state == false){
                onFailureApiSaveProfile(it.message)
                mHomeViewModel!!.clearapisaveProfile()
            }
        }
        // Payment types are observed only when the profile-complete flag is exactly 0 while this
        // setup runs. The flag is not checked again after that, so the observer stays attached
        // even once it is set to 1.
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
                    // Setting the flag to 1 after a successful load keeps a later setup from
                    // registering this observer again.
                    getActivityViewModel()?.setProfileComplete(1)
                } else if (it.state == false) {
                    showProgressDialog(false, "")
                    // Only this offline text is compared ignoring case. Other messages go to the
                    // retry or plain error dialog.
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
                showProgressBar(false)
                showProgressDialog(false)
                bookRideProgressBar(false)
                // The submit button is enabled again on both outcomes so the user can retry.
                mBinding!!.buttonSubmit.isEnabled = true
                mBinding!!.buttonSubmit.isClickable = true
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
                    // This is a case-sensitive substring match. The no-driver text gets its own
                    // dialog instead of the generic error.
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

            // The no-driver dialog depends only on is_refresh and the message, not on state, so it
            // can appear alongside either outcome.
            if (it?.showEVSDataResponse!=null && it?.showEVSDataResponse!!.is_refresh()==1 && it.message!=null) {
                showNoDriverDialog(it.message!!)
            }

          if (it.state == true) {
             showProgressBar(false)
             showProgressDialog(false)
              dimLayoutProgressBar(false)
              // The success handler runs only when a response body is present.
              if (it.showEVSDataResponse!=null)
              onsuccessEvsResult(it.showEVSDataResponse!!, it.message)
            } else if (it.state == false) {
                showProgressBar(false)
                showProgressDialog(false)
                dimLayoutProgressBar(false)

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
        // A LiveData hands its latest value to each new observer. Clearing first stops an earlier
        // assign-driver result from opening the onboard screen as soon as this observer attaches.
        getActivityViewModel()!!.clearAssignDriverResultData()

        getActivityViewModel()!!.apiAssignDriverResultData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            if (it?.assignDriverResponse!=null )
            {
                // Alert fields are copied to the activity view model only when the error flag is
                // 1.
                if(it.assignDriverResponse!!.is_error_flag()==1)
                {
                    getActivityViewModel()?.set_alert(it.assignDriverResponse!!.is_error_flag())
                    getActivityViewModel()?.setAlert_title(it.assignDriverResponse!!.alert_title)
                    getActivityViewModel()?.setAlert_body(it.assignDriverResponse!!.error_message)
                    getActivityViewModel()?.setAlert_image(it.assignDriverResponse!!.alert_image)
                }
            }

            if (it.state == true) {
                // This cast requires the host activity to be PostLoginActivity.
                val postLoginActivity = activity as PostLoginActivity
                // On success, assignDriverResponse and its data must be present. Only riderId may
                // be absent.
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
                    showErrorMsg(it.message!!, getString(R.string.app_name), "choosedriver")
                }
            }
        }

        getActivityViewModel()!!.toggleMsgView.observe(viewLifecycleOwner) {
            if (it==null) return@observe
            // 1 disables the root view and 2 enables it. Any other value is ignored.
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
            if (it == null) return@observe
            // The dialog is dismissed before state is checked, so it also closes for a result
            // whose state is null.
            showProgressDialog(false)
            if (it.checkSDResponse != null) {
                setMsgView(it.checkSDResponse!!.is_error_flag(), it.checkSDResponse!!.error_message, it.checkSDResponse!!.alert_title)
            }

            if (it.state == true) {
                privateAreaService = true
                onSuccessApiCheckSD(it)
                mHomeViewModel!!.clearSDResultData()
            } else if (it.state == false) {
                // On failure the result is cleared before any dialog is shown. On success it is
                // cleared after the handler runs.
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
                    // A null message shows nothing here.
                    it.message?.let { it1 -> setMsgView(1, it1, "Alert") }
                } else if (ValidationRules.isValidResponse(it.message)) {
                    it.message?.let { it1 -> showErrorMsg(it1, "Renvalix", "apiCheckSDResultData") }
                } else {
                    it.message?.let { it1 -> showErrorMsg(it1, getString(R.string.app_name), "nothing") }
                }
            }
        }
    }


}
