package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.book.BookRideRequest
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    private lateinit var mBinding: FragmentHomeBinding
    private var act: PostLoginActivity? = null
    private var isreferal: Int=0
    private var checkSourceDestination: CheckSourceDestinationInfo? = null
    private var selectedItem:String?="";
    private var gendervalue:String?="";
    private var privatesourceLocation:String?=""
    private var isnewuser=0

    /**
     * The stored result is later used by fetchEVS for private rides. destination_id maps to mrsId,
     * and any missing id leaves that request field unset. A null checkSD throws.
     */
    private fun onSuccessApiCheckSD(checkSD: CheckSourceDestinationInfo?) {
        checkSourceDestination = checkSD
        val req = BookRideRequest()
        checkSD!!.route_id?.let {
            req.routeId = it.toInt()
        }
        checkSD.source_id?.let {
            req.sourceId = it.toInt()
        }
        checkSD.destination_id?.let {
            req.mrsId = it.toInt()
        }
        req.pickup_loc=privatesourceLocation
        getActivityViewModel()!!.setCurrentRide(req)
    }

    fun callApiShowDriverPrivate(loc: String) {
        lifecycleScope.launch {
            // The request is set and callApiShowDriver runs 2000 ms later. lifecycleScope cancels
            // this if the fragment is destroyed first.
            delay(2000)
            getActivityViewModel()!!.setShowDriversRequest(
                ShowDriversRequest(
                    SystemUtils().uId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    loc,
                )
            )
            callApiShowDriver()
        }
    }

    private fun setMsgView(isShow: Int, msg: String?, title: String?) {
        (activity as PostLoginActivity).showMsgView(isShow, msg, title)
    }

    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        // Recurses so every nested descendant gets the same enabled state, not just direct
        // children.
        if (this is ViewGroup && childCount>0)
            children.forEach {
                it.isUserInteractionEnabled(enabled)
            }
    }

    fun enableRootView() {
        SystemUtils().setViewAndChildrenEnabled(
            mBinding.mcontainer,
            true
        )
    }

    fun disableRootView() {
        SystemUtils().setViewAndChildrenEnabled(
            mBinding.mcontainer,
            false
        )
    }

    private fun fetchEVS() {
        val request = ShowEVSRequest()
        request.appId = SystemUtils().uId
        showProgressDialog(true, "loading")
        // A sharePivate of 0 means a shared ride, which takes its ids from currentRide. The shared
        // request is sent only when currentRide exists.
        if (getActivityViewModel()!!.sharePivate == 0) {
            request.rideType = "shared"
            if(getActivityViewModel()!!.currentRide!=null) {
                request.mrsId = getActivityViewModel()!!.currentRide!!.mrsId
                request.sourceId = getActivityViewModel()!!.currentRide!!.sourceId
                request.routeId = getActivityViewModel()!!.currentRide!!.routeId
                getActivityViewModel()!!.apiShowEVSRide(request, "paymentType")
            }
        } else {
            request.rideType = "private"
            // Private rides take ids from the last source/destination check, so they stay null if
            // none has succeeded.
            request.sourceId = checkSourceDestination?.source_id?.toInt()
            request.mrsId = checkSourceDestination?.destination_id?.toInt()
            getActivityViewModel()!!.apiShowEVSRide(request, "paymentType")
        }
    }

    fun authenticateObserver(from: String) {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed. Null results
        // are ignored.
        getActivityViewModel()!!.apiAuthenticateResultData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            Log.i("HomeFrag", "authenticateObserver ${from} " + it.state)
            showProgressDialog(false)
            act!!.showProgressBar(false)
            if (it.homeResponse != null)
                setMsgView(
                    it.homeResponse!!.is_error_flag(),
                    it.homeResponse!!.error_message,
                    it.homeResponse!!.alert_title
                )
            if (it.state == true) {
                act!!.setRideAuth(it.ride)
                // Only the first authentication entry's routeId is kept, under the key "routid".
                if (it.authentication != null && it.authentication!!.size != 0) {
                    StorageUtils.storeString(
                        "routid",
                        it.authentication?.get(0)!!.routeId.toString()
                    )
                }
                // Dots are stripped so versions compare as integers, e.g. "1.7.3" becomes 173 and
                // a store version "1.8.0" becomes 180, which counts as newer.
                val versionNameText = "1.7.3".replace("\\.".toRegex(), "").toInt()
                Log.i("SplashAct==>", "versName " + versionNameText)
                if (it.config != null) {
                    // Config values are stored and the home setup runs only when both no_of_seats
                    // and helpdesk_no are present. Otherwise the response is only logged.
                    if (it.config!!.no_of_seats != null && it.config!!.helpdesk_no != null) {
                        StorageUtils.storeConfgString(
                            "helpnum",
                            it.config!!.helpdesk_no.toString()
                        )
                        StorageUtils.storeConfgString(
                            "callcenternum",
                            it.config!!.callcenter.toString()
                        )
                        StorageUtils.storeInt(
                            "app_logs_chunks",
                            it.config!!.app_logs_chunks!!
                        )
                        StorageUtils.storeConfgString(
                            "Whatsapp_Contact",
                            it.config!!.whatsapp_Contact.toString()
                        )
                        var store_version = 0
                        var force_update = 0
                        if (it.config!!.store_version != null) {
                            store_version =
                                it.config!!.store_version!!.replace(Regex("\\."), "")
                                    .toInt()
                            force_update = it.config!!.force_update!!
                        }
                        // A newer store version with force_update 1 shows the blocking dialog, and
                        // with 0 the optional one. Only when neither applies does normal setup
                        // run. A null store_version leaves both at 0, so it always reaches setup.
                        if (force_update == 1 && store_version > versionNameText) {
                            act!!.showForceUpdateDialog()

                        } else if (force_update == 0 && store_version > versionNameText) {
                            act!!.showUpdateDialog(it)

                        } else {
                            act!!.onSuccessApiAuthenticate(it.ride!!)
                            Log.i("PostLoginAct adurl", "already opend")
                            act!!.setShareText(it.config!!.share_text!!)
                            act!!.setTermsText(it.config!!.terms_text!!)
                            resumeData("setviewmodel 1")
                            // Any non-null is_profile_complete is recorded as a new user, whatever
                            // its value.
                            if (it.is_profile_complete != null){
                                isnewuser=it.is_profile_complete!!
                                RenvaLixApp.addUseCaseEvent("User type","New user & Existing user","New user")
                            }else{
                                RenvaLixApp.addUseCaseEvent("User type","New user & Existing user","Existing user")
                            }
                            if (it.is_referral_pending != null){
                                isreferal=it.is_referral_pending!!
                            }
                            if (!it.rider_name.isNullOrEmpty()){
                                mBinding.etYourName.setText(it.rider_name)
                            }
                            if (!it.rider_gender.isNullOrEmpty()){
                                mBinding.etGender.setText(it.rider_gender)
                                selectedItem=it.rider_gender
                                gendervalue=it.rider_gender
                            }
                        }

                    } else {
                        Log.i("HomeFragment", "no of seat null")
                    }
                }
            } else if (it.state == false) {
                Log.i("msg==>", "" + it.message)
                // The comparison is case-sensitive, so only exactly "no" skips
                // onFailureApiAuthenticate.
                if(it.message.equals("no",false))
                {
                    Log.i("msgdg==>", "" + it.message)
                }else{
                    act!!.onFailureApiAuthenticate(it.message)
                }

            }
        }
    }


   private fun openRideTypeView(){
        // The extra is reset to 0 before navigating, so the ride type screen opens only once per
        // intent.
        if (act!!.intent.getIntExtra("is_new_user",0)==1)
        {
            act!!.intent.putExtra("is_new_user",0)
            NavigationUtils.addFragment(
                mBinding.btnSubmit, HomeFragmentDirections.actionNavRidetypeFragment())
        }
    }

}
