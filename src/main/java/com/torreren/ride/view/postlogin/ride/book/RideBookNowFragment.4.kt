package com.torreren.ride.view.postlogin.ride.book

import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.torreren.ride.R
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.BaseResponse
import com.torreren.ride.model.book.ShowEVSResponse
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.model.ride.AssignDriverResponse
import com.torreren.ride.utils.AppConstants.Feature
import com.torreren.ride.utils.ValidationRules
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.PostLoginActivityViewModel
import com.torreren.ride.viewmodel.resultdata.RideResultData

class RideBookNowFragment : BaseFragment() {

    private lateinit var mBinding: BookRideBinding

    private var prices: ArrayList<SharRidePrice>? = null

    private var evsList: ArrayList<ShowEVSResponse> = ArrayList()


    private fun handleAssignDriverResult(fragment: RideBookNowFragment, data: RideResultData?) {
        if (null == data) return
            if (data.assignDriverResponse != null) {
                // Alert fields are filled whenever the error flag is 1, whatever data.state is.
                if (data.assignDriverResponse!!.is_error_flag == 1) {
                    fragment.activityViewModel?.set_alert(data.assignDriverResponse!!.is_error_flag)
                    fragment.activityViewModel?.alert_title = data.assignDriverResponse!!.alert_title
                    fragment.activityViewModel?.alert_body = data.assignDriverResponse!!.error_message
                    fragment.activityViewModel?.alert_image = data.assignDriverResponse!!.alert_image
                }
            }
            if (data.state == true) {
                val postLoginActivity = activity as PostLoginActivity
                if (data.assignDriverResponse!!.data!!.riderId != null)
                    // The rider id is stored on the activity before the ride-on-board screen
                    // opens.
                    postLoginActivity.userid = data.assignDriverResponse!!.data!!.riderId!!
                fragment.openRideOnBoardFragment()
            } else if (false == data.state) {
                // The internet check comes first, so a message that matches both checks shows the
                // internet dialog.
                if (ValidationRules.isValidInternet(data.message))
                    fragment.showInternetDialog("apiAssignDriverResultData", 0)
                else if (ValidationRules.isValidResponse(data.message)) {
                    fragment.showErrorMsg(
                        data.message!!,
                        "Renvalix",
                        "apiAssignDriverResultData"
                    )
                }
                else {
                    fragment.showErrorMsg(
                        data.message!!,
                        getString(R.string.app_name),
                        "choosedriver"
                    )
                }
            }

    }


    private fun handleRideStateChange(fragment: RideBookNowFragment, integer: Int?) {
        if (null == integer)
            return
        // Values other than 1 and 2 leave the root view as it is.
        when (integer) {
            1 -> {
                fragment.disableRootView()
            }
            2 -> {
                fragment.enableRootView()
            }
        }
    }

    fun callPriceEV() {
        if (prices.isNullOrEmpty())
            return
         else {
            // Only the first price whose ev_type equals Feature.ev_type is applied; with no match,
            // nothing is applied.
            for (i in prices!!) {
                if (i.ev_type!!.equals(Feature.ev_type)) {
                    onSuccessShareRidePrice(i)
                    break
                }
            }
        }

    }

    private fun onsuccessEvsResult(
        response: Any?,
        message: String
    ) {
        // Anything other than a list leaves the tabs and Feature.ev_type unchanged, and so does a
        // list with no 2w, 3w or 4w entry.
        if (response is ArrayList<*>) {
            // Elements that are not ShowEVSResponse are dropped rather than failing the cast.
            evsList = ArrayList(response.filterIsInstance<ShowEVSResponse>())
            val is2wAvailable = evsList.any { it.ev_type.equals("2w") }
            val is3wAvailable = evsList.any { it.ev_type.equals("3w") }
            val is4wAvailable = evsList.any { it.ev_type.equals("4w") }

            Log.i(
                "RideBooknowFragment",
                "onsuccessEvsResult $is2wAvailable $is4wAvailable $is3wAvailable ${evsList.size}"
            )

            // Show only 2w visible tab
            if (is2wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.VISIBLE
                // Visible tab weights always add up to 3.0: one tab takes 3.0, two take 1.5 each,
                // three take 1.0 each.
                setLayoutWeight(mBinding.reltabbike, 3.0f)
                mBinding.reltabcar.visibility = View.GONE
                Feature.ev_type = "2w"
                // The switchToYesNoLayout argument follows the chosen type throughout: 1 for 3w, 2
                // for 4w, 3 for 2w.
                switchToYesNoLayout(3)
            }

            // Show only 3w visible tab
            else if (is3wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 3.0f)
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.GONE
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 4w visible tab
            else if (is4wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 3.0f)
                Feature.ev_type = "4w"
                switchToYesNoLayout(2)
            }

            // Three available visible tabs
            if (is4wAvailable && is3wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.0f)
                mBinding.reltabbike.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabbike, 1.0f)
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.0f)
                // With all three types available, 3w is the preselected type.
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 2w and 4w visible tab
            else if (is4wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.GONE
                mBinding.reltabbike.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabbike, 1.5f)
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.5f)
                Feature.ev_type = "4w"
                switchToYesNoLayout(2)
            }

            // Show only 3w and 4w visible tab
            else if (is4wAvailable && is3wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.5f)
                mBinding.reltabbike.visibility = View.GONE
                mBinding.reltabcar.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabcar, 1.5f)
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }

            // Show only 2w and 3w visible tab
            else if (is3wAvailable && is2wAvailable) {
                mBinding.reltabauto.visibility = View.VISIBLE
                setLayoutWeight(mBinding.reltabauto, 1.5f)
                mBinding.reltabbike.visibility = View.VISIBLE
                mBinding.reltabcar.visibility = View.GONE
                setLayoutWeight(mBinding.reltabbike, 1.5f)
                Feature.ev_type = "3w"
                switchToYesNoLayout(1)
            }
        }
    }

}
