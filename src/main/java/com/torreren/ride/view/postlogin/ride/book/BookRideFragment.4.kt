package com.torreren.ride.view.postlogin.ride.book

import android.view.View
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideNewBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.auth.ProfileResponse
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.evs.EvsDataResponse
import com.torreren.ride.model.ride.CheckSourceDestinationInfo
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.utils.ToastUtils
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData

class BookRideFragment : BaseFragment() {

    private lateinit var mBinding: BookRideNewBinding

    private var act: PostLoginActivity? = null

    private var privateAreaService = false

    private fun onSuccessApiSaveProfile(message: String) {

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

        mBinding.bacDimLayout.visibility = View.GONE

        // This needs the fragment to be attached to a PostLoginActivity.
        act!!.apiAuthenticate("hideProfileCreate")

        (activity as PostLoginActivity).getPaymentTypes("BookRideFragment1")

    }
    private fun onFailureApiSaveProfile(message: String) {

        showProgressDialog(false)

        // Connectivity failures offer a retry dialog keyed to this call; any other failure is only
        // toasted.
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

        // EVS data is only requested for a private area, which forces the ride type to private
        // with share 0.
        if (privateAreaService) {
            getActivityViewModel()?.rideType = "private"
            getActivityViewModel()?.share = 0
            val rideType = getActivityViewModel()?.rideType!!
            callEvsDataApi(rideType)
        }
    }

    private fun callEvsDataApi(source: String) {
        // The previous EVS result is cleared before a new request is made.
        getActivityViewModel()?.clearShowEVSResultData()
        val s = ShowEVSRequest()
        s.appId = SystemUtils().getUId()
        s.sel_ride_type = source
        s.ride_id = getActivityViewModel()?.rideId
        getActivityViewModel()!!.apiShowEVSData(s, "paymentType", "BookRide")
    }

    // Shows a single price when all options cost the same, otherwise a floor-ceil price range.
    private fun setSharePrivateToggleData(response: BaseResponse<EvsDataResponse>) {

        val privateRideTime = response.data?.private?.ride_data?.mtride_pickup_to_drop_duration
        val sharedEvsArray = response.data?.shared?.evs_data
        // Both the shared and private EVS lists must be present, or this throws.
        sharedEvsArray!!.let {
            getActivityViewModel()?.shareRideTime = response.data?.private?.ride_data?.shared_pickup_to_drop_duration.toString()

            // An empty list skips the loop, which also keeps the [0] access from running, and the
            // old text stays.
            for (i in sharedEvsArray.indices) {
                // Only the first and last entries are compared, so the list is taken as ordered by
                // price. If they match, one price is shown, e.g. "₹ 50.0(~12 mins)". Otherwise the
                // floor of the first and the ceiling of the last are shown, e.g. 42.3 and 57.6
                // give "₹ 42.0 - 58.0(~12 mins)".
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
                    // The private price is only written when its duration is present; otherwise
                    // the earlier text is kept.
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
        val duration1 = response.data?.shared?.ride_data?.sel_pickup_to_mtride_pickup_duration
        val duration2 = response.data?.shared?.ride_data?.mtride_pickup_to_drop_duration
        val duration3 = response.data?.shared?.ride_data?.sel_drop_to_mtride_drop_duration
        val duration21 = response.data?.shared?.ride_data?.private_pickup_to_drop_duration

        // Shared time is the sum of three legs (pickup walk, ride, drop walk), e.g. 5 + 20 + 3
        // gives "28". It is only set when the first leg is present, and then the other two must be
        // present as well.
        duration1?.let {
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

}
