package com.torreren.ride.view.postlogin.ride.home

import android.util.Log
import android.view.View
import androidx.core.view.GravityCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.here.sdk.core.GeoCoordinates
import com.torreren.ride.application.RenvaLixApp
import com.torreren.ride.databinding.FragmentHomeNewBinding
import com.torreren.ride.model.EventRecord
import com.torreren.ride.utils.StorageUtils
import com.torreren.ride.utils.SystemUtils
import com.torreren.ride.view.base.BaseFragment
import com.torreren.ride.view.postlogin.PostLoginActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentHome : BaseFragment(), LifecycleObserver  {

    private lateinit var mBinding: FragmentHomeNewBinding
    private var act: PostLoginActivity? = null
    private var mViewType = 0
    private var isPermissionGranted = false
    private var apiListHome: ArrayList<String> = ArrayList()
    private var privateDefault = false



    override fun onClick(v: View?) {

        if (v == mBinding.ivHelp) {
            val event : HashMap<String, String> = HashMap()
            val k = "whatsapp_us_click"
            event.put("click_name",k)
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
                val uuid : String = SystemUtils().uId
                val timeStamp : String = SystemUtils().unixTimeStamp

                RenvaLixApp.insertLogIntoDB(EventRecord(uuid,"2.0.5","android","","home_screen","help_button_click" ,"Help icon click",timeStamp,"Help icon click"))
                act!!.openWhatsappHelp()

        } else if ((v == mBinding.ivHome)) {
            val event : HashMap<String, String> = HashMap()
            event.put("click_name","side_menu_click")
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
                val uuid : String = SystemUtils().uId
                val timeStamp : String = SystemUtils().unixTimeStamp

                RenvaLixApp.insertLogIntoDB(EventRecord(uuid,"2.0.5","android","","home_screen","drawer_button_click" ,"Drawer icon click",timeStamp,"Drawer icon click"))
            try {
                // The side-menu screen event is logged only when the drawer is being opened, not
                // when it is closed.
                if (!act!!.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {

                    val eventSideMenuScreen : HashMap<String, String> = HashMap()
                    eventSideMenuScreen.put("screen_name","side_menu_screen")
                    RenvaLixApp.addUseCaseEvent(RenvaLixApp.pageLoadEvent, RenvaLixApp.loadType, eventSideMenuScreen)

                    act!!.mBinding.drawerLayout.openDrawer(GravityCompat.START)
                } else {
                    act!!.mBinding.drawerLayout.closeDrawer(GravityCompat.START)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v == mBinding.btnBackUnable)
        {

            act!!.locViewCreated=false
            // This button handles the denied-permission case by opening settings. The location
            // button below retries only when permission is already granted.
            if (!act!!.checkPermissions()) {
                act!!.viewCreated=true
                act!!.showAppSetting("Location")
                // The flag is set before observing, so the first non-zero coordinate that arrives
                // clears it.
                isPermissionGranted = true
                observerLatLng()
            }

            if (!act!!.isLocationEnabled()) {
                act!!.showLocationPrompt()
            }

        } else if (v == mBinding.btnBackUnableLocation) {

            act!!.locViewCreated=false
            // The retry view is hidden first so that any prompt shown below is not covered by it.
            hideRetryLocationView()
            Log.d("viewtype", "2 = " + mViewType)
            if (act!!.checkPermissions())
            {
                act!!.retryLocationBase()
            }

            if (!act!!.isLocationEnabled())
            {
                act!!.showLocationPrompt()
            }
        } else if (v == mBinding.layoutDestinationsis) {
            val event : HashMap<String, String> = HashMap()
            event.put("click_name","select_destination_click")
            RenvaLixApp.addUseCaseEvent(RenvaLixApp.buttonClickEvent, RenvaLixApp.clickType, event)
            gotoChooseDestination()
        } else if (v == mBinding.ivDestinationSearch) {
            // The search icon and the hint forward to the destination layout, so all three log the
            // same click event and open the same screen.
            mBinding.layoutDestinationsis.performClick()
        } else if (v == mBinding.tvDestinationHint) {
            mBinding.layoutDestinationsis.performClick()
        }
    }


    /**
     * Order of checks: pending ride, cached position, permission, location services, then the
     * stored latitude and longitude.
     */
    fun resumeData(from: String) {
        showProgressDialog(false," Loading...")
        val mActivityViewModel = act!!.mActivityViewModel
        Log.i("FragmentMain", "onResumeData $from  ${mActivityViewModel!!.hasPendingRide}")
        hideGpsContainerView()
        hideLocationPermissionView()
        // A pending ride takes priority over every location branch below and only flags the
        // activity to book.
        if (act!!.mActivityViewModel!!.hasPendingRide)
        {
            privateDefault=false
            act!!.doBooking = true
            Log.d("onresumedatacode", "act!!.mActivityViewModel!!.hasPendingRide == true")
        }
        else
        {
            // A cached `datalatlng` skips the permission and GPS checks entirely.
            if(act!!.datalatlng != null)
            {
                act!!.firstTime=false
                Log.d("onresumedatacode", "act!!.mActivityViewModel!!.hasPendingRide == true")
                act!!.updateLocation(act!!.datalatlng)
                act!!.setBackground(false)
            }
            else if (!act!!.checkPermissions())
            {
                Log.d("onresumedatacode", "!act!!.checkPermissions()")
                act!!.firstTime=true
                showLocationPermissionView("!act!!.checkPermissions()")
            }
            else if (!act!!.isLocationEnabled())
            {
                Log.d("onresumedatacode", "!act!!.isLocationEnabled()")
                act!!.firstTime=true
                showLocationPermissionView("!act!!.isLocationEnabled()")
            }
            else
            {
                if (!act!!.isSearch)
                {
                    act!!.firstTime=false
                    if (!act!!.mActivityViewModel.hasPendingRide)
                    {
                        Log.d("onresumedatacode", "act!!.mActivityViewModel.hasPendingRide == false")
                        act!!.viewCreated=true
                        val lati = StorageUtils.fetchString("latitude","")
                        val longi = StorageUtils.fetchString("longitude", "")
                        if(!lati.isNullOrEmpty()){
                            Log.d("pickupdest", "lati = $lati")

                            val latLngGeo = GeoCoordinates(lati.toDouble(), longi!!.toDouble())
                            act!!.latLongBaseVal=latLngGeo
                            act!!.latLongBase= "$lati,$longi"
                            Log.i("HomeFragment","resumeData $latLngGeo")

                            // A latitude of exactly 0.0 is treated as having no fix, so the GPS
                            // view is shown instead of moving the map.
                            if (0.0 == lati.toDouble())
                            {
                                Log.d("onresumedatacode", "lati.toDouble() == 0.0")
                                Log.i("hellohello", "Location test2")
                                showGpsview("lati.toDouble() == 0.0")
                            }
                            else
                            {
                                Log.d("onresumedatacode", "else1")
                                act!!.updateLocation(latLngGeo)
                            }
                        }else{
                            Log.d("onresumedatacode", "else2")
                            showGpsview("else")
                        }
                    }
                }
                else
                {
                    if (act!!.isSearch)
                    {
                        val lati = StorageUtils.fetchString("latitude","")
                        val longi = StorageUtils.fetchString("longitude", "")
                        if(!lati.isNullOrEmpty()){
                            val latLngGeo = GeoCoordinates(lati.toDouble(), longi!!.toDouble())
                            if (act!!.latLongBaseVal != null)
                            {
                                // If the stored point matches the last base, the location is
                                // refreshed without resetting the base. If it differs, the base is
                                // replaced first.
                                if (!act!!.latLongBaseVal!!.equals(latLngGeo))
                                {
                                    Log.i("HomeFragment","isSearch not equal")
                                    act!!.latLongBaseVal=GeoCoordinates(lati.toDouble(), longi.toDouble())
                                    if (0.0 == lati.toDouble()) {
                                        showGpsview("2lati.toDouble() == 0.0")
                                    } else {
                                        act!!.updateLocation(latLngGeo)
                                    }
                                }
                                else
                                {
                                    Log.i("HomeFragment","isSearch equal")
                                    act!!.updateLocation(latLngGeo)
                                }
                            }else{
                                // With no base recorded yet, the stored point is used directly,
                                // with the same zero-latitude rule.
                                if (0.0 == lati.toDouble()) {
                                    showGpsview("else2")

                                } else {
                                    act!!.updateLocation(latLngGeo)
                                }
                            }

                        }else{
                            showGpsview("else3")
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i("HomeFrage", "onPause")
        showProgressDialog(false)
        // Alpha is restored and `viewCreated` is cleared so the next resume starts from a fully
        // visible, not-yet-created state.
        mBinding.mcontainer.alpha = 1.0f
        act!!.viewCreated=false
    }

    private fun observerLatLng() {
        act!!.mViewModelBase.latlng.observe(viewLifecycleOwner)
        { s ->

            if (s == null)
                // Null emissions are ignored so the split below never sees them.
                return@observe
            if (!s.isNullOrEmpty()) {
                val latlong = s.split(",")
                Log.i("HomeFragment"," latlng dataChange "+s)
                // This check runs only after the unable-location button has set
                // `isPermissionGranted` and while `sharePivate` is 1.
                if (activityViewModel!!.sharePivate == 1 && isPermissionGranted)
                {
                    // `s` is already known to be non-empty here, so only "0.0,0.0" leaves the flag
                    // set. The first real coordinate clears it, and later emissions skip this
                    // check.
                    if (s.equals("") || s.equals("0.0,0.0"))
                    {
                        Log.i("HomeFragment","donothing")
                    }
                    else
                    {
                        isPermissionGranted = false
                    }
                }
            }
        }





    }

    private fun doBooking()
    {
        Log.i("HomeFrag", "doBooking ")
    }

    // Show progress Bar
    private fun showprogressBar(show: Boolean,lost: String) {

        if (show) mBinding.bacDimLayoutProgress.visibility = View.VISIBLE else mBinding.bacDimLayoutProgress.visibility = View.GONE
    }

    /**
     * Retries every API queued in `apiListHome`, or just `from` when the queue is empty. The queue
     * is always emptied afterwards.
     */
    fun perFormRetry(from: String)
    {
        if(!apiListHome.isEmpty())
        {
            for(api in apiListHome)
            {
                // Every delay runs concurrently, so all queued calls fire together about 2000 ms
                // from now rather than 2 s apart. They are cancelled if the fragment's lifecycle
                // ends first.
                lifecycleScope.launch {
                    delay(2000)
                    callApiInL0op(api)
                }

            }
        }else{

            // With nothing queued, only `from` is retried, immediately and without the delay.
            callApiInL0op(from)
        }
        // Clearing here does not affect the coroutines launched above, because each one has
        // already captured its own `api` value.
        apiListHome.clear()
    }
}
