package com.torreren.ride.view.postlogin.ride.book

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import com.google.android.libraries.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torreren.ride.R
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.BookRideBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.maps.DirectionsJson
import com.torreren.ride.model.payment.SharRidePrice
import com.torreren.ride.utils.AppConstants
import com.torreren.ride.utils.NavigationUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import com.torreren.ride.view.postlogin.ride.home.HomeViewModel

class RideBookNowFragment : BaseFragment() {
    private lateinit var mBinding: BookRideBinding
    private lateinit var mHomeViewModel: HomeViewModel


    private fun setLayoutWeight(reltabauto: RelativeLayout, weight: Float) {
        // The cast throws unless the parent is a LinearLayout. Assigning layoutParams back makes
        // the new weight take effect.
        val layoutParams = reltabauto.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = weight
        reltabauto.layoutParams = layoutParams
    }


    fun callApiShowDriver() {
        Log.i("RideBookNow","callApiShowDriver "+activityViewModel+"!!.sharePivate")
        // 0 calls apiShowDrivers. Any other value calls apiShowDriversPrivate. In both branches no
        // request is sent while showDriversRequest is null.
        if (activityViewModel!!.sharePivate == 0) {
            val showDriversRequest = activityViewModel!!.showDriversRequest
            if (showDriversRequest != null)
                mHomeViewModel.apiShowDrivers(
                        showDriversRequest
                    , activityViewModel!!.sharePivate)
        } else {
            val showDriversRequest = activityViewModel!!.showDriversRequest
            if (showDriversRequest != null)
                mHomeViewModel.apiShowDriversPrivate(showDriversRequest)
        }
    }

    private fun onSuccessApiGetDrivers(driversList: DriversList?) {
        if (driversList != null) {
            val drivers = driversList.drivers
            if (drivers != null) {
                val latLngList = ArrayList<LatLng>()
                val markerOptionsList = ArrayList<Float>()
                val distList = ArrayList<Double>()
                val phnList = ArrayList<Double>()
                val nameList = ArrayList<String>()
                val driverIdList = ArrayList<Long>()
                activityViewModel!!.driverlist = drivers
                val vehicleTypeList = ArrayList<String>()
                for (driver in drivers) {
                    // Drivers with no currentLocation are skipped in every list but stay in
                    // activityViewModel.driverlist.
                    if (driver.currentLocation != null) {
                        // currentLocation holds "lat,lng"
                        val strArr = driver.currentLocation!!
                            .split((",").toRegex())
                            .toTypedArray()
                        val lat = strArr[0].toDouble()
                        val lng = strArr[1].toDouble()

                        markerOptionsList.add(driver.currentDirection?.toFloat()?:0f)
                        distList.add(driver.driverDistanceFromSource?:0.0)

                        // latLngList, markerOptionsList and distList get exactly one entry per
                        // located driver. The id, phone, name and vehicle-type lists skip null or
                        // blank values, so they can be shorter.
                        if(driver.driver_id != null)
                            driverIdList.add(driver.driver_id!!)
                        if(driver.phoneNumber != null)
                        phnList.add(driver.phoneNumber!!)
                        if (driver.driverName != null && driver.driverName!!.isNotBlank()) {
                            nameList.add(driver.driverName!!)
                        }
                        if (driver.vehicle_type != null && driver.vehicle_type!!.isNotBlank()) {
                            vehicleTypeList.add(driver.vehicle_type!!)
                        }
                        latLngList.add(LatLng(lat, lng))
                    }
                }
                if (activity is PostLoginActivity) {
                    (activity as PostLoginActivity).addDriverMarkers(driverIdList,latLngList,markerOptionsList, distList,phnList, nameList,vehicleTypeList)
                }
            }
        }
        // This runs even when driversList or its drivers are null, so the repeat is cancelled
        // after any response.
        mHomeViewModel.cancelRepeatFun()
    }


    fun showErrorMsg(msg: String, title: String, from: String) {
        val activity = activity as PostLoginActivity
        activity.mBinding.bacDimLayout.visibility = View.VISIBLE
        activity.setMsgView(true)
        val systemUtils = SystemUtils()
        // The drawer is disabled while the message shows, so the only way out is through
        // btnCancelPost.
        systemUtils.setViewAndChildrenEnabled(activity.mBinding.drawerLayout, false)
        activity.mBinding.bottomMsgViewPost.visibility = View.VISIBLE
        activity.mBinding.tvSubTitlePost.text = getString(R.string.alert_name)
        if (from.contains("nothing"))
            activity.mBinding.btnCancelPost.text = "Ok"
        else
            activity.mBinding.btnCancelPost.text = "Retry"
        activity.mBinding.tvMsgPost.text = msg
        activity.mBinding.btnCancelPost.setOnClickListener {
            activity.setMsgView(false)
            activity.showMsgView(2, msg, title)
            // A "from" containing "nothing" gives a plain Ok. Any other value makes the button
            // re-run that call through callApiInL0op.
            if (!from.contains("nothing"))
                callApiInL0op(from)//Call Api again.
        }
    }

