package com.torreren.ride.view.postlogin.ride.home

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.auth.ProfileRequest
import com.torreren.ride.utils.SnackBarUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mBinding: FragmentHomeBinding
    private var selectedItem:String = ""
    private var isnewuser:Int = 0
    private var act: PostLoginActivity? = null
    private var isProfileCreated = false
    fun hideProfileCreate(){
        mBinding.cardTopLocation.visibility= View.VISIBLE
        mBinding.bacDimLayout.visibility= View.GONE
        isnewuser=1
        isProfileCreated=true
        // act!! throws if act is null. Authentication is requested before the payment-type call.
        act!!.apiAuthenticate("hideProfileCreate")
        callPaymentTypeApi()
        act!!.setBackground(false)
    }
    private fun doSubmitProfile() {
        SystemUtils().closeKeyboard(activity, mBinding.etYourName)
        val userId = SystemUtils().getUId()
        var postRequest = ProfileRequest()
        if (isFormValid()) {
            // An empty referral field sends null for the referral rather than an empty string;
            // otherwise the entered text goes in the same slot.
            if(mBinding.etYourReferal.text.toString().isEmpty()){
                postRequest = ProfileRequest(userId, null, mBinding.etYourName.getStringFrom(),
                    null, 91, null, null, null, null , null,
                    null, "home", selectedItem , null, null,
                    null, null, act!!.getLatLongBase())
            }
            else{
                postRequest = ProfileRequest(userId, null, mBinding.etYourName.getStringFrom(),
                    null, 91, null, null, null, null , null,
                    null, "home", selectedItem , null, null,
                    null, mBinding.etYourReferal.getStringFrom(), act!!.getLatLongBase())
            }
            apiProfile(postRequest)
        }
    }
    private fun apiProfile(postRequest : ProfileRequest){
        showProgressDialog(true, "Submitting profile please wait")
        mViewModel.apiSaveProfile(postRequest)
    }

    /**
     * The text is returned as typed, not trimmed, so a name of only spaces passes the emptiness
     * check.
     */
    private fun AppCompatEditText.getStringFrom(): String = text.toString()

    /**
     * Check user input validation.
     */
    private fun isFormValid() = when {
        // Checks run in order, so only the first failing field shows its snackbar and gets focus.
        // The name is checked before the gender.
        mBinding.etYourName.text.toString().isEmpty() -> {
            SnackBarUtils().show(mBinding.etYourName, getString(R.string.error_first_name))
            mBinding.etYourName.requestFocus()
            false
        }
        selectedItem.isEmpty() -> {
            SnackBarUtils().show(mBinding.etYourName, "Please select Gender")
            mBinding.spinner1.requestFocus()
            false
        }
        else -> {
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.cancelRepeatFun()
    }

}
