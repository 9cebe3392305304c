package com.torreren.ride.view.postlogin.ride.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.LifecycleObserver
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.book.ShowEVSRequest
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.NearestPickupDropRequest
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.viewmodel.resultdata.HomeApiResultData
import com.torreren.ride.viewmodel.resultdata.ShowResultData

class FragmentHome : BaseFragment(), LifecycleObserver {

    private var privateAreaService: Boolean = false


    private lateinit var mViewModel: HomeViewModel

    private lateinit var mBinding: FragmentHomeNewBinding

    private var act: PostLoginActivity? = null


    private fun onSuccessApiCheckSD(result: HomeApiResultData) {

        val isServceable = result.checkSDResponse?.isservicable

        // The ride type and share flag are set before fetchEVS() because it reads rideType for the
        // request. Without privateAreaService, this handler does nothing further.
        if (privateAreaService){
            getActivityViewModel()?.rideType ="private"
            getActivityViewModel()?.share = 0
            fetchEVS()
        }
    }

    private fun callApiFindNearestPickupDrop() {
        showprogressBar(true, "")
        val findNearestPickupDropRequest = NearestPickupDropRequest()
        findNearestPickupDropRequest.app_id = SystemUtils().uId
        findNearestPickupDropRequest.metro_id = getActivityViewModel()?.metroId
        findNearestPickupDropRequest.drop_location = getActivityViewModel()?.drop_location
        findNearestPickupDropRequest.pickup_location = getActivityViewModel()?.pickup_locaiton
        findNearestPickupDropRequest.current_location = getActivityViewModel()?.current_location
        findNearestPickupDropRequest.sel_drop_name = getActivityViewModel()?.selDropName
        findNearestPickupDropRequest.is_recent_ride = 1
        // The "Current Location" label is replaced with the activity's address text. If act is
        // null, sel_pickup_name is sent as null.
        if (getActivityViewModel()?.selPickupName == "Current Location"){
            findNearestPickupDropRequest.sel_pickup_name = act?.addressVal
        }else{
            findNearestPickupDropRequest.sel_pickup_name = getActivityViewModel()?.selPickupName
        }
        mViewModel.apiFindNearestPickupDrop(findNearestPickupDropRequest)
    }

    private fun onsuccessEvsResult(result: ShowResultData, message: String) {
        result.showEVSDataResponse?.let {
            // When is_refresh is 1, the progress bar is hidden and the dialog is shown only if a
            // message is present. Any other value opens booking. If showEVSDataResponse is null,
            // nothing happens.
            if (it.is_refresh == 1){
                showprogressBar(false,"")
                result.message?.let {
                    showNoDriverDialogNew(it)
                }
            }else{
                openBookingFragment()
            }
        }
    }

