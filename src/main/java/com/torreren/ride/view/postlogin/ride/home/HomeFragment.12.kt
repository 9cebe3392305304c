package com.torreren.ride.view.postlogin.ride.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.util.Log
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.libraries.maps.model.LatLng
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.model.driver.DriverInfo
import com.torreren.ride.model.driver.DriversList
import com.torreren.ride.model.driver.PlacesModel
import com.torreren.ride.model.driver.ShowDriversRequest
import com.torreren.ride.model.ride.ListOfStops
import com.torreren.ride.model.ride.StationDataRequest
import com.torreren.ride.model.ride.Stop
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {
    private lateinit var mViewModel: HomeViewModel
    private lateinit var mBinding: FragmentHomeBinding
    private var isdoBooking = false

    private var isFromMetro = true
    private var act: PostLoginActivity? = null

    private val TAG = HomeFragment::class.java.simpleName


    private var privatesourceId: String? = null
    private var privatesourceName: String? = null
    private var privatesourceLocation: String? = null
    private var privateSourceJson: PlacesModel? = null


    private var isDialogCreated: Boolean=false
    private var dialogBuilderDialog: AlertDialog? = null
    private var editTimerDialog: AppCompatTextView? = null
    private var btnSubmitDialog: AppCompatButton? = null



    private var driverlist =  ArrayList<DriverInfo>()




    @SuppressLint("SetTextI18n")
    private fun apiGetMRStops(metroId: Int) {
        Log.i("HomeFrag","apiGetMRStops "+isdoBooking)
        val stationDataRequest = StationDataRequest()
        stationDataRequest.appId = SystemUtils().uId
        stationDataRequest.source_id = metroId
        if(!activityViewModel!!.city.isNullOrBlank())
            stationDataRequest.city = activityViewModel!!.city
        if(!activityViewModel!!.latitude.isNullOrBlank())
            // Current location is sent as "lat,lng", and only when a latitude is known.
            stationDataRequest.currentLocation = activityViewModel!!.latitude+","+activityViewModel!!.longitude

        // A sharePivate of 0 runs the metro stop flow. Any other value runs the private flow,
        // which sends nothing when no pickup location is set.
        if(activityViewModel!!.sharePivate==0){
            showLoaderStop()
            mViewModel.apiGetMRStops(isFromMetro,stationDataRequest)

        }else{

            val stationDataPrivateRequest = StationDataRequest()
            stationDataPrivateRequest.appId = SystemUtils().uId
            if(! privatesourceLocation.isNullOrBlank() ) {
                stationDataPrivateRequest.pickupLatLong = privatesourceLocation


                if(privatesourceLocation!!.isNotEmpty() ) {
                    val loc = privatesourceLocation!!.split(",")

                    // This overwrites the activity's coordinates with the private pickup point.
                    // The private ShowDriversRequest later builds its location from these two
                    // fields.
                    activityViewModel!!.latitude = loc[0]
                    activityViewModel!!.longitude = loc[1]

                }

                callprivateDestinationAndShowDriver(stationDataPrivateRequest,"apiGetMRStops")
            }


        }

    }



    private fun onSuccessApiGetStops(listOfStops: ListOfStops?) {
        listOfStops?.renvaLixStops?.let {
            act!!.mListStops = it
            // The stop list is only populated when it is non-empty.
            if (act!!.mListStops.size != 0)
                populateMRStops()

        }

        if(activityViewModel!!.sharePivate==1){

            // In private mode, an empty stop list means no fixed drop exists, so the user is
            // prompted for a custom drop.
            if(listOfStops?.renvaLixStops?.size==0){

                 mBinding.sptxtDestination.text = "Please select your drop"
                 mBinding.layoutDestination.setBackgroundColor(Color.parseColor("#E3E3E3"))
                 onClickDestinationCustom()

              }

            // If pickup is not serviceable, the destination controls stay disabled until a pickup
            // is chosen.
            if(listOfStops?.is_pickup_serviceable==0){
                mBinding.sptxtSource.text = "Please select your pickup"

                mBinding.layoutDestination.isEnabled = false
                mBinding.sptxtDestination.isEnabled = false

            }else{
                enableController()
            }


        }

    }

    private fun doFetchStatus(){
        Log.i(TAG,"doFetchStatus")
        if (activity is PostLoginActivity) {
            (activity as PostLoginActivity).doFetchStatus()
        }

    }



    private fun apiShowDrivers(stopModel: Stop,share: Int) {
        // With no selected stop, the request is left unchanged, and callApiShowDriver resends the
        // previous one, or nothing if it is still null.
        if (act!!.selected_stop != null) {
            val pinLoc = stopModel.mrsLocation
            if (!pinLoc.isNullOrBlank()) {
                activityViewModel!!.destinationlocation = pinLoc
            }
            if(activityViewModel!!.sharePivate==0) {
                // Both branches pass the same two ids but in swapped positions, so isFromMetro
                // decides the direction only through argument order.
                if (isFromMetro) {
                    activityViewModel!!.showDriversRequest =
                        ShowDriversRequest(
                            SystemUtils().uId,
                            stopModel.routeId,
                            null,
                            null, null, null, null,
                            null, stopModel.sourceId,
                            stopModel.mrsId,null,null,null,null
                        )
                } else {
                    activityViewModel!!.showDriversRequest =
                        ShowDriversRequest(
                            SystemUtils().uId,
                            stopModel.routeId,
                            null,
                            null, null, null, null,
                            null, stopModel.mrsId,
                            stopModel.sourceId,null,null,null,null
                        )
                }
            }else{
                activityViewModel!!.showDriversRequest =
                    ShowDriversRequest(
                        SystemUtils().uId,
                        null,
                        null,
                        null, null,null,
                        activityViewModel!!.latitude+","+activityViewModel!!.longitude,
                        null, null,
                        null,null,null,null,null
                    )
            }

        }
        callApiShowDriver()
    }

    fun callApiShowDriver(){

        // The request goes to the shared or the private drivers endpoint. A null request sends
        // nothing.
        if(activityViewModel!!.sharePivate==0) {
            activityViewModel!!.showDriversRequest?.let {
                mViewModel.apiShowDrivers(
                    it,
                    activityViewModel!!.sharePivate
                )
            }
        }else{
            activityViewModel!!.showDriversRequest?.let {
                mViewModel.apiShowDriversPrivate(
                    it
                )
            }
        }
    }

     private fun callApiCheckSourceDestination(request:ShowDriversRequest){



           // Any open progress dialog is hidden before a new one is shown, so they do not stack.
           showProgressDialog(false)
             showProgressDialog(true, "Loading")
           // The pickup location is stored on the shared model before the check runs, so the
           // result can be matched to it.
           activityViewModel!!.sourcelocation = privatesourceLocation
             mViewModel.apiCheckSourceDestination(
                 request
             )
     }

   private fun apiCheckSourceDestination(stopModel: Stop)
    {
        if (act!!.selected_stop != null) {

            val drop_loc = stopModel.mrsLocation
            if (!drop_loc.isNullOrBlank()) {
                activityViewModel!!.destinationlocation = drop_loc
            }


            // "Please Select" is the unset placeholder, so the activity's private address and
            // place data are used instead.
            if (privatesourceName == "Please Select") {
             privatesourceName = act?.privateAddress!!
                privateSourceJson = act?.privateSourceJson

            }

            val request =
                ShowDriversRequest(
                    SystemUtils().uId,
                    null,
                    null,
                    stopModel.mrsName/*drop_address*/, privatesourceName/*pickup_address*/,
                    privatesourceLocation/*pickup_loc*/,
                    null, stopModel.mrsLocation/*drop location*/, null,null,
                    privatesourceId!!.toInt(),stopModel.mrsId,
                    privateSourceJson,PlacesModel()
                )


            callApiCheckSourceDestination(request)

        }

    }




    @SuppressLint("SetTextI18n")
    private fun onSuccessApiGetDrivers(info: DriversList?) {
        act!!.driversListModel = info
        info?.let {

            if (it.drivers != null) {
                val latLng = ArrayList<LatLng>()
                val bearingList = ArrayList<Float>()
                val distanceList = ArrayList<Double>()
                val fareList = ArrayList<Double>()
                val driverName = ArrayList<String>()
                val driverId = ArrayList<Long>()
                val vehicle_type = ArrayList<String>()

                // Both fields get the same list object, so a change through one shows through the
                // other.
                driverlist = it.drivers as ArrayList<DriverInfo>
                activityViewModel!!.driverlist = it.drivers as ArrayList<DriverInfo>

                it.drivers?.forEach { driver ->
                    if (driver.currentLocation != null) {
                        // Drivers without a currentLocation are skipped entirely. The location is
                        // "lat,lng", so "12.97,77.59" gives lat 12.97 and lng 77.59. A value
                        // without a comma or with non-numeric parts throws here.
                        val pos = driver.currentLocation!!.split(Regex(",")).toTypedArray()
                        val lat = pos[0].toDouble()
                        val lng = pos[1].toDouble()


                        // Bearing and distance fall back to 0 instead of being skipped, so they
                        // keep one entry per located driver, matching latLng. The later lists only
                        // grow when their field is present.
                        if (driver.currentDirection != null)
                            bearingList.add(driver.currentDirection!!.toFloat())
                        else
                            bearingList.add(0F)


                        if (driver.driverDistanceFromSource != null)
                            distanceList.add(driver.driverDistanceFromSource!!)
                        else
                            distanceList.add(0.0)



                        if (driver.driver_id != null)
                            driverId.add(driver.driver_id!!)

                        if(driver.phoneNumber!=null)
                            fareList.add(driver.phoneNumber!!.toDouble())

                        if (!driver.driverName.isNullOrBlank())
                            driverName.add(driver.driverName!!)

                        if (!driver.vehicle_type.isNullOrBlank())
                            vehicle_type.add(driver.vehicle_type!!)


                        latLng.add(LatLng(lat, lng))

                        }

                }
                if (activity is PostLoginActivity) {
                    // While a ride is pending, markers are not drawn and the ride status is
                    // fetched instead.
                    if(!activityViewModel!!.hasPendingRide)
                        (activity as PostLoginActivity).addDriverMarkers(driverId,latLng, bearingList,distanceList,fareList, driverName, vehicle_type)

                }
                if(activityViewModel!!.hasPendingRide)
                    doFetchStatus()


                // A dialog is open and no driver was found, so its timer restarts. If drivers came
                // back, the dialog closes instead. Either way the flag is cleared first, so this
                // runs once per dialog.
                if(it.drivers!!.size==0 && isDialogCreated){
                    isDialogCreated = false
                    hideTimerView(btnSubmitDialog!!)
                    startTimerView(editTimerDialog!!,btnSubmitDialog!!,)

                } else if(isDialogCreated){
                    isDialogCreated = false
                    hideTimerView(btnSubmitDialog!!)
                    dialogBuilderDialog!!.dismiss()
                }

            }

        }

        // radius_center_loc is "lat,lng" like a driver location. If it is missing while radius_m
        // is set, the !! below throws.
        if (info?.radius_m !=null) {
            val createGeoFenceRadiusCircle = info.radius_m!!.toDouble()
            val dist = info.radius_center_loc?.split(Regex(","))?.toTypedArray()
            val createGeoFenceRadiusCircleSourceLatitude = dist?.get(0)?.toDouble()
            val createGeoFenceRadiusCircleSourceLongitude = dist?.get(1)?.toDouble()

            act?.drawCircleForPrivateRide(
                LatLng(createGeoFenceRadiusCircleSourceLatitude!!,createGeoFenceRadiusCircleSourceLongitude!!),
                createGeoFenceRadiusCircle
            )

            act?.moveCameraToCircle(
                LatLng(createGeoFenceRadiusCircleSourceLatitude!!,createGeoFenceRadiusCircleSourceLongitude!!)
            )

        }

    }


}
