/*
 * Shows a choice between shared and private rides, with labels read from stored text, and hands
 * the choice back to the post-login flow. The binding is inflated in onCreateView and filled in
 * onActivityCreated. A tap on either option records 0 for shared or 1 for private in the activity
 * view model. It then sets is_new_user to 0 on the host activity's intent, calls the host's
 * apiAuthenticate and pops this screen.
 */
package com.torreren.ride.view.prelogin.profile

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

import com.torreren.ride.R
import com.torreren.ride.databinding.ChooseRideTypeBinding
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.prelogin.PreLoginActivityViewModel

class ChooseRideTypeFragment : BaseFragment(), View.OnClickListener {
    var selectedItem: String=""
    var selectedAge: String=""
    var profileMessage: String? = null
    /**
     * Assigned in onCreateView. onActivityCreated and onClick both read it, so neither may run
     * before the view exists.
     */
    private lateinit var mBinding: ChooseRideTypeBinding
    var profileResponse: ProfileResponse? = null
    var mActivityViewModel: PreLoginActivityViewModel? = null

    var currentLocation: String=""
    private var mMobile: String? = null
    var userPic: String = ""
    private var location: Location? = null
    private var mViewModel: ProfileViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding: ChooseRideTypeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ridetype, container, false)
        mBinding = fragmentBinding
        fragmentBinding.handler = this
        return fragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        var str_private = StorageUtils.fetchString("private_ride_text", "")
        var str_share= StorageUtils.fetchString("shared_ride_text", "")
        // Each stored text holds three "|"-separated labels
        val privaterides = listOf(str_private!!.split("|"))
        val sharerides = listOf(str_share!!.split("|"))
        mBinding.txtshare1.setText(sharerides[0].get(0).toString())
        mBinding.txtshare2.setText(sharerides[0].get(1).toString())
        mBinding.txtshare3.setText(sharerides[0].get(2).toString())
        mBinding.txtprivate1.setText(privaterides[0].get(0).toString())
        mBinding.txtprivate2.setText(privaterides[0].get(1).toString())
        mBinding.txtprivate3.setText(privaterides[0].get(2).toString())
        buttonEffect(mBinding.linshare)
        buttonEffect(mBinding.linprivate)
    }

    override fun onResume() {
        super.onResume()
        toggleToolbar(false)

        // Only reads isNavClick. If the activity view model is null, !! throws, and the exception
        // is caught and printed instead of crashing.
        try {
            val activityViewModel = activityViewModel!!
            activityViewModel.isNavClick
        }catch (e :Exception){
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        // Private maps to 1 and shared to 0. Any other view is ignored.
        if (v==mBinding.linprivate){
            var activityViewModel = activityViewModel!!
            activityViewModel.setSharePivate(1)
            openHomeFragmentView()
        }else if (v==mBinding.linshare){
            var activityViewModel = activityViewModel!!
            activityViewModel.setSharePivate(0)
            openHomeFragmentView()
        }
    }
    /**
     * Both casts throw ClassCastException if the host is not PostLoginActivity. navigateUp runs
     * only after apiAuthenticate has been called.
     */
    private fun openHomeFragmentView() {
        (requireActivity() as PostLoginActivity).intent.putExtra("is_new_user",0)
        (activity as PostLoginActivity).apiAuthenticate("ChooseRideTypeScreen")
        findNavController().navigateUp()
    }

}