    private fun openScheduleFragment() {
        val click = HashMap<String, Any>()
        click["click_name"] = "schedule_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, click)

        // This throws ClassCastException unless the host activity is a PostLoginActivity.
        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.mScheduleFragment)
    }

    private fun openReportsFragment() {
        val click = HashMap<String, Any>()
        click["click_name"] = "report_click"
        RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, click)

        NavigationUtils.goToFragment(activity as PostLoginActivity,R.id.allReportsList)
    }


    private fun openBookingFragment() {
        val action = FragmentHomeDirections.actionBookingFragment()
        // The booking fragment is added inside layoutDestinationsis.
        NavigationUtils.addFragment(mBinding.layoutDestinationsis,action)
    }


    fun showErrorMsg(msg: String, title: String, from: String) {
        val postLoginActivity = activity as PostLoginActivity
        postLoginActivity.mBinding.bacDimLayout.visibility = View.VISIBLE
        postLoginActivity.msgView = true
        // The whole drawer layout, children included, is disabled while the message is up, and
        // msgView marks that state.
        SystemUtils().setViewAndChildrenEnabled(postLoginActivity.mBinding.drawerLayout,false)
        postLoginActivity.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        postLoginActivity.mBinding.tvSubTitlePost.text =getString(R.string.alert_name)
        // A `from` containing "nothing" gives an Ok button that only dismisses the message. Any
        // other value gives Retry, which passes `from` back to callApiInL0op.
        if(from.contains("nothing")){
            postLoginActivity.mBinding.btnCancelPost.text =  "Ok"
        }
        else{
            postLoginActivity.mBinding.btnCancelPost.text =  "Retry"

        }
        postLoginActivity.mBinding.tvMsgPost.text =  msg
        postLoginActivity.mBinding.btnCancelPost.setOnClickListener {
            postLoginActivity.msgView = false
            postLoginActivity.showMsgView(2,msg , title)
            if (!from.contains("nothing")){
                callApiInL0op(from)
            }
        }
    }

    private fun setMsgView(isShow:Int,msg: String, title: String) {
        (activity as PostLoginActivity).showMsgView(isShow,msg,title)
    }


    /**
     * This recursively sets isEnabled on this view and every descendant. A leaf view stops after
     * its own flag.
     */
    fun View.isUserInteractionEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (this is ViewGroup){
            val viewgroup = this as ViewGroup
            if (viewgroup.childCount > 0) {
                for (view in viewgroup.children){
                    view.isUserInteractionEnabled(enabled )
                }
            }
        }
    }

        fun enableRootView() {
            val layout = mBinding.mcontainer
            // This throws if mcontainer is null.
            SystemUtils().setViewAndChildrenEnabled(layout!!,true)
    }

        fun disableRootView() {
            val layout = mBinding.mcontainer

            SystemUtils().setViewAndChildrenEnabled(layout!!,false)
        }

    private fun fetchEVS() {
        mViewModel.clearNearestPickupDrop()
        val showDriversRequest = ShowEVSRequest()
        showDriversRequest.appId = SystemUtils().uId
        showDriversRequest.ride_id = getActivityViewModel()?.rideId

        // On the long-walking-distance path, rideType is sent unchanged and share is left as it
        // is.
        if(getActivityViewModel()!!.isWalkingDistanceLong() == 1){
            showDriversRequest.sel_ride_type =  getActivityViewModel()?.rideType
            getActivityViewModel()!!.apiShowEVSData(showDriversRequest,"paymentType","HomeScreen")

        }
        else {
            // On this path, share is synced to rideType: "shared" sets 1 and "private" sets 0. Any
            // other value leaves share untouched.
            if (getActivityViewModel()?.rideType == "shared"){
                getActivityViewModel()?.share = 1
            }else if (getActivityViewModel()?.rideType == "private"){
                getActivityViewModel()?.share = 0
            }
            showDriversRequest.sel_ride_type = getActivityViewModel()?.rideType
            getActivityViewModel()!!.apiShowEVSData(showDriversRequest,"paymentType","HomeScreen")

        }

    }

    private fun callApiCheckSD() {
        mViewModel.clearNearestPickupDrop()
        val showDriversRequest = ShowDriversRequest()
        showDriversRequest.appId = SystemUtils().uId
        showDriversRequest.dropLatLong =    getActivityViewModel()?.drop_location
        showDriversRequest.dropName =       getActivityViewModel()?.selDropName
        showDriversRequest.sourceId=0
        showDriversRequest.pickupLatLong = getActivityViewModel()?.pickup_locaiton
        showDriversRequest.pickupName = getActivityViewModel()?.selPickupName

        showDriversRequest.destinationId =  getActivityViewModel()?.destinationId
        showDriversRequest.pickupJSON =     getActivityViewModel()?.pickupJson
        showDriversRequest.dropJSON =       getActivityViewModel()?.dropJson
        showDriversRequest.action = "save"
        showDriversRequest.ride_id = getActivityViewModel()?.rideId
        mViewModel.apiCheckSourceDestination(showDriversRequest)

    }

}
