package com.torreren.ride.view.postlogin.ride.home

import android.content.IntentFilter
import android.graphics.Color
import android.location.LocationManager
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.torreren.ride.R
import com.torreren.ride.databinding.FragmentHomeBinding
import com.torreren.ride.services.GPSCheck
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity

class HomeFragment : BaseFragment() {
    private lateinit var mBinding: FragmentHomeBinding
    var act: PostLoginActivity? = null
    private val TAG = "HomeFragment"

    private var gpsReceiver: GPSCheck? = null
    private var mViewType = 0
    private var privateDefault: Boolean = false

    private val AUTOCOMPLETE_REQUEST_CODE = 1

    private fun switchToLayout(viewType: Int, from: String) {
        mViewType = viewType

        if (viewType == 0) {
            mBinding.tvShared.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_left_filled))
            mBinding.tvShared.setTextColor(Color.parseColor("#ffffff"))
            mBinding.tvPrivate.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_right_empty))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#F55A1F"))


        } else {
            mBinding.tvShared.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_left_empty))
            mBinding.tvShared.setTextColor(Color.parseColor("#F55A1F"))
            mBinding.tvPrivate.setBackgroundDrawable(act!!.getDrawable(R.drawable.chip_right_filled))
            mBinding.tvPrivate.setTextColor(Color.parseColor("#ffffff"))
        }


        // The view model is updated before any location work, on every path including
        // "setviewmodel".
        activityViewModel!!.toggleSharedPrivate(viewType)



        // "setviewmodel" means the view model already holds the new mode, so only the chip styling
        // and toggle run. The location side effects are skipped.
        if (from.equals("setviewmodel")) {
            //do nothing as viewmodel field already being set
            Log.e("HomeFragment", "switchToLayout ${from}");
        } else {
            // 0 is shared. Any other value is treated as private.
            if (viewType == 0) {
                //shared user
                //set earlier location as center-point

                val latlnglist = act!!.latLongBase!!.split(",")
                Log.i(TAG, "toggleSharedPrivate ${latlnglist}")
                StorageUtils.storeString("latitude", latlnglist[0])
                StorageUtils.storeString("longitude", latlnglist[1])
                act!!.updateLocation(LatLng(latlnglist[0].toDouble(), latlnglist[1].toDouble()))
            } else {
                //private user
                apiGetStations("toggleshareprivate")
            }
        }


    }

    fun enableController() {
        // In message view the fields stay disabled. Only isEnabled is cleared by
        // disableController.
        if (!act!!.isMsgView) {
            mBinding.layoutSource.isEnabled = true
            mBinding.layoutSource.isClickable = true
            mBinding.layoutSource.isFocusable = true
            mBinding.layoutSource.isFocusableInTouchMode = true
            mBinding.layoutDestination.isEnabled = true
            mBinding.layoutDestination.isClickable = true
            mBinding.layoutDestination.isFocusable = true
            mBinding.layoutDestination.isFocusableInTouchMode = true
        }

    }

    fun disableController() {
        mBinding.layoutSource.isEnabled = false
        mBinding.layoutDestination.isEnabled = false
    }

    private fun callPlaceAutocompleteIntent() {

        // The location counter is reset before the search screen opens.
        act!!.locCounter = 0
        // Set the fields to specify which types of place data to return.
        val fields = arrayListOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        CallAutoComplete()

    }

    /*
    Calls as intent with bias values for location
     */
    fun CallAutoComplete() {

        // Cleared before the search screen opens.
        act?.homeApiCall=false

        // Set the fields to specify which types of place data to return.
        val fields = arrayListOf(Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        // With no base location, the search opens with no location bias.
        if (!(getActivity() as PostLoginActivity).latLongBase.isNullOrEmpty()) {

            // latLongBase must be "lat,lng". Fewer than two parts, or text that is not a number,
            // throws here.
            val latlnglist =( getActivity() as PostLoginActivity).latLongBase!!.split(",")


            // Builds a box 1000 m south-west and 1000 m north-east of the base point, about 2 km
            // on each side. Search results are biased towards it but not limited to it.
            val southwest = getCoordinate(latlnglist[0].toDouble(), latlnglist[1].toDouble(), -1000, -1000)
            val northeast = getCoordinate(latlnglist[0].toDouble(), latlnglist[1].toDouble(), 1000, 1000)
            val bounds = RectangularBounds.newInstance(southwest, northeast)

            // Start the autocomplete intent.
            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )
                .setLocationBias(bounds)

                .build((getActivity() as PostLoginActivity))

            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)

        } else {



            val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields
            )

                .build(getActivity() as PostLoginActivity)
            // The result comes back under AUTOCOMPLETE_REQUEST_CODE, so any result handler must
            // match that value.
            startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE)

        }
    }

    // Offsets dy and dx are in metres, using the earth's equatorial radius
    fun getCoordinate(lat0: Double, lng0: Double, dy: Long, dx: Long): com.google.android.gms.maps.model.LatLng {
        val lat = lat0 + (180 / Math.PI) * (dy.toDouble() / 6378137)
        val lng = lng0 + (180 / Math.PI) * (dx.toDouble() / 6378137) / Math.cos(Math.toRadians(lat0))
        return com.google.android.gms.maps.model.LatLng(lat, lng)
    }

    override fun onResume() {
        super.onResume()
        Log.i("HomeFrage", "onResume")

        (getActivity() as PostLoginActivity).toggleToolbar(true)
        activityViewModel!!.shallCloseOnBack(true)

        (getActivity() as PostLoginActivity).findViewById<RelativeLayout>(R.id.toolbarwithburger).visibility = View.GONE

        // Reset on every resume, so a stations call can run again.
        StorageUtils.storeBoolean("isApiGetStationCall", false)

        // act is assigned here. Other methods dereference it with !!, so they must not run before
        // this point.
        act = getActivity() as PostLoginActivity
        act!!.background = true
        act!!.home = true


        // Location is retried only when permissions are granted. Otherwise resumeData shows the
        // GPS prompt.
        if (act!!.checkPermissions()) {
            act!!.retryLocationBase()
        }

        activityViewModel?.clearPaymetTypeResponse()
        activityViewModel?.clearShowEVSResultData()

    }

    /*
      register receiver to re-verify location service
      */
    fun registerReceiver() {
        registerLocationListenet()
    }

    private fun registerLocationListenet() {
        gpsReceiver = GPSCheck(object : GPSCheck.LocationCallBack {
            override fun turnedOn() {
                Log.d("GpsReceiver", "is turned on")
                 hideGpsContainerView()
            }

            override fun turnedOff() {
                Log.d("GpsReceiver", "is turned off")
               // The GPS prompt is not shown while a booking is in progress.
               if(!act!!.isDoBooking) showGpsview()
            }
        })
        // MODE_CHANGED_ACTION is broadcast when the location provider mode changes, so turning
        // location on or off triggers the callbacks above.
        act!!.registerReceiver(gpsReceiver, IntentFilter(LocationManager.MODE_CHANGED_ACTION))
    }

    /*
     unregister receiver
      */
    private fun unRegister() {
        // Does nothing if the receiver was never registered.
        gpsReceiver?.let {
            act!!.unregisterReceiver(it)
        }
    }

    /*
    re-load the data
     */
    fun resumeData(from: String) {

        Log.i("HomeFragment", "onResumeData ${from}  ${act!!.mActivityViewModel.hasPendingRide}");

        hideGpsContainerView()

        // A pending ride takes precedence and no location update is made.
        if ((act!!.mActivityViewModel.hasPendingRide)) {
            privateDefault = false
            act!!.isDoBooking = true
        } else {
            // A location already held by the activity is used before the stored coordinates.
            if (act!!.datalatlng != null) {
                //update current location with map center
                act!!.firstTime = false
                act!!.updateLocation(act!!.datalatlng)
                act!!.background=false

            } else if (!act!!.checkPermissions()) {
                act!!.firstTime = true
                showGpsview()
            }else if(!act!!.isLocationEnabled){
                act!!.firstTime = true
                showGpsview()
            }

             else {
                if (!act!!.isSearch) {
                    act!!.firstTime = false
                    if(!act!!.mActivityViewModel.hasPendingRide)
                    {
                        act!!.viewCreated = true
                        var lat= StorageUtils.fetchString("latitude","")
                        var longi=StorageUtils.fetchString("longitude","")
                        // Longitude is assumed to be stored whenever latitude is. A null value
                        // throws at longi!!.
                        if(!lat.isNullOrEmpty()) {
                            val latlong = LatLng(
                                lat.toDouble(),
                                longi!!.toDouble()
                            )
                            act!!.latLongBaseVal = latlong
                            act!!.latLongBase = lat + "," + longi

                            Log.i("HomeFragment", "resumeData ${latlong}");
                            // A latitude of exactly 0.0 is treated as having no real fix.
                            if (lat.toDouble() == 0.0) {
                                showGpsview()
                            }
                            else{
                                act!!.updateLocation(latlong)
                            }
                        }else{
                            showGpsview()
                        }

                    }
                } else if (act!!.isSearch) {

                    var lat= StorageUtils.fetchString("latitude","")
                    var longi=StorageUtils.fetchString("longitude","")
                    if(!lat.isNullOrEmpty()) {
                        val latlong = LatLng(lat.toDouble(), longi!!.toDouble())

                        // Stored coordinates that differ from the cached base replace the cache
                        // before the map is updated.
                        if(act!!.latLongBaseVal!=null && act!!.latLongBaseVal != latlong){
                            Log.i("HomeFragment", "isSearch not equal");
                            act!!.latLongBaseVal = LatLng(lat.toDouble(), longi.toDouble())
                            if (lat.toDouble() == 0.0) {
                                showGpsview()
                            }
                            else{
                                act!!.updateLocation(latlong)
                            }
                        }
                        else
                        {
                            if(act!!.latLongBaseVal!=null){
                                Log.i("HomeFragment", "isSearch equal");
                                act!!.updateLocation(latlong)
                            }
                            else
                            {
                                if (lat.toDouble() == 0.0) {
                                    showGpsview()
                                }
                                else{
                                    act!!.updateLocation(latlong)
                                }
                            }

                        }
                    }else{
                        showGpsview()
                    }

                }

            }
        }

    }

}