    fun callApiInL0op(msg: String) {
        // "doBooking" and "choosedriver" must match exactly, while "apiAssignDriverResultData"
        // only has to appear in msg. Any other value does nothing.
        if (msg == "doBooking") {
            doBooking()
        } else if (msg.contains("apiAssignDriverResultData")) {
            var activity_ = context as PostLoginActivity
            chooseDriverFun(activity_.deeplinkData)
        } else if (msg == "choosedriver") {
            var activity_ = context as PostLoginActivity
            // The deeplink data is cleared before navigating, so the next screen does not see the
            // old value.
            activity_.deeplinkData = ""
            gotoChooseRideFragment()
        }
    }

    private fun gotoChooseRideFragment() {
        val cUid = SystemUtils().getUId()
        val cTime = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                cUid, "1.7.3", "android",
                "", "bookride_screen",
                "findmedriver_screenopen",
                "After book ride api response if payment successful . Findme driver or scan qr code  screen open"
                , cTime, "Choose screen open with findme driver and scan qr code  open after book ride api response"
            )
        )
        val action = RideBookNowFragmentDirections.actionChooseRideFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)

    }

    fun onSuccessShareRidePrice(sharePriceList: SharRidePrice) {
        (activity as PostLoginActivity).setMPrice(sharePriceList.price)
        (activity as PostLoginActivity).setMrealPrice(sharePriceList.real_price)
        (activity as PostLoginActivity).setMIsDiscount(sharePriceList.is_discounted)
        // The three prices are pushed to the activity before init() runs, and the route is drawn
        // last.
        init()
        onSuccessApiPrivateRoute(sharePriceList.route_direction, sharePriceList.colorCode)
    }

    private fun onSuccessApiPrivateRoute(response: ArrayList<DirectionsJson>?, color: String?): Unit {
        Log.i("RideBookNowFragment", "onSuccessApiPrivateRoute " + response + " ")
        // Only the first route's overview polyline is drawn. A null or empty list, or a blank
        // polyline, draws nothing.
        if(response != null && response.size != 0) {
            val encodedPolyLine = response[0].overViewPolyline?.points
            if (!encodedPolyLine.isNullOrBlank()) {
                (activity as PostLoginActivity).showPrivatePolyLine(
                    encodedPolyLine,
                    "#000000"
                )
            }
        }
    }

    fun openBreakDownFragment() {

        val cUid = SystemUtils().getUId()
        val cTime = SystemUtils().getUnixTimeStamp()
        RenvaLixApp.insertLogIntoDB(
            EventRecord(
                cUid, "1.7.3", "android",
                "", "bookride_screen", "farebreakdown_screen_open",
                "fare breakdown screen open ", cTime, "when click on info icon fare breakdwon screen open"
            )
        )
        // The current ev_type is copied into saveev_type before the breakdown screen opens.
        AppConstants.Feature.saveev_type=AppConstants.Feature.ev_type
        val action = RideBookNowFragmentDirections.actionBreakdownFragment()
        NavigationUtils.addFragment(mBinding.btnSubmit, action)
    }
    fun openTwoWheelerOption() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view: View = layoutInflater.inflate(R.layout.custom_choosevehicle, null)
        val buttonCancel: AppCompatButton = view.findViewById<View>(R.id.buttonCancel) as AppCompatButton


        buttonCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        // This dialog is not cancelable, so only buttonCancel closes it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
    }





    private fun switchToLayout(tabSelected: Int) {
        // 0 fills the tvShared chip, and any other value fills tvPrivate.
        if (tabSelected == 0) {
            mBinding.tvShared.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_left_filled))
            mBinding.tvShared.setTextColor(Color.parseColor("#ffffff"))
            mBinding.tvPrivate.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_right_empty))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#F55A1F"))

        } else {
            mBinding.tvShared.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_left_empty))
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.setBackgroundDrawable((activity as PostLoginActivity).getDrawable(R.drawable.chip_right_filled))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }
    }




}
